package com.braletor.watermuseum.controller;

public interface QRCodeController {

    /**
     * The ticket gid is the only input; the result is delivered elsewhere since this returns void.
     */
    void getQRCodeList(String gid);

}
