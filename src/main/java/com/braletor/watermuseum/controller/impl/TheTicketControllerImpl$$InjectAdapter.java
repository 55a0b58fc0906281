package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.service.TheTicketService;
import com.braletor.watermuseum.view.TheTicketView;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<TheTicketControllerImpl>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the Constructor {@code TheTicketControllerImpl(TheTicketView)}
 * <li>Injecting fields annotated with {@code @Inject}.
 * </ul>
 * @generated
 */
public final class TheTicketControllerImpl$$InjectAdapter extends Binding<TheTicketControllerImpl> implements Provider<TheTicketControllerImpl>, MembersInjector<TheTicketControllerImpl> {
  private Binding<TheTicketView> theTicketViewBinding;
  private Binding<TheTicketService> theTicketServiceBinding;

  public TheTicketControllerImpl$$InjectAdapter() {
    super("com.braletor.watermuseum.controller.impl.TheTicketControllerImpl", "members/com.braletor.watermuseum.controller.impl.TheTicketControllerImpl", false, TheTicketControllerImpl.class);
  }

  /**
   * Used internally link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    theTicketViewBinding = (Binding<TheTicketView>) linker.requestBinding("com.braletor.watermuseum.view.TheTicketView", TheTicketControllerImpl.class, getClass().getClassLoader());
    theTicketServiceBinding = (Binding<TheTicketService>) linker.requestBinding("com.braletor.watermuseum.service.TheTicketService", TheTicketControllerImpl.class, getClass().getClassLoader());
  }

  /**
   * Used internally to get a complete list of the bindings on which this binding depends.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(theTicketViewBinding);
    injectMembersBindings.add(theTicketServiceBinding);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for {@code Provider<TheTicketControllerImpl>}.
   */
  @Override
  public TheTicketControllerImpl get() {
    TheTicketControllerImpl result = new TheTicketControllerImpl(theTicketViewBinding.get());
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the contract for {@code MembersInjector<TheTicketControllerImpl>}.
   */
  @Override
  public void injectMembers(TheTicketControllerImpl object) {
    object.theTicketService = theTicketServiceBinding.get();
  }

}
