/*
 * Tickets arrive as one IntentBuyTicketEntity, closed days and coupons as lists; each request has
 * its own failure method, and coupons have a separate progress hook, couponHideProgress, apart
 * from hideProgress.
 */
package com.braletor.watermuseum.callback;

import com.braletor.watermuseum.domain.CloseDate;
import com.braletor.watermuseum.domain.Coupon;
import com.braletor.watermuseum.model.IntentBuyTicketEntity;

import java.util.List;

/**
 * Answers of the ticket list, the closed days and the usable coupons.
 */
public interface TheTicketCallBack {
    void hideProgress();
    void onErrorResponse();
    void onSuccessResponse(IntentBuyTicketEntity mentity);
    void onCloseDateResponse();
    void onCloseDateSuccessResponse(List<CloseDate> list);
    void couponHideProgress();
    void onGetCouponErrorResponse();
    void onGetCouponSuccessResponse(List<Coupon> list);
}
