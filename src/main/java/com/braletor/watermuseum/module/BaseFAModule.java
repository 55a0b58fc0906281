/*
 * Dagger 1 module for BaseFragmenActivity. The activity passed to the constructor is handed out as
 * the BaseFAView, a BaseFAContorllerImpl is built around that view, and a new BaseFAServiceImpl
 * serves as the service. Because of @Singleton, each is created at most once per graph holding
 * this module. complete = false lets it use bindings from the ApplicationModule graph it is added
 * to.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.base.BaseFragmenActivity;
import com.braletor.watermuseum.controller.BaseFAContorller;
import com.braletor.watermuseum.controller.impl.BaseFAContorllerImpl;
import com.braletor.watermuseum.service.BaseFragmenActivityService;
import com.braletor.watermuseum.service.impl.BaseFAServiceImpl;
import com.braletor.watermuseum.view.BaseFAView;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(injects = {BaseFragmenActivity.class}, complete = false, library = true, addsTo = ApplicationModule.class)
public class BaseFAModule {
    private BaseFragmenActivity baseFragmenActivity;

    public BaseFAModule(BaseFragmenActivity baseFragmenActivity) {
        this.baseFragmenActivity = baseFragmenActivity;
    }

    @Provides
    @Singleton
    public BaseFAView provideBluetoothView() {
        return baseFragmenActivity;
    }

    @Provides
    @Singleton
    public BaseFAContorller provideBluetoothControllerImpl(BaseFAView baseFAView) {
        return new BaseFAContorllerImpl(baseFAView);
    }

    @Provides
    @Singleton
    public BaseFragmenActivityService provideBluetoothServiceImpl() {
        return new BaseFAServiceImpl();
    }

}
