/*
 * Exposes the map3d package's SDK_VERSION constant under this package.
 */
package com.zalvania.mapsdk;

/**
 * Facts of the map SDK that the statistics report.
 */
public class BRTMapEnvironment {

    public static String getSDKVersion() {
        return com.zalvania.map.map3d.BRTMapEnvironment.SDK_VERSION;
    }
}
