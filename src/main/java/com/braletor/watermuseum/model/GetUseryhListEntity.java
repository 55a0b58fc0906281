/*
 * Response wrapper adding an infolist of Coupon items to BaseEntity's fields, null until set.
 */
package com.braletor.watermuseum.model;

import com.braletor.watermuseum.domain.Coupon;

import java.util.List;

public class GetUseryhListEntity extends BaseEntity{

    private List<Coupon> infolist;

    public List<Coupon> getInfolist() {
        return infolist;
    }

    public void setInfolist(List<Coupon> infolist) {
        this.infolist = infolist;
    }
}
