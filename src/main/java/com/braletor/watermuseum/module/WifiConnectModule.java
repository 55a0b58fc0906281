/*
 * Supplies the Dagger 1 bindings for the Wi-Fi connect screen. The activity given to the
 * constructor acts as the view, a controller is built on that view, and a service is created
 * without inputs, each as a singleton.
 */
package com.braletor.watermuseum.module;

import com.braletor.watermuseum.activity.WifiConnectActivity;
import com.braletor.watermuseum.controller.WifiConnectController;
import com.braletor.watermuseum.controller.impl.WifiConnectControllerImpl;
import com.braletor.watermuseum.service.WifiConnectService;
import com.braletor.watermuseum.service.impl.WifiConnectServiceImpl;
import com.braletor.watermuseum.view.WifiConnectView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Being incomplete and added to ApplicationModule, this module relies on that graph for any
 * binding it does not declare.
 */
@Module(library = true, complete = false, addsTo = ApplicationModule.class, injects = {
        WifiConnectActivity.class
})
public class WifiConnectModule {
    private WifiConnectActivity wifiConnectActivity;

    public WifiConnectModule(WifiConnectActivity wifiConnectActivity) {
        this.wifiConnectActivity = wifiConnectActivity;
    }

    @Provides
    @Singleton
    public WifiConnectView provideWifiConnectView() {
        // The activity itself is the view, so it must implement WifiConnectView.
        return wifiConnectActivity;
    }

    @Provides
    @Singleton
    public WifiConnectController provideWifiConnectControllerImpl(WifiConnectView wifiConnectView) {
        // The graph passes in the view from provideWifiConnectView, that is, the same activity.
        return new WifiConnectControllerImpl(wifiConnectView);
    }

    @Provides
    @Singleton
    public WifiConnectService provideWifiConnectServiceImpl() {
        return new WifiConnectServiceImpl();
    }
}
