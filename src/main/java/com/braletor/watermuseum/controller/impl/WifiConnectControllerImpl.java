/*
 * Keeps a WifiConnectView from its constructor and a WifiConnectService set on its field after
 * construction, and defines no operations beyond these.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.controller.WifiConnectController;
import com.braletor.watermuseum.service.WifiConnectService;
import com.braletor.watermuseum.view.WifiConnectView;

import javax.inject.Inject;

public class WifiConnectControllerImpl implements WifiConnectController{

    @Inject WifiConnectService wifiConnectService;

    private WifiConnectView wifiConnectView;


    @Inject
    public WifiConnectControllerImpl(WifiConnectView wifiConnectView) {
        this.wifiConnectView = wifiConnectView;
    }
}
