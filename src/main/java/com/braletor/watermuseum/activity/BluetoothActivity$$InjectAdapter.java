/*
 * Lets the dagger object graph build and fill a BluetoothActivity. attach looks up the binding for
 * BluetoothContorllerImp and getDependencies reports it to the graph. injectMembers copies an
 * instance from that binding into the activity's field, and get does the same for a new activity.
 * attach must run before get or injectMembers, because both read the binding that attach stores.
 */
package com.braletor.watermuseum.activity;

import com.braletor.watermuseum.controller.impl.BluetoothContorllerImp;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binds resources that are annotated with @Inject.
 */
public final class BluetoothActivity$$InjectAdapter extends Binding<BluetoothActivity> implements Provider<BluetoothActivity>, MembersInjector<BluetoothActivity> {
  /**
   * Stays null until attach has run, so injectMembers would fail if it were called first.
   */
  private Binding<BluetoothContorllerImp> bluetoothContorllerImp;

  public BluetoothActivity$$InjectAdapter() {
    // The plain key serves get(), the "members/" key serves injectMembers on an activity the
    // platform already created, and false marks the binding as not a singleton.
    super("com.braletor.watermuseum.activity.BluetoothActivity", "members/com.braletor.watermuseum.activity.BluetoothActivity", false, com.braletor.watermuseum.activity.BluetoothActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    bluetoothContorllerImp = (Binding<BluetoothContorllerImp>) linker.requestBinding("com.braletor.watermuseum.controller.impl.BluetoothContorllerImp", com.braletor.watermuseum.activity.BluetoothActivity.class, getClass().getClassLoader());
  }

  /**
   * Used internally to get dependencies of the members injected by this
   * binding.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> dependencyBindings) {
    // Only the field binding is added, because instances come from the no-argument constructor and
    // getBindings is left unchanged.
    dependencyBindings.add(bluetoothContorllerImp);
  }

  /**
   * Returns the fully injected instance.
   */
  @Override
  public BluetoothActivity get() {
    com.braletor.watermuseum.activity.BluetoothActivity result = new com.braletor.watermuseum.activity.BluetoothActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the members of {@code object}.
   */
  @Override
  public void injectMembers(com.braletor.watermuseum.activity.BluetoothActivity object) {
    // The binding is asked again on every call, so whether each activity gets its own controller
    // depends on how BluetoothContorllerImp is bound.
    object.bluetoothContorllerImp = bluetoothContorllerImp.get();
  }

}
