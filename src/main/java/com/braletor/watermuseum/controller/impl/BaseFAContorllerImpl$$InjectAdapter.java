/*
 * Builds BaseFAContorllerImpl instances for Dagger's object graph. attach looks up the bindings
 * for the view and the service. get constructs the controller from the view binding and then calls
 * injectMembers to set the service field. get and injectMembers both read fields that attach
 * fills, so the linker must attach this binding first. getDependencies tells the graph that the
 * view is needed for construction and the service only for member injection.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.service.BaseFragmenActivityService;
import com.braletor.watermuseum.view.BaseFAView;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BaseFAContorllerImpl$$InjectAdapter extends Binding<BaseFAContorllerImpl> implements Provider<BaseFAContorllerImpl>, MembersInjector<BaseFAContorllerImpl> {
  private Binding<BaseFAView> parameter_faView;
  private Binding<BaseFragmenActivityService> field_baseFragmenActivityService;

  public BaseFAContorllerImpl$$InjectAdapter() {
    // The false flag makes this a non-singleton binding, so every get call builds a new
    // controller.
    super("com.braletor.watermuseum.controller.impl.BaseFAContorllerImpl", "members/com.braletor.watermuseum.controller.impl.BaseFAContorllerImpl", false, BaseFAContorllerImpl.class);
  }

  @Override
  public void attach(Linker linker) {
    parameter_faView = (Binding<BaseFAView>) linker.requestBinding("com.braletor.watermuseum.view.BaseFAView", BaseFAContorllerImpl.class, getClass().getClassLoader());
    field_baseFragmenActivityService = (Binding<BaseFragmenActivityService>) linker.requestBinding("com.braletor.watermuseum.service.BaseFragmenActivityService", BaseFAContorllerImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(parameter_faView);
    injectMembersBindings.add(field_baseFragmenActivityService);
  }

  @Override
  public BaseFAContorllerImpl get() {
    BaseFAContorllerImpl result = new BaseFAContorllerImpl(parameter_faView.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(BaseFAContorllerImpl object) {
    object.baseFragmenActivityService = field_baseFragmenActivityService.get();
  }

}
