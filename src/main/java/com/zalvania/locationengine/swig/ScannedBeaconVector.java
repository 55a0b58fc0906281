/*
 * Wraps a native list of scanned beacon addresses with size, capacity, reserve, clear, add and
 * indexed get and set. ScannedBeacon objects go in as raw addresses, and get wraps a stored
 * address back into a Java object, or returns null when the address is 0.
 */
package com.zalvania.locationengine.swig;

public final class ScannedBeaconVector {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected ScannedBeaconVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ScannedBeaconVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        TYLocationEngineJNI.delete_VectorOfScannedBeaconPointer(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ScannedBeaconVector() {
    this(TYLocationEngineJNI.new_VectorOfScannedBeaconPointer__SWIG_0(), true);
  }

  public ScannedBeaconVector(long n) {
    this(TYLocationEngineJNI.new_VectorOfScannedBeaconPointer__SWIG_1(n), true);
  }

  public long size() {
    return TYLocationEngineJNI.VectorOfScannedBeaconPointer_size(swigCPtr, this);
  }

  public long capacity() {
    return TYLocationEngineJNI.VectorOfScannedBeaconPointer_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    TYLocationEngineJNI.VectorOfScannedBeaconPointer_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return TYLocationEngineJNI.VectorOfScannedBeaconPointer_isEmpty(swigCPtr, this);
  }

  public void clear() {
    TYLocationEngineJNI.VectorOfScannedBeaconPointer_clear(swigCPtr, this);
  }

  /**
   * Only the beacon's address is passed, and a null beacon becomes 0. The argument wrapper keeps
   * its own ownership flag, so deleting it still frees the native beacon if that wrapper owns it.
   */
  public void add(ScannedBeacon x) {
    TYLocationEngineJNI.VectorOfScannedBeaconPointer_add(swigCPtr, this, ScannedBeacon.getCPtr(x), x);
  }

  public ScannedBeacon get(int i) {
    long cPtr = TYLocationEngineJNI.VectorOfScannedBeaconPointer_get(swigCPtr, this, i);
    // The wrapper built here does not own the address, so deleting it frees nothing.
    return (cPtr == 0) ? null : new ScannedBeacon(cPtr, false);
  }

  public void set(int i, ScannedBeacon val) {
    TYLocationEngineJNI.VectorOfScannedBeaconPointer_set(swigCPtr, this, i, ScannedBeacon.getCPtr(val), val);
  }

}
