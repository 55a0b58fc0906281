/*
 * Adds no state or behaviour to Beacon; it only marks the beacons that BeaconEngine builds from
 * the triangulation engine's used beacons.
 */
package com.zalvania.locationengine.ble;

import com.zalvania.locationengine.ibeacon.Beacon;

/**
 * A beacon deployed in the building, as listed in its beacon database; the location manager
 * reports the ones that a fix used.
 */
public class BRTPublicBeacon extends Beacon {

    public BRTPublicBeacon(String uuid, int major, int minor) {
        super(uuid, major, minor);
    }
}
