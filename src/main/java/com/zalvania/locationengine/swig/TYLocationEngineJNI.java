/*
 * Emulates the engine module in plain Java. Every object the wrappers create is stored in OBJECTS
 * under a fresh handle, every accessor resolves its handle with get, and every delete_ call
 * removes the handle again. Beacons, locations and vectors are plain data classes nested here, and
 * triangulation calls are forwarded to WeightedTriangulationEngine once their handles are
 * resolved. A handle must be deleted only by its owner, since get throws NullPointerException for
 * 0 or for a handle already removed.
 */
package com.zalvania.locationengine.swig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Does in Java what the native location engine (libBRTLocationEngine) did: the engine's module.
 * The SWIG wrappers hold {@code long} pointers; here a pointer is a handle into a table of Java
 * objects, and 0 stands for null. Deleting a handle removes its object from the table; objects
 * that a vector holds by value are removed with the vector.
 */
public class TYLocationEngineJNI {

    private static final String VERSION = "1.0.0";
    private static final int PROXIMITY_UNKNOWN = 0;

    /**
     * A ConcurrentHashMap lets wrappers on different threads create, read and delete handles
     * without a shared lock.
     */
    private static final Map<Long, Object> OBJECTS = new ConcurrentHashMap<>();
    /**
     * Starts at 1, so 0 never names an object and can mean null; handles are never reused.
     */
    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);

    /**
     * The shared "no fix" point. Its handle is never deleted.
     */
    private static final LocationData INVALID_POINT = new LocationData(0, 0, 0);
    /**
     * This is the first put of class initialization, so the shared point gets handle 1. Because
     * remove skips this handle, no delete_ call can drop it.
     */
    private static final long INVALID_POINT_HANDLE = put(INVALID_POINT);

    /**
     * A beacon: uuid, major and minor. Its key is major * 100000 + minor; the uuid plays no part.
     */
    static class BeaconData {
        String uuid;
        int major;
        int minor;

        BeaconData(String uuid, int major, int minor) {
            this.uuid = uuid;
            this.major = major;
            this.minor = minor;
        }

        /**
         * Example: major 12 and minor 345 give 1200345. The 100000L literal makes the product a
         * long, so a large major cannot overflow int.
         */
        long key() {
            return major * 100000L + minor;
        }
    }

    /**
     * A deployed beacon with the place where it hangs.
     */
    static final class PublicBeaconData extends BeaconData {
        final LocationData location;

        PublicBeaconData(String uuid, int major, int minor, LocationData location) {
            super(uuid, major, minor);
            // Copies the given point, so the caller's LocationData and this beacon never share
            // state; later changes go through assign.
            this.location = new LocationData(location.x, location.y, location.floor);
        }

        /**
         * Copies the fields into the existing objects instead of replacing them, so the beacon
         * keeps its handle and its location object; VectorOfPublicBeacon_set relies on this.
         */
        void assign(PublicBeaconData other) {
            uuid = other.uuid;
            major = other.major;
            minor = other.minor;
            location.assign(other.location);
        }
    }

    /**
     * A beacon seen in one scan: signal strength in dBm, estimated distance in metres, proximity.
     */
    static final class ScannedBeaconData extends BeaconData {
        final int rssi;
        final double accuracy;
        final int proximity;

        ScannedBeaconData(String uuid, int major, int minor, int rssi, double accuracy, int proximity) {
            super(uuid, major, minor);
            this.rssi = rssi;
            this.accuracy = accuracy;
            this.proximity = proximity;
        }
    }

    /**
     * A point in EPSG:3857 metres on a floor.
     */
    static final class LocationData {
        double x;
        double y;
        int floor;

        LocationData(double x, double y, int floor) {
            this.x = x;
            this.y = y;
            this.floor = floor;
        }

        void assign(LocationData other) {
            x = other.x;
            y = other.y;
            floor = other.floor;
        }
    }

    /**
     * A vector. Public beacons are held by value: each element has its own handle, which get
     * returns and which lives as long as the element. Scanned beacons are held by pointer.
     */
    static final class VectorData {
        /**
         * Element handles in order. For public-beacon vectors each handle is owned by the vector;
         * for scanned-beacon vectors 0 marks an empty slot.
         */
        final List<Long> handles = new ArrayList<>();
        /**
         * Only records the largest reserve request so that capacity can report it; no space is set
         * aside.
         */
        long reserved;
    }

    // ---- the handle table ----

    static long put(Object object) {
        // getAndIncrement gives every caller a distinct handle, even when threads call put at
        // once.
        long handle = NEXT_HANDLE.getAndIncrement();
        OBJECTS.put(handle, object);
        return handle;
    }

    static <T> T get(long handle, Class<T> type) {
        // Both 0 and a removed handle resolve to null and raise NullPointerException, as
        // dereferencing a null pointer would. An object of the wrong type makes cast throw
        // ClassCastException.
        Object object = handle == 0 ? null : OBJECTS.get(handle);
        if (object == null) {
            throw new NullPointerException("Attempt to dereference null " + type.getSimpleName());
        }
        return type.cast(object);
    }

    private static void remove(long handle) {
        // The shared invalid point stays for the life of the module, whichever delete_ call
        // receives its handle.
        if (handle != INVALID_POINT_HANDLE) {
            OBJECTS.remove(handle);
        }
    }

    /**
     * Callers get copies, so deleting or changing their point never touches the engine's or a
     * beacon's own point.
     */
    private static LocationData copyOf(LocationData location) {
        return new LocationData(location.x, location.y, location.floor);
    }

    // ---- IPXBeacon ----

    public static long new_IPXBeacon__SWIG_0() {
        return put(new BeaconData("", 0, 0));
    }

    public static long new_IPXBeacon__SWIG_1(String uuid, int major, int minor) {
        return put(new BeaconData(uuid, major, minor));
    }

    public static void delete_IPXBeacon(long cPtr) {
        remove(cPtr);
    }

    public static int IPXBeacon_getMajor(long cPtr, Beacon2 self) {
        return get(cPtr, BeaconData.class).major;
    }

    public static int IPXBeacon_getMinor(long cPtr, Beacon2 self) {
        return get(cPtr, BeaconData.class).minor;
    }

    public static String IPXBeacon_getUuid(long cPtr, Beacon2 self) {
        return get(cPtr, BeaconData.class).uuid;
    }

    // ---- IPXPublicBeacon ----

    /**
     * A public beacon is a beacon, so the base wrapper uses the same handle.
     */
    public static long IPXPublicBeacon_SWIGUpcast(long cPtr) {
        // Handles carry no type, and PublicBeaconData extends BeaconData, so the IPXBeacon getters
        // accept this same handle unchanged.
        return cPtr;
    }

    public static long new_IPXPublicBeacon__SWIG_0() {
        return put(new PublicBeaconData("", 0, 0, new LocationData(0, 0, 0)));
    }

    public static long new_IPXPublicBeacon__SWIG_1(String uuid, int major, int minor, long locationPtr,
                                                   Location location) {
        // get throws if locationPtr is 0, and the constructor copies the point, so the caller may
        // delete its Location afterwards.
        return put(new PublicBeaconData(uuid, major, minor, get(locationPtr, LocationData.class)));
    }

    public static void delete_IPXPublicBeacon(long cPtr) {
        remove(cPtr);
    }

    /**
     * Returns a new copy, which the caller owns.
     */
    public static long IPXPublicBeacon_getLocation(long cPtr, PublicBeacon self) {
        // Copying keeps the beacon's own point private. The caller must delete the new handle, or
        // the copy stays in OBJECTS.
        return put(copyOf(get(cPtr, PublicBeaconData.class).location));
    }

    /**
     * Overwrites the beacon's point in place with the values of the point at locationPtr; the two
     * remain separate objects.
     */
    public static void IPXPublicBeacon_setLocation(long cPtr, PublicBeacon self, long locationPtr,
                                                   Location location) {
        get(cPtr, PublicBeaconData.class).location.assign(get(locationPtr, LocationData.class));
    }

    // ---- IPXScannedBeacon ----

    public static long IPXScannedBeacon_SWIGUpcast(long cPtr) {
        // The same handle serves the IPXBeacon getters, because ScannedBeaconData extends
        // BeaconData.
        return cPtr;
    }

    public static long new_IPXScannedBeacon(String uuid, int major, int minor, int rssi, double accuracy,
                                            int proximity) {
        // Each scanned beacon has its own handle. A scanned-beacon vector only refers to it, so
        // the beacon must be deleted on its own.
        return put(new ScannedBeaconData(uuid, major, minor, rssi, accuracy, proximity));
    }

    public static void delete_IPXScannedBeacon(long cPtr) {
        remove(cPtr);
    }

    public static int IPXScannedBeacon_getRssi(long cPtr, ScannedBeacon self) {
        return get(cPtr, ScannedBeaconData.class).rssi;
    }

    public static double IPXScannedBeacon_getAccuracy(long cPtr, ScannedBeacon self) {
        return get(cPtr, ScannedBeaconData.class).accuracy;
    }

    public static int IPXScannedBeacon_getProximity(long cPtr, ScannedBeacon self) {
        return get(cPtr, ScannedBeaconData.class).proximity;
    }

    public static int IPXProximityUnknwon_get() {
        return PROXIMITY_UNKNOWN;
    }

    // ---- IPXLocation ----

    public static long new_IPXLocation__SWIG_1(double x, double y, int floor) {
        return put(new LocationData(x, y, floor));
    }

    public static void delete_IPXLocation(long cPtr) {
        remove(cPtr);
    }

    public static double IPXLocation_getX(long cPtr, Location self) {
        return get(cPtr, LocationData.class).x;
    }

    public static double IPXLocation_getY(long cPtr, Location self) {
        return get(cPtr, LocationData.class).y;
    }

    public static int IPXLocation_getFloor(long cPtr, Location self) {
        return get(cPtr, LocationData.class).floor;
    }

    public static void INVALID_POINT_set(long cPtr, Location value) {
        // Changes the shared invalid point in place; later getLocation calls without a fix return
        // copies of the new values.
        INVALID_POINT.assign(get(cPtr, LocationData.class));
    }

    public static long INVALID_POINT_get() {
        // The caller does not own this handle, and deleting it has no effect because remove skips
        // it.
        return INVALID_POINT_HANDLE;
    }

    // ---- VectorOfPublicBeacon (by value) ----

    public static long new_VectorOfPublicBeacon__SWIG_0() {
        return put(new VectorData());
    }

    /**
     * Fills n slots with fresh default public beacons, each with its own handle owned by the
     * vector; n of 0 or less gives an empty vector.
     */
    public static long new_VectorOfPublicBeacon__SWIG_1(long n) {
        VectorData vector = new VectorData();
        for (long i = 0; i < n; i++) {
            vector.handles.add(new_IPXPublicBeacon__SWIG_0());
        }
        return put(vector);
    }

    public static long VectorOfPublicBeacon_size(long cPtr, PublicBeaconVector self) {
        return get(cPtr, VectorData.class).handles.size();
    }

    public static long VectorOfPublicBeacon_capacity(long cPtr, PublicBeaconVector self) {
        VectorData vector = get(cPtr, VectorData.class);
        // Never below the size: after reserve(10), a vector of 3 elements reports 10 and one of 12
        // reports 12.
        return Math.max(vector.reserved, vector.handles.size());
    }

    public static void VectorOfPublicBeacon_reserve(long cPtr, PublicBeaconVector self, long n) {
        VectorData vector = get(cPtr, VectorData.class);
        // Keeps the largest request, so a smaller later reserve never lowers the reported
        // capacity.
        vector.reserved = Math.max(vector.reserved, n);
    }

    public static boolean VectorOfPublicBeacon_isEmpty(long cPtr, PublicBeaconVector self) {
        return get(cPtr, VectorData.class).handles.isEmpty();
    }

    public static void VectorOfPublicBeacon_clear(long cPtr, PublicBeaconVector self) {
        VectorData vector = get(cPtr, VectorData.class);
        // The lock keeps clear from interleaving with add on another thread. Each element handle
        // is removed from the table before the list is emptied, so handles earlier returned by get
        // become invalid.
        synchronized (vector) {
            for (long handle : vector.handles) {
                remove(handle);
            }
            vector.handles.clear();
        }
    }

    /**
     * Adds a copy of the beacon.
     */
    public static void VectorOfPublicBeacon_add(long cPtr, PublicBeaconVector self, long xPtr, PublicBeacon x) {
        // Both handles are resolved before the lock; if either is 0 or deleted, the call throws
        // before the vector changes.
        PublicBeaconData beacon = get(xPtr, PublicBeaconData.class);
        VectorData vector = get(cPtr, VectorData.class);
        synchronized (vector) {
            // The copy gets its own handle, so the caller may delete x afterwards without
            // affecting the vector's element.
            vector.handles.add(put(new PublicBeaconData(beacon.uuid, beacon.major, beacon.minor, beacon.location)));
        }
    }

    /**
     * Returns the element's own handle; the caller does not own it.
     */
    public static long VectorOfPublicBeacon_get(long cPtr, PublicBeaconVector self, int i) {
        // An index outside 0 to size-1 throws IndexOutOfBoundsException from the list. The
        // returned handle dies when the vector is cleared or deleted.
        return get(cPtr, VectorData.class).handles.get(i);
    }

    public static void VectorOfPublicBeacon_set(long cPtr, PublicBeaconVector self, int i, long valPtr,
                                                PublicBeacon val) {
        // Assigns into the existing element, so the element keeps its handle and handles handed
        // out by get stay valid.
        long element = get(cPtr, VectorData.class).handles.get(i);
        get(element, PublicBeaconData.class).assign(get(valPtr, PublicBeaconData.class));
    }

    public static void delete_VectorOfPublicBeacon(long cPtr) {
        // Only a live VectorData is cleared first; for a handle already removed, remove then does
        // nothing.
        if (OBJECTS.get(cPtr) instanceof VectorData) {
            VectorOfPublicBeacon_clear(cPtr, null);
        }
        remove(cPtr);
    }

    // ---- VectorOfScannedBeaconPointer (by pointer) ----

    public static long new_VectorOfScannedBeaconPointer__SWIG_0() {
        return put(new VectorData());
    }

    public static long new_VectorOfScannedBeaconPointer__SWIG_1(long n) {
        VectorData vector = new VectorData();
        for (long i = 0; i < n; i++) {
            // Slots start as 0, the null handle, which processBeacons skips.
            vector.handles.add(0L);
        }
        return put(vector);
    }

    public static long VectorOfScannedBeaconPointer_size(long cPtr, ScannedBeaconVector self) {
        return get(cPtr, VectorData.class).handles.size();
    }

    public static long VectorOfScannedBeaconPointer_capacity(long cPtr, ScannedBeaconVector self) {
        VectorData vector = get(cPtr, VectorData.class);
        return Math.max(vector.reserved, vector.handles.size());
    }

    public static void VectorOfScannedBeaconPointer_reserve(long cPtr, ScannedBeaconVector self, long n) {
        VectorData vector = get(cPtr, VectorData.class);
        vector.reserved = Math.max(vector.reserved, n);
    }

    public static boolean VectorOfScannedBeaconPointer_isEmpty(long cPtr, ScannedBeaconVector self) {
        return get(cPtr, VectorData.class).handles.isEmpty();
    }

    /**
     * Just drops the handles; the scanned beacons themselves stay in the table.
     */
    public static void VectorOfScannedBeaconPointer_clear(long cPtr, ScannedBeaconVector self) {
        get(cPtr, VectorData.class).handles.clear();
    }

    public static void VectorOfScannedBeaconPointer_add(long cPtr, ScannedBeaconVector self, long xPtr,
                                                        ScannedBeacon x) {
        VectorData vector = get(cPtr, VectorData.class);
        synchronized (vector) {
            // Stores the handle only; the scanned beacon is not copied and stays owned by the
            // caller.
            vector.handles.add(xPtr);
        }
    }

    public static long VectorOfScannedBeaconPointer_get(long cPtr, ScannedBeaconVector self, int i) {
        // Returns the stored handle, which is 0 for a slot never filled.
        return get(cPtr, VectorData.class).handles.get(i);
    }

    /**
     * Replaces the handle in slot i without touching the beacon it held before.
     */
    public static void VectorOfScannedBeaconPointer_set(long cPtr, ScannedBeaconVector self, int i, long valPtr,
                                                        ScannedBeacon val) {
        get(cPtr, VectorData.class).handles.set(i, valPtr);
    }

    public static void delete_VectorOfScannedBeaconPointer(long cPtr) {
        // Removes only the vector; the scanned beacons it referred to remain until each is
        // deleted.
        remove(cPtr);
    }

    // ---- beacon keys ----

    public static long new_equal_beacon_key() {
        // The comparator object holds no state; only its handle matters.
        return put(new Object());
    }

    public static void delete_equal_beacon_key(long cPtr) {
        remove(cPtr);
    }

    public static boolean equal_beacon_key_EqualBeaconKey(long cPtr, BeaconKeyComparator self, long lhsPtr,
                                                          Beacon2 lhs, long rhsPtr, Beacon2 rhs) {
        // Two beacons are equal when their keys match, such as major 1 and minor 2 with any uuid.
        // The comparator's own handle is never looked up.
        return get(lhsPtr, BeaconData.class).key() == get(rhsPtr, BeaconData.class).key();
    }

    public static long new_hash_beacon_key() {
        return put(new Object());
    }

    public static void delete_hash_beacon_key(long cPtr) {
        remove(cPtr);
    }

    public static long hash_beacon_key_HashBeaconKey(long cPtr, BeaconKeyHasher self, long dataPtr, Beacon2 data) {
        // The key itself serves as the hash, so beacons that are equal always hash alike.
        return get(dataPtr, BeaconData.class).key();
    }

    // ---- the triangulation engine ----

    /**
     * The engine belongs to the module; the caller does not own it.
     */
    public static long CreateIPXStepBaseTriangulationEngine(int mode) {
        // swigToEnum turns the int into the mode that sets the engine's beacon cap and weighting.
        return put(new WeightedTriangulationEngine(TriangulationMode.swigToEnum(mode)));
    }

    public static void delete_IPXTriangulationEngine(long cPtr) {
        remove(cPtr);
    }

    /**
     * Copies the building's public beacons into the engine.
     */
    public static void IPXTriangulationEngine_setPublicBeacons(long cPtr, TriangulationEngine self, long beaconsPtr,
                                                               PublicBeaconVector beacons) {
        // Every element must be a PublicBeaconData. The engine copies them, so the vector may be
        // deleted afterwards.
        List<PublicBeaconData> list = new ArrayList<>();
        for (long handle : get(beaconsPtr, VectorData.class).handles) {
            list.add(get(handle, PublicBeaconData.class));
        }
        get(cPtr, WeightedTriangulationEngine.class).setPublicBeacons(list);
    }

    public static void IPXTriangulationEngine_setRssiThreshold(long cPtr, TriangulationEngine self, int threshold) {
        get(cPtr, WeightedTriangulationEngine.class).setRssiThreshold(threshold);
    }

    public static void IPXTriangulationEngine_setMaxBeaconNumber(long cPtr, TriangulationEngine self, int number) {
        get(cPtr, WeightedTriangulationEngine.class).setMaxBeaconNumber(number);
    }

    public static void IPXTriangulationEngine_processBeacons(long cPtr, TriangulationEngine self, long scannedPtr,
                                                             ScannedBeaconVector scanned) {
        List<ScannedBeaconData> list = new ArrayList<>();
        for (long handle : get(scannedPtr, VectorData.class).handles) {
            // Zero slots left by the sized constructor or by set are skipped rather than resolved.
            if (handle != 0) {
                list.add(get(handle, ScannedBeaconData.class));
            }
        }
        get(cPtr, WeightedTriangulationEngine.class).processBeacons(list);
    }

    /**
     * Returns a new copy of the last fix, or of the invalid point when there is none.
     */
    public static long IPXTriangulationEngine_getLocation(long cPtr, TriangulationEngine self) {
        LocationData location = get(cPtr, WeightedTriangulationEngine.class).getLocation();
        // A fresh handle on every call; the wrapper that receives it owns it, and its delete or
        // finalize removes it.
        return put(copyOf(location == null ? INVALID_POINT : location));
    }

    /**
     * Returns a new vector, owned by the caller, of the public beacons the last fix used.
     */
    public static long IPXTriangulationEngine_getUsedBeacons(long cPtr, TriangulationEngine self) {
        VectorData vector = new VectorData();
        for (PublicBeaconData beacon : get(cPtr, WeightedTriangulationEngine.class).getUsedBeacons()) {
            // Each used beacon is copied into the vector with its own handle, so deleting the
            // vector cannot reach the engine's beacons.
            vector.handles.add(put(new PublicBeaconData(beacon.uuid, beacon.major, beacon.minor, beacon.location)));
        }
        return put(vector);
    }

    public static String getBLELibraryVersion() {
        return VERSION;
    }
}
