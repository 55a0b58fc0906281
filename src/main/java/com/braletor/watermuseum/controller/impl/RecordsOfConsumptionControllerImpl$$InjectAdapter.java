package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.service.RecordsOfConsumptionService;
import com.braletor.watermuseum.view.RecordsOfConsumptionView;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<RecordsOfConsumptionControllerImpl>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the Constructor {@code RecordsOfConsumptionControllerImpl(RecordsOfConsumptionView)}
 * <li>Injecting fields annotated with {@code @Inject}.
 * </ul>
 * @generated
 */
public final class RecordsOfConsumptionControllerImpl$$InjectAdapter extends Binding<RecordsOfConsumptionControllerImpl> implements Provider<RecordsOfConsumptionControllerImpl>, MembersInjector<RecordsOfConsumptionControllerImpl> {
  private Binding<RecordsOfConsumptionView> recordsOfConsumptionViewBinding;
  private Binding<RecordsOfConsumptionService> recordsOfConsumptionServiceBinding;

  public RecordsOfConsumptionControllerImpl$$InjectAdapter() {
    super("com.braletor.watermuseum.controller.impl.RecordsOfConsumptionControllerImpl", "members/com.braletor.watermuseum.controller.impl.RecordsOfConsumptionControllerImpl", false, RecordsOfConsumptionControllerImpl.class);
  }

  /**
   * Used internally link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    recordsOfConsumptionViewBinding = (Binding<RecordsOfConsumptionView>) linker.requestBinding("com.braletor.watermuseum.view.RecordsOfConsumptionView", RecordsOfConsumptionControllerImpl.class, getClass().getClassLoader());
    recordsOfConsumptionServiceBinding = (Binding<RecordsOfConsumptionService>) linker.requestBinding("com.braletor.watermuseum.service.RecordsOfConsumptionService", RecordsOfConsumptionControllerImpl.class, getClass().getClassLoader());
  }

  /**
   * Used internally to get a complete list of the bindings on which this binding depends.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(recordsOfConsumptionViewBinding);
    injectMembersBindings.add(recordsOfConsumptionServiceBinding);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for {@code Provider<RecordsOfConsumptionControllerImpl>}.
   */
  @Override
  public RecordsOfConsumptionControllerImpl get() {
    RecordsOfConsumptionControllerImpl result = new RecordsOfConsumptionControllerImpl(recordsOfConsumptionViewBinding.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the contract for {@code MembersInjector<RecordsOfConsumptionControllerImpl>}.
   */
  @Override
  public void injectMembers(RecordsOfConsumptionControllerImpl object) {
    object.recordsOfConsumptionService = recordsOfConsumptionServiceBinding.get();
  }

}
