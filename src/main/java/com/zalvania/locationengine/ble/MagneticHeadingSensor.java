/*
 * Turns magnetometer readings into a heading and passes it to the listeners held by the base
 * class. start registers this object for magnetic-field events, stop unregisters it, and each
 * event's X and Y components go through HeadingVector before notification.
 */
package com.zalvania.locationengine.ble;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Build;

final class MagneticHeadingSensor extends HeadingSensorBase {

	private Sensor mMagneticSensor;
	public MagneticHeadingSensor(Context context) {
		super(context);
		
		mMagneticSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
	}

	@Override
	public final void start() {
		// On a device without a magnetometer, start registers nothing, so no heading is ever
		// reported.
		if(mMagneticSensor != null)
		{
			// On KitKat and later, the fourth argument sets a maximum report latency of 10000
			// microseconds, which lets the system batch events.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
			{
				mSensorManager.registerListener(this, mMagneticSensor, SensorManager.SENSOR_DELAY_GAME, 10000);
			}
			else{
				mSensorManager.registerListener(this, mMagneticSensor, SensorManager.SENSOR_DELAY_GAME);
			}
		}
	}

	@Override
	public final void stop() {
		mSensorManager.unregisterListener(this);
	}

	@Override
	public final void onSensorChanged(SensorEvent event) {
		// Only magnetic-field events are handled, because this listener is registered for that
		// sensor alone.
		if(event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD)
		{
            double x = event.values[SensorManager.DATA_X];
            double y = event.values[SensorManager.DATA_Y];
            // Only the horizontal X and Y components are used, and the sign of the HeadingVector
            // angle is flipped before listeners receive it.
            float direction = (float) -new HeadingVector(x, y).getAngle();
            notifyOnHeadingChanged(direction);
        }
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

}
