/*
 * Checks BRTConvert's spherical Mercator conversions against fixed points and by round trips
 * through LatLng, GeoJSON Point and JTS Coordinate.
 */
package com.zalvania.map.map3d.utils;

import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.vividsolutions.jts.geom.Coordinate;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The conversions between WGS84 and the EPSG:3857 metres of the building data.
 */
public class BRTConvertTest {

    @Test
    public void mercatorMetresOfKnownPlaces() {
        double[] origin = BRTConvert.toMercator(0, 0);
        assertEquals(0, origin[0], 1e-9);
        assertEquals(0, origin[1], 1e-9);
        // the date line lies half the equator east; 85.0511 degrees north is the square's edge
        double[] corner = BRTConvert.toMercator(85.05112878, 180);
        // 20037508.34 m is π × 6378137 m, the sphere radius of EPSG:3857 times π.
        assertEquals(20037508.34, corner[0], 0.01);
        assertEquals(20037508.34, corner[1], 0.01);
    }

    @Test
    public void metresAndPositionsConvertBothWays() {
        // toLatLng takes x first, while toMercator takes latitude first but returns x first; the
        // round trip must come back within a micrometre.
        LatLng latLng = BRTConvert.toLatLng(13393107.87, 3536892.99);
        double[] back = BRTConvert.toMercator(latLng.getLatitude(), latLng.getLongitude());
        assertEquals(13393107.87, back[0], 1e-6);
        assertEquals(3536892.99, back[1], 1e-6);

        Point point = BRTConvert.toPoint(new Coordinate(13393107.87, 3536892.99));
        // toPoint must agree with toLatLng to 1e-12, so the two paths give the same position.
        assertEquals(latLng.getLongitude(), point.longitude(), 1e-12);
        assertEquals(latLng.getLatitude(), point.latitude(), 1e-12);
        assertEquals(13393107.87, BRTConvert.toMercatorJTSCoordinate(point).x, 1e-6);
    }
}
