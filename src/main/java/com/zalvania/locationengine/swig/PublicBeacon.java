/*
 * Represents a beacon with a location and shares Beacon2's uuid, major and minor accessors. It
 * keeps its own native address, while the base class holds the upcast address of the same object.
 */
package com.zalvania.locationengine.swig;

public final class PublicBeacon extends Beacon2 {
  private transient long swigCPtr;

  protected PublicBeacon(long cPtr, boolean cMemoryOwn) {
    // The base class must receive the upcast address, because Beacon2's getters read their own
    // pointer field.
    super(TYLocationEngineJNI.IPXPublicBeacon_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PublicBeacon obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Clearing the shared ownership flag before super.delete() stops the base class from freeing
      // the object a second time.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        TYLocationEngineJNI.delete_IPXPublicBeacon(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public PublicBeacon() {
    this(TYLocationEngineJNI.new_IPXPublicBeacon__SWIG_0(), true);
  }

  public PublicBeacon(String uuid, int major, int minor, Location location) {
    this(TYLocationEngineJNI.new_IPXPublicBeacon__SWIG_1(uuid, major, minor, Location.getCPtr(location), location), true);
  }

  /**
   * Each call returns a new owned Location, which is freed when that wrapper is deleted or
   * finalized.
   */
  public Location getLocation() {
    return new Location(TYLocationEngineJNI.IPXPublicBeacon_getLocation(swigCPtr, this), true);
  }

  public void setLocation(Location location) {
    TYLocationEngineJNI.IPXPublicBeacon_setLocation(swigCPtr, this, Location.getCPtr(location), location);
  }

}
