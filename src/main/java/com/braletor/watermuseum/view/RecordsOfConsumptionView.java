/*
 * The consumption records screen receives the Order list, or an error with no details.
 */
package com.braletor.watermuseum.view;

import com.braletor.watermuseum.domain.Order;

import java.util.List;

public interface RecordsOfConsumptionView {
    void onSiccessResponse(List<Order> orderList);

    void onErrorResponse();
}
