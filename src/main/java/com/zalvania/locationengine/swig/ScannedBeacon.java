/*
 * Represents an observed beacon reading: signal strength, accuracy and proximity, added to the
 * uuid, major and minor from Beacon2. Like PublicBeacon, it stores the derived address itself and
 * passes the upcast address to the base class.
 */
package com.zalvania.locationengine.swig;

public final class ScannedBeacon extends Beacon2 {
  private transient long swigCPtr;

  protected ScannedBeacon(long cPtr, boolean cMemoryOwn) {
    super(TYLocationEngineJNI.IPXScannedBeacon_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ScannedBeacon obj) {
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
      // Ownership is dropped here, so the super.delete() call below only clears the base pointer.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        TYLocationEngineJNI.delete_IPXScannedBeacon(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public ScannedBeacon(String uuid, int major, int minor, int rssi, double accuracy, Proximity proximity) {
    // A null proximity throws NullPointerException before any native call is made.
    this(TYLocationEngineJNI.new_IPXScannedBeacon(uuid, major, minor, rssi, accuracy, proximity.swigValue()), true);
  }

  public int getRssi() {
    return TYLocationEngineJNI.IPXScannedBeacon_getRssi(swigCPtr, this);
  }

  public double getAccuracy() {
    return TYLocationEngineJNI.IPXScannedBeacon_getAccuracy(swigCPtr, this);
  }

  public Proximity getProximity() {
    // A native integer with no matching constant makes swigToEnum throw IllegalArgumentException.
    return Proximity.swigToEnum(TYLocationEngineJNI.IPXScannedBeacon_getProximity(swigCPtr, this));
  }

}
