/*
 * Implements the same updateWebuser and getWiFi requests as FreeWifiLoginServiceImpl, built by the
 * same SplicingString methods, but reports to a FreeWifiCallBack. updateWebuser parses a
 * LoginEntity and calls onUpdateWebuserSuccess only for a non-null reply with retcode 0, and
 * getWiFi parses a GetWiFiEntity and calls onGetWiFiSuccess or onGetWiFiErrorResponse. No fields
 * are held, so the two calls share no state.
 */
package com.braletor.watermuseum.service.impl;

import com.braletor.watermuseum.callback.FreeWifiCallBack;
import com.braletor.watermuseum.model.GetWiFiEntity;
import com.braletor.watermuseum.model.LoginEntity;
import com.braletor.watermuseum.service.FreeWifiService;
import com.braletor.watermuseum.utils.OkHttpClientManager;
import com.braletor.watermuseum.utils.SplicingString;
import com.squareup.okhttp.Request;

public class FreeWifiServiceImpl implements FreeWifiService {

    @Override
    public void updateWebuser(String userId, String nickname, String userType, final FreeWifiCallBack freeWifiCallBack) {
        OkHttpClientManager.getAsyn(new SplicingString().updateWebuser(userId, nickname, userType), new OkHttpClientManager.ResultCallback<LoginEntity>() {
            // In both methods the onBefore and onAfter overrides only call super.
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onResponse(LoginEntity loginEntity) {
                // A null reply or a non-zero retcode skips the callback entirely.
                if (loginEntity != null && loginEntity.getRetcode() == 0) {
                    freeWifiCallBack.onUpdateWebuserSuccess(loginEntity);
                }
            }

            // The empty onError means a failed updateWebuser request calls nothing on
            // FreeWifiCallBack.
            @Override
            public void onError(Request request, Exception e) {}
        });
    }

    @Override
    public void getWiFi(String userId, final FreeWifiCallBack freeWifiCallBack) {
        OkHttpClientManager.getAsyn(new SplicingString().getWiFi(userId), new OkHttpClientManager.ResultCallback<GetWiFiEntity>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e) {
                freeWifiCallBack.onGetWiFiErrorResponse();
            }

            @Override
            public void onResponse(GetWiFiEntity getWiFiEntity) {
                // A null body, a non-zero retcode and a network error all end in
                // onGetWiFiErrorResponse; for example retcode 2 calls it just as onError does.
                if (getWiFiEntity != null && getWiFiEntity.getRetcode() == 0) {
                    freeWifiCallBack.onGetWiFiSuccess(getWiFiEntity);
                } else {
                    freeWifiCallBack.onGetWiFiErrorResponse();
                }
            }
        });

    }
}
