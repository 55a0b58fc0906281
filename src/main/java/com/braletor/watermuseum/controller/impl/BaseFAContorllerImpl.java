/*
 * Connects a BaseFAView to BaseFragmenActivityService. getYqInfo hands the service the minors
 * string with this object as the callback, and the service's onErrorResponse or onSuccessResponse
 * reply is forwarded unchanged to the view. The service field is package-private and set by
 * injection after the constructor runs, so it is null until then.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.callback.BaseFACallBack;
import com.braletor.watermuseum.controller.BaseFAContorller;
import com.braletor.watermuseum.model.YqInfoEntity;
import com.braletor.watermuseum.service.BaseFragmenActivityService;
import com.braletor.watermuseum.view.BaseFAView;

import javax.inject.Inject;

public class BaseFAContorllerImpl implements BaseFAContorller, BaseFACallBack {

	private BaseFAView faView;

	@Inject
	BaseFragmenActivityService baseFragmenActivityService;

	@Inject
	public BaseFAContorllerImpl(BaseFAView faView) {
		this.faView = faView;
	}

	@Override
	public void getYqInfo(String minors) {
		baseFragmenActivityService.getYqInfo(this,minors);
	}

	@Override
	public void onErrorResponse() {
		this.faView.onErrorResponse();
	}

	@Override
	public void onSuccessResponse(YqInfoEntity yqInfoEntity) {
		this.faView.onSuccessResponse(yqInfoEntity);
	}

}
