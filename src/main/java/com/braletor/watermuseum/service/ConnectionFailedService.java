package com.braletor.watermuseum.service;

import com.braletor.watermuseum.callback.ConnectionFailedCallBack;

public interface ConnectionFailedService {
    /**
     * The user id comes first and the callback last, the reverse of the getYqInfo interfaces.
     */
    void getWiFi(String userId, ConnectionFailedCallBack connectionFailedCallBack);

}
