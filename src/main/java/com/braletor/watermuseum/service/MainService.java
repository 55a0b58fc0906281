package com.braletor.watermuseum.service;

import com.braletor.watermuseum.callback.MainCallBack;

public interface MainService {
    //获取ad
    void getAdList(MainCallBack mainCallBack);

    /**
     * The argument order is callback, phone, poiId, lnglat, type, and all four after the callback
     * are strings.
     */
    void getAddMum(MainCallBack mainCallBack, String phone, String poiId, String lnglat, String type);

    void getAppVersion(MainCallBack mainCallBack);

    void getYqInfo(MainCallBack mainCallBack, String minors);
}
