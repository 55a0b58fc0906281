/*
 * Response wrapper whose only added field is an infolist of AdvertisingPicture items, null until
 * set.
 */
package com.braletor.watermuseum.model;

import com.braletor.watermuseum.domain.AdvertisingPicture;

import java.util.List;

public class GetAdEntity extends BaseEntity{

    public List<AdvertisingPicture> getInfolist() {
        return infolist;
    }

    public void setInfolist(List<AdvertisingPicture> infolist) {
        this.infolist = infolist;
    }

    private List<AdvertisingPicture> infolist;
}
