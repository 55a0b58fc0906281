package com.zalvania.map.network.entity;

/**
 * Answer of the map service's RouteServiceV3 request.
 */
public class RouteServiceV3Result extends ServiceResult {
}
