package com.braletor.watermuseum.service;

import com.braletor.watermuseum.callback.QRCodeCallBack;

public interface MQRCodeService {
    /**
     * The method returns nothing, and the QR codes of the ticket gid arrive through QRCodeCallBack.
     */
    void getQRCode(String gid, QRCodeCallBack qrCodeCallBack);
}
