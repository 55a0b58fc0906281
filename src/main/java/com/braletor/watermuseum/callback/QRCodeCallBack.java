/*
 * A failure brings no detail; a success brings the QRCode list.
 */
package com.braletor.watermuseum.callback;

import com.braletor.watermuseum.domain.QRCode;

import java.util.List;

/**
 * Answers of the ticket QR code list.
 */
public interface QRCodeCallBack {
    void onErrorResponse();
    void onSuccessResponse(List<QRCode> list);
}
