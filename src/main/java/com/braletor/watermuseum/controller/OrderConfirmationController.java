/*
 * addOrder takes every order field as a string, ids and counts included; getOrderInfo reads an
 * order back by its id.
 */
package com.braletor.watermuseum.controller;

/**
 * Places an order and reads it back while the payment is confirmed.
 */
public interface OrderConfirmationController {
    void addOrder(String wid, String type, String objIds, String objNums, String objDate, String useryhId,
                  String payId, String amount, String personname, String phone, String jdId, String isGroup);

    void getOrderInfo(String orderId);
}
