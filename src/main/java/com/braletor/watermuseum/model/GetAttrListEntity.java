/*
 * Response wrapper adding one infolist of Attractions items to BaseEntity's fields; the list is
 * null until set.
 */
package com.braletor.watermuseum.model;

import com.braletor.watermuseum.domain.Attractions;

import java.util.List;

public class GetAttrListEntity extends BaseEntity{

    private List<Attractions> infolist;

    public List<Attractions> getInfolist() {
        return infolist;
    }

    public void setInfolist(List<Attractions> infolist) {
        this.infolist = infolist;
    }
}
