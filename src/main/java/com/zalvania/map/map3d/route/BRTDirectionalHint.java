/*
 * Describes one straight stretch of a route. The constructor computes the stretch's heading from
 * its two points converted to Mercator metres, and keeps the heading of the stretch before so a
 * turn can be measured between them. The route part, line and following hint are set afterwards,
 * which links hints into a chain along the route.
 */
package com.zalvania.map.map3d.route;

import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.vividsolutions.jts.algorithm.Angle;
import com.zalvania.map.map3d.utils.BRTConvert;

/**
 * A direction hint for one straight stretch of a route: its heading and the turn from the stretch
 * before.
 */
public class BRTDirectionalHint {
    /** Passed as the previous angle when there is no stretch before. */
    public static final double NO_PREVIOUS_ANGLE = 1000;

    /**
     * Fixed at construction. JTS Angle.angle returns radians in the range (-pi, pi], so this lies
     * in (-180, 180] degrees.
     */
    private final double currentAngle;
    /** Heading of the stretch before, the base of the turn this hint gives. */
    private final double previousAngle;
    private BRTRoutePart routePart;
    private LineString line;
    private BRTDirectionalHint nextHint;

    /**
     * @param previousAngle heading of the stretch before, or {@link #NO_PREVIOUS_ANGLE}
     */
    public BRTDirectionalHint(Point startPoint, Point endPoint, double previousAngle) {
        this.previousAngle = previousAngle;
        // Heading in degrees, counter-clockwise from east, measured in Mercator metres.
        this.currentAngle = Angle.toDegrees(Angle.angle(BRTConvert.toMercatorJTSCoordinate(startPoint),
                BRTConvert.toMercatorJTSCoordinate(endPoint)));
    }

    public double getCurrentAngle() {
        return currentAngle;
    }

    public void setRoutePart(BRTRoutePart routePart) {
        this.routePart = routePart;
    }

    public LineString getLine() {
        return line;
    }

    public void setLine(LineString line) {
        this.line = line;
    }

    public void setNextHint(BRTDirectionalHint nextHint) {
        this.nextHint = nextHint;
    }
}
