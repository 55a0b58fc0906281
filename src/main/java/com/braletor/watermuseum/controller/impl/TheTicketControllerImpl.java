/*
 * Serves the ticket screen through three service requests: the attribute list, the closed dates
 * and getUseryhList. Each request passes this controller as its callback. Every callback method
 * forwards unchanged to the view method of the same name, including the two separate
 * progress-hiding hooks, so the view alone decides what to display.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.callback.TheTicketCallBack;
import com.braletor.watermuseum.controller.TheTicketController;
import com.braletor.watermuseum.domain.CloseDate;
import com.braletor.watermuseum.domain.Coupon;
import com.braletor.watermuseum.model.IntentBuyTicketEntity;
import com.braletor.watermuseum.service.TheTicketService;
import com.braletor.watermuseum.view.TheTicketView;

import java.util.List;

import javax.inject.Inject;

public class TheTicketControllerImpl implements TheTicketController,TheTicketCallBack {

	private TheTicketView theTicketView;
	/**
	 * The adapter injects this after construction, so any request made before that finds it null.
	 */
	@Inject TheTicketService theTicketService;
	@Inject
	public TheTicketControllerImpl(TheTicketView theTicketView) {
		this.theTicketView = theTicketView;
	}
	@Override
	public void getAttrList() {
		// Takes no arguments, and the service reports back only through this controller's callback
		// methods.
		theTicketService.getAttrList(this);
		
	}
	@Override
	public void hideProgress() {
		theTicketView.hideProgress();
	}
	@Override
	public void onErrorResponse() {
		theTicketView.onErrorResponse();
	}
	@Override
	public void onSuccessResponse(IntentBuyTicketEntity mentity) {
		theTicketView.onSuccessResponse(mentity);
	}
	@Override
	public void getCloseDate() {
		theTicketService.getCloseDate(this);
	}
	@Override
	public void onCloseDateResponse() {
		// Carries no data, unlike onCloseDateSuccessResponse, which delivers the list of CloseDate
		// values.
		theTicketView.onCloseDateResponse();
	}
	@Override
	public void onCloseDateSuccessResponse(List<CloseDate> list) {
		theTicketView.onCloseDateSuccessResponse(list);
	}
	@Override
	public void getUseryhList(String userId, String status) {
		// The userId and status are forwarded as given, with no validation in this class.
		theTicketService.getUseryhList(userId,status,this);
	}
	@Override
	public void couponHideProgress() {
		theTicketView.couponHideProgress();
	}
	@Override
	public void onGetCouponErrorResponse() {
		theTicketView.onGetCouponErrorResponse();
	}
	@Override
	public void onGetCouponSuccessResponse(List<Coupon> list) {
		theTicketView.onGetCouponSuccessResponse(list);
	}
}
