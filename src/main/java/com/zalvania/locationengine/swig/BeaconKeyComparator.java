/*
 * Holds a native equality test on beacon keys behind an owned or borrowed address, following the
 * same pattern as the other wrappers in this package.
 */
package com.zalvania.locationengine.swig;

public final class BeaconKeyComparator {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected BeaconKeyComparator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BeaconKeyComparator obj) {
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
        TYLocationEngineJNI.delete_equal_beacon_key(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Both beacons are passed as raw addresses plus Java references, and a null argument becomes
   * address 0 through Beacon2.getCPtr.
   */
  public boolean EqualBeaconKey(Beacon2 lhs, Beacon2 rhs) {
    return TYLocationEngineJNI.equal_beacon_key_EqualBeaconKey(swigCPtr, this, Beacon2.getCPtr(lhs), lhs, Beacon2.getCPtr(rhs), rhs);
  }

  /**
   * Allocates a new native comparator that this wrapper owns and frees on delete.
   */
  public BeaconKeyComparator() {
    this(TYLocationEngineJNI.new_equal_beacon_key(), true);
  }

}
