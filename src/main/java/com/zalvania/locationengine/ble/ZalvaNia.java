/*
 * An immutable record of one scanned beacon, filled in once by the constructor and read back
 * through getters. No field is checked, so uuid may be null and accuracy may hold any value.
 */
package com.zalvania.locationengine.ble;

/**
 * A beacon heard in one scan: its identifiers, its signal strength (RSSI, dBm) and the distance
 * that the scanner estimates from it (metres; 0 or less when unknown).
 */
public class ZalvaNia {

    /**
     * Kept as given; together with major and minor it identifies the beacon.
     */
    private final String uuid;
    private final int major;
    private final int minor;
    private final int rssi;
    private final double accuracy;

    public ZalvaNia(String uuid, int major, int minor, int rssi, double accuracy) {
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
        this.rssi = rssi;
        this.accuracy = accuracy;
    }

    public String getUuid() {
        return uuid;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public int getRssi() {
        return rssi;
    }

    public double getAccuracy() {
        return accuracy;
    }
}
