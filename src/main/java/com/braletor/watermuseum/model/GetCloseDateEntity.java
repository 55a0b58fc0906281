/*
 * Response wrapper adding an infolist of CloseDate entries to BaseEntity's fields; the list is
 * null until set.
 */
package com.braletor.watermuseum.model;

import com.braletor.watermuseum.domain.CloseDate;

import java.util.List;

/**
 * 闭馆日。
 */
public class GetCloseDateEntity extends BaseEntity{

    private List<CloseDate> infolist;

    public List<CloseDate> getInfolist() {
        return infolist;
    }

    public void setInfolist(List<CloseDate> infolist) {
        this.infolist = infolist;
    }
}
