/*
 * Wraps one raw RoutePart as a GeoJSON LineString in latitude/longitude plus its floor info, both
 * built once in the constructor. BRTRouteResult creates these wrappers and writes previousPart,
 * nextPart and partIndex in route order; the first/last/middle checks read those links. Direction
 * hints come from reducing the line to its significant bends and cutting the full line between
 * each pair of kept vertices. When origRoutePart is set, both hint methods forward to that part.
 */
package com.zalvania.map.map3d.route;

import com.zalvania.map.map3d.entity.BRTFloorInfo;
import com.zalvania.map.map3d.entity.BRTPoint;
import com.zalvania.map.map3d.utils.BRTConvert;
import com.zalvania.map.map3d.utils.BRTEntityConvert;
import com.zalvania.mapsdk.RoutePart;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.vividsolutions.jts.algorithm.Angle;
import com.vividsolutions.jts.geom.Coordinate;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BRTRoutePart {
    RoutePart routePart;
    LineString route = null;
    BRTFloorInfo info = null;
    // 在列表中的位置
    int partIndex;
    // 建立关系
    BRTRoutePart previousPart = null; // 在本层/前一层的上次的RoutePart
    BRTRoutePart nextPart = null; // 在本层/后一层的下次的RoutePart
    BRTRoutePart origRoutePart;

    public BRTRoutePart(RoutePart routePart) {
        this.routePart = routePart;
        this.init();
    }

    /**
     * Each raw coordinate is read as projected x/y and turned into latitude/longitude, then into a
     * GeoJSON Point, so route holds the same vertices in the same order.
     */
    private void init() {
        List<Point> ps = new LinkedList<>();
        routePart.getRoute().getCoordinates();
        for (Coordinate c : routePart.getRoute().getCoordinates()) {
            LatLng latLng = BRTConvert.toLatLng(c.x, c.y);
            ps.add(BRTConvert.toPoint(latLng));
        }
        info = BRTEntityConvert.toFloorInfo(routePart.getMapInfo());
        route = LineString.fromLngLats(ps);
    }

    public BRTRoutePart getOrigRoutePart() {
        return origRoutePart;
    }

    public void setOrigRoutePart(BRTRoutePart origRoutePart) {
        this.origRoutePart = origRoutePart;
    }

    public boolean isFirstPart() {
        return this.previousPart == null;
    }

    public boolean isLastPart() {
        return this.nextPart == null;
    }

    /**
     * A route with a single part has no neighbours, so that part counts as both first and last but
     * never as middle.
     */
    public boolean isMiddlePart() {
        return this.previousPart != null && this.nextPart != null;
    }

    public Point getFirstPoint() {
        if (route != null) {
            return route.coordinates().get(0);
        }
        return null;

    }

    public Point getLastPoint() {
        if (route != null) {
            List<Point> coordinates = route.coordinates();
            return coordinates.get(coordinates.size() - 1);
        }
        return null;
    }

    public LineString getRoute() {
        return route;
    }

    public BRTFloorInfo getMapInfo() {
        return info;
    }

    public BRTFloorInfo getFloorInfo() {
        return this.info;
    }

    public BRTRoutePart getPreviousPart() {
        return this.previousPart;
    }

    public void setPreviousPart(BRTRoutePart previousPart) {
        this.previousPart = previousPart;
    }

    public BRTRoutePart getNextPart() {
        return this.nextPart;
    }

    public void setNextPart(BRTRoutePart nextPart) {
        this.nextPart = nextPart;
    }

    // 获取路径方向提示
    public List<BRTDirectionalHint> getRouteDirectionalHint(double minSegLength, int angleThreshold) {
        // With origRoutePart set, the whole computation runs on that part, so the hints name it as
        // owner. Otherwise each pair of consecutive vertices in the simplified line becomes one
        // hint; for example, five vertices reduced to three yield two hints. Each hint gets the
        // heading of the hint before it (NO_PREVIOUS_ANGLE for the first) and this part as owner.
        // It also gets the slice of the unsimplified route between its two ends, and its
        // predecessor links to it via setNextHint.
        if (origRoutePart != null) {
            return origRoutePart.getRouteDirectionalHint(minSegLength, angleThreshold);
        } else {
            List<BRTDirectionalHint> hints = new ArrayList<>();
            LineString line = processPolyline(getRoute(), minSegLength, angleThreshold);
            if (line != null) {
                List<Point> coordinates = line.coordinates();
                int sz = coordinates.size();
                double preAng = BRTDirectionalHint.NO_PREVIOUS_ANGLE;
                BRTDirectionalHint prevHint = null;
                for (int i = 0; i < sz - 1; i++) {
                    Point c0 = coordinates.get(i);
                    Point c1 = coordinates.get(i + 1);
                    BRTDirectionalHint h = new BRTDirectionalHint(c0, c1, preAng);
                    preAng = h.getCurrentAngle();
                    h.setRoutePart(this);
                    // 生成子 line
                    LineString subline = BRTRouteResult.getSubPolyline(getRoute(), c0, c1);
                    h.setLine(subline);
                    if (prevHint != null) {
                        prevHint.setNextHint(h);
                    }
                    prevHint = h;
                    hints.add(h);
                }
            }
            return hints;
        }
    }

    /**
     * Keeps the first and last points. An interior vertex is kept only if its incoming segment, in
     * Mercator units, is at least minSegLength and its heading changes by more than angleThreshold
     * degrees. Neighbours are the original vertices i-1 and i+1, not the last kept one. Example:
     * headings of 0° then 20° differ by 20, above 15, so the vertex stays; 0° then 10° drops it.
     */
    private LineString processPolyline(LineString ls, double minSegLength, int angleThreshold) {
        List<Point> coordinates = ls.coordinates();
        int sz = coordinates.size();
        // With two points or fewer there is no interior vertex to test.
        if (sz <= 2) {
            return ls;
        }
        List<Point> cs = new LinkedList<>();
        cs.add(coordinates.get(0));
        for (int i = 1; i < sz - 1; i++) {
            Coordinate c0 = BRTConvert.toMercatorJTSCoordinate(coordinates.get(i - 1));
            Coordinate c1 = BRTConvert.toMercatorJTSCoordinate(coordinates.get(i));
            Coordinate c2 = BRTConvert.toMercatorJTSCoordinate(coordinates.get(i + 1));

            double distance = c0.distance(c1);
            if (distance < minSegLength) {
                continue;
            }
            double angle0 = Angle.toDegrees(Angle.angle(c0, c1));
            double angle1 = Angle.toDegrees(Angle.angle(c1, c2));
            if (Math.abs(angle1 - angle0) > angleThreshold) {
                cs.add(coordinates.get(i));
            }
        }
        cs.add(coordinates.get(coordinates.size() - 1));
        return LineString.fromLngLats(cs);
    }

    public List<BRTDirectionalHint> getRouteDirectionalHint() {
        // 最短距离为 6m，角度变化至少为15度
        return getRouteDirectionalHint(6, 15);
    }

    // 从当前 part 的方向提示找出与指定 location 相匹配的方向提示
    public BRTDirectionalHint getDirectionalHintForLocationFromHints(BRTPoint location, List<BRTDirectionalHint> hints) {
        // Forwards to origRoutePart when set, passing the same hints list. Otherwise it returns
        // the hint whose line is closest to location by GeometryEngine.distance; an empty list
        // gives null. On equal distances the earlier hint wins, because only a strictly smaller
        // value replaces the result.
        if (origRoutePart != null) {
            return origRoutePart.getDirectionalHintForLocationFromHints(location, hints);
        } else {
            if (hints.size() < 1)
                return null;
            double minDist = 1e9;
            BRTDirectionalHint result = null;
            for (BRTDirectionalHint hint : hints) {
                // calculate distance
                double ret = GeometryEngine.distance(location.getPoint(), hint.getLine());
                if (ret < minDist) {
                    minDist = ret;
                    result = hint;
                }
            }
            return result;
        }
    }

    /**
     * Position of this part in the result's full part list, assigned by BRTRouteResult during
     * init.
     */
    protected void setPartIndex(int partIndex) {
        this.partIndex = partIndex;
    }

    protected int getPartIndex() {
        return partIndex;
    }

    public RoutePart getJtsRoutePart() {
        return routePart;
    }

}
