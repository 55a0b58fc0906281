/*
 * A read-only point-of-interest record: nothing here sets a field, and every getter returns its
 * stored value unchanged.
 */
package com.zalvania.mapsdk;

/**
 * A point of interest as the map SDK's data holds it (coordinates in EPSG:3857 metres).
 */
public class PoiEntity {
    private String poiId;
    private String geoId;
    private String buildingId;
    /**
     * The floor is held three ways (floorId and floorName as strings, floorNumber as an int), and
     * nothing here keeps the three consistent.
     */
    private String floorId;
    private String name;
    private String floorName;
    private String retrieval;
    private String nameEn;
    private int categoryId;
    private int symbolID;
    private int floorNumber;
    private int layer;
    private int extrusion;
    /**
     * labelX and labelY are in the same Mercator metres that BRTConvert.toLatLng takes, so
     * toLatLng(labelX, labelY) gives the label's latitude and longitude.
     */
    private double labelX;
    private double labelY;
    private double extrusionBase;
    private double extrusionHeight;

    public String getPoiId() {
        return poiId;
    }

    public String getGeoId() {
        return geoId;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public String getFloorId() {
        return floorId;
    }

    public String getName() {
        return name;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getRetrieval() {
        return retrieval;
    }

    public String getNameEn() {
        return nameEn;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getSymbolID() {
        return symbolID;
    }

    public int getFloorNumber() {
        return floorNumber;
    }

    public int getLayer() {
        return layer;
    }

    public int getExtrusion() {
        return extrusion;
    }

    public double getLabelX() {
        return labelX;
    }

    public double getLabelY() {
        return labelY;
    }

    public double getExtrusionBase() {
        return extrusionBase;
    }

    public double getExtrusionHeight() {
        return extrusionHeight;
    }
}
