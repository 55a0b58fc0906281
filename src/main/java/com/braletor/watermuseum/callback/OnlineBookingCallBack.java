/*
 * Attraction details, closed days and coupons each get a failure and a success method; details
 * arrive as one AttractionInformation, closed days and coupons as lists. hideProgress and
 * couponHideProgress let the screen drop separate indicators.
 */
package com.braletor.watermuseum.callback;

import com.braletor.watermuseum.domain.AttractionInformation;
import com.braletor.watermuseum.domain.CloseDate;
import com.braletor.watermuseum.domain.Coupon;

import java.util.List;

/**
 * Answers of the attraction details, the closed days and the usable coupons.
 */
public interface OnlineBookingCallBack {
    void hideProgress();
    void onErrorResponse();
    void onSuccessResponse(AttractionInformation attr);
    void onCloseDateResponse();
    void onCloseDateSuccessResponse(List<CloseDate> datas);
    void couponHideProgress();
    void onGetCouponErrorResponse();
    void onGetCouponSuccessResponse(List<Coupon> datas);
}
