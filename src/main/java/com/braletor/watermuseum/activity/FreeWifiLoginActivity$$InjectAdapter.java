package com.braletor.watermuseum.activity;

import com.braletor.watermuseum.base.WMBaseActivity;
import com.braletor.watermuseum.controller.impl.FreeWifiLoginControllerImpl;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of locally injectable dependencies for {@link FreeWifiLoginActivity}.
 *
 * @generated
 */
public final class FreeWifiLoginActivity$$InjectAdapter extends Binding<FreeWifiLoginActivity>
        implements Provider<FreeWifiLoginActivity>, MembersInjector<FreeWifiLoginActivity> {
  private Binding<FreeWifiLoginControllerImpl> freeWifiLoginControllerImpl;
  private Binding<WMBaseActivity> supertype;

  public FreeWifiLoginActivity$$InjectAdapter() {
    super("com.braletor.watermuseum.activity.FreeWifiLoginActivity", "members/com.braletor.watermuseum.activity.FreeWifiLoginActivity", false, FreeWifiLoginActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    freeWifiLoginControllerImpl = (Binding<FreeWifiLoginControllerImpl>) linker.requestBinding("com.braletor.watermuseum.controller.impl.FreeWifiLoginControllerImpl", FreeWifiLoginActivity.class, getClass().getClassLoader());
    supertype = (Binding<WMBaseActivity>) linker.requestBinding("members/com.braletor.watermuseum.base.WMBaseActivity", FreeWifiLoginActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(freeWifiLoginControllerImpl);
    injectMembersBindings.add(supertype);
  }

  @Override
  public FreeWifiLoginActivity get() {
    FreeWifiLoginActivity result = new FreeWifiLoginActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FreeWifiLoginActivity object) {
    object.freeWifiLoginControllerImpl = freeWifiLoginControllerImpl.get();
    supertype.injectMembers(object);
  }

}
