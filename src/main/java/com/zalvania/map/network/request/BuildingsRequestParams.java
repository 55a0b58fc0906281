/*
 * A plain holder whose single public field the caller sets directly, with no checks.
 */
package com.zalvania.map.network.request;

/**
 * Parameters of the building list request.
 */
public class BuildingsRequestParams {
    public String userId;
}
