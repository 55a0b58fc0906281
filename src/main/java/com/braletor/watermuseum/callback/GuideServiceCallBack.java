/*
 * Three requests report here, each with its own failure and success methods: guide services give a
 * GuideService list, closed days a CloseDate list and coupons a Coupon list. Coupon loading has a
 * separate progress hook, couponHideProgress.
 */
package com.braletor.watermuseum.callback;

import com.braletor.watermuseum.domain.CloseDate;
import com.braletor.watermuseum.domain.Coupon;
import com.braletor.watermuseum.domain.GuideService;

import java.util.List;

/**
 * Answers of the guide services, the closed days and the usable coupons.
 */
public interface GuideServiceCallBack {
    void hideProgress();
    void onErrorResponse();
    void onSuccessResponse(List<GuideService> result);
    void onCloseDateResponse();
    void onCloseDateSuccessResponse(List<CloseDate> result);
    void onGetCouponErrorResponse();
    void couponHideProgress();
    void onGetCouponSuccessResponse(List<Coupon> result);
}
