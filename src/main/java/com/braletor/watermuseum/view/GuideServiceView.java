/*
 * Guide service screen callbacks in three pairs, each with a success and an error method: the
 * GuideService list, closed dates and coupons. The main load and the coupon load each have their
 * own progress hide.
 */
package com.braletor.watermuseum.view;

import com.braletor.watermuseum.domain.CloseDate;
import com.braletor.watermuseum.domain.Coupon;
import com.braletor.watermuseum.domain.GuideService;

import java.util.List;

public interface GuideServiceView {
    void onSuccessResponse(List<GuideService> guideServices);
    void onErrorResponse();

    void onCloseDateResponse();
    void onCloseDateSuccessResponse(List<CloseDate> closeDateList);

    void onGetCouponSuccessResponse(List<Coupon> coupons);
    void onGetCouponErrorResponse();

    void hideProgress();
    void couponHideProgress();
}
