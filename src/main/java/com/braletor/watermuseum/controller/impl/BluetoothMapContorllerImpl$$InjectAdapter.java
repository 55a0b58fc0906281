/*
 * Gives Dagger a way to create and inject BluetoothMapContorllerImpl. attach resolves a
 * BluetoothMapView binding for the constructor and a BluetoothService binding for the field. get
 * builds the controller from the view and then runs injectMembers to assign the service. Both
 * steps depend on attach having run first. getDependencies lists the view under construction needs
 * and the service under member needs.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.service.BluetoothService;
import com.braletor.watermuseum.view.BluetoothMapView;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BluetoothMapContorllerImpl$$InjectAdapter extends Binding<BluetoothMapContorllerImpl> implements Provider<BluetoothMapContorllerImpl>, MembersInjector<BluetoothMapContorllerImpl> {
  private Binding<BluetoothMapView> parameter_bluetoothView;
  private Binding<BluetoothService> field_bluetoothService;

  public BluetoothMapContorllerImpl$$InjectAdapter() {
    super("com.braletor.watermuseum.controller.impl.BluetoothMapContorllerImpl", "members/com.braletor.watermuseum.controller.impl.BluetoothMapContorllerImpl", false, BluetoothMapContorllerImpl.class);
  }

  @Override
  public void attach(Linker linker) {
    // Requests the BluetoothMapView binding, even though the field holding it is named
    // parameter_bluetoothView.
    parameter_bluetoothView = (Binding<BluetoothMapView>) linker.requestBinding("com.braletor.watermuseum.view.BluetoothMapView", BluetoothMapContorllerImpl.class, getClass().getClassLoader());
    field_bluetoothService = (Binding<BluetoothService>) linker.requestBinding("com.braletor.watermuseum.service.BluetoothService", BluetoothMapContorllerImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(parameter_bluetoothView);
    injectMembersBindings.add(field_bluetoothService);
  }

  @Override
  public BluetoothMapContorllerImpl get() {
    BluetoothMapContorllerImpl result = new BluetoothMapContorllerImpl(parameter_bluetoothView.get());
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(BluetoothMapContorllerImpl object) {
    object.bluetoothService = field_bluetoothService.get();
  }

}
