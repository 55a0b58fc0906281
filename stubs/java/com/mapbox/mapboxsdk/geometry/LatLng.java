/*
 * Stand-in for the Mapbox Android SDK 6.x (com.mapbox.mapboxsdk, its renderer is native and can't run
 * here): only the members the map code calls.
 */
package com.mapbox.mapboxsdk.geometry;

/**
 * A WGS84 position.
 */
public class LatLng {
    /** Earth radius in metres, as the SDK uses for distances. */
    private static final double RADIUS_EARTH_METERS = 6378137;

    private final double latitude;
    private final double longitude;

    public LatLng(double latitude, double longitude) {
        // Stored unchecked here; the SDK's constructor throws IllegalArgumentException for NaN or
        // a latitude outside -90 to 90.
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Great-circle distance in metres (haversine).
     */
    public double distanceTo(LatLng other) {
        double lat1 = Math.toRadians(latitude);
        double lat2 = Math.toRadians(other.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(other.longitude - longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return RADIUS_EARTH_METERS * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    @Override
    public String toString() {
        return "LatLng [latitude=" + latitude + ", longitude=" + longitude + "]";
    }
}
