/*
 * Binds the Bluetooth screen's view, controller and service into a Dagger 1 graph added onto the
 * ApplicationModule graph. The activity given to the constructor becomes the BluetoothView, and
 * the controller is built around that same view.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.activity.BluetoothActivity;
import com.braletor.watermuseum.controller.BluetoothContorller;
import com.braletor.watermuseum.controller.impl.BluetoothContorllerImp;
import com.braletor.watermuseum.service.BluetoothService;
import com.braletor.watermuseum.service.impl.BluetoothServiceImp;
import com.braletor.watermuseum.view.BluetoothView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * 蓝牙界面依赖注入类
 */
@Module(

        injects = {
                BluetoothActivity.class,


        },
        addsTo = ApplicationModule.class,
        library = true,
        complete = false
)
public class BluetoothModule {
    private BluetoothActivity bluetoothActivity;

    public BluetoothModule(BluetoothActivity bluetoothActivity) {
        this.bluetoothActivity = bluetoothActivity;
    }

    @Provides
    @Singleton
    public BluetoothView provideBluetoothView(){
        // The screen serves as its own view, so every BluetoothView consumer in this graph
        // receives the constructor's activity.
        return this.bluetoothActivity;
    }

    @Provides
    @Singleton
    public BluetoothContorller provideBluetoothControllerImpl(BluetoothView view){
        // Dagger passes in the result of provideBluetoothView here.
        return  new BluetoothContorllerImp(view);
    }

    @Provides
    @Singleton
    public BluetoothService provideBluetoothServiceImpl(){
        return  new BluetoothServiceImp();
    }
}
