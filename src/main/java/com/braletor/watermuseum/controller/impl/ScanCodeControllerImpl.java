/*
 * Pairs a scan code view, given to the constructor, with a service that the injection adapter
 * assigns afterwards, and declares no request or callback methods.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.controller.ScanCodeController;
import com.braletor.watermuseum.service.ScanCodeService;
import com.braletor.watermuseum.view.ScanCodeView;

import javax.inject.Inject;

public class ScanCodeControllerImpl implements ScanCodeController {

	private ScanCodeView scanCodeView;
	/**
	 * This field is package-private so the adapter can set it.
	 */
	@Inject
	ScanCodeService scanCodeService;

	@Inject
	public ScanCodeControllerImpl(ScanCodeView scanCodeView) {
		this.scanCodeView = scanCodeView;
	}
}
