/*
 * Dagger binding that builds ServiceDetailsActivity objects and fills their injected members.
 * attach resolves the controller binding and the BaseActivity members binding, and get and
 * injectMembers rely on those resolved bindings. get creates a new activity, and injectMembers
 * sets the controller before handing the object to the superclass injector.
 */
package com.braletor.watermuseum.activity;

import com.braletor.watermuseum.base.BaseActivity;
import com.braletor.watermuseum.controller.impl.ServiceDetailsControllerImpl;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ServiceDetailsActivity$$InjectAdapter extends Binding<ServiceDetailsActivity> implements Provider<ServiceDetailsActivity>, MembersInjector<ServiceDetailsActivity> {
  private Binding<ServiceDetailsControllerImpl> serviceDetailsControllerImpl;
  private Binding<BaseActivity> supertype;

  public ServiceDetailsActivity$$InjectAdapter() {
    // Registers both the provider key and the members key; NOT_SINGLETON means each get call
    // returns a fresh activity.
    super("com.braletor.watermuseum.activity.ServiceDetailsActivity", "members/com.braletor.watermuseum.activity.ServiceDetailsActivity", NOT_SINGLETON, ServiceDetailsActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    serviceDetailsControllerImpl = (Binding<ServiceDetailsControllerImpl>) linker.requestBinding("com.braletor.watermuseum.controller.impl.ServiceDetailsControllerImpl", ServiceDetailsActivity.class, getClass().getClassLoader());
    // The members/ key asks only for BaseActivity's field injection, not for a way to construct
    // BaseActivity.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.braletor.watermuseum.base.BaseActivity", ServiceDetailsActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(serviceDetailsControllerImpl);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ServiceDetailsActivity get() {
    ServiceDetailsActivity result = new ServiceDetailsActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ServiceDetailsActivity object) {
    object.serviceDetailsControllerImpl = serviceDetailsControllerImpl.get();
    // Runs after this class's own field is set, so the superclass injection sees the controller
    // already assigned.
    supertype.injectMembers(object);
  }

}
