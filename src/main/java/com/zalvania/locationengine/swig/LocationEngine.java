/*
 * Provides static entry points into the native engine: a shared invalid-location value, an engine
 * factory and a library version string.
 */
package com.zalvania.locationengine.swig;

public final class LocationEngine {

  public static void setINVALID_POINT(Location value) {
    TYLocationEngineJNI.INVALID_POINT_set(Location.getCPtr(value), value);
  }

  public static Location getINVALID_POINT() {
    long cPtr = TYLocationEngineJNI.INVALID_POINT_get();
    return (cPtr == 0) ? null : new Location(cPtr, false);
  }

  public static TriangulationEngine CreateIPXStepBaseTriangulationEngine(TriangulationMode mode) {
    long cPtr = TYLocationEngineJNI.CreateIPXStepBaseTriangulationEngine(mode.swigValue());
    // Wrappers returned here do not own their native objects, so deleting them never frees native
    // memory, and a zero address yields null. A null mode throws NullPointerException at
    // swigValue().
    return (cPtr == 0) ? null : new TriangulationEngine(cPtr, false);
  }

  public static String getBLELibraryVersion() {
    return TYLocationEngineJNI.getBLELibraryVersion();
  }

}
