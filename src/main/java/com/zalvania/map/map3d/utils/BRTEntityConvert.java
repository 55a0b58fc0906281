/*
 * Turns a network MapInfo floor record into the map's BRTFloorInfo by handing it to
 * BRTFloorInfo.from, which does the actual mapping.
 */
package com.zalvania.map.map3d.utils;

import com.zalvania.map.map3d.entity.BRTFloorInfo;
import com.zalvania.map.network.entity.building.MapInfo;

/**
 * Turns the SDK's data entities into the map's entities.
 */
public class BRTEntityConvert {

    public static BRTFloorInfo toFloorInfo(MapInfo mapInfo) {
        return BRTFloorInfo.from(mapInfo);
    }
}
