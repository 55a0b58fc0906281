/*
 * Shared base for motion detectors. The constructor looks up the SensorManager, and subclasses
 * implement start, stop and reset. Subclasses report through notifyOnAccEvent for each step and
 * notifyOnMoveEvent for each move, and both call every listener in order of registration.
 * onAccuracyChanged is empty, so sensor accuracy changes are ignored unless a subclass overrides
 * it.
 */
package com.zalvania.locationengine.ble;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of the detectors that report the walker's steps and moves to their listeners.
 */
abstract class MotionDetectorBase implements SensorEventListener {

    /**
     * Told each detected step (the readings that passed the step test) and each move.
     */
    interface OnMotionListener {
        void onAccEvent(double pitch, double y, double roll, double acc, double pitchSpeed, double yawSpeed);

        void onMoveEvent(MoveEvent event);
    }

    protected SensorManager mSensorManager;
    /**
     * A copy-on-write list, so a listener added while a notification runs is not seen by that
     * pass, and the loop never fails with a concurrent modification.
     */
    private final List<OnMotionListener> listeners = new CopyOnWriteArrayList<>();

    MotionDetectorBase(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public abstract void start();

    public abstract void stop();

    public abstract void reset();

    void addOnMotionListener(OnMotionListener listener) {
        listeners.add(listener);
    }

    protected void notifyOnAccEvent(double pitch, double y, double roll, double acc, double pitchSpeed,
                                    double yawSpeed) {
        for (OnMotionListener listener : listeners) {
            listener.onAccEvent(pitch, y, roll, acc, pitchSpeed, yawSpeed);
        }
    }

    protected void notifyOnMoveEvent(MoveEvent event) {
        for (OnMotionListener listener : listeners) {
            listener.onMoveEvent(event);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
