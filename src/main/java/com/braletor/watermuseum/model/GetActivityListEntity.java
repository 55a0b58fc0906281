/*
 * Adds one page of Info items to the status frame; infolist stays null when the answer has no such
 * key.
 */
package com.braletor.watermuseum.model;

import com.braletor.watermuseum.domain.Info;

import java.util.List;

/**
 * One page of museum activities (news).
 */
public class GetActivityListEntity extends BaseEntity {

    private List<Info> infolist;

    public List<Info> getInfolist() {
        return infolist;
    }
}
