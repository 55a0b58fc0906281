/*
 * Relays a user's coupon lookup to CouponService and its outcome to CouponView. The service
 * reports either onErrorResponse or onSiccessResponse with a Coupon list, and each is passed to
 * the view unchanged.
 */
package com.braletor.watermuseum.controller.impl;

import com.braletor.watermuseum.callback.CouponCallBack;
import com.braletor.watermuseum.controller.CouponController;
import com.braletor.watermuseum.domain.Coupon;
import com.braletor.watermuseum.service.CouponService;
import com.braletor.watermuseum.view.CouponView;

import java.util.List;

import javax.inject.Inject;

public class CouponControllerImpl implements CouponController, CouponCallBack {

    private CouponView couponView;

    @Inject
    CouponService couponService;

    @Inject
    public CouponControllerImpl(CouponView couponView) {
        super();
        this.couponView = couponView;
    }

    @Override
    public void onErrorResponse() {
        this.couponView.onErrorResponse();
    }

    @Override
    public void onSiccessResponse(List<Coupon> couponList) {
        this.couponView.onSiccessResponse(couponList);
    }

    @Override
    public void getUseryhList(String userId, String status) {
        // The callback goes last, after the user id and status, matching the parameter order of
        // CouponService.getUseryhList.
        couponService.getUseryhList(userId, status, this);
    }

}
