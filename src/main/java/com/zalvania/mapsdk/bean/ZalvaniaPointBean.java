package com.zalvania.mapsdk.bean;

import java.io.Serializable;

/**
 * A point of the route network given as longitude and latitude.
 */
public class ZalvaniaPointBean implements Serializable {
    private double lng;
    private double lat;
}
