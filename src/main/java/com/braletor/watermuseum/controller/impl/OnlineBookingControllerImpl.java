/*
 * Starts three service requests, each passing itself as the callback: attraction details, closed
 * dates, and a user's coupon list. Every callback is passed straight to the view. The coupon
 * request has its own progress and error callbacks, couponHideProgress and
 * onGetCouponErrorResponse, separate from hideProgress and onErrorResponse. That way the view can
 * tell a coupon result apart from the other requests.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.callback.OnlineBookingCallBack;
import com.braletor.watermuseum.controller.OnlineBookingController;
import com.braletor.watermuseum.domain.AttractionInformation;
import com.braletor.watermuseum.domain.CloseDate;
import com.braletor.watermuseum.domain.Coupon;
import com.braletor.watermuseum.service.OnlineBookingService;
import com.braletor.watermuseum.view.OnlineBookingView;

import java.util.List;

import javax.inject.Inject;

public class OnlineBookingControllerImpl implements OnlineBookingController, OnlineBookingCallBack {

    private OnlineBookingView onlineBookingView;

    @Inject
    OnlineBookingService onlineBookingService;

    @Inject
    public OnlineBookingControllerImpl(OnlineBookingView onlineBookingView) {
        this.onlineBookingView = onlineBookingView;
    }

    @Override
    public void getAttrInfo(String attrId) {
        onlineBookingService.getAttrInfo(attrId, this);
    }

    @Override
    public void getCloseDate() {
        onlineBookingService.getCloseDate(this);
    }

    @Override
    public void getUseryhList(String userId, String status) {
        // userId and status are passed on unchanged, with no check here.
        onlineBookingService.getUseryhList(userId, status, this);
    }


    @Override
    public void hideProgress() {
        onlineBookingView.hideProgress();
    }

    @Override
    public void onErrorResponse() {
        onlineBookingView.onErrorResponse();
    }

    @Override
    public void onSuccessResponse(AttractionInformation attr) {
        onlineBookingView.onSuccessResponse(attr);
    }

    @Override
    public void onCloseDateResponse() {
        // This callback takes no argument, so the view gets only the signal.
        // onCloseDateSuccessResponse, by contrast, delivers the list of closed dates.
        onlineBookingView.onCloseDateResponse();
    }

    @Override
    public void onCloseDateSuccessResponse(List<CloseDate> datas) {
        onlineBookingView.onCloseDateSuccessResponse(datas);
    }

    @Override
    public void couponHideProgress() {
        onlineBookingView.couponHideProgress();
    }

    @Override
    public void onGetCouponErrorResponse() {
        onlineBookingView.onGetCouponErrorResponse();
    }

    @Override
    public void onGetCouponSuccessResponse(List<Coupon> datas) {
        // The same list reference is passed to the view, with no copy and no null check.
        onlineBookingView.onGetCouponSuccessResponse(datas);
    }
}
