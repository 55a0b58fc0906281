/*
 * A failure brings no detail; a success brings the orders as a list.
 */
package com.braletor.watermuseum.callback;

import com.braletor.watermuseum.domain.Order;

import java.util.List;

/**
 * Answers of the order list.
 */
public interface RecordsOfConsumptionCallBack {
    void onErrorResponse();
    void onSiccessResponse(List<Order> list);
}
