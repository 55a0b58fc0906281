/*
 * A Java handle to a point held in TYLocationEngineJNI's table. The public constructor creates the
 * point there and owns it, the getters read through the handle, and delete releases the point
 * once.
 */
package com.zalvania.locationengine.swig;

/**
 * Wraps the engine's point: x and y in EPSG:3857 metres and a floor number. swigCMemOwn says
 * whether this object must free it.
 */
public final class Location {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    protected Location(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    protected static long getCPtr(Location obj) {
        // 0 is the null handle; handing it to a TYLocationEngineJNI method that resolves it makes
        // get throw NullPointerException.
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void finalize() {
        delete();
    }

    public synchronized void delete() {
        // Zeroing the handle makes delete idempotent, so a finalize after an explicit delete does
        // nothing, and a wrapper that does not own its point just forgets the handle.
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                TYLocationEngineJNI.delete_IPXLocation(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public Location(double x, double y, int floor) {
        this(TYLocationEngineJNI.new_IPXLocation__SWIG_1(x, y, floor), true);
    }

    public double getX() {
        return TYLocationEngineJNI.IPXLocation_getX(swigCPtr, this);
    }

    public double getY() {
        return TYLocationEngineJNI.IPXLocation_getY(swigCPtr, this);
    }

    public int getFloor() {
        return TYLocationEngineJNI.IPXLocation_getFloor(swigCPtr, this);
    }

}
