/*
 * Holds the result of one nearest-point query against a line: the closest point found and the
 * segment it lies on, given by its two end points and its index. Every field is set once, in the
 * constructor.
 */
package com.zalvania.map.map3d.route;

import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * The point of a line nearest to a given point, with the segment it lies on.
 */
public class GeometryResult {
    private final LatLng segmentStart;
    private final LatLng segmentEnd;
    private final LatLng closestPoint;
    private final int segmentIndex;

    public GeometryResult(LatLng segmentStart, LatLng segmentEnd, LatLng closestPoint, int segmentIndex) {
        this.segmentStart = segmentStart;
        this.segmentEnd = segmentEnd;
        this.closestPoint = closestPoint;
        this.segmentIndex = segmentIndex;
    }
}
