/*
 * Measures GeoJSON points and lines. Each point-to-line query projects the point and every segment
 * into Mercator and finds the closest spot on each segment with getClosePoint. That spot is
 * converted back to latitude/longitude and measured with LatLng.distanceTo. Both line queries
 * start their minimum at 10000. So a line with fewer than two points, or with every segment
 * farther than that, leaves the starting value in place.
 */
package com.zalvania.map.map3d.route;

import com.zalvania.map.map3d.utils.BRTConvert;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

public class GeometryEngine {
    /**
     * Sums distance over consecutive vertex pairs; fewer than two vertices gives 0.
     */
    public static double length(LineString line) {
        double distance = 0d;
        long count = line.coordinates().size();
        List<Point> coordinates = line.coordinates();
        for (int i = 0; i < count - 1; i++) {
            distance += distance(coordinates.get(i), coordinates.get(i + 1));
        }
        return distance;
    }

    public static double distance(Point p1, Point p2) {
        try {
            LatLng latLng1 = new LatLng(p1.latitude(), p1.longitude());
            LatLng latLng2 = new LatLng(p2.latitude(), p2.longitude());
            return latLng1.distanceTo(latLng2);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 求点到lineString的最短距离
     *
     * @param p          源点
     * @param lineString 直线
     */
    public static double distance(Point p, LineString lineString) {
        // Keeps only the smallest distance; a NaN or infinite segment distance counts as 0 and so
        // becomes the minimum.
        double point_ll[] = BRTConvert.toMercator(p.latitude(), p.longitude());
        double disatance = 10000;
        long count = lineString.coordinates().size();
        List<Point> coordinates = lineString.coordinates();
        for (int i = 0; i < count - 1; i++) {
            double v0[] = BRTConvert.toMercator(coordinates.get(i).latitude(), coordinates.get(i).longitude());
            double v1[] = BRTConvert.toMercator(coordinates.get(i + 1).latitude(), coordinates.get(i + 1).longitude());
            double v[] = getClosePoint(point_ll, v0, v1);
            LatLng latLng = BRTConvert.toLatLng(v[0], v[1]);
            Point closePoint = Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude());
            double distance = distance(p, closePoint);
            if (Double.isNaN(distance) || Double.isInfinite(distance)) {
                distance = 0;
            }
            if (distance < disatance) {
                disatance = distance;
            }
        }
        return disatance;
    }

    /**
     * Projects pt onto segment v0–v1 by the ratio dot/len, clamped to the ends. Example: v0=(0,0),
     * v1=(10,0), pt=(4,3) gives dot 40 and len 100, so the result is (4,0). pt=(-2,5) gives dot
     * -20 and returns the v0 array itself. A zero-length segment has dot 0 and returns v0 before
     * any division.
     */
    public static double[] getClosePoint(double pt[], double v0[], double v1[]) {
        double x0 = v1[0] - v0[0];
        double y0 = v1[1] - v0[1];
        double dot = x0 * (pt[0] - v0[0]) + y0 * (pt[1] - v0[1]);
        if (dot <= 0)
            return v0;

        double len = (v1[0] - v0[0]) * (v1[0] - v0[0]) + (v1[1] - v0[1]) * (v1[1] - v0[1]);
        if (dot >= len)
            return v1;

        // 最短距离在中间
        double x = v0[0] + (dot / len) * (v1[0] - v0[0]);
        double y = v0[1] + (dot / len) * (v1[1] - v0[1]);
        if (x == Double.NaN || y == Double.NaN) {
            System.out.println("NAN");
        }
        return new double[]{x, y};
    }

    // 求点到LineString上距离最短的点，以及该点所在的区间的起点和终点
    public static GeometryResult nearestCoordinateInGeometry(Point point, LineString lineString) {
        // Runs the same scan as the point-to-line distance, but also records the winning segment's
        // end points, closest point and start index. If no segment beats 10000, the result carries
        // (0,0) points and index 0.
        double disatance = 10000;
        Point p1 = Point.fromLngLat(0, 0);
        Point p2 = Point.fromLngLat(0, 0);
        Point closestPoint = Point.fromLngLat(0, 0);
        int minIndex = 0;// 距离最短的区间的起点序号

        double point_ll[] = BRTConvert.toMercator(point.latitude(), point.longitude());
        System.out.println(point_ll[0] + ", " + point_ll[1]);
        System.out.println(point.latitude() + ", " + point.longitude());
        long count = lineString.coordinates().size();
        List<Point> coordinates = lineString.coordinates();
        for (int i = 0; i < count - 1; i++) {
            double v0[] = BRTConvert.toMercator(coordinates.get(i).latitude(), coordinates.get(i).longitude());
            double v1[] = BRTConvert.toMercator(coordinates.get(i + 1).latitude(), coordinates.get(i + 1).longitude());
            double v[] = getClosePoint(point_ll, v0, v1);
            LatLng latLng = BRTConvert.toLatLng(v[0], v[1]);
            Point closePoint = Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude());
            double distance = distance(point, closePoint);
            if (distance < disatance) {
                disatance = distance;
                minIndex = i;
                p1 = coordinates.get(i);
                p2 = coordinates.get(i + 1);
                closestPoint = closePoint;
            }
        }
        return new GeometryResult(new LatLng(p1.latitude(), p1.longitude()), new LatLng(p2.latitude(), p2.longitude()),
                new LatLng(closestPoint.latitude(), closestPoint.longitude()), minIndex);
    }

}
