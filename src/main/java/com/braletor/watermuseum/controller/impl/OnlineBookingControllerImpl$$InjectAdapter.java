/*
 * Creates OnlineBookingControllerImpl instances for the Dagger object graph. attach looks up
 * bindings for OnlineBookingView and OnlineBookingService, and getDependencies reports them: the
 * view as needed by the constructor, the service as needed by member injection. get builds a new
 * controller around the view and then injects the service field. The binding fields are null until
 * attach has run.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.service.OnlineBookingService;
import com.braletor.watermuseum.view.OnlineBookingView;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class OnlineBookingControllerImpl$$InjectAdapter extends Binding<OnlineBookingControllerImpl> implements Provider<OnlineBookingControllerImpl>, MembersInjector<OnlineBookingControllerImpl> {
  private Binding<OnlineBookingView> parameter_onlineBookingView;
  private Binding<OnlineBookingService> field_onlineBookingService;

  public OnlineBookingControllerImpl$$InjectAdapter() {
    // The first key is used to provide instances, and the one with the "members/" prefix is used
    // to inject members into an existing object. The false flag means get builds a new instance on
    // every call.
    super("com.braletor.watermuseum.controller.impl.OnlineBookingControllerImpl", "members/com.braletor.watermuseum.controller.impl.OnlineBookingControllerImpl", false, OnlineBookingControllerImpl.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    parameter_onlineBookingView = (Binding<OnlineBookingView>) linker.requestBinding("com.braletor.watermuseum.view.OnlineBookingView", OnlineBookingControllerImpl.class, getClass().getClassLoader());
    field_onlineBookingService = (Binding<OnlineBookingService>) linker.requestBinding("com.braletor.watermuseum.service.OnlineBookingService", OnlineBookingControllerImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(parameter_onlineBookingView);
    injectMembersBindings.add(field_onlineBookingService);
  }

  @Override
  public OnlineBookingControllerImpl get() {
    OnlineBookingControllerImpl result = new OnlineBookingControllerImpl(parameter_onlineBookingView.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(OnlineBookingControllerImpl object) {
    // This sets the package-private field directly, so the field must not be private and the
    // adapter must stay in the same package.
    object.onlineBookingService = field_onlineBookingService.get();
  }

}
