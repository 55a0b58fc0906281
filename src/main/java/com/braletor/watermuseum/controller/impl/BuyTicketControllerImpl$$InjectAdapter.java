/*
 * Lets Dagger create BuyTicketControllerImpl. attach fetches the bindings for BuyTicketView and
 * BuyTicketService. get passes the view to the constructor and then hands the new object to
 * injectMembers, which assigns the service field. The bindings are null until attach has run, so
 * the linker calls attach before get or injectMembers.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.service.BuyTicketService;
import com.braletor.watermuseum.view.BuyTicketView;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BuyTicketControllerImpl$$InjectAdapter extends Binding<BuyTicketControllerImpl> implements Provider<BuyTicketControllerImpl>, MembersInjector<BuyTicketControllerImpl> {
  private Binding<BuyTicketView> parameter_buyTicketView;
  private Binding<BuyTicketService> field_buyTicketService;

  public BuyTicketControllerImpl$$InjectAdapter() {
    super("com.braletor.watermuseum.controller.impl.BuyTicketControllerImpl", "members/com.braletor.watermuseum.controller.impl.BuyTicketControllerImpl", false, BuyTicketControllerImpl.class);
  }

  @Override
  public void attach(Linker linker) {
    parameter_buyTicketView = (Binding<BuyTicketView>) linker.requestBinding("com.braletor.watermuseum.view.BuyTicketView", BuyTicketControllerImpl.class, getClass().getClassLoader());
    field_buyTicketService = (Binding<BuyTicketService>) linker.requestBinding("com.braletor.watermuseum.service.BuyTicketService", BuyTicketControllerImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The two are reported separately because the view is a constructor argument, while the
    // service is set afterwards by injectMembers.
    getBindings.add(parameter_buyTicketView);
    injectMembersBindings.add(field_buyTicketService);
  }

  @Override
  public BuyTicketControllerImpl get() {
    BuyTicketControllerImpl result = new BuyTicketControllerImpl(parameter_buyTicketView.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(BuyTicketControllerImpl object) {
    object.buyTicketService = field_buyTicketService.get();
  }

}
