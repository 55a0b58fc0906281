/*
 * All state sits behind the object's monitor. The setters replace the beacon table and the
 * filters, processBeacons reads them and overwrites the fix and the used-beacon list, and the
 * getters hand those out. Each scan fully replaces the previous result.
 */
package com.zalvania.locationengine.swig;

import com.zalvania.locationengine.swig.TYLocationEngineJNI.LocationData;
import com.zalvania.locationengine.swig.TYLocationEngineJNI.PublicBeaconData;
import com.zalvania.locationengine.swig.TYLocationEngineJNI.ScannedBeaconData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Does in Java what the native location engine (libBRTLocationEngine) did: the engine behind
 * {@link TriangulationEngine}. For each scan it matches the scanned beacons to
 * the public beacons by key (major * 100000 + minor), drops those whose RSSI is under the
 * threshold, keeps the strongest ones, picks the floor that most of them are on (a tie goes to the
 * floor of the strongest) and places the fix at the mean of their positions on that floor,
 * weighted by the inverse distance (linear mode) or its square (the other modes). The single modes
 * use the strongest beacon only, the triple modes the three strongest. With no beacon left there
 * is no fix.
 */
final class WeightedTriangulationEngine {

    /** Distance model for a beacon without an accuracy: 1 m RSSI and path-loss exponent. */
    private static final double TX_POWER = -59;
    private static final double PATH_LOSS = 2.0;
    /**
     * Caps a beacon's weight at 1/0.1 = 10 in linear mode, or 100 when squared, however near it
     * seems.
     */
    private static final double MIN_DISTANCE = 0.1;

    private final TriangulationMode mode;
    private final Map<Long, PublicBeaconData> publicBeacons = new HashMap<>();
    /**
     * MIN_VALUE lets every RSSI pass until a threshold is set.
     */
    private int rssiThreshold = Integer.MIN_VALUE;
    private int maxBeaconNumber;
    /**
     * Null before the first scan and after any scan that kept no beacon.
     */
    private LocationData location;
    private List<PublicBeaconData> usedBeacons = new ArrayList<>();

    WeightedTriangulationEngine(TriangulationMode mode) {
        this.mode = mode;
    }

    /**
     * Clears first, so beacons missing from the new list are forgotten. A later beacon with the
     * same key replaces an earlier one, and each is copied so the caller's objects stay separate.
     */
    synchronized void setPublicBeacons(List<PublicBeaconData> beacons) {
        publicBeacons.clear();
        for (PublicBeaconData beacon : beacons) {
            publicBeacons.put(beacon.key(), new PublicBeaconData(beacon.uuid, beacon.major, beacon.minor,
                    beacon.location));
        }
    }

    synchronized void setRssiThreshold(int rssiThreshold) {
        this.rssiThreshold = rssiThreshold;
    }

    /**
     * @param maxBeaconNumber the number of strongest beacons used; 0 or less uses all
     */
    synchronized void setMaxBeaconNumber(int maxBeaconNumber) {
        this.maxBeaconNumber = maxBeaconNumber;
    }

    /**
     * @return the last fix, or null when the last scan gave none
     */
    synchronized LocationData getLocation() {
        return location;
    }

    synchronized List<PublicBeaconData> getUsedBeacons() {
        // Returns a copy of the list; the beacons inside are the engine's own objects.
        return new ArrayList<>(usedBeacons);
    }

    synchronized void processBeacons(List<ScannedBeaconData> scanned) {
        List<ScannedBeaconData> kept = new ArrayList<>();
        for (ScannedBeaconData beacon : scanned) {
            // Unknown beacons and those under the threshold are dropped; a beacon exactly at the
            // threshold is kept.
            if (publicBeacons.containsKey(beacon.key()) && beacon.rssi >= rssiThreshold) {
                kept.add(beacon);
            }
        }
        Collections.sort(kept, new Comparator<ScannedBeaconData>() {
            @Override
            public int compare(ScannedBeaconData a, ScannedBeaconData b) {
                // Sorts by descending RSSI, so -60 comes before -75; equal RSSIs keep scan order
                // because Collections.sort is stable.
                return b.rssi - a.rssi;
            }
        });
        int limit = limit();
        if (limit > 0 && kept.size() > limit) {
            kept = new ArrayList<>(kept.subList(0, limit));
        }

        // Reset before the early return, so a scan with no usable beacon leaves no stale used
        // beacons.
        usedBeacons = new ArrayList<>();
        if (kept.isEmpty()) {
            location = null;
            return;
        }
        int floor = majorityFloor(kept);
        double sumX = 0;
        double sumY = 0;
        double sumWeight = 0;
        for (ScannedBeaconData beacon : kept) {
            PublicBeaconData known = publicBeacons.get(beacon.key());
            // Beacons on other floors are skipped, so both the fix and usedBeacons reflect only
            // the chosen floor.
            if (known.location.floor != floor) {
                continue;
            }
            double weight = weight(beacon);
            sumX += known.location.x * weight;
            sumY += known.location.y * weight;
            sumWeight += weight;
            usedBeacons.add(known);
        }
        // Example: weights 4 and 1 at x 0 and 10 give x = (0·4 + 10·1) / 5 = 2.
        location = new LocationData(sumX / sumWeight, sumY / sumWeight, floor);
    }

    /**
     * Combines the mode's cap with maxBeaconNumber. With both set it takes the smaller (a triple
     * mode with 2 gives 2), with one set it takes that one, and with neither it returns 0, meaning
     * no limit.
     */
    private int limit() {
        int modeLimit = 0;
        switch (mode) {
            case IPXSingle:
            case IPXHybridSingle:
                modeLimit = 1;
                break;
            case IPXTripple:
            case IPXHybridTripple:
                modeLimit = 3;
                break;
            default:
                break;
        }
        if (modeLimit > 0 && maxBeaconNumber > 0) {
            return Math.min(modeLimit, maxBeaconNumber);
        }
        return Math.max(modeLimit, maxBeaconNumber);
    }

    /**
     * The floor with the most beacons; the beacons come strongest first, so a tie goes to the
     * floor reached first.
     */
    private int majorityFloor(List<ScannedBeaconData> strongestFirst) {
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (ScannedBeaconData beacon : strongestFirst) {
            int floor = publicBeacons.get(beacon.key()).location.floor;
            Integer count = counts.get(floor);
            counts.put(floor, count == null ? 1 : count + 1);
        }
        // counts is never empty here, because processBeacons returns before calling this when
        // nothing is kept.
        int best = 0;
        int bestCount = 0;
        for (Map.Entry<Integer, Integer> entry : counts.entrySet()) {
            if (entry.getValue() > bestCount) {
                best = entry.getKey();
                bestCount = entry.getValue();
            }
        }
        return best;
    }

    private double weight(ScannedBeaconData beacon) {
        // A positive accuracy is used as the distance; otherwise the distance is estimated from
        // RSSI, so -79 dBm gives 10^((-59 + 79) / 20) = 10 m.
        double distance = beacon.accuracy > 0 ? beacon.accuracy
                : Math.pow(10, (TX_POWER - beacon.rssi) / (10 * PATH_LOSS));
        distance = Math.max(distance, MIN_DISTANCE);
        // Example: 2 m weighs 0.5 in linear mode and 0.25 in the other modes.
        return mode == TriangulationMode.IPXLinearWeighting ? 1 / distance : 1 / (distance * distance);
    }
}
