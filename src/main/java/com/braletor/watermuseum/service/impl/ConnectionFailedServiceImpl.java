/*
 * Fetches a user's Wi-Fi account with one asynchronous request. SplicingString builds the URL, and
 * OkHttpClientManager fetches it and parses the answer into GetWiFiEntity. Each request ends in
 * exactly one of the callback's two methods: the account on success, or the argument-free error
 * method for any failure. The caller therefore cannot tell a network failure from a refusal by the
 * server.
 */
package com.braletor.watermuseum.service.impl;

import android.util.Log;

import com.braletor.watermuseum.callback.ConnectionFailedCallBack;
import com.braletor.watermuseum.model.GetWiFiEntity;
import com.braletor.watermuseum.service.ConnectionFailedService;
import com.braletor.watermuseum.utils.OkHttpClientManager;
import com.braletor.watermuseum.utils.SplicingString;
import com.squareup.okhttp.Request;

/**
 * The same Wi-Fi account request as FreeWifiServiceImpl, reporting to a ConnectionFailedCallBack.
 */
public class ConnectionFailedServiceImpl implements ConnectionFailedService {
    /**
     * Log tag taken from the class name; the field is per instance, not static.
     */
    private String TAG = ConnectionFailedServiceImpl.class.getSimpleName();

    @Override
    public void getWiFi(String userId, final ConnectionFailedCallBack connectionFailedCallBack) {
        // The URL is built anew on every call from the user id alone.
        OkHttpClientManager.getAsyn(new SplicingString().getWiFi(userId), new OkHttpClientManager.ResultCallback<GetWiFiEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // The exception itself is neither logged nor passed on; only the fixed message
                // reaches the log.
                Log.d(TAG, "onError: 网络请求失败");
                connectionFailedCallBack.onGetWiFiErrorResponse();
            }

            @Override
            public void onResponse(GetWiFiEntity getWiFiEntity) {
                // A null body, a non-zero retcode and a network error all end in
                // onGetWiFiErrorResponse.
                if (getWiFiEntity != null && getWiFiEntity.getRetcode() == 0) {
                    // The whole parsed answer goes to the caller, which reads the user name and
                    // password from it.
                    connectionFailedCallBack.onGetWiFiSuccess(getWiFiEntity);
                } else {
                    Log.d(TAG, "onResponse: 获取数据失败");
                    connectionFailedCallBack.onGetWiFiErrorResponse();
                }
            }
        });
    }
}
