package com.braletor.watermuseum.controller;

public interface ConnectionFailedController {

    /**
     * The user id is forwarded as-is; the lookup result reaches the view via callback.
     */
    void getWiFi(String userId);

}
