/*
 * A plain mutable holder: callers set the public fields directly, and nothing here checks that any
 * of them are filled.
 */
package com.zalvania.map.network.request;

/**
 * Parameters of the BuildingCBM request: the building, and a token or else the app key and its
 * licence.
 */
public class BuildingCBMParams {
    public String buildingID;
    public String token;
    public String appkey;
    public String license;
}
