/*
 * Carries the map info answer: one BRTBuilding with its route network and one MapInfo per floor,
 * on top of the common success, code and message.
 */
package com.zalvania.map.network.entity.building;

import com.zalvania.map.network.entity.ServiceResult;
import com.zalvania.mapdata.BRTBuilding;

import java.util.List;

/**
 * Answer of the map info request: the building and its floors.
 */
public class BuildingCBMResult extends ServiceResult {
    private BRTBuilding building;
    private List<MapInfo> mapInfos;

    public BRTBuilding getBuilding() {
        return building;
    }

    public List<MapInfo> getMapInfos() {
        return mapInfos;
    }
}
