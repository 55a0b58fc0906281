/*
 * Creates MeControllerImpl instances for the Dagger object graph. attach looks up the view and
 * service bindings that get and injectMembers later read. get calls the constructor with MeView
 * and then sets the MeService field. Because the binding is not a singleton, every call returns a
 * separate controller.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.service.MeService;
import com.braletor.watermuseum.view.MeView;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MeControllerImpl$$InjectAdapter extends Binding<MeControllerImpl> implements Provider<MeControllerImpl>, MembersInjector<MeControllerImpl> {
  private Binding<MeView> parameter_meView;
  private Binding<MeService> field_meService;

  public MeControllerImpl$$InjectAdapter() {
    super("com.braletor.watermuseum.controller.impl.MeControllerImpl", "members/com.braletor.watermuseum.controller.impl.MeControllerImpl", false, MeControllerImpl.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // These keys are fully qualified interface names, so they must match the keys a module uses to
    // provide MeView and MeService, or linking cannot resolve them.
    parameter_meView = (Binding<MeView>) linker.requestBinding("com.braletor.watermuseum.view.MeView", MeControllerImpl.class, getClass().getClassLoader());
    field_meService = (Binding<MeService>) linker.requestBinding("com.braletor.watermuseum.service.MeService", MeControllerImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(parameter_meView);
    injectMembersBindings.add(field_meService);
  }

  @Override
  public MeControllerImpl get() {
    MeControllerImpl result = new MeControllerImpl(parameter_meView.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MeControllerImpl object) {
    // A plain field assignment into the same package, made after construction.
    object.meService = field_meService.get();
  }

}
