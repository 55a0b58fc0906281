/*
 * Sends QR code list requests to the service, passing this controller as the callback. It then
 * forwards the service's error or success reply to the view without changing it.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.callback.QRCodeCallBack;
import com.braletor.watermuseum.controller.QRCodeController;
import com.braletor.watermuseum.domain.QRCode;
import com.braletor.watermuseum.service.MQRCodeService;
import com.braletor.watermuseum.view.QRCodeView;

import java.util.List;

import javax.inject.Inject;

public class QRCodeControllerImpl implements QRCodeController, QRCodeCallBack {

	private QRCodeView qRCodeView;
	/**
	 * The adapter assigns this after construction, so getQRCodeList fails if it is called before
	 * injection finishes.
	 */
	@Inject
	MQRCodeService mqrCodeService;

	@Inject
	public QRCodeControllerImpl(QRCodeView qRCodeView) {
		this.qRCodeView = qRCodeView;
	}

	@Override
	public void getQRCodeList(String gid) {
		// The gid is passed on unchanged.
		mqrCodeService.getQRCode(gid, this);
	}

	@Override
	public void onErrorResponse() {
		qRCodeView.onErrorResponse();
	}

	@Override
	public void onSuccessResponse(List<QRCode> list) {
		qRCodeView.onSuccessResponse(list);
	}
}
