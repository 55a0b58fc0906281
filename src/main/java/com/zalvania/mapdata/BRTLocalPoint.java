/*
 * An immutable position value whose x and y are the same Mercator metres BRTConvert uses, so
 * toLatLng(getX(), getY()) gives its latitude and longitude.
 */
package com.zalvania.mapdata;

/**
 * A position in the building: x and y in EPSG:3857 metres, and the floor number.
 */
public class BRTLocalPoint {
    private final double x;
    private final double y;
    private final int floor;

    public BRTLocalPoint(double x, double y, int floor) {
        this.x = x;
        this.y = y;
        this.floor = floor;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public int getFloor() {
        return floor;
    }

    /**
     * Prints all three fields: x 1.0, y 2.0 on floor 3 gives BRTLocalPoint{x=1.0, y=2.0, floor=3}.
     */
    @Override
    public String toString() {
        return "BRTLocalPoint{x=" + x + ", y=" + y + ", floor=" + floor + '}';
    }
}
