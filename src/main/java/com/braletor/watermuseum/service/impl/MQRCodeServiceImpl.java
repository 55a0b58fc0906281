/*
 * Fetches the QR code list for the gid it is given and reports it to a QRCodeCallBack. The URL
 * comes from SplicingString.getQRCodeList, the GET runs asynchronously through
 * OkHttpClientManager, and a retcode of 0 picks the success path.
 */
package com.braletor.watermuseum.service.impl;

import com.braletor.watermuseum.callback.QRCodeCallBack;
import com.braletor.watermuseum.model.QRCodeEntity;
import com.braletor.watermuseum.service.MQRCodeService;
import com.braletor.watermuseum.utils.OkHttpClientManager;
import com.braletor.watermuseum.utils.SplicingString;
import com.squareup.okhttp.Request;

public class MQRCodeServiceImpl implements MQRCodeService {
    private String TAG = MQRCodeServiceImpl.class.getSimpleName();
    @Override
    public void getQRCode(String gid, final QRCodeCallBack qRCodeCallBack) {
        String url = new SplicingString().getQRCodeList(gid);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<QRCodeEntity>() {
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
                qRCodeCallBack.onErrorResponse();
            }

            @Override
            public void onResponse(QRCodeEntity response) {
                // A null entity, a non-zero retcode and a transport error all end in
                // onErrorResponse; only the success path passes data on, namely getQrCodeList.
                if (response == null || response.getRetcode() != 0){
                    qRCodeCallBack.onErrorResponse();
                }else {
                    qRCodeCallBack.onSuccessResponse(response.getQrCodeList());
                }
            }
        });
    }
}
