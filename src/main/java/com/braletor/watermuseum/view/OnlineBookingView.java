/*
 * Booking screen callbacks: a single AttractionInformation load with success and error, and
 * closed-date and coupon results, each with their own pair. The main load and the coupon load have
 * separate progress hides.
 */
package com.braletor.watermuseum.view;

import com.braletor.watermuseum.domain.AttractionInformation;
import com.braletor.watermuseum.domain.CloseDate;
import com.braletor.watermuseum.domain.Coupon;

import java.util.List;

public interface OnlineBookingView {
    void hideProgress();
    void onSuccessResponse(AttractionInformation attractionInformation);
    void onErrorResponse();

    /**
     * Takes no data, unlike the success variant below, which receives the CloseDate list.
     */
    void onCloseDateResponse();
    void onCloseDateSuccessResponse(List<CloseDate> closeDateList);

    void onGetCouponSuccessResponse(List<Coupon> coupons);
    void onGetCouponErrorResponse();

    void couponHideProgress();
}
