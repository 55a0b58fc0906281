package com.zalvania.map.network.entity;

/**
 * Answer of the map service's RouteService request.
 */
public class RouteServiceResult extends ServiceResult {
}
