/*
 * Wraps a native growable list of public beacons with size, capacity, reserve, clear, add and
 * indexed get and set. The elements live in native memory, and Java sees them only through a new
 * wrapper built on each get.
 */
package com.zalvania.locationengine.swig;

public final class PublicBeaconVector {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected PublicBeaconVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PublicBeaconVector obj) {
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
        TYLocationEngineJNI.delete_VectorOfPublicBeacon(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public PublicBeaconVector() {
    this(TYLocationEngineJNI.new_VectorOfPublicBeacon__SWIG_0(), true);
  }

  public PublicBeaconVector(long n) {
    this(TYLocationEngineJNI.new_VectorOfPublicBeacon__SWIG_1(n), true);
  }

  public long size() {
    return TYLocationEngineJNI.VectorOfPublicBeacon_size(swigCPtr, this);
  }

  public long capacity() {
    return TYLocationEngineJNI.VectorOfPublicBeacon_capacity(swigCPtr, this);
  }

  /**
   * Sizes are longs on the Java side, but get and set take int indices.
   */
  public void reserve(long n) {
    TYLocationEngineJNI.VectorOfPublicBeacon_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return TYLocationEngineJNI.VectorOfPublicBeacon_isEmpty(swigCPtr, this);
  }

  public void clear() {
    TYLocationEngineJNI.VectorOfPublicBeacon_clear(swigCPtr, this);
  }

  /**
   * A null beacon is passed as address 0 through PublicBeacon.getCPtr.
   */
  public void add(PublicBeacon x) {
    TYLocationEngineJNI.VectorOfPublicBeacon_add(swigCPtr, this, PublicBeacon.getCPtr(x), x);
  }

  /**
   * The returned wrapper does not own its address, so delete() on it only clears the Java handle
   * and frees nothing.
   */
  public PublicBeacon get(int i) {
    return new PublicBeacon(TYLocationEngineJNI.VectorOfPublicBeacon_get(swigCPtr, this, i), false);
  }

  public void set(int i, PublicBeacon val) {
    TYLocationEngineJNI.VectorOfPublicBeacon_set(swigCPtr, this, i, PublicBeacon.getCPtr(val), val);
  }

}
