/*
 * Builds paths only and creates no directories: a building's directory is <external
 * storage>/TYData/<buildingID>.
 */
package com.zalvania.locationengine.ble;

import android.os.Environment;

import com.zalvania.mapdata.BRTBuilding;

import java.io.File;

/**
 * Where the location engine keeps its files: a root directory on the external storage, and in it
 * one directory per building, named by the building's ID.
 */
public class BRTBLEEnvironment {

    private static final String ROOT_DIRECTORY = "TYData";

    public static String getRootDirectoryForFiles() {
        return new File(Environment.getExternalStorageDirectory(), ROOT_DIRECTORY).getPath();
    }

    /**
     * Same as the two-argument form, with the root taken from getRootDirectoryForFiles().
     */
    public static String getDirectoryForBuilding(BRTBuilding building) {
        return getDirectoryForBuilding(getRootDirectoryForFiles(), building.getBuildingID());
    }

    /**
     * Joins with the platform separator, so building B1 under root R gives R/B1.
     */
    public static String getDirectoryForBuilding(String buildingsDirectory, String buildingID) {
        return new File(buildingsDirectory, buildingID).getPath();
    }
}
