package com.braletor.watermuseum.controller;

public interface CouponController {
    /**
     * Argument order status then userid matches the service call it forwards to.
     */
    void getUseryhList(String status, String userid);
}
