/*
 * A read-only building record: nothing here sets a field, and each getter returns the stored value
 * directly.
 */
package com.zalvania.mapdata;

import com.zalvania.mapsdk.entity.RouteLinkV3;
import com.zalvania.mapsdk.entity.RouteNodeV3;

import java.util.List;

/**
 * A building of the map: its id, name and the zoom range it is shown in (0 means not set), and
 * its route network as shipped with its map data (nodes with their points in EPSG:3857 metres,
 * links naming their head and end nodes by id), or null when it has none.
 */
public class BRTBuilding {
    private String buildingID;
    private String name;
    private double tdMin;
    private double tdMax;
    private List<RouteNodeV3> routeNodes;
    private List<RouteLinkV3> routeLinks;

    public String getBuildingID() {
        return buildingID;
    }

    public double getTdMin() {
        return tdMin;
    }

    public double getTdMax() {
        return tdMax;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in the building.
     */
    public List<RouteNodeV3> getRouteNodes() {
        return routeNodes;
    }

    public List<RouteLinkV3> getRouteLinks() {
        return routeLinks;
    }
}
