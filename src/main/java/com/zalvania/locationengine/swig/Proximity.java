/*
 * Maps proximity constants to native integer values. The first constant takes its value from
 * native code, and each later one counts up from it through ProximityValueCounter.
 */
package com.zalvania.locationengine.swig;

public enum Proximity {
  IPXProximityUnknwon(TYLocationEngineJNI.IPXProximityUnknwon_get()),
  IPXProximityImmediate, 
  IPXProximityNear, 
  IPXProximityFar;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the value as an array index first, then scans all constants. For example, if the first
   * constant's value were 0, a value of 2 would resolve directly to IPXProximityNear. Values that
   * match no constant throw IllegalArgumentException.
   */
  public static Proximity swigToEnum(int swigValue) {
    Proximity[] swigValues = Proximity.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (Proximity swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + Proximity.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private Proximity() {
    this.swigValue = ProximityValueCounter.nextValue++;
  }

  @SuppressWarnings("unused")
  private Proximity(int swigValue) {
    this.swigValue = swigValue;
    ProximityValueCounter.nextValue = swigValue+1;
  }

  @SuppressWarnings("unused")
  private Proximity(Proximity swigEnum) {
    this.swigValue = swigEnum.swigValue;
    ProximityValueCounter.nextValue = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter sits in a nested class because enum constructors may not read the enum's own
   * non-constant static fields.
   */
  private static class ProximityValueCounter {
    private static int nextValue = 0;
  }
}
