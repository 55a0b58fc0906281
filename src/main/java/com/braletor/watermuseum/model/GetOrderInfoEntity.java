/*
 * Response wrapper holding one OrderDetails object in info, which is null until set.
 */
package com.braletor.watermuseum.model;

import com.braletor.watermuseum.domain.OrderDetails;

public class GetOrderInfoEntity extends BaseEntity{

    private OrderDetails info;

    public OrderDetails getInfo() {
        return info;
    }

    public void setInfo(OrderDetails info) {
        this.info = info;
    }
}
