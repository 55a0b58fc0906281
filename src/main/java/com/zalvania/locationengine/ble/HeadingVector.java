/*
 * Holds one horizontal vector's two components and turns them into a compass-style angle.
 */
package com.zalvania.locationengine.ble;

/**
 * A horizontal vector in device coordinates (x to the right, y up the screen).
 */
final class HeadingVector {

    private final double x;
    private final double y;

    HeadingVector(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * The angle in degrees from the y axis towards the x axis, in [-180, 180]; for the magnetic
     * field it is minus the device's heading.
     */
    double getAngle() {
        // Because atan2 takes x first, the angle is measured from the y axis: (1, 0) gives 90 and
        // (0, -1) gives 180.
        return Math.toDegrees(Math.atan2(x, y));
    }
}
