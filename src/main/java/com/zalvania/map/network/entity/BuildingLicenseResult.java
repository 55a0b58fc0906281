/*
 * Adds the granted licence string to the common success, code and message of a service answer.
 */
package com.zalvania.map.network.entity;

/**
 * Answer of the building licence request: the licence when granted.
 */
public class BuildingLicenseResult extends ServiceResult {
    private String license;

    public String getLicense() {
        return license;
    }
}
