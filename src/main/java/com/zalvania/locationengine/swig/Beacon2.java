/*
 * Wraps a native beacon handle identified by uuid, major and minor. The object holds the raw
 * native address plus an ownership flag, and every getter passes that address to
 * TYLocationEngineJNI. Native memory is released at most once, through delete() or finalization,
 * and only when this wrapper owns it.
 */
package com.zalvania.locationengine.swig;

public class Beacon2 {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Beacon2(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Null maps to address 0, so native calls can receive a null beacon.
   */
  protected static long getCPtr(Beacon2 obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Zeroing the pointer below makes repeated delete calls, including the finalizer's, do
    // nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        TYLocationEngineJNI.delete_IPXBeacon(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Beacon2() {
    this(TYLocationEngineJNI.new_IPXBeacon__SWIG_0(), true);
  }

  public Beacon2(String uuid, int major, int minor) {
    this(TYLocationEngineJNI.new_IPXBeacon__SWIG_1(uuid, major, minor), true);
  }

  public int getMajor() {
    return TYLocationEngineJNI.IPXBeacon_getMajor(swigCPtr, this);
  }

  public int getMinor() {
    return TYLocationEngineJNI.IPXBeacon_getMinor(swigCPtr, this);
  }

  public String getUuid() {
    return TYLocationEngineJNI.IPXBeacon_getUuid(swigCPtr, this);
  }

}
