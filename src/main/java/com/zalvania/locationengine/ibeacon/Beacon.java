/*
 * The immutable identity of an iBeacon, set once in the constructor and only read afterwards. No
 * equals or hashCode is defined, so two instances with equal identifiers are still distinct
 * objects.
 */
package com.zalvania.locationengine.ibeacon;

/**
 * An iBeacon by its identifiers: proximity uuid, major and minor.
 */
public class Beacon {

    private final String uuid;
    private final int major;
    private final int minor;

    public Beacon(String uuid, int major, int minor) {
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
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
}
