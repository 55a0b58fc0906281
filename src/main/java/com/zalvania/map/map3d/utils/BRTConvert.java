/*
 * Converts between latitude/longitude and spherical Mercator metres using a single sphere radius,
 * and adapts the results to JTS Coordinates and GeoJSON Points. The JTS helpers and
 * toPoint(Coordinate) all route through toMercator or toLatLng, so those two formulas are the only
 * place the projection is computed.
 */
package com.zalvania.map.map3d.utils;

import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.vividsolutions.jts.geom.Coordinate;
import com.zalvania.map.map3d.entity.BRTPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversions between WGS84 (latitude, longitude) and EPSG:3857 Web Mercator metres, the unit of
 * the building data.
 */
public class BRTConvert {
    private static final double EARTH_RADIUS = 6378137.0;

    /**
     * @param x Mercator x in metres
     * @param y Mercator y in metres
     */
    public static LatLng toLatLng(double x, double y) {
        // x divided by the radius is the longitude in radians; x = 20037508.34 gives about π,
        // which is 180°.
        double longitude = Math.toDegrees(x / EARTH_RADIUS);
        // This inverts the y formula in toMercator: y = 0 gives 2·atan(1) − π/2 = 0, the equator.
        double latitude = Math.toDegrees(2 * Math.atan(Math.exp(y / EARTH_RADIUS)) - Math.PI / 2);
        return new LatLng(latitude, longitude);
    }

    /**
     * @return {x, y} in Mercator metres
     */
    public static double[] toMercator(double latitude, double longitude) {
        double x = EARTH_RADIUS * Math.toRadians(longitude);
        // y grows without bound toward the poles; at latitude −90 the tangent is zero and the log
        // gives negative infinity.
        double y = EARTH_RADIUS * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
        return new double[]{x, y};
    }

    public static Coordinate toMercatorJTSCoordinate(BRTPoint point) {
        double[] xy = toMercator(point.getLatitude(), point.getLongitude());
        return new Coordinate(xy[0], xy[1]);
    }

    public static Coordinate toMercatorJTSCoordinate(Point point) {
        double[] xy = toMercator(point.latitude(), point.longitude());
        return new Coordinate(xy[0], xy[1]);
    }

    public static List<Coordinate> toMercatorJTSCoordinates(List<Point> points) {
        List<Coordinate> coordinates = new ArrayList<>(points.size());
        for (Point point : points) {
            coordinates.add(toMercatorJTSCoordinate(point));
        }
        return coordinates;
    }

    public static Point toPoint(LatLng latLng) {
        // GeoJSON Points take longitude first, the reverse of LatLng's order.
        return Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude());
    }

    /**
     * @param mercator a coordinate in Mercator metres
     */
    public static Point toPoint(Coordinate mercator) {
        return toPoint(toLatLng(mercator.x, mercator.y));
    }
}
