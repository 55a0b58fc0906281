/*
 * Connects a promotion page view, passed to the constructor, with a service that the injection
 * adapter assigns right after the object is built.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.controller.PromotionPageController;
import com.braletor.watermuseum.service.PromotionPageService;
import com.braletor.watermuseum.view.PromotionPageView;

import javax.inject.Inject;

public class PromotionPageControllerImpl implements PromotionPageController {

	private PromotionPageView promotionPageView;
	/**
	 * This field is package-private so the adapter in this package can set it, and it stays null
	 * while the constructor runs.
	 */
	@Inject
	PromotionPageService promotionPageService;

	@Inject
	public PromotionPageControllerImpl(PromotionPageView promotionPageView) {
		this.promotionPageView = promotionPageView;
	}
}
