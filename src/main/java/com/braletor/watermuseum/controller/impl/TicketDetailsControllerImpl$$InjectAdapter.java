/*
 * Tells Dagger how to build a TicketDetailsControllerImpl. attach looks up the view and service
 * bindings by their type-name keys, and getDependencies reports them. get passes the view to the
 * constructor and then has injectMembers fill the service field. attach has to run before get or
 * injectMembers, because both binding fields stay null until it does.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.service.TicketDetailsService;
import com.braletor.watermuseum.view.TicketDetailsView;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class TicketDetailsControllerImpl$$InjectAdapter extends Binding<TicketDetailsControllerImpl> implements Provider<TicketDetailsControllerImpl>, MembersInjector<TicketDetailsControllerImpl> {
  private Binding<TicketDetailsView> ticketDetailsViewBinding;
  private Binding<TicketDetailsService> ticketDetailsServiceBinding;

  public TicketDetailsControllerImpl$$InjectAdapter() {
    // The first key names what get provides and the second what injectMembers serves; false marks
    // the binding as not a singleton.
    super("com.braletor.watermuseum.controller.impl.TicketDetailsControllerImpl", "members/com.braletor.watermuseum.controller.impl.TicketDetailsControllerImpl", false, TicketDetailsControllerImpl.class);
  }

  @Override
  public void attach(Linker linker) {
    ticketDetailsViewBinding = (Binding<TicketDetailsView>) linker.requestBinding("com.braletor.watermuseum.view.TicketDetailsView", TicketDetailsControllerImpl.class, getClass().getClassLoader());
    ticketDetailsServiceBinding = (Binding<TicketDetailsService>) linker.requestBinding("com.braletor.watermuseum.service.TicketDetailsService", TicketDetailsControllerImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(ticketDetailsViewBinding);
    injectMembersBindings.add(ticketDetailsServiceBinding);
  }

  @Override
  public TicketDetailsControllerImpl get() {
    // A new controller is built on each call, so the service is not yet set while the constructor
    // runs.
    TicketDetailsControllerImpl result = new TicketDetailsControllerImpl(ticketDetailsViewBinding.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TicketDetailsControllerImpl object) {
    object.ticketDetailsService = ticketDetailsServiceBinding.get();
  }
}
