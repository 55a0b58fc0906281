/*
 * Ticket screen callbacks: the IntentBuyTicketEntity load with success and error, closed dates and
 * coupons each with their own pair, and separate progress hides for the main load and for coupons.
 * The method set matches the booking and guide service views except for the main payload type.
 */
package com.braletor.watermuseum.view;

import com.braletor.watermuseum.domain.CloseDate;
import com.braletor.watermuseum.domain.Coupon;
import com.braletor.watermuseum.model.IntentBuyTicketEntity;

import java.util.List;

public interface TheTicketView {
    void hideProgress();
    void onSuccessResponse(IntentBuyTicketEntity intentBuyTicketEntity);
    void onErrorResponse();

    void onCloseDateResponse();
    void onCloseDateSuccessResponse(List<CloseDate> closeDateList);

    void onGetCouponSuccessResponse(List<Coupon> coupons);
    void onGetCouponErrorResponse();

    void couponHideProgress();
}
