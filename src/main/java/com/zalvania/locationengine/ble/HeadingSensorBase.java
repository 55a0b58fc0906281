/*
 * Shared plumbing for heading sensors. The constructor looks up the platform SensorManager, and
 * start and stop are left to subclasses. Each heading a subclass computes goes to
 * notifyOnHeadingChanged, which calls every listener in the order it was added.
 */
package com.zalvania.locationengine.ble;

import android.content.Context;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of the sensors that report the device's heading (degrees) to their listeners.
 */
abstract class HeadingSensorBase implements SensorEventListener {

    /**
     * Told each new heading.
     */
    interface OnHeadingChangedListener {
        void onHeadingChanged(float heading);
    }

    protected SensorManager mSensorManager;
    /**
     * A copy-on-write list, so a listener added during a notification pass is not seen by that
     * pass and never breaks the loop.
     */
    private final List<OnHeadingChangedListener> listeners = new CopyOnWriteArrayList<>();

    HeadingSensorBase(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public abstract void start();

    public abstract void stop();

    void addOnHeadingChangedListener(OnHeadingChangedListener listener) {
        listeners.add(listener);
    }

    protected void notifyOnHeadingChanged(float heading) {
        for (OnHeadingChangedListener listener : listeners) {
            listener.onHeadingChanged(heading);
        }
    }
}
