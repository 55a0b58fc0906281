package com.zalvania.map.network.entity;

/**
 * Answer of the map service's Login request.
 */
public class LoginResult extends ServiceResult {
}
