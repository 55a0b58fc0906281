package com.braletor.watermuseum.service;

import com.braletor.watermuseum.callback.CouponCallBack;

public interface CouponService {
    /**
     * Both the user id and the status are sent, and the list arrives through CouponCallBack.
     */
    void getUseryhList(String userId, String status, CouponCallBack couponCallBack);
}
