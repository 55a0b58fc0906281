/*
 * Delivers the loaded Coupon list to a view, or a failure with no details.
 */
package com.braletor.watermuseum.view;

import com.braletor.watermuseum.domain.Coupon;

import java.util.List;

public interface CouponView {
    void onSiccessResponse(List<Coupon> couponList);
    void onErrorResponse();
}
