/*
 * Builds file paths for the beacon databases: one shared region database under the root files
 * directory, and one beacon database per building, named from the building ID and placed in that
 * building's directory. Instances also hold an engine together with value and state arrays and a
 * duration, all supplied to the second constructor.
 */
package com.zalvania.locationengine.ble;

import com.zalvania.mapdata.BRTBuilding;

import java.io.File;

class BeaconDbFiles {
	/**
	 * The %s is filled with the building ID, so an ID of "B1" gives "B1_Beacon.db".
	 */
	static final String FILE_BEACON_DB = "%s_Beacon.db";
    static final String FILE_REGION_DB = "BeaconRegion.db";
	final BeaconEngine engine;

	float[] values;
	boolean[] states;
	double duration;
	/**
	 * With this constructor the engine stays null and the arrays and duration keep their defaults.
	 */
	BeaconDbFiles() {
		engine = null;
	}
    /**
     * 获取BeaconRegion.db的路径
     * @return BeaconRegion.db的路径
     */
    static String getBeaconRegionDBPath() {
        String directory = BRTBLEEnvironment.getRootDirectoryForFiles();
        return new File(directory, FILE_REGION_DB).toString();
    }

    /**
     * 获取建筑对应的beacon.db的路径
     * @param building 建筑对象
     * @return beacon.db的路径
     */
    static String getBeaconDBPath(BRTBuilding building) {
        String directory = BRTBLEEnvironment.getDirectoryForBuilding(building);
        return new File(directory, String.format(FILE_BEACON_DB, building.getBuildingID())).toString();
    }

    /**
     * Same naming as the building overload, but it takes the buildings directory and the ID
     * directly instead of a building object.
     */
    static String getBeaconDBPath(String buildingsDirectory,String buildingID) {
        String directory = BRTBLEEnvironment.getDirectoryForBuilding(buildingsDirectory,buildingID);
        return new File(directory, String.format(FILE_BEACON_DB,buildingID)).toString();
    }

    BeaconDbFiles(BeaconEngine engine, float[] values, boolean[] states, double duration)
    {
        this.engine = engine;
        this.values = values;
        this.states = states;
        this.duration  = duration;
    }
}
