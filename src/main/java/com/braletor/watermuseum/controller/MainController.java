package com.braletor.watermuseum.controller;

public interface MainController {

    void getAdList();

    void getVersion();

    /**
     * addNum takes four Strings in phone, poiId, lnglat, type order; none are type-checked.
     */
    void addNum(String phone, String poiId, String lnglat, String type);

    void getYqInfo(String minors);

}
