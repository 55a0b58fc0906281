/*
 * A read-only floor record taken from the map info answer; nothing here sets a field.
 */
package com.zalvania.map.network.entity.building;

/**
 * A floor of a building: its number and name, and its extent and size in EPSG:3857 metres.
 */
public class MapInfo {
    private String buildingID;
    private String cityID;
    private int floorIndex;
    private String floorName;
    private String mapID;
    private double size_x;
    private double size_y;
    /**
     * xmin..xmax and ymin..ymax bound the floor in the same Mercator metres that
     * BRTConvert.toLatLng takes, so toLatLng(xmin, ymin) gives one corner as latitude and
     * longitude.
     */
    private double xmin;
    private double xmax;
    private double ymin;
    private double ymax;

    public String getBuildingID() {
        return buildingID;
    }

    public String getCityID() {
        return cityID;
    }

    public int getFloorIndex() {
        return floorIndex;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getMapID() {
        return mapID;
    }

    public double getSize_x() {
        return size_x;
    }

    public double getSize_y() {
        return size_y;
    }

    public double getXmin() {
        return xmin;
    }

    public double getXmax() {
        return xmax;
    }

    public double getYmin() {
        return ymin;
    }

    public double getYmax() {
        return ymax;
    }
}
