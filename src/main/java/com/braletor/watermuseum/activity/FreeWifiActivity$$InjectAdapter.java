/*
 * Dagger binding that builds FreeWifiActivity and fills its injected field. attach looks up the
 * controller binding and the members-only binding of WMBaseActivity. get then calls the
 * no-argument constructor and injectMembers, which sets freeWifiControllerImpl and passes the
 * object up so the base class's fields are injected too. attach must run before get or
 * injectMembers, because both binding fields stay null until then.
 */
package com.braletor.watermuseum.activity;

import com.braletor.watermuseum.base.WMBaseActivity;
import com.braletor.watermuseum.controller.impl.FreeWifiControllerImpl;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class FreeWifiActivity$$InjectAdapter extends Binding<FreeWifiActivity> implements Provider<FreeWifiActivity>, MembersInjector<FreeWifiActivity> {
  private Binding<FreeWifiControllerImpl> freeWifiControllerImpl;
  private Binding<WMBaseActivity> supertype;

  public FreeWifiActivity$$InjectAdapter() {
    // The first key provides the activity and the "members/" key only injects into an existing
    // one; false marks the binding as not a singleton.
    super("com.braletor.watermuseum.activity.FreeWifiActivity", "members/com.braletor.watermuseum.activity.FreeWifiActivity", false, FreeWifiActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    freeWifiControllerImpl = (Binding<FreeWifiControllerImpl>) linker.requestBinding("com.braletor.watermuseum.controller.impl.FreeWifiControllerImpl", FreeWifiActivity.class, getClass().getClassLoader());
    // The members-only key reuses WMBaseActivity's field injection without asking Dagger to
    // construct a WMBaseActivity.
    supertype = (Binding<WMBaseActivity>) linker.requestBinding("members/com.braletor.watermuseum.base.WMBaseActivity", FreeWifiActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are field-injection needs; get has no constructor arguments, so getBindings stays
    // empty.
    injectMembersBindings.add(freeWifiControllerImpl);
    injectMembersBindings.add(supertype);
  }

  @Override public FreeWifiActivity get() {
    FreeWifiActivity result = new FreeWifiActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(FreeWifiActivity object) {
    object.freeWifiControllerImpl = freeWifiControllerImpl.get();
    // The subclass field is set first, then the supertype adapter fills the inherited fields.
    supertype.injectMembers(object);
  }

}
