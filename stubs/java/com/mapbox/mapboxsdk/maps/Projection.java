/*
 * Stand-in for the Mapbox Android SDK 6.x (com.mapbox.mapboxsdk, its renderer is native and can't run
 * here): only the members the map code calls.
 */
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Turns positions into screen pixels and back for the current camera: a top-down Web Mercator view
 * of 512-pixel tiles centred on the camera target. Bearing and tilt are kept by the camera but not
 * drawn by the stand-in.
 */
public class Projection {
    private final MapboxMap map;

    Projection(MapboxMap map) {
        this.map = map;
    }

    public PointF toScreenLocation(LatLng location) {
        CameraPosition camera = map.getCameraPosition();
        double size = worldSize(camera.zoom);
        double[] point = world(location, size);
        double[] centre = world(camera.target, size);
        return new PointF((float) (point[0] - centre[0] + map.width() / 2.0),
                (float) (point[1] - centre[1] + map.height() / 2.0));
    }

    public LatLng fromScreenLocation(PointF point) {
        CameraPosition camera = map.getCameraPosition();
        double size = worldSize(camera.zoom);
        double[] centre = world(camera.target, size);
        double x = centre[0] + point.x - map.width() / 2.0;
        double y = centre[1] + point.y - map.height() / 2.0;
        double longitude = x / size * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        return new LatLng(latitude, longitude);
    }

    static double worldSize(double zoom) {
        return 512 * Math.pow(2, zoom);
    }

    static double[] world(LatLng location, double size) {
        double latitude = Math.toRadians(location.getLatitude());
        double x = (location.getLongitude() + 180) / 360 * size;
        double y = (1 - Math.log(Math.tan(latitude) + 1 / Math.cos(latitude)) / Math.PI) / 2 * size;
        return new double[]{x, y};
    }
}
