/*
 * A plain holder: startF and endF give the floors, and startX/startY and endX/endY the points,
 * which BRTConvert.toMercator can produce from latitude and longitude.
 */
package com.zalvania.map.network.request;

/**
 * Parameters of the route request: start and end in EPSG:3857 metres with their floors, and a
 * token or else the app key and its licence.
 */
public class RouteServiceParams {
    public String buildingID;
    public int startF;
    public double startX;
    public double startY;
    public int endF;
    public double endX;
    public double endY;
    public String token;
    public String appkey;
    public String license;
}
