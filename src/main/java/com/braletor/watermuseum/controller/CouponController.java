package com.braletor.watermuseum.controller;

public interface CouponController {
    /**
     * Argument order user id then status matches the service call it forwards to.
     */
    void getUseryhList(String userId, String status);
}
