/*
 * Creates MainControllerImpl instances for the Dagger object graph. attach looks up the MainView
 * and MainService bindings by their class-name keys. getDependencies lists the view as a
 * constructor dependency and the service as a member-injection dependency. get builds the
 * controller from the view and then injects the service, so attach must have run first.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.service.MainService;
import com.braletor.watermuseum.view.MainView;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MainControllerImpl$$InjectAdapter extends Binding<MainControllerImpl> implements Provider<MainControllerImpl>, MembersInjector<MainControllerImpl> {
  private Binding<MainView> parameter_mainView;
  private Binding<MainService> field_mainService;

  public MainControllerImpl$$InjectAdapter() {
    super("com.braletor.watermuseum.controller.impl.MainControllerImpl", "members/com.braletor.watermuseum.controller.impl.MainControllerImpl", false, MainControllerImpl.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    parameter_mainView = (Binding<MainView>) linker.requestBinding("com.braletor.watermuseum.view.MainView", MainControllerImpl.class, getClass().getClassLoader());
    field_mainService = (Binding<MainService>) linker.requestBinding("com.braletor.watermuseum.service.MainService", MainControllerImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The two sets are kept apart so the graph knows which dependency the constructor needs and
    // which one member injection needs.
    getBindings.add(parameter_mainView);
    injectMembersBindings.add(field_mainService);
  }

  @Override
  public MainControllerImpl get() {
    // The constructor gets only the view, and mainService stays null until injectMembers runs on
    // the next line.
    MainControllerImpl result = new MainControllerImpl(parameter_mainView.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MainControllerImpl object) {
    object.mainService = field_mainService.get();
  }

}
