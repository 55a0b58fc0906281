/*
 * Lets the dependency injector create and fill TicketDetailsActivity. attach looks up two
 * bindings, one for the controller field and one for the members of BaseActivity. getDependencies
 * reports both as member-injection needs, so they are linked before use. injectMembers sets the
 * controller field and then hands the same object to the BaseActivity binding. get builds a new
 * activity and injects it the same way.
 */
package com.braletor.watermuseum.activity;

import com.braletor.watermuseum.base.BaseActivity;
import com.braletor.watermuseum.controller.impl.TicketDetailsControllerImpl;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class TicketDetailsActivity$$InjectAdapter extends Binding<TicketDetailsActivity> implements Provider<TicketDetailsActivity>, MembersInjector<TicketDetailsActivity> {
  private Binding<TicketDetailsControllerImpl> ticketDetailsControllerImpl;
  private Binding<BaseActivity> supertype;

  public TicketDetailsActivity$$InjectAdapter() {
    // The first key is the type this binding provides and the second is its members-injection key.
    // The false marks it as not a singleton, so every get call builds a new activity.
    super("com.braletor.watermuseum.activity.TicketDetailsActivity", "members/com.braletor.watermuseum.activity.TicketDetailsActivity", false, TicketDetailsActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    ticketDetailsControllerImpl = (Binding<TicketDetailsControllerImpl>) linker.requestBinding("com.braletor.watermuseum.controller.impl.TicketDetailsControllerImpl", TicketDetailsActivity.class, getClass().getClassLoader());
    // The two extra flags make this request optional and library-scoped, so BaseActivity may have
    // no injectable members of its own.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.braletor.watermuseum.base.BaseActivity", TicketDetailsActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(ticketDetailsControllerImpl);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TicketDetailsActivity get() {
    TicketDetailsActivity result = new TicketDetailsActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TicketDetailsActivity object) {
    object.ticketDetailsControllerImpl = ticketDetailsControllerImpl.get();
    // The subclass field is set first, then the parent's members, so both levels are filled on the
    // same object.
    supertype.injectMembers(object);
  }

}
