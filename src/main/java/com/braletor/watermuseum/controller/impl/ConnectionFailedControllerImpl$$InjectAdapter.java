/*
 * Creates and wires ConnectionFailedControllerImpl for Dagger's graph. attach resolves the
 * ConnectionFailedView binding, used as the constructor argument, and the ConnectionFailedService
 * binding, used for the field. get builds the controller with the view, then injectMembers sets
 * the service. Because get and injectMembers read bindings stored by attach, attach must come
 * first.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.service.ConnectionFailedService;
import com.braletor.watermuseum.view.ConnectionFailedView;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ConnectionFailedControllerImpl$$InjectAdapter extends Binding<ConnectionFailedControllerImpl> implements Provider<ConnectionFailedControllerImpl>, MembersInjector<ConnectionFailedControllerImpl> {
  private Binding<ConnectionFailedView> parameter_connectionFailedView;
  private Binding<ConnectionFailedService> field_connectionFailedService;

  public ConnectionFailedControllerImpl$$InjectAdapter() {
    // A false singleton flag means each get call returns a fresh controller instead of a shared
    // one.
    super("com.braletor.watermuseum.controller.impl.ConnectionFailedControllerImpl", "members/com.braletor.watermuseum.controller.impl.ConnectionFailedControllerImpl", false, ConnectionFailedControllerImpl.class);
  }

  @Override
  public void attach(Linker linker) {
    parameter_connectionFailedView = (Binding<ConnectionFailedView>) linker.requestBinding("com.braletor.watermuseum.view.ConnectionFailedView", ConnectionFailedControllerImpl.class, getClass().getClassLoader());
    field_connectionFailedService = (Binding<ConnectionFailedService>) linker.requestBinding("com.braletor.watermuseum.service.ConnectionFailedService", ConnectionFailedControllerImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The view counts as a construction dependency and the service as a member dependency,
    // matching where get and injectMembers use them.
    getBindings.add(parameter_connectionFailedView);
    injectMembersBindings.add(field_connectionFailedService);
  }

  @Override
  public ConnectionFailedControllerImpl get() {
    ConnectionFailedControllerImpl result = new ConnectionFailedControllerImpl(parameter_connectionFailedView.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ConnectionFailedControllerImpl object) {
    object.connectionFailedService = field_connectionFailedService.get();
  }

}
