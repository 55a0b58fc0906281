/*
 * Adds no behaviour to RequestHandler; it only fixes the parameter type to
 * BuildingLicenseRequestParams, while start and cancel act on the given call.
 */
package com.zalvania.map.network.request;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * The map service's BuildingLicense request.
 */
public class BuildingLicenseRequestHandler extends RequestHandler<BuildingLicenseRequestParams> {

    public BuildingLicenseRequestHandler(BuildingLicenseRequestParams params, Call call, Callback callback) {
        super(params, call, callback);
    }
}
