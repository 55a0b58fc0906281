/*
 * Holds what BRTMapOfflineLoader built: the parsed building, its floors in file order, and a
 * GeoJsonSource for the building layers. The fields are fixed at construction, and the floor list
 * is handed out as it was given.
 */
package com.zalvania.map.map3d.loader;

import com.mapbox.mapboxsdk.style.sources.Source;
import com.zalvania.map.map3d.entity.BRTFloorInfo;
import com.zalvania.mapdata.BRTBuilding;

import java.util.List;

/**
 * A building's map as read from the app's own data: the building, its floors and the map source.
 */
public class BRTMapOfflineResult {
    private final BRTBuilding building;
    private final List<BRTFloorInfo> floorList;
    private final Source mapSource;

    public BRTMapOfflineResult(BRTBuilding building, List<BRTFloorInfo> floorList, Source mapSource) {
        this.building = building;
        this.floorList = floorList;
        this.mapSource = mapSource;
    }

    public BRTBuilding getBuilding() {
        return building;
    }

    public List<BRTFloorInfo> getFloorList() {
        return floorList;
    }

    public Source getMapSource() {
        return mapSource;
    }
}
