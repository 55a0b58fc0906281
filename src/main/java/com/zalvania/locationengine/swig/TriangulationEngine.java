/*
 * A wrapper holding an engine handle. Each method passes swigCPtr and the argument's handle to
 * TYLocationEngineJNI, which resolves them and calls the engine. The beacons, threshold and limit
 * currently set apply to every later processBeacons call. getLocation and getUsedBeacons then read
 * that scan's result as new objects the caller owns.
 */
package com.zalvania.locationengine.swig;

/**
 * Wraps a triangulation engine, made by
 * {@link LocationEngine#CreateIPXStepBaseTriangulationEngine(TriangulationMode)}. The engine is
 * given the building's public beacons, then one scan at a time; after each scan it holds a fix,
 * or {@link LocationEngine#getINVALID_POINT()} when none of the scanned beacons serves.
 */
public final class TriangulationEngine {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    protected TriangulationEngine(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    protected static long getCPtr(TriangulationEngine obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void finalize() {
        delete();
    }

    public synchronized void delete() {
        // After delete the handle is 0, so any further call throws NullPointerException from the
        // handle lookup.
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                // Removes the engine from the handle table only when this wrapper owns it.
                TYLocationEngineJNI.delete_IPXTriangulationEngine(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    /**
     * Copies the beacons; later changes to the vector don't reach the engine.
     */
    public void setPublicBeacons(PublicBeaconVector beacons) {
        TYLocationEngineJNI.IPXTriangulationEngine_setPublicBeacons(swigCPtr, this,
                PublicBeaconVector.getCPtr(beacons), beacons);
    }

    /**
     * Beacons heard weaker than this RSSI (dBm) are left out.
     */
    public void setRssiThreshold(int threshold) {
        // Until this is called, every RSSI is accepted.
        TYLocationEngineJNI.IPXTriangulationEngine_setRssiThreshold(swigCPtr, this, threshold);
    }

    /**
     * Only this many of the strongest beacons are used; 0 uses all.
     */
    public void setMaxBeaconNumber(int number) {
        TYLocationEngineJNI.IPXTriangulationEngine_setMaxBeaconNumber(swigCPtr, this, number);
    }

    /**
     * Computes the fix of one scan. The vector holds pointers, so its beacons must stay alive
     * during the call.
     */
    public void processBeacons(ScannedBeaconVector scanned) {
        TYLocationEngineJNI.IPXTriangulationEngine_processBeacons(swigCPtr, this,
                ScannedBeaconVector.getCPtr(scanned), scanned);
    }

    /**
     * The returned Location owns its copy of the fix.
     */
    public Location getLocation() {
        // Without a fix the result is never null but a copy holding the invalid point's values.
        return new Location(TYLocationEngineJNI.IPXTriangulationEngine_getLocation(swigCPtr, this), true);
    }

    /**
     * The public beacons that the last fix used, in a vector the caller owns.
     */
    public PublicBeaconVector getUsedBeacons() {
        // The vector is empty when the last scan kept no beacon.
        return new PublicBeaconVector(TYLocationEngineJNI.IPXTriangulationEngine_getUsedBeacons(swigCPtr, this), true);
    }

}
