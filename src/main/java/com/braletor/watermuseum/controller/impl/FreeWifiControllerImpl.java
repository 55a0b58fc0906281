/*
 * Routes free Wi-Fi requests from FreeWifiView to FreeWifiService and relays the service's results
 * back to the view. updateWebuser and getWiFi each pass this object as the callback. The service
 * answers through onUpdateWebuserSuccess, onGetWiFiSuccess or onGetWiFiErrorResponse, and each of
 * these calls the view method of the same name.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.callback.FreeWifiCallBack;
import com.braletor.watermuseum.controller.FreeWifiController;
import com.braletor.watermuseum.model.GetWiFiEntity;
import com.braletor.watermuseum.model.LoginEntity;
import com.braletor.watermuseum.service.FreeWifiService;
import com.braletor.watermuseum.view.FreeWifiView;

import javax.inject.Inject;

public class FreeWifiControllerImpl implements FreeWifiController,FreeWifiCallBack{

    /**
     * Package-visible so the adapter's injectMembers can assign it; it is null until then, so
     * requests need an injected object.
     */
    @Inject
    FreeWifiService freeWifiService;
    private FreeWifiView freeWifiView;

    @Inject
    public FreeWifiControllerImpl(FreeWifiView freeWifiView) {
        this.freeWifiView = freeWifiView;
    }

    @Override
    public void updateWebuser(String userId, String nickname, String userType) {
        // The arguments go through unchecked; any validation happens beyond this class.
        freeWifiService.updateWebuser(userId,nickname,userType,this);
    }

    @Override
    public void getWiFi(String userId) {
        freeWifiService.getWiFi(userId,this);
    }

    @Override
    public void onUpdateWebuserSuccess(LoginEntity result) {
        // The LoginEntity from the service reaches the view as is.
        freeWifiView.onUpdateWebuserSuccess(result);
    }

    @Override
    public void onGetWiFiSuccess(GetWiFiEntity result) {
        freeWifiView.onGetWiFiSuccess(result);
    }

    @Override
    public void onGetWiFiErrorResponse() {
        freeWifiView.onGetWiFiErrorResponse();
    }
}
