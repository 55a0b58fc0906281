/*
 * Gathers the main screen's server calls: the ad list, the app version, the info looked up for a
 * string of minors, and a call that reports a phone, POI, coordinates and type to the server. Each
 * builds a GET URL with SplicingString, runs it asynchronously through OkHttpClientManager, and
 * reports to a MainCallBack. For ads and version, only a retcode-0 response reaches the callback;
 * other outcomes make no call.
 */
package com.braletor.watermuseum.service.impl;

import android.util.Log;

import com.braletor.watermuseum.callback.MainCallBack;
import com.braletor.watermuseum.model.AddNumEntity;
import com.braletor.watermuseum.model.GetAdEntity;
import com.braletor.watermuseum.model.VersionEntity;
import com.braletor.watermuseum.model.YqInfoEntity;
import com.braletor.watermuseum.service.MainService;
import com.braletor.watermuseum.utils.OkHttpClientManager;
import com.braletor.watermuseum.utils.SplicingString;
import com.squareup.okhttp.Request;

public class MainServiceImpl implements MainService {
    private String TAG = "MainServiceImpl";
    /**
     * On success, only the ad infolist is forwarded, to onGetAdSuccess.
     */
    @Override
    public void getAdList(final MainCallBack mainCallBack) {
        OkHttpClientManager.getAsyn(new SplicingString().getAdList(), new OkHttpClientManager.ResultCallback<GetAdEntity>() {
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

            }

            @Override
            public void onResponse(GetAdEntity response) {
                if (response == null || response.getRetcode() != 0){

                }else{
                    mainCallBack.onGetAdSuccess(response.getInfolist());
                }
            }
        });
    }

    /**
     * Passes the whole VersionEntity to onGetVersion so that the caller can read every field
     * itself.
     */
    @Override
    public void getAppVersion(final MainCallBack mainCallBack) {
        OkHttpClientManager.getAsyn(new SplicingString().getAppVersion(), new OkHttpClientManager.ResultCallback<VersionEntity>() {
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

            }

            @Override
            public void onResponse(VersionEntity response) {
                if (response == null || response.getRetcode() != 0){

                }else{
                    // Logs the info payload before handing it on; this assumes getInfo is non-null
                    // whenever retcode is 0.
                    Log.d(TAG, "onResponse: "+response.getInfo().toString());
                    mainCallBack.onGetVersion(response);
                }
            }
        });
    }

    /**
     * minors goes unchanged into the URL; both failure kinds call onErrorResponse, and success
     * passes the whole entity.
     */
    @Override
    public void getYqInfo(final MainCallBack callBack, String minors) {
        String url = new SplicingString().getYpInfo(minors);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<YqInfoEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                callBack.onErrorResponse();
            }

            @Override
            public void onResponse(YqInfoEntity response) {
                if (response == null || response.getRetcode() != 0){
                    callBack.onErrorResponse();
                }else{
                    callBack.onSuccessResponse(response);
                }
            }
        });
    }

    /**
     * SplicingString.getAddNum takes poiId before phone, so the arguments are passed in a
     * different order from this method's parameters.
     */
    @Override
    public void getAddMum(final MainCallBack callBack, String phone, String poiId, String lnglat, String type) {
        String url = new SplicingString().getAddNum(poiId, phone, lnglat, type);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<AddNumEntity>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(AddNumEntity response) {
                // The callback gets fixed strings, "error" or "OK", rather than data from the
                // response.
                if (response == null || response.getRetcode() != 0){
                    callBack.onADDErrorResponse("error");
                }else {
                    callBack.onADDSuccessResponse("OK");
                }
            }
        });
    }
}
