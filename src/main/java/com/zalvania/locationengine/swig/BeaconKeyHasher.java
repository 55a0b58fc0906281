/*
 * Holds a native hash function over beacon keys as an address with an ownership flag.
 * HashBeaconKey passes a Beacon2's address to native code and returns the hash as a long.
 */
package com.zalvania.locationengine.swig;

public final class BeaconKeyHasher {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected BeaconKeyHasher(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BeaconKeyHasher obj) {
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
        // Only owned instances are freed here; borrowed ones just lose their address.
        TYLocationEngineJNI.delete_hash_beacon_key(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public long HashBeaconKey(Beacon2 data) {
    return TYLocationEngineJNI.hash_beacon_key_HashBeaconKey(swigCPtr, this, Beacon2.getCPtr(data), data);
  }

  public BeaconKeyHasher() {
    this(TYLocationEngineJNI.new_hash_beacon_key(), true);
  }

}
