package com.zalvania.map.network.entity;

/**
 * Answer of the map service's Buildings request.
 */
public class BuildingsResult extends ServiceResult {
}
