/*
 * Adds the TileJSON address string to the common success, code and message fields of a service
 * answer.
 */
package com.zalvania.map.network.entity;

/**
 * Answer of the tile source request: the TileJSON address of the building's vector tiles.
 */
public class BuildingTileSourceResult extends ServiceResult {
    private String url;

    public String getUrl() {
        return url;
    }
}
