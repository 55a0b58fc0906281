/*
 * Packs a beacon's major and minor into one integer key as major * 100000 + minor, so major 3 with
 * minor 42 gives 300042.
 */
package com.zalvania.locationengine.ble;

import com.zalvania.locationengine.ibeacon.Beacon;

final class BeaconKeys {

	private static final int BEACON_KEY_FACTOR = 100000;

	public static Integer beaconKeyForBeacon(Beacon beacon) {
		return beacon.getMajor() * BEACON_KEY_FACTOR + beacon.getMinor();
	}

    public static Integer beaconKeyForNPBeacon(ZalvaNia beacon){
        return beacon.getMajor() * BEACON_KEY_FACTOR + beacon.getMinor();
    }

}
