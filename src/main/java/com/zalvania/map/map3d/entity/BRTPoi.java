/*
 * Represents a map feature on a floor and answers whether a geographic point falls inside its
 * outline. contains() rejects points on other floors, then projects the point to Mercator and
 * tests it against a JTS polygon. That polygon is built once from the GeoJSON feature by
 * getJtsGeometry, using BRTConvert to project the coordinates. Identity for equals and hashCode is
 * the POI ID together with floor number and layer.
 */
package com.zalvania.map.map3d.entity;

import com.zalvania.map.map3d.utils.BRTConvert;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Polygon;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;

import java.util.List;

public class BRTPoi {
    private String geoID;
    private String poiID;
    private String buildingID;
    private Feature feature;
    private BRTPoint point;
    private int floorNumber;
    private int layer;
    private String name;
    private String categoryId;

    private Geometry jtsGeometry;
    /**
     * Marks that the lazy build has already run, so a missing or non-polygon geometry is cached as
     * null rather than rebuilt on each call.
     */
    private boolean initJtsGeometry;

    public static final int POI_LAYER_GROUND = 1;   // 楼层
    public static final int POI_LAYER_ROOM = 2;     // 房间
    public static final int POI_LAYER_ASSET = 3;
    public static final int POI_LAYER_FACILITY = 4;
    public static final int POI_LAYER_LABEL = 5;    // label图层

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public int getLayer() {
        return layer;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public int getFloorNumber() {
        return floorNumber;
    }

    public void setFloorNumber(int floorNumber) {
        this.floorNumber = floorNumber;
    }

    public String getGeoID() {
        return geoID;
    }

    public void setGeoID(String geoID) {
        this.geoID = geoID;
    }

    public String getPoiID() {
        return poiID;
    }

    public void setPoiID(String poiID) {
        this.poiID = poiID;
    }


    public String getBuildingID() {
        return buildingID;
    }

    public void setBuildingID(String buildingID) {
        this.buildingID = buildingID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Feature getFeature() {
        return feature;
    }

    public void setFeature(Feature feature) {
        this.feature = feature;
    }

    public BRTPoint getPoint() {
        return point;
    }

    public void setPoint(BRTPoint point) {
        this.point = point;
    }


    /**
     * Returns false for a null point, a point on a different floor, or a feature without polygon
     * geometry. Otherwise it projects the point to a Mercator JTS coordinate, matching the
     * projection used for the polygon, and asks JTS whether the polygon strictly contains it.
     */
    public boolean contains(BRTPoint point) {
        if (point == null) {
            return false;
        }
        if (floorNumber != point.getFloorNumber()) {
            return false;
        }
        Geometry jtsGeometry = getJtsGeometry();
        if (jtsGeometry == null) {
            return false;
        }
        Coordinate mercatorJTSCoordinate = BRTConvert.toMercatorJTSCoordinate(point);
        return jtsGeometry.contains(new GeometryFactory().createPoint(mercatorJTSCoordinate));
    }


    // Builds the JTS polygon lazily from the feature's outer ring, only once
    private Geometry getJtsGeometry() {
        if (initJtsGeometry) {
            return jtsGeometry;
        }
        if (feature == null) {
            return null;
        }
        com.mapbox.geojson.Geometry geometry = feature.geometry();
        if (geometry == null) {
            return null;
        }
        // Only a Polygon geometry produces a shape; any other GeoJSON type leaves jtsGeometry
        // null, so contains() returns false.
        if (geometry instanceof Polygon) {
            List<List<com.mapbox.geojson.Point>> coordinates = ((Polygon) geometry).coordinates();
            // Uses only ring 0, the outer boundary, so any holes in the polygon are ignored and
            // points inside a hole still count as contained.
            jtsGeometry = new GeometryFactory().createPolygon(BRTConvert.toMercatorJTSCoordinates(coordinates.get(0)).toArray(new Coordinate[0]));
        }
        initJtsGeometry = true;
        return jtsGeometry;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses instanceof, so a subclass instance can equal a BRTPoi with the same poiID, floor
        // and layer.
        if (!(o instanceof BRTPoi)) {
            return false;
        }

        BRTPoi brtPoi = (BRTPoi) o;

        if (floorNumber != brtPoi.floorNumber) {
            return false;
        }
        if (layer != brtPoi.layer) {
            return false;
        }
        // poiID must be non-null here and in hashCode, because it is dereferenced directly.
        return poiID.equals(brtPoi.poiID);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares, keeping the two consistent for hash-based
        // collections.
        int result = poiID.hashCode();
        result = 31 * result + floorNumber;
        result = 31 * result + layer;
        return result;
    }
}
