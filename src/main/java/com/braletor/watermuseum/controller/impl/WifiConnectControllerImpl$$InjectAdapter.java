/*
 * Tells Dagger how to produce a WifiConnectControllerImpl. attach fetches the WifiConnectView and
 * WifiConnectService bindings by key and must precede any get or injectMembers call. get creates
 * the controller around the view and then sets its service field through injectMembers.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.service.WifiConnectService;
import com.braletor.watermuseum.view.WifiConnectView;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class WifiConnectControllerImpl$$InjectAdapter extends Binding<WifiConnectControllerImpl> implements Provider<WifiConnectControllerImpl>, MembersInjector<WifiConnectControllerImpl> {
  private Binding<WifiConnectView> wifiConnectViewBinding;
  private Binding<WifiConnectService> wifiConnectServiceBinding;

  public WifiConnectControllerImpl$$InjectAdapter() {
    // Supplies the provision key, the members-injection key, a non-singleton flag and the class
    // that needs the binding.
    super("com.braletor.watermuseum.controller.impl.WifiConnectControllerImpl", "members/com.braletor.watermuseum.controller.impl.WifiConnectControllerImpl", false, WifiConnectControllerImpl.class);
  }

  @Override
  public void attach(Linker linker) {
    wifiConnectViewBinding = (Binding<WifiConnectView>) linker.requestBinding("com.braletor.watermuseum.view.WifiConnectView", WifiConnectControllerImpl.class, getClass().getClassLoader());
    wifiConnectServiceBinding = (Binding<WifiConnectService>) linker.requestBinding("com.braletor.watermuseum.service.WifiConnectService", WifiConnectControllerImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(wifiConnectViewBinding);
    // The service is a field dependency, so it goes with the members-injection bindings rather
    // than the get bindings.
    injectMembersBindings.add(wifiConnectServiceBinding);
  }

  @Override
  public WifiConnectControllerImpl get() {
    // A new instance is created on every call, and the constructor sees only the view.
    WifiConnectControllerImpl result = new WifiConnectControllerImpl(wifiConnectViewBinding.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(WifiConnectControllerImpl object) {
    // Writes the package-private field directly from within the same package.
    object.wifiConnectService = wifiConnectServiceBinding.get();
  }
}
