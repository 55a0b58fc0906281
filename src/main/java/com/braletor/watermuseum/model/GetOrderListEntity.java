/*
 * Response wrapper adding an infolist of Order items to BaseEntity's fields, null until set.
 */
package com.braletor.watermuseum.model;

import com.braletor.watermuseum.domain.Order;

import java.util.List;

public class GetOrderListEntity extends BaseEntity {

    private List<Order> infolist;

    public List<Order> getInfolist() {
        return infolist;
    }

    public void setInfolist(List<Order> infolist) {
        this.infolist = infolist;
    }
}
