/*
 * Lists engine modes numbered by declaration order. Each constant uses the no-argument
 * constructor, so the values run from 0 to 5; for example, IPXHybridTripple is 3. The value
 * returned by swigValue() is what reaches native code.
 */
package com.zalvania.locationengine.swig;

public enum TriangulationMode {
  IPXSingle, 
  IPXTripple, 
  IPXHybridSingle, 
  IPXHybridTripple, 
  IPXLinearWeighting, 
  IPXQuadraticWeighting;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Because the values are consecutive, the index lookup always succeeds for 0 through 5. Any
   * other value falls through the scan and throws IllegalArgumentException.
   */
  public static TriangulationMode swigToEnum(int swigValue) {
    TriangulationMode[] swigValues = TriangulationMode.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (TriangulationMode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + TriangulationMode.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private TriangulationMode() {
    this.swigValue = TriangulationValueCounter.nextValue++;
  }

  @SuppressWarnings("unused")
  private TriangulationMode(int swigValue) {
    this.swigValue = swigValue;
    TriangulationValueCounter.nextValue = swigValue+1;
  }

  @SuppressWarnings("unused")
  private TriangulationMode(TriangulationMode swigEnum) {
    this.swigValue = swigEnum.swigValue;
    TriangulationValueCounter.nextValue = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter is nested because an enum constructor cannot touch the enum's own non-constant
   * static fields.
   */
  private static class TriangulationValueCounter {
    private static int nextValue = 0;
  }
}
