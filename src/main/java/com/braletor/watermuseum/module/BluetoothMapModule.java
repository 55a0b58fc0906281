/*
 * Dagger 1 module for BluetoothMapFragment. The fragment given to the constructor is handed out as
 * the BluetoothMapView, a BluetoothMapContorllerImpl is built around that view, and a new
 * BluetoothMapServiceImpl serves as the service. With @Singleton, each is made at most once per
 * graph holding this module. complete = false lets it draw on bindings from the ApplicationModule
 * graph it is added to.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.activity.BluetoothMapFragment;
import com.braletor.watermuseum.controller.BluetoothMapContorller;
import com.braletor.watermuseum.controller.impl.BluetoothMapContorllerImpl;
import com.braletor.watermuseum.service.BluetoothMapService;
import com.braletor.watermuseum.service.impl.BluetoothMapServiceImpl;
import com.braletor.watermuseum.view.BluetoothMapView;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(injects = {BluetoothMapFragment.class}, complete = false, library = true, addsTo = ApplicationModule.class)
public class BluetoothMapModule {
    private BluetoothMapFragment bluetoothMapFragment;

    public BluetoothMapModule(BluetoothMapFragment bluetoothMapFragment) {
        this.bluetoothMapFragment = bluetoothMapFragment;
    }

    @Provides
    @Singleton
    public BluetoothMapView provideBluetoothMapView() {
        // If the fragment does not implement BluetoothMapView, this cast throws ClassCastException
        // on the first request for the view.
        return (BluetoothMapView) bluetoothMapFragment;
    }

    @Provides
    @Singleton
    public BluetoothMapContorller provideBluetoothControllerImpl(BluetoothMapView bluetoothMapView) {
        return new BluetoothMapContorllerImpl(bluetoothMapView);
    }

    @Provides
    @Singleton
    public BluetoothMapService provideBluetoothMapServiceImpl() {
        return new BluetoothMapServiceImpl();
    }

}
