/*
 * Response wrapper holding a list of QRCode records in a field named infolist, although its
 * accessors and toString call it qrCodeList.
 */
package com.braletor.watermuseum.model;

import com.braletor.watermuseum.domain.QRCode;

import java.util.List;

public class QRCodeEntity extends BaseEntity{

    private List<QRCode> infolist;

    public List<QRCode> getQrCodeList() {
        return infolist;
    }

    @Override
    public String toString() {
        return "QRCodeEntity{" +
                "qrCodeList=" + infolist +
                '}';
    }

    public void setQrCodeList(List<QRCode> infolist) {
        this.infolist = infolist;
    }
}
