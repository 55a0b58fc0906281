/*
 * A failure brings no detail; a success hands over the coupons as a list.
 */
package com.braletor.watermuseum.callback;

import com.braletor.watermuseum.domain.Coupon;

import java.util.List;

/**
 * Answers of the coupon list.
 */
public interface CouponCallBack {
    void onErrorResponse();
    void onSiccessResponse(List<Coupon> couponList);
}
