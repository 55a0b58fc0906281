/*
 * Serializable value with getters only, so lng and lat are set by whatever deserializes it, never
 * by a method of this class.
 */
package com.zalvania.mapsdk.bean;

import java.io.Serializable;

/**
 * A point of the route network given as longitude and latitude; the route network shipped with a
 * building's map data gives EPSG:3857 x and y metres in them, as its features do.
 */
public class ZalvaniaPointBean implements Serializable {
    private double lng;
    private double lat;

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }
}
