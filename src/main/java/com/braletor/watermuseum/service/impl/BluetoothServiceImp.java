/*
 * Runs the same minors lookup as BaseFAServiceImpl but reports to BluetoothCallBack and logs
 * failures under the class tag. A YqInfoEntity with retcode 0 goes to onSuccessResponse; a network
 * error, a null entity or another retcode calls onErrorResponse.
 */
package com.braletor.watermuseum.service.impl;

import android.util.Log;

import com.braletor.watermuseum.callback.BluetoothCallBack;
import com.braletor.watermuseum.model.YqInfoEntity;
import com.braletor.watermuseum.service.BluetoothService;
import com.braletor.watermuseum.utils.OkHttpClientManager;
import com.braletor.watermuseum.utils.SplicingString;
import com.squareup.okhttp.Request;

public class BluetoothServiceImp implements BluetoothService {
    /**
     * Log tag shared by both failure paths; as an instance field each object holds its own copy.
     */
    private String TAG = "BluetoothServiceImp";

    @Override
    public void getYqInfo(final BluetoothCallBack bluetoothCallBack, String minors) {
        OkHttpClientManager.getAsyn(new SplicingString().getYpInfo(minors), new OkHttpClientManager.ResultCallback<YqInfoEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // Logs the request and the exception message before telling the callback about the
                // failure.
                Log.d(TAG, "onError: xx" + request.toString() + ",e:" + e.getMessage());
                bluetoothCallBack.onErrorResponse();
            }

            @Override
            public void onResponse(YqInfoEntity yqInfoEntity) {
                if (yqInfoEntity != null && yqInfoEntity.getRetcode() == 0) {
                    bluetoothCallBack.onSuccessResponse(yqInfoEntity);
                } else {
                    bluetoothCallBack.onErrorResponse();
                    // Logs after notifying the callback, and the ternary prints null instead of
                    // reading the retcode of a null entity.
                    Log.d(TAG, "onResponse: " + (yqInfoEntity != null ? yqInfoEntity.getRetcode() : null));
                }
            }
        });

    }
}
