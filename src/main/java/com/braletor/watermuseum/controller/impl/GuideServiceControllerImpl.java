/*
 * Connects GuideServiceView with GuideServiceService through three requests: getExplainList,
 * getCloseDate and getUseryhList. Each request passes this object to the service as the callback,
 * and every callback is forwarded unchanged to the view method of the same name. Coupon results
 * have their own error and hide-progress callbacks, separate from the shared hideProgress and
 * onErrorResponse used for the other requests.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.callback.GuideServiceCallBack;
import com.braletor.watermuseum.controller.GuideServiceController;
import com.braletor.watermuseum.domain.CloseDate;
import com.braletor.watermuseum.domain.Coupon;
import com.braletor.watermuseum.domain.GuideService;
import com.braletor.watermuseum.service.GuideServiceService;
import com.braletor.watermuseum.view.GuideServiceView;

import java.util.List;

import javax.inject.Inject;

public class GuideServiceControllerImpl implements GuideServiceController,GuideServiceCallBack{
    /**
     * Package-visible so the adapter can set it; it is null until injectMembers has run.
     */
    @Inject
    GuideServiceService guideServiceService;
    private GuideServiceView guideServiceView;

    @Inject
    public GuideServiceControllerImpl(GuideServiceView guideServiceView) {
        this.guideServiceView = guideServiceView;
    }

    @Override
    public void getExplainList(String userId) {
        // The user id is forwarded as given, with no check here; this receives the results.
        guideServiceService.getExplainList(userId,this);
    }

    @Override
    public void getCloseDate() {
        // Takes no arguments; the result comes back through onCloseDateSuccessResponse or
        // onCloseDateResponse.
        guideServiceService.getCloseDate(this);
    }

    @Override
    public void hideProgress() {
        guideServiceView.hideProgress();
    }

    @Override
    public void onErrorResponse() {
        guideServiceView.onErrorResponse();
    }

    @Override
    public void onSuccessResponse(List<GuideService> result) {
        // The list goes to the view as received, with no filtering or sorting here.
        guideServiceView.onSuccessResponse(result);
    }

    @Override
    public void onCloseDateResponse() {
        guideServiceView.onCloseDateResponse();
    }

    @Override
    public void onCloseDateSuccessResponse(List<CloseDate> result) {
        guideServiceView.onCloseDateSuccessResponse(result);
    }

    @Override
    public void onGetCouponErrorResponse() {
        guideServiceView.onGetCouponErrorResponse();
    }

    @Override
    public void couponHideProgress() {
        // Kept apart from hideProgress so the coupon load can end its own progress display.
        guideServiceView.couponHideProgress();
    }

    @Override
    public void onGetCouponSuccessResponse(List<Coupon> result) {
        guideServiceView.onGetCouponSuccessResponse(result);
    }

    @Override
    public void getUseryhList(String userId, String status) {
        // The user id and status are forwarded as given, so no check happens here.
        guideServiceService.getUseryhList(userId,status,this);
    }
}
