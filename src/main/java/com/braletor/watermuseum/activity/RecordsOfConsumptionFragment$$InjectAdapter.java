/*
 * Supplies RecordsOfConsumptionFragment instances to the Dagger object graph and fills their
 * injected field. attach must run first, because it resolves the controller binding and the
 * BaseFragment members binding that every other method reads. getDependencies reports both
 * bindings as member-injection dependencies. get builds a fragment and passes it to injectMembers,
 * which sets the controller field and then lets the BaseFragment binding inject the inherited
 * members.
 */
package com.braletor.watermuseum.activity;

import com.braletor.watermuseum.base.BaseFragment;
import com.braletor.watermuseum.controller.impl.RecordsOfConsumptionControllerImpl;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class RecordsOfConsumptionFragment$$InjectAdapter extends Binding<RecordsOfConsumptionFragment> implements Provider<RecordsOfConsumptionFragment>, MembersInjector<RecordsOfConsumptionFragment> {
  private Binding<RecordsOfConsumptionControllerImpl> recordsOfConsumptionControllerImpl;
  private Binding<BaseFragment> supertype;

  public RecordsOfConsumptionFragment$$InjectAdapter() {
    // The first key provides the fragment itself and the "members/" key serves member injection
    // only; false marks the binding as not a singleton, so each get builds a new fragment.
    super("com.braletor.watermuseum.activity.RecordsOfConsumptionFragment", "members/com.braletor.watermuseum.activity.RecordsOfConsumptionFragment", false, RecordsOfConsumptionFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    recordsOfConsumptionControllerImpl = (Binding<RecordsOfConsumptionControllerImpl>) linker.requestBinding("com.braletor.watermuseum.controller.impl.RecordsOfConsumptionControllerImpl", RecordsOfConsumptionFragment.class, getClass().getClassLoader());
    // The "members/" key asks only for BaseFragment's injected fields to be filled on an existing
    // object, never for a new BaseFragment to be created.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.braletor.watermuseum.base.BaseFragment", RecordsOfConsumptionFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(recordsOfConsumptionControllerImpl);
    injectMembersBindings.add(supertype);
  }

  @Override
  public RecordsOfConsumptionFragment get() {
    RecordsOfConsumptionFragment result = new RecordsOfConsumptionFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RecordsOfConsumptionFragment object) {
    // The field is set before the supertype runs, and both bindings come from attach, so injecting
    // before attach has run fails on a null binding.
    object.recordsOfConsumptionControllerImpl = recordsOfConsumptionControllerImpl.get();
    supertype.injectMembers(object);
  }

}
