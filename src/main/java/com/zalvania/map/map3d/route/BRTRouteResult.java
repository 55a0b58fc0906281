/*
 * Wraps a raw RouteResult: each raw part becomes a BRTRoutePart once at construction, and the
 * wrappers are linked in route order, grouped by floor and mapped from their raw parts. Location
 * queries project a latitude/longitude BRTPoint to Mercator and pass it with its floor to the raw
 * result. The answer is translated back through that map or into latitude/longitude. Static
 * helpers cut pieces from a GeoJSON route by matching positions within 0.5 projected units.
 */
package com.zalvania.map.map3d.route;

import android.annotation.SuppressLint;

import com.zalvania.map.map3d.entity.BRTPoint;
import com.zalvania.map.map3d.utils.BRTConvert;
import com.zalvania.mapdata.BRTLocalPoint;
import com.zalvania.mapsdk.RoutePart;
import com.zalvania.mapsdk.RouteResult;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.vividsolutions.jts.algorithm.distance.DistanceToPoint;
import com.vividsolutions.jts.algorithm.distance.PointPairDistance;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@SuppressLint("UseSparseArrays")
public class BRTRouteResult {
    private RouteResult routeResult;
    private List<BRTRoutePart> allRoutePartArray = new ArrayList<>();
    private Map<Integer, List<BRTRoutePart>> allFloorRoutePartDict = new HashMap<>();
    /**
     * Keyed by the raw part objects, so a raw part named by the raw result can be turned back into
     * the wrapper built for it.
     */
    private Map<RoutePart, BRTRoutePart> routePartMap = new HashMap<>();

    /**
     * Sum of the raw parts' planar route lengths, added up in init.
     */
    public double length;

    // obtain previous and next route result
    private BRTRouteResult prevRouteResult, nextRouteResult;
    private BRTRouteResult origRouteResult; // 设置该 route result 对应的原始 out route result
    private BRTRoutePart routePart;

    public BRTRouteResult(RouteResult routeResult) {
        this.routeResult = routeResult;
        this.init();
    }

    /**
     * The first pass builds one wrapper per raw part in the raw result's order. The second pass
     * links each part to the one before it regardless of floor, assigns its index and appends it
     * to its floor's list, so each floor list stays in route order. Example: parts on floors 1, 2,
     * 1 give floor 1 the list [part0, part2], while part0.nextPart is part1.
     */
    private void init() {
        allRoutePartArray.clear();
        allFloorRoutePartDict.clear();
        routePartMap.clear();
        List<RoutePart> routeParts = routeResult.getAllRouteParts();
        List<BRTRoutePart> tmpParts = new LinkedList<>();
        for (RoutePart routePart : routeParts) {
            BRTRoutePart p = new BRTRoutePart(routePart);
            tmpParts.add(p);
            routePartMap.put(routePart, p);
            length += routePart.getRoute().getLength();
        }
        // 构建关系
        BRTRoutePart preRoutePart = null;
        for (int i = 0; i < tmpParts.size(); i++) {
            BRTRoutePart part = tmpParts.get(i);
            part.previousPart = preRoutePart;
            if (preRoutePart != null) {
                preRoutePart.nextPart = part;
            }
            int fn = part.info.getFloorNumber();
            List<BRTRoutePart> list = allFloorRoutePartDict.get(fn);
            if (list == null) {
                list = new LinkedList<>();
                allFloorRoutePartDict.put(fn, list);
            }
            part.setPartIndex(i);
            list.add(part);
            preRoutePart = part;
        }
        allRoutePartArray.addAll(tmpParts);
    }

    public BRTRouteResult getOrigRouteResult() {
        return origRouteResult;
    }

    public void setOrigRouteResult(BRTRouteResult origRouteResult) {
        this.origRouteResult = origRouteResult;
    }

    /**
     * The point is projected first because the raw result works in Mercator x/y with a floor
     * number.
     */
    public boolean isDeviatingFromRoute(BRTPoint point, double devThreshold) {
        double[] ll = BRTConvert.toMercator(point.getLatitude(), point.getLongitude());
        return routeResult.isDeviatingFromRoute(new BRTLocalPoint(ll[0], ll[1], point.getFloorNumber()), devThreshold);
    }

    public BRTRoutePart getNearestRoutePart(BRTPoint point) {
        double[] ll = BRTConvert.toMercator(point.getLatitude(), point.getLongitude());
        BRTLocalPoint nearestPointOnRoute = routeResult.getNearestPointOnRoute(new BRTLocalPoint(ll[0], ll[1], point.getFloorNumber()));
        // The raw result first snaps the point onto the route, then names the raw part holding
        // that snapped point; a raw part missing from the map yields null.
        RoutePart nearestRoutePart = routeResult.getNearestRoutePart(nearestPointOnRoute);
        return routePartMap.get(nearestRoutePart);
    }

    public BRTRoutePart getNearestRoutePart(BRTPoint point, boolean fromOrig) {
        // With fromOrig true and an original result set, the returned part belongs to the original
        // result, not to this one.
        if (origRouteResult != null && fromOrig) {
            return origRouteResult.getNearestRoutePart(point);
        } else {
            double[] ll = BRTConvert.toMercator(point.getLatitude(), point.getLongitude());
            BRTLocalPoint nearestPointOnRoute = routeResult.getNearestPointOnRoute(new BRTLocalPoint(ll[0], ll[1], point.getFloorNumber()));
            RoutePart nearestRoutePart = routeResult.getNearestRoutePart(nearestPointOnRoute);
            return routePartMap.get(nearestRoutePart);
        }
    }

    public List<BRTRoutePart> getRoutePartsOnFloor(int floorNumber) {
        // Returns the live list, or null for a floor with no parts.
        return allFloorRoutePartDict.get(floorNumber);
    }

    public List<BRTRoutePart> getAllRouteParts() {
        return allRoutePartArray;
    }

    /**
     * Compares each vertex to start and end in Mercator with a 0.5 tolerance per axis. The scan
     * stops at the first end match, and start_i is the last start match at or before it. Example:
     * vertices A, B, C, D with start B and end D give [B, C, D]. If either point is never matched
     * before the scan ends, the result is null.
     */
    public static LineString getSubPolyline(LineString route, Point start, Point end) {
        List<Point> coordinates = route.coordinates();
        int sz = coordinates.size();
        Coordinate s = BRTConvert.toMercatorJTSCoordinate(start);
        Coordinate e = BRTConvert.toMercatorJTSCoordinate(end);
        int start_i = -1;
        int end_i = -1;
        for (int i = 0; i < sz; i++) {
            Coordinate c = BRTConvert.toMercatorJTSCoordinate(coordinates.get(i));
            if (s.equals2D(c, 0.5)) {
                start_i = i;
            }
            if (e.equals2D(c, 0.5)) {
                end_i = i;
                break;
            }
        }
        if (start_i != -1 && end_i != -1) {
            List<Point> ps = new LinkedList<>();
            for (int i = start_i; i <= end_i; i++) {
                ps.add(coordinates.get(i));
            }
            return LineString.fromLngLats(ps);
        }

        return null;
    }

    /**
     * Returns the route's prefix up to point. Vertices are appended until a segment passes within
     * 0.5 projected units of point, then the nearest spot on that segment ends the line. Example:
     * a point on the second segment gives the first two vertices plus the projected point. If no
     * segment comes that close, the whole route is copied; a single-point result gives null.
     */
    public static LineString getSubPolyline(LineString route, BRTPoint point) {
        List<Point> coordinates = route.coordinates();
        int sz = coordinates.size();
        List<Point> ps = new ArrayList<>();
        Coordinate c = BRTConvert.toMercatorJTSCoordinate(Point.fromLngLat(point.getLongitude(), point.getLatitude()));
        Point pp = coordinates.get(0);
        ps.add(pp);
        Coordinate prev = BRTConvert.toMercatorJTSCoordinate(pp);
        for (int i = 1; i < sz; i++) {
            Point p = coordinates.get(i);
            Coordinate next = BRTConvert.toMercatorJTSCoordinate(p);
            com.vividsolutions.jts.geom.LineString line = new GeometryFactory().createLineString(new Coordinate[]{prev, next});
            PointPairDistance pd = new PointPairDistance();
            DistanceToPoint.computeDistance(line, c, pd);
            double dist = pd.getDistance();
            if (dist < 0.5) {
                // Coordinate 0 is the closest spot on the segment; coordinate 1 is the query
                // point.
                Coordinate c0 = pd.getCoordinate(0);
                ps.add(BRTConvert.toPoint(c0));
                break;
            } else {
                ps.add(p);
            }
            prev = next;
        }
        if (ps.size() > 1) {
            return LineString.fromLngLats(ps);
        }
        return null;
    }

    public BRTPoint getNearestPointOnRoute(BRTPoint point) {
        double[] ll = BRTConvert.toMercator(point.getLatitude(), point.getLongitude());
        BRTLocalPoint nearestPointOnRoute = routeResult.getNearestPointOnRoute(new BRTLocalPoint(ll[0], ll[1], point.getFloorNumber()));
        if (nearestPointOnRoute == null) {
            return null;
        }
        // The snapped point is converted back to latitude/longitude and keeps the floor reported
        // by the raw result.
        LatLng latLng = BRTConvert.toLatLng(nearestPointOnRoute.getX(), nearestPointOnRoute.getY());
        return new BRTPoint(nearestPointOnRoute.getFloor(), latLng.getLatitude(), latLng.getLongitude());
    }

    public double distanceToRouteEnd(BRTPoint point) {
        double[] ll = BRTConvert.toMercator(point.getLatitude(), point.getLongitude());
        return routeResult.distanceToRouteEnd(new BRTLocalPoint(ll[0], ll[1], point.getFloorNumber()));
    }

    public BRTRouteResult getPrevRouteResult() {
        return prevRouteResult;
    }

    public void setPrevRouteResult(BRTRouteResult prevRouteResult) {
        this.prevRouteResult = prevRouteResult;
    }

    public BRTRouteResult getNextRouteResult() {
        return nextRouteResult;
    }

    public void setNextRouteResult(BRTRouteResult nextRouteResult) {
        this.nextRouteResult = nextRouteResult;
    }

}
