/*
 * Tells Dagger how to create a VisitRecordControllerImpl. attach resolves the VisitRecordView and
 * VisitRecordService bindings from their fully qualified names. getDependencies splits them into
 * constructor and field dependencies. get builds the controller with the view and then injects the
 * service. Both bindings are null until attach has run, so get and injectMembers depend on it
 * being called first.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.service.VisitRecordService;
import com.braletor.watermuseum.view.VisitRecordView;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class VisitRecordControllerImpl$$InjectAdapter extends Binding<VisitRecordControllerImpl> implements Provider<VisitRecordControllerImpl>, MembersInjector<VisitRecordControllerImpl> {
  private Binding<VisitRecordView> visitRecordViewBinding;
  private Binding<VisitRecordService> visitRecordServiceBinding;

  public VisitRecordControllerImpl$$InjectAdapter() {
    // false means this binding is not a singleton, and the members/ key lets the controller be
    // field-injected on its own.
    super("com.braletor.watermuseum.controller.impl.VisitRecordControllerImpl", "members/com.braletor.watermuseum.controller.impl.VisitRecordControllerImpl", false, VisitRecordControllerImpl.class);
  }

  @Override
  public void attach(Linker linker) {
    visitRecordViewBinding = (Binding<VisitRecordView>) linker.requestBinding("com.braletor.watermuseum.view.VisitRecordView", VisitRecordControllerImpl.class, getClass().getClassLoader());
    visitRecordServiceBinding = (Binding<VisitRecordService>) linker.requestBinding("com.braletor.watermuseum.service.VisitRecordService", VisitRecordControllerImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(visitRecordViewBinding);
    // Listed apart from the view because it is only needed by injectMembers, not by the
    // constructor.
    injectMembersBindings.add(visitRecordServiceBinding);
  }

  @Override
  public VisitRecordControllerImpl get() {
    VisitRecordControllerImpl result = new VisitRecordControllerImpl(visitRecordViewBinding.get());
    // Field injection follows construction, so the constructor cannot use visitRecordService.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(VisitRecordControllerImpl object) {
    object.visitRecordService = visitRecordServiceBinding.get();
  }
}
