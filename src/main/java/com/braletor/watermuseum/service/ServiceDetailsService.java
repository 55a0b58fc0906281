/*
 * Three order calls, each keyed only by an orderId string, fetch the details, cancel or repay, and
 * all report to ServiceDetailsCallBack.
 */
package com.braletor.watermuseum.service;

import com.braletor.watermuseum.callback.ServiceDetailsCallBack;

public interface ServiceDetailsService {
    void getOrderInfo(String orderId, ServiceDetailsCallBack serviceDetailsCallBack);
    void cancelOrder(String orderId, ServiceDetailsCallBack serviceDetailsCallBack);
    void repay(String orderId, ServiceDetailsCallBack serviceDetailsCallBack);
}
