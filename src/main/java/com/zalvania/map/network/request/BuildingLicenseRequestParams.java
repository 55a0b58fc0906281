/*
 * A plain holder whose public fields the caller sets directly, with no checks.
 */
package com.zalvania.map.network.request;

/**
 * Parameters of the building licence request.
 */
public class BuildingLicenseRequestParams {
    public String appkey;
    public String buildingID;
}
