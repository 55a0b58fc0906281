/*
 * Holds a multi-stop route request. The start, the end and each stop are RoutePoint values, and
 * the remaining public fields carry flags and strings exactly as the caller sets them. Only start
 * and end have getters; every other field is read directly.
 */
package com.zalvania.map.network.request;

import java.util.ArrayList;
import java.util.List;

/**
 * Parameters of the route request through several stops, and a token or else the app key and its
 * licence.
 */
public class RouteServiceV3Params {
    public String buildingID;
    public RoutePoint start;
    public RoutePoint end;
    /**
     * Starts as an empty list rather than null, so stops can be added at once and a route without
     * stops needs no extra setup.
     */
    public List<RoutePoint> stops = new ArrayList<>();
    public boolean rearrangeStops;
    public String vehicle;
    public String ignore;
    public boolean sameFloorFirst;
    public String token;
    public String appkey;
    public String license;

    public RoutePoint getStart() {
        return start;
    }

    public RoutePoint getEnd() {
        return end;
    }

    /**
     * A point of the route in EPSG:3857 metres on a floor.
     */
    public static class RoutePoint {
        private final double x;
        private final double y;
        private final int floorNumber;

        /**
         * All three fields are final, so a RoutePoint never changes once it is built.
         */
        public RoutePoint(double x, double y, int floorNumber) {
            this.x = x;
            this.y = y;
            this.floorNumber = floorNumber;
        }

        public double getX() {
            return x;
        }

        public double getY() {
            return y;
        }

        public int getFloorNumber() {
            return floorNumber;
        }
    }
}
