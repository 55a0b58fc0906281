/*
 * Tests of the wrapped triangulation engine. setUp builds it in quadratic-weighting mode, loads
 * five public beacons with known positions (three on floor 1, two on floor 2) and sets an RSSI
 * threshold of -75. Each test then passes one scan to processBeacons and reads the fix from
 * getLocation; scan() keeps that order. The beacons share one UUID and major 1, so a scanned
 * beacon matches a public one by its minor alone.
 */
package com.zalvania.locationengine.swig;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

/**
 * The engine's rules, through the wrappers as the SDK calls them: public beacons in, one scan in,
 * a fix out.
 */
public class TriangulationEngineTest {

    private static final String UUID = "E2C56DB5-DFFB-48D2-B060-D0F5A71096E0";
    private TriangulationEngine engine;

    @Before
    public void setUp() {
        engine = LocationEngine.CreateIPXStepBaseTriangulationEngine(TriangulationMode.IPXQuadraticWeighting);
        PublicBeaconVector beacons = new PublicBeaconVector();
        addPublic(beacons, 101, 0, 0, 1);
        addPublic(beacons, 102, 10, 0, 1);
        addPublic(beacons, 103, 100, 100, 1);
        addPublic(beacons, 201, 0, 0, 2);
        addPublic(beacons, 202, 0, 20, 2);
        engine.setPublicBeacons(beacons);
        engine.setRssiThreshold(-75);
    }

    @Test
    public void weightsThePositionsByTheSquaredInverseDistance() {
        Location location = scan(beacon(101, -60, 1), beacon(102, -65, 2));

        assertEquals(1, location.getFloor());
        // weights 1 and 1/4: x = 10 * 0.25 / 1.25
        assertEquals(2.0, location.getX(), 1e-9);
        assertEquals(0.0, location.getY(), 1e-9);
    }

    @Test
    public void dropsUnknownBeaconsAndThoseUnderTheThreshold() {
        // 102 at -80 is under the -75 threshold and 999 is not a public beacon, so only 101 at (0,
        // 0) is left: x is 0 and one beacon is used.
        Location location = scan(beacon(101, -70, 1), beacon(102, -80, 1), beacon(999, -40, 1));

        assertEquals(0.0, location.getX(), 1e-9);
        assertEquals(1, engine.getUsedBeacons().size());
    }

    @Test
    public void keepsOnlyTheStrongestBeacons() {
        // With a limit of two, 103 is dropped. It has the best accuracy (0.5) but the weakest RSSI
        // (-74), so the ranking goes by RSSI. 101 and 102 have equal weights, giving x = (0 + 10)
        // / 2 = 5.
        engine.setMaxBeaconNumber(2);

        Location location = scan(beacon(103, -74, 0.5), beacon(101, -60, 1), beacon(102, -60, 1));

        assertEquals(5.0, location.getX(), 1e-9);
        assertEquals(0.0, location.getY(), 1e-9);
    }

    @Test
    public void picksTheFloorMostBeaconsAreOn() {
        // Two of the three beacons are on floor 2, so floor 2 wins although 101 is the strongest.
        // Only 201 (0, 0) and 202 (0, 20) are weighted, equally, giving y = 10. Had 101 counted,
        // its weight of 1 against 1/16 each would pull y near 1.1.
        Location location = scan(beacon(101, -50, 1), beacon(201, -70, 4), beacon(202, -70, 4));

        assertEquals(2, location.getFloor());
        assertEquals(0.0, location.getX(), 1e-9);
        assertEquals(10.0, location.getY(), 1e-9);
    }

    @Test
    public void givesNoFixWhenNoBeaconRemains() {
        // The first scan gives a real fix. The second scan keeps no beacon (-90 is under the
        // threshold), and the fix must then be the invalid point rather than the earlier fix.
        scan(beacon(101, -60, 1));

        Location location = scan(beacon(102, -90, 1));

        Location invalid = LocationEngine.getINVALID_POINT();
        assertEquals(invalid.getFloor(), location.getFloor());
        assertEquals(invalid.getX(), location.getX(), 0);
        assertEquals(invalid.getY(), location.getY(), 0);
        assertEquals(0, engine.getUsedBeacons().size());
    }

    private Location scan(ScannedBeacon... beacons) {
        ScannedBeaconVector scanned = new ScannedBeaconVector();
        for (ScannedBeacon beacon : beacons) {
            scanned.add(beacon);
        }
        engine.processBeacons(scanned);
        return engine.getLocation();
    }

    private static ScannedBeacon beacon(int minor, int rssi, double accuracy) {
        return new ScannedBeacon(UUID, 1, minor, rssi, accuracy, Proximity.IPXProximityNear);
    }

    private static void addPublic(PublicBeaconVector beacons, int minor, double x, double y, int floor) {
        beacons.add(new PublicBeacon(UUID, 1, minor, new Location(x, y, floor)));
    }
}
