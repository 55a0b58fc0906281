package com.braletor.watermuseum.service;

import com.braletor.watermuseum.callback.QRCodeCallBack;

public interface MQRCodeService {
    /**
     * The method returns nothing, and the QR code for content arrives through QRCodeCallBack.
     */
    void getQRCode(String content, QRCodeCallBack qrCodeCallBack);
}
