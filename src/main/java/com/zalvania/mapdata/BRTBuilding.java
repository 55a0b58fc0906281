package com.zalvania.mapdata;

/**
 * A building of the map: its id, name and the zoom range it is shown in (0 means not set).
 */
public class BRTBuilding {
    private String buildingID;
    private String name;
    private double tdMin;
    private double tdMax;

    public String getBuildingID() {
        return buildingID;
    }

    public double getTdMin() {
        return tdMin;
    }

    public double getTdMax() {
        return tdMax;
    }
}
