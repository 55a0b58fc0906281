package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.service.ScanCodeService;
import com.braletor.watermuseum.view.ScanCodeView;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ScanCodeControllerImpl>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the Constructor {@code ScanCodeControllerImpl(ScanCodeView)}
 * <li>Injecting fields annotated with {@code @Inject}.
 * </ul>
 * @generated
 */
public final class ScanCodeControllerImpl$$InjectAdapter extends Binding<ScanCodeControllerImpl> implements Provider<ScanCodeControllerImpl>, MembersInjector<ScanCodeControllerImpl> {
  private Binding<ScanCodeView> scanCodeViewBinding;
  private Binding<ScanCodeService> scanCodeServiceBinding;

  public ScanCodeControllerImpl$$InjectAdapter() {
    super("com.braletor.watermuseum.controller.impl.ScanCodeControllerImpl", "members/com.braletor.watermuseum.controller.impl.ScanCodeControllerImpl", false, ScanCodeControllerImpl.class);
  }

  /**
   * Used internally link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    scanCodeViewBinding = (Binding<ScanCodeView>) linker.requestBinding("com.braletor.watermuseum.view.ScanCodeView", ScanCodeControllerImpl.class, getClass().getClassLoader());
    scanCodeServiceBinding = (Binding<ScanCodeService>) linker.requestBinding("com.braletor.watermuseum.service.ScanCodeService", ScanCodeControllerImpl.class, getClass().getClassLoader());
  }

  /**
   * Used internally to get a complete list of the bindings on which this binding depends.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(scanCodeViewBinding);
    injectMembersBindings.add(scanCodeServiceBinding);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for {@code Provider<ScanCodeControllerImpl>}.
   */
  @Override
  public ScanCodeControllerImpl get() {
    ScanCodeControllerImpl result = new ScanCodeControllerImpl(scanCodeViewBinding.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the contract for {@code MembersInjector<ScanCodeControllerImpl>}.
   */
  @Override
  public void injectMembers(ScanCodeControllerImpl object) {
    object.scanCodeService = scanCodeServiceBinding.get();
  }

}
