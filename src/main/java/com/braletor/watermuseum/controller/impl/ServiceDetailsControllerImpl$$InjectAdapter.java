package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.service.ServiceDetailsService;
import com.braletor.watermuseum.view.ServiceDetailsView;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ServiceDetailsControllerImpl>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the Constructor {@code ServiceDetailsControllerImpl(ServiceDetailsView)}
 * <li>Injecting fields annotated with {@code @Inject}.
 * </ul>
 * @generated
 */
public final class ServiceDetailsControllerImpl$$InjectAdapter extends Binding<ServiceDetailsControllerImpl> implements Provider<ServiceDetailsControllerImpl>, MembersInjector<ServiceDetailsControllerImpl> {
  private Binding<ServiceDetailsView> serviceDetailsViewBinding;
  private Binding<ServiceDetailsService> serviceDetailsServiceBinding;

  public ServiceDetailsControllerImpl$$InjectAdapter() {
    super("com.braletor.watermuseum.controller.impl.ServiceDetailsControllerImpl", "members/com.braletor.watermuseum.controller.impl.ServiceDetailsControllerImpl", false, ServiceDetailsControllerImpl.class);
  }

  /**
   * Used internally link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    serviceDetailsViewBinding = (Binding<ServiceDetailsView>) linker.requestBinding("com.braletor.watermuseum.view.ServiceDetailsView", ServiceDetailsControllerImpl.class, getClass().getClassLoader());
    serviceDetailsServiceBinding = (Binding<ServiceDetailsService>) linker.requestBinding("com.braletor.watermuseum.service.ServiceDetailsService", ServiceDetailsControllerImpl.class, getClass().getClassLoader());
  }

  /**
   * Used internally to get a complete list of the bindings on which this binding depends.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(serviceDetailsViewBinding);
    injectMembersBindings.add(serviceDetailsServiceBinding);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for {@code Provider<ServiceDetailsControllerImpl>}.
   */
  @Override
  public ServiceDetailsControllerImpl get() {
    ServiceDetailsControllerImpl result = new ServiceDetailsControllerImpl(serviceDetailsViewBinding.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the contract for {@code MembersInjector<ServiceDetailsControllerImpl>}.
   */
  @Override
  public void injectMembers(ServiceDetailsControllerImpl object) {
    object.serviceDetailsService = serviceDetailsServiceBinding.get();
  }

}
