/*
 * Builds a BeaconEngine for the building's beacon database under the storage root, plus a magnetic
 * heading sensor, and fans every result of either out to all registered listeners. Ranging and the
 * sensor run only between startUpdateLocation() and stopUpdateLocation(), and both ignore repeated
 * calls. The two beacon-count setters together decide the single limit the engine gets.
 */
package com.zalvania.locationengine.ble;

import android.content.Context;

import com.zalvania.locationengine.swig.Location;
import com.zalvania.mapdata.BRTLocalPoint;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Positions the device in a building from the iBeacons it hears. The building's public beacons
 * come from its beacon database ({@link BeaconDbFiles}); each scan goes to the location engine,
 * and the listeners are told the fix (x and y in EPSG:3857 metres, and the floor), the beacons and
 * the device's heading, on the main thread.
 */
public class BRTLocationManager {

    /**
     * Told the results of the location manager, on the main thread.
     */
    public interface BRTLocationManagerListener {
        /**
         * The position to show.
         */
        void didUpdateLocation(BRTLocationManager locationManager, BRTLocalPoint localPoint);

        /**
         * The fix of the last scan.
         */
        void didUpdateImmediateLocation(BRTLocationManager locationManager, BRTLocalPoint localPoint);

        /**
         * The device's heading in degrees.
         */
        void didUpdateDeviceHeading(BRTLocationManager locationManager, double heading);

        /**
         * No fix: no beacon of the building passed, or its beacon database could not be read.
         */
        void didFailUpdateLocation(BRTLocationManager locationManager, Error error);

        /**
         * The public beacons that the last fix used.
         */
        void didRangedLocationBeacons(BRTLocationManager locationManager, List<BRTPublicBeacon> beacons);

        /**
         * All iBeacons of the last scan.
         */
        void didRangedBeacons(BRTLocationManager locationManager, List<ZalvaNia> beacons);
    }

    /**
     * Copy-on-write, so a listener added while results are being dispatched does not disturb the
     * loop in progress.
     */
    private final List<BRTLocationManagerListener> listeners = new CopyOnWriteArrayList<>();
    private final BeaconEngine beaconEngine;
    private final MagneticHeadingSensor headingSensor;
    /**
     * Both settings are kept so that either setter can recompute the engine's limit, whatever
     * order they are called in.
     */
    private boolean limitBeaconNumber;
    private int maxBeaconNumber;
    /**
     * Guards start and stop so that repeated calls do not start or stop the engine and the sensor
     * twice.
     */
    private boolean started;

    /**
     * @param appKey the map SDK's key of the app; the positioning reads local data only
     */
    public BRTLocationManager(Context context, String buildingID, String appKey) {
        // The engine reads the database here. If that fails, listeners learn of it only as
        // didFailUpdateLocation after startUpdateLocation().
        beaconEngine = new BeaconEngine(context,
                BeaconDbFiles.getBeaconDBPath(BRTBLEEnvironment.getRootDirectoryForFiles(), buildingID));
        // engineListener is declared below but is already set here, because field initializers run
        // before the constructor body.
        beaconEngine.setListener(engineListener);
        headingSensor = new MagneticHeadingSensor(context);
        headingSensor.addOnHeadingChangedListener(new HeadingSensorBase.OnHeadingChangedListener() {
            @Override
            public void onHeadingChanged(float heading) {
                for (BRTLocationManagerListener listener : listeners) {
                    // The float heading widens to double unchanged.
                    listener.didUpdateDeviceHeading(BRTLocationManager.this, heading);
                }
            }
        });
    }

    public void addLocationEngineListener(BRTLocationManagerListener listener) {
        listeners.add(listener);
    }

    /**
     * Whether only the strongest beacons, as many as {@link #setMaxBeaconNumberForProcessing(int)}
     * says, are used for a fix.
     */
    public void setLimitBeaconNumber(boolean limitBeaconNumber) {
        this.limitBeaconNumber = limitBeaconNumber;
        // 0 means all beacons. With the limit on and a max of 5, the engine uses the 5 strongest;
        // with the limit off, it uses all.
        beaconEngine.setMaxBeaconNumber(limitBeaconNumber ? maxBeaconNumber : 0);
    }

    public void setMaxBeaconNumberForProcessing(int maxBeaconNumber) {
        this.maxBeaconNumber = maxBeaconNumber;
        // Until setLimitBeaconNumber(true) is called, the stored max has no effect.
        beaconEngine.setMaxBeaconNumber(limitBeaconNumber ? maxBeaconNumber : 0);
    }

    /**
     * Beacons heard weaker than this RSSI (dBm) are not used.
     */
    public void setRssiThreshold(int rssiThreshold) {
        beaconEngine.setRssiThreshold(rssiThreshold);
    }

    public void startUpdateLocation() {
        if (!started) {
            started = true;
            // Engine first, then sensor; stop releases them in the same order.
            beaconEngine.start();
            headingSensor.start();
        }
    }

    public void stopUpdateLocation() {
        if (started) {
            started = false;
            beaconEngine.stop();
            headingSensor.stop();
        }
    }

    private final BeaconEngine.Listener engineListener = new BeaconEngine.Listener() {
        @Override
        public void didRangedBeacons(List<ZalvaNia> beacons) {
            for (BRTLocationManagerListener listener : listeners) {
                // The list from BeaconEngine is passed on as is, not copied.
                listener.didRangedBeacons(BRTLocationManager.this, beacons);
            }
        }

        @Override
        public void didRangedLocationBeacons(List<BRTPublicBeacon> beacons) {
            for (BRTLocationManagerListener listener : listeners) {
                listener.didRangedLocationBeacons(BRTLocationManager.this, beacons);
            }
        }

        @Override
        public void didUpdateLocation(Location location) {
            // Copies the fix into a BRTLocalPoint and frees the native Location, which
            // BeaconEngine hands over to this listener.
            BRTLocalPoint point = new BRTLocalPoint(location.getX(), location.getY(), location.getFloor());
            location.delete();
            for (BRTLocationManagerListener listener : listeners) {
                // Each listener gets the same point twice: first as the immediate fix, then as the
                // position to show.
                listener.didUpdateImmediateLocation(BRTLocationManager.this, point);
                listener.didUpdateLocation(BRTLocationManager.this, point);
            }
        }

        @Override
        public void didFailUpdateLocation(Error error) {
            for (BRTLocationManagerListener listener : listeners) {
                listener.didFailUpdateLocation(BRTLocationManager.this, error);
            }
        }
    };
}
