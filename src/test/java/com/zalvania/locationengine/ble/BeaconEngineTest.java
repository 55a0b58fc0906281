/*
 * Feeds ranged iBeacons straight into BeaconEngine's ranging callback and records what the
 * listener reports: fixes, errors and the beacons used for a fix. The engine is given a
 * beacon-database path under the cache directory. One test expects a fix on floor 1 built from two
 * strong beacons. The other expects start to report an error with a cause when the file does not
 * exist. The main looper is idled after each call because the listener's results arrive through
 * it.
 */
package com.zalvania.locationengine.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.zalvania.locationengine.swig.Location;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.Region;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Ranged iBeacons become a fix through the building's shipped beacon database.
 */
@RunWith(RobolectricTestRunner.class)
public class BeaconEngineTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Location> fixes = new ArrayList<>();
    private final List<Error> errors = new ArrayList<>();
    /**
     * Collects the beacons the engine reports as used for the fix.
     */
    private final List<BRTPublicBeacon> used = new ArrayList<>();

    @Test
    public void rangedBeaconsGiveAFixOnTheirFloor() {
        BeaconEngine engine = engine("W0001_Beacon.db");
        // With a threshold of -75, the beacon at -80 is weaker than the threshold and only the two
        // at -60 count, which is why two beacons are used.
        engine.setRssiThreshold(-75);

        engine.didRangeBeaconsInRegion(Arrays.asList(ibeacon(10, 101, -60), ibeacon(10, 102, -60),
                ibeacon(20, 201, -80)), new Region(BeaconEngine.RANGING_REGION_ID, null, null, null));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, fixes.size());
        assertEquals(1, fixes.get(0).getFloor());
        // The fix must match these coordinates to within 1e-6, so any change in how the position
        // is computed shows up here.
        assertEquals(13393097.87, fixes.get(0).getX(), 1e-6);
        assertEquals(3536882.99, fixes.get(0).getY(), 1e-6);
        assertEquals(2, used.size());
    }

    @Test
    public void aMissingBeaconDatabaseIsReportedOnStart() {
        BeaconEngine engine = engine("NOSUCH_Beacon.db");

        engine.start();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, fixes.size());
        // The reported Error carries the underlying cause of the failure.
        assertNotNull(errors.get(0).getCause());
    }

    private BeaconEngine engine(String fileName) {
        // The file path is handed to the engine as given, so a name with no matching file tests
        // the missing-database case.
        BeaconEngine engine = new BeaconEngine(context, new File(context.getCacheDir(), fileName).getPath());
        engine.setListener(new BeaconEngine.Listener() {
            @Override
            public void didRangedBeacons(List<ZalvaNia> beacons) {
            }

            @Override
            public void didRangedLocationBeacons(List<BRTPublicBeacon> beacons) {
                used.addAll(beacons);
            }

            @Override
            public void didUpdateLocation(Location location) {
                fixes.add(location);
            }

            @Override
            public void didFailUpdateLocation(Error error) {
                errors.add(error);
            }
        });
        return engine;
    }

    private static Beacon ibeacon(int major, int minor, int rssi) {
        // Every test beacon shares one proximity UUID and a tx power of -59. Only the major, minor
        // and RSSI differ.
        return new Beacon.Builder().setId1("E2C56DB5-DFFB-48D2-B060-D0F5A71096E0")
                .setId2(String.valueOf(major)).setId3(String.valueOf(minor)).setRssi(rssi).setTxPower(-59).build();
    }
}
