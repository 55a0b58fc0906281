/*
 * Supplies WifiConnectActivity instances to the Dagger object graph and fills their injected
 * field. attach must run before the other methods: it requests the binding of
 * WifiConnectControllerImpl and the members-only binding of WMBaseActivity. getDependencies
 * reports both so the graph can link and validate them. get builds an activity with the
 * no-argument constructor and calls injectMembers. injectMembers sets wifiConnectControllerImpl
 * and then lets the WMBaseActivity binding inject the inherited members.
 */
package com.braletor.watermuseum.activity;

import com.braletor.watermuseum.base.WMBaseActivity;
import com.braletor.watermuseum.controller.impl.WifiConnectControllerImpl;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class WifiConnectActivity$$InjectAdapter extends Binding<WifiConnectActivity>
    implements Provider<WifiConnectActivity>, MembersInjector<WifiConnectActivity> {
  private Binding<WifiConnectControllerImpl> wifiConnectControllerImpl;
  private Binding<WMBaseActivity> supertype;

  public WifiConnectActivity$$InjectAdapter() {
    // The first key names the provided type, and the members/ key names field injection only;
    // false means each get creates a new instance.
    super(
        "com.braletor.watermuseum.activity.WifiConnectActivity",
        "members/com.braletor.watermuseum.activity.WifiConnectActivity",
        false,
        WifiConnectActivity.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    wifiConnectControllerImpl =
        (Binding<WifiConnectControllerImpl>)
            linker.requestBinding(
                "com.braletor.watermuseum.controller.impl.WifiConnectControllerImpl",
                WifiConnectActivity.class,
                getClass().getClassLoader());
    // With mustHaveInjections false and library true, linking succeeds even if WMBaseActivity
    // declares no injected fields.
    supertype =
        (Binding<WMBaseActivity>)
            linker.requestBinding(
                "members/com.braletor.watermuseum.base.WMBaseActivity",
                WifiConnectActivity.class,
                getClass().getClassLoader(),
                /* mustHaveInjections =*/ false,
                /* library =*/ true);
  }

  @Override
  public void getDependencies(
      Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(wifiConnectControllerImpl);
    injectMembersBindings.add(supertype);
  }

  @Override
  public WifiConnectActivity get() {
    WifiConnectActivity result = new WifiConnectActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(WifiConnectActivity object) {
    object.wifiConnectControllerImpl = wifiConnectControllerImpl.get();
    supertype.injectMembers(object);
  }
}
