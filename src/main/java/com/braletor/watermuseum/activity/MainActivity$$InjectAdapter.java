/*
 * Lets Dagger build MainActivity and inject its fields. attach looks up the MainControllerImpl
 * binding through the linker. getDependencies reports that binding as a members-injection
 * dependency. get and injectMembers then copy an instance from it into the activity's
 * mainControllerImpl field. attach must run before either of them, because the field binding stays
 * null until it does.
 */
package com.braletor.watermuseum.activity;

import com.braletor.watermuseum.controller.impl.MainControllerImpl;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MainActivity$$InjectAdapter extends Binding<MainActivity> implements Provider<MainActivity>, MembersInjector<MainActivity> {
  private Binding<MainControllerImpl> mainControllerImpl;

  public MainActivity$$InjectAdapter() {
    super("com.braletor.watermuseum.activity.MainActivity", "members/com.braletor.watermuseum.activity.MainActivity", false, MainActivity.class);
  }

  @Override public void attach(Linker linker) {
    mainControllerImpl = (Binding<MainControllerImpl>) linker.requestBinding("com.braletor.watermuseum.controller.impl.MainControllerImpl", MainActivity.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mainControllerImpl);
  }

  @Override public MainActivity get() {
    // get creates the activity through its no-argument constructor, so MainActivity must keep one.
    MainActivity result = new MainActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(MainActivity object) {
    object.mainControllerImpl = mainControllerImpl.get();
  }

}
