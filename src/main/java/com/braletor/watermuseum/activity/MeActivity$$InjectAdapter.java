/*
 * Lets Dagger build and fill in MeActivity. attach looks up two bindings by key: the
 * MeControllerImpl binding and the members binding of BaseFragment. getDependencies reports both
 * so the graph can check them. injectMembers sets the controller field and then passes the same
 * object to the supertype binding, so the base-class injections also run. get creates a new
 * instance and runs that same injection.
 */
package com.braletor.watermuseum.activity;

import com.braletor.watermuseum.base.BaseFragment;
import com.braletor.watermuseum.controller.impl.MeControllerImpl;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MeActivity$$InjectAdapter extends Binding<MeActivity> implements Provider<MeActivity>, MembersInjector<MeActivity> {
  private Binding<MeControllerImpl> meControllerImpl;
  private Binding<BaseFragment> supertype;

  public MeActivity$$InjectAdapter() {
    // The first key provides instances and the "members/" key only injects them; the false flag
    // registers this binding as not a singleton.
    super("com.braletor.watermuseum.activity.MeActivity", "members/com.braletor.watermuseum.activity.MeActivity", false, MeActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    meControllerImpl = (Binding<MeControllerImpl>) linker.requestBinding("com.braletor.watermuseum.controller.impl.MeControllerImpl", MeActivity.class, getClass().getClassLoader());
    // The trailing false and true are Dagger's mustHaveInjections and library flags, so the base
    // class may have no injectable members without failing.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.braletor.watermuseum.base.BaseFragment", MeActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(meControllerImpl);
    injectMembersBindings.add(supertype);
  }

  @Override
  public MeActivity get() {
    MeActivity result = new MeActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MeActivity object) {
    object.meControllerImpl = meControllerImpl.get();
    supertype.injectMembers(object);
  }

}
