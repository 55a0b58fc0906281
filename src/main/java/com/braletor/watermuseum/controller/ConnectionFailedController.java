package com.braletor.watermuseum.controller;

public interface ConnectionFailedController {

    /**
     * bssid is forwarded as-is; the lookup result reaches the view via callback.
     */
    void getWiFi(String bssid);

}
