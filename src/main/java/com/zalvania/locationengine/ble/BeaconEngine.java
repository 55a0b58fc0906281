/*
 * Loads the public beacons once, in the constructor; on failure, the error is kept and reported at
 * each start() instead of ranging. start() registers this object with the app-wide AltBeacon
 * manager. Each ranging result for its region goes through processBeacons(), which feeds the
 * triangulation engine, copies what it needs into Java objects, frees the native wrappers and
 * posts to the listener on the main thread.
 */
package com.zalvania.locationengine.ble;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import com.zalvania.locationengine.swig.Location;
import com.zalvania.locationengine.swig.LocationEngine;
import com.zalvania.locationengine.swig.Proximity;
import com.zalvania.locationengine.swig.PublicBeacon;
import com.zalvania.locationengine.swig.PublicBeaconVector;
import com.zalvania.locationengine.swig.ScannedBeacon;
import com.zalvania.locationengine.swig.ScannedBeaconVector;
import com.zalvania.locationengine.swig.TriangulationEngine;
import com.zalvania.locationengine.swig.TriangulationMode;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Drives the location engine for one building. It reads the building's public beacons from its
 * beacon database (copied from the app's assets, under the same file name, the first time), ranges
 * iBeacons with AltBeacon, gives each scan to the triangulation engine and reports the result to
 * its listener on the main thread.
 */
final class BeaconEngine implements RangeNotifier {

    /**
     * AltBeacon layout for iBeacon frames; its three identifiers are what didRangeBeaconsInRegion
     * reads as UUID, major and minor.
     */
    static final String IBEACON_LAYOUT = "m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24";
    static final String RANGING_REGION_ID = "brt_location_region";
    /**
     * Column order matters: loadPublicBeacons reads the columns by index 0 to 5.
     */
    private static final String QUERY_BEACONS = "SELECT UUID, MAJOR, MINOR, X, Y, FLOOR FROM BEACON";

    /**
     * Told the result of each scan, on the main thread.
     */
    interface Listener {
        void didRangedBeacons(List<ZalvaNia> beacons);

        void didRangedLocationBeacons(List<BRTPublicBeacon> beacons);

        /**
         * @param location the fix, which the listener owns
         */
        void didUpdateLocation(Location location);

        void didFailUpdateLocation(Error error);
    }

    private final Context context;
    private final TriangulationEngine engine;
    /**
     * Null identifiers match any beacon, so every iBeacon in range is ranged.
     */
    private final Region region = new Region(RANGING_REGION_ID, null, null, null);
    /**
     * Every listener call is posted here, so listeners always run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Non-null when the database could not be read; the engine then has no public beacons, and
     * start() only reports this error.
     */
    private Error loadError;
    private Listener listener;
    private BeaconManager beaconManager;

    /**
     * @param beaconDbPath the building's beacon database, {@code <building directory>/<buildingID>_Beacon.db}
     */
    BeaconEngine(Context context, String beaconDbPath) {
        // The application context outlives any activity that built the manager, and it serves both
        // the assets and the BeaconManager.
        this.context = context.getApplicationContext();
        engine = LocationEngine.CreateIPXStepBaseTriangulationEngine(TriangulationMode.IPXQuadraticWeighting);
        try {
            PublicBeaconVector beacons = loadPublicBeacons(new File(beaconDbPath));
            engine.setPublicBeacons(beacons);
            beacons.delete();
        } catch (IOException | SQLException e) {
            loadError = new Error("Cannot read the beacon database " + beaconDbPath, e);
        }
    }

    void setListener(Listener listener) {
        this.listener = listener;
    }

    void setRssiThreshold(int threshold) {
        engine.setRssiThreshold(threshold);
    }

    /**
     * @param number the number of strongest beacons used; 0 uses all
     */
    void setMaxBeaconNumber(int number) {
        engine.setMaxBeaconNumber(number);
    }

    /**
     * Starts ranging, or reports why the beacons of the building could not be read.
     */
    void start() {
        if (loadError != null) {
            final Error error = loadError;
            // Posted rather than called, so the failure arrives on the main thread after start()
            // returns, like every other result, and again on every start().
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.didFailUpdateLocation(error);
                    }
                }
            });
            return;
        }
        // Registers only when not already ranging, so repeated start() calls do not add this
        // notifier twice.
        if (beaconManager == null) {
            beaconManager = BeaconManager.getInstanceForApplication(context);
            BeaconParser parser = new BeaconParser().setBeaconLayout(IBEACON_LAYOUT);
            // The manager and its parser list are shared by the whole app, so the layout is added
            // only when absent.
            if (!beaconManager.getBeaconParsers().contains(parser)) {
                beaconManager.getBeaconParsers().add(parser);
            }
            beaconManager.addRangeNotifier(this);
            beaconManager.startRangingBeacons(region);
        }
    }

    void stop() {
        if (beaconManager != null) {
            beaconManager.stopRangingBeacons(region);
            beaconManager.removeRangeNotifier(this);
            beaconManager = null;
        }
    }

    /**
     * Takes the iBeacons of one scan of this engine's region.
     */
    @Override
    public void didRangeBeaconsInRegion(Collection<Beacon> beacons, Region region) {
        // The shared manager reports every ranged region to every notifier, so results for other
        // regions are ignored.
        if (!this.region.equals(region)) {
            return;
        }
        List<ZalvaNia> scanned = new ArrayList<>();
        for (Beacon beacon : beacons) {
            // Frames with fewer than three identifiers are dropped, since the ID reads below need
            // all three.
            if (beacon.getIdentifiers().size() >= 3) {
                scanned.add(new ZalvaNia(beacon.getId1().toString(), beacon.getId2().toInt(),
                        beacon.getId3().toInt(), beacon.getRssi(), beacon.getDistance()));
            }
        }
        processBeacons(scanned);
    }

    /**
     * Gives one scan to the triangulation engine and reports the beacons, the beacons the fix
     * used, and the fix or its failure.
     */
    void processBeacons(final List<ZalvaNia> beacons) {
        ScannedBeaconVector vector = new ScannedBeaconVector();
        // Keeps each wrapper so that it can be freed after the vector is freed.
        List<ScannedBeacon> scanned = new ArrayList<>();
        for (ZalvaNia beacon : beacons) {
            ScannedBeacon scannedBeacon = new ScannedBeacon(beacon.getUuid(), beacon.getMajor(), beacon.getMinor(),
                    beacon.getRssi(), beacon.getAccuracy(), proximity(beacon.getAccuracy()));
            scanned.add(scannedBeacon);
            vector.add(scannedBeacon);
        }
        engine.processBeacons(vector);
        // Not freed here: it goes to the listener, or it is freed in the posted task when it is
        // the invalid point.
        final Location location = engine.getLocation();
        PublicBeaconVector used = engine.getUsedBeacons();
        final List<BRTPublicBeacon> usedBeacons = new ArrayList<>();
        // Copies the used beacons into Java objects so the native vector can be freed before the
        // listener runs.
        for (int i = 0; i < used.size(); i++) {
            PublicBeacon beacon = used.get(i);
            usedBeacons.add(new BRTPublicBeacon(beacon.getUuid(), beacon.getMajor(), beacon.getMinor()));
        }
        used.delete();
        vector.delete();
        for (ScannedBeacon scannedBeacon : scanned) {
            scannedBeacon.delete();
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                // The order is fixed: all scanned beacons, then the beacons the fix used, then the
                // fix or the failure.
                listener.didRangedBeacons(beacons);
                listener.didRangedLocationBeacons(usedBeacons);
                if (isInvalid(location)) {
                    location.delete();
                    listener.didFailUpdateLocation(new Error("No beacon of the building was heard"));
                } else {
                    listener.didUpdateLocation(location);
                }
            }
        });
    }

    private static boolean isInvalid(Location location) {
        // A fix counts as missing only when floor, x and y all equal the engine's invalid point
        // exactly.
        Location invalid = LocationEngine.getINVALID_POINT();
        return location.getFloor() == invalid.getFloor() && location.getX() == invalid.getX()
                && location.getY() == invalid.getY();
    }

    /**
     * The iBeacon proximity of an estimated distance: under 0.5 m immediate, under 4 m near.
     */
    private static Proximity proximity(double accuracy) {
        // A distance of 0.3 m gives immediate, 2 m gives near and 4 m gives far; zero or a
        // negative distance gives unknown.
        if (accuracy <= 0) {
            return Proximity.IPXProximityUnknwon;
        } else if (accuracy < 0.5) {
            return Proximity.IPXProximityImmediate;
        } else if (accuracy < 4) {
            return Proximity.IPXProximityNear;
        }
        return Proximity.IPXProximityFar;
    }

    private PublicBeaconVector loadPublicBeacons(File file) throws IOException {
        // The first load copies the asset with the same file name into place; later loads read the
        // copy.
        if (!file.exists()) {
            copyFromAssets(file);
        }
        PublicBeaconVector beacons = new PublicBeaconVector();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try {
            Cursor cursor = db.rawQuery(QUERY_BEACONS, null);
            try {
                while (cursor.moveToNext()) {
                    // Columns X, Y and FLOOR give the beacon's Location; UUID, MAJOR and MINOR
                    // give the beacon.
                    Location location = new Location(cursor.getDouble(3), cursor.getDouble(4), cursor.getInt(5));
                    PublicBeacon beacon = new PublicBeacon(cursor.getString(0), cursor.getInt(1), cursor.getInt(2),
                            location);
                    beacons.add(beacon);
                    beacon.delete();
                    location.delete();
                }
            } finally {
                cursor.close();
            }
        } finally {
            db.close();
        }
        // The caller owns the returned vector and frees it; the constructor does so after
        // setPublicBeacons.
        return beacons;
    }

    private void copyFromAssets(File file) throws IOException {
        File directory = file.getParentFile();
        // Creates missing parent directories. Failing to do so raises an IOException, which the
        // constructor records as the load error.
        if (directory != null && !directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Cannot make " + directory);
        }
        // A missing asset throws an IOException, which becomes the load error.
        InputStream in = context.getAssets().open(file.getName());
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
