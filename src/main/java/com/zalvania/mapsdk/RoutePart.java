/*
 * Holds one floor's route line together with that floor's MapInfo in final fields; RouteResult
 * reads the floor index from the MapInfo to decide which parts a position can be matched against.
 */
package com.zalvania.mapsdk;

import com.vividsolutions.jts.geom.LineString;
import com.zalvania.map.network.entity.building.MapInfo;

/**
 * One floor's stretch of a route: a line in EPSG:3857 metres and the floor it lies on.
 */
public class RoutePart {
    private final LineString route;
    private final MapInfo mapInfo;

    public RoutePart(LineString route, MapInfo mapInfo) {
        this.route = route;
        this.mapInfo = mapInfo;
    }

    public LineString getRoute() {
        return route;
    }

    public MapInfo getMapInfo() {
        return mapInfo;
    }
}
