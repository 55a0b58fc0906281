/*
 * Delivers the loaded QRCode list, or an error that carries no details.
 */
package com.braletor.watermuseum.view;

import com.braletor.watermuseum.domain.QRCode;

import java.util.List;

public interface QRCodeView {
    void onErrorResponse();
    void onSuccessResponse(List<QRCode> qrCodeList);
}
