/*
 * Response wrapper carrying a single AttractionInformation object in info, which stays null until
 * it is set.
 */
package com.braletor.watermuseum.model;

import com.braletor.watermuseum.domain.AttractionInformation;

public class GetAttrInfoEntity extends BaseEntity{

    private AttractionInformation info;

    public AttractionInformation getInfo() {
        return info;
    }

    public void setInfo(AttractionInformation info) {
        this.info = info;
    }
}
