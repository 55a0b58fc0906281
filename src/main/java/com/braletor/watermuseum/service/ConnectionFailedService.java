package com.braletor.watermuseum.service;

import com.braletor.watermuseum.callback.ConnectionFailedCallBack;

public interface ConnectionFailedService {
    /**
     * The mac comes first and the callback last, the reverse of the getYqInfo interfaces.
     */
    void getWiFi(String mac, ConnectionFailedCallBack connectionFailedCallBack);

}
