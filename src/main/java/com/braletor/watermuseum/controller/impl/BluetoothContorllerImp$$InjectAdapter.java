/*
 * Supplies BluetoothContorllerImp to Dagger. attach resolves the BluetoothView binding, used as
 * the constructor argument, and the BluetoothService binding, used for the field. get then creates
 * the controller and fills that field through injectMembers. Neither get nor injectMembers works
 * before attach has stored both bindings. getDependencies reports the view under construction
 * dependencies and the service under member dependencies.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.service.BluetoothService;
import com.braletor.watermuseum.view.BluetoothView;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BluetoothContorllerImp$$InjectAdapter extends Binding<BluetoothContorllerImp> implements Provider<BluetoothContorllerImp>, MembersInjector<BluetoothContorllerImp> {
  private Binding<BluetoothView> parameter_bluetoothView;
  private Binding<BluetoothService> field_bluetoothService;

  public BluetoothContorllerImp$$InjectAdapter() {
    super("com.braletor.watermuseum.controller.impl.BluetoothContorllerImp", "members/com.braletor.watermuseum.controller.impl.BluetoothContorllerImp", false, BluetoothContorllerImp.class);
  }

  @Override
  public void attach(Linker linker) {
    parameter_bluetoothView = (Binding<BluetoothView>) linker.requestBinding("com.braletor.watermuseum.view.BluetoothView", BluetoothContorllerImp.class, getClass().getClassLoader());
    field_bluetoothService = (Binding<BluetoothService>) linker.requestBinding("com.braletor.watermuseum.service.BluetoothService", BluetoothContorllerImp.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(parameter_bluetoothView);
    injectMembersBindings.add(field_bluetoothService);
  }

  @Override
  public BluetoothContorllerImp get() {
    // The view is injected through the constructor first; the service field stays null until
    // injectMembers runs on the next line.
    BluetoothContorllerImp result = new BluetoothContorllerImp(parameter_bluetoothView.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(BluetoothContorllerImp object) {
    object.bluetoothService = field_bluetoothService.get();
  }

}
