/*
 * An immutable value handed from a motion detector to its listeners through onMoveEvent; it
 * carries only the angle and weight given to the constructor.
 */
package com.zalvania.locationengine.ble;

/**
 * Steps taken since the last event: the heading walked (degrees) and the steps' weight (0.05 a
 * step).
 */
final class MoveEvent {

    private final double angle;
    private final double stepAccuracy;

    MoveEvent(double angle, double stepAccuracy) {
        this.angle = angle;
        this.stepAccuracy = stepAccuracy;
    }

    double getAngle() {
        return angle;
    }

    double getStepAccuracy() {
        return stepAccuracy;
    }
}
