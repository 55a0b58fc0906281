/*
 * Response wrapper adding an infolist of GuideService items; the getter returns the stored list
 * itself, which is null until set.
 */
package com.braletor.watermuseum.model;

import com.braletor.watermuseum.domain.GuideService;

import java.util.List;

public class GetExplainListEntity extends BaseEntity{

    private List<GuideService> infolist;

    public List<GuideService> getInfolist() {
        return infolist;
    }

    public void setInfolist(List<GuideService> infolist) {
        this.infolist = infolist;
    }
}
