/*
 * Dagger binding that builds TheTicketActivity and fills its fields. attach must run first; it
 * asks the linker for the TheTicketControllerImpl binding and for BaseActivity's members binding.
 * get then creates an activity, and injectMembers sets theTicketController from its binding. The
 * same object then goes to the BaseActivity injector for its inherited fields.
 */
package com.braletor.watermuseum.activity;

import com.braletor.watermuseum.base.BaseActivity;
import com.braletor.watermuseum.controller.impl.TheTicketControllerImpl;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class TheTicketActivity$$InjectAdapter extends Binding<TheTicketActivity> implements Provider<TheTicketActivity>, MembersInjector<TheTicketActivity> {
  private Binding<TheTicketControllerImpl> theTicketController;
  private Binding<BaseActivity> supertype;

  public TheTicketActivity$$InjectAdapter() {
    // The arguments are the provider key, the members key, a false singleton flag, and the class;
    // both keys are the fully qualified names the linker matches on.
    super("com.braletor.watermuseum.activity.TheTicketActivity", "members/com.braletor.watermuseum.activity.TheTicketActivity", false, TheTicketActivity.class);
  }

  @Override public void attach(Linker linker) {
    theTicketController = (Binding<TheTicketControllerImpl>) linker.requestBinding("com.braletor.watermuseum.controller.impl.TheTicketControllerImpl", TheTicketActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.braletor.watermuseum.base.BaseActivity", TheTicketActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings go only into the members set, because get() uses the no-argument constructor
    // and needs nothing to construct the object.
    injectMembersBindings.add(theTicketController);
    injectMembersBindings.add(supertype);
  }

  @Override public TheTicketActivity get() {
    TheTicketActivity result = new TheTicketActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(TheTicketActivity object) {
    object.theTicketController = theTicketController.get();
    supertype.injectMembers(object);
  }
}
