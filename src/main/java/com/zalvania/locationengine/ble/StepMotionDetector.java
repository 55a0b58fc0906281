/*
 * Detects walking steps and reports the movement direction from four motion sensors. Each event
 * overwrites the cached reading of its sensor type. The latest accelerometer and magnetometer
 * readings then give a compass azimuth, remapped to the screen rotation. Thresholds on linear
 * acceleration and gyroscope rates then decide whether a step occurred. Steps are reported as
 * acceleration events and add to an accumulator, which is emitted with the azimuth as a MoveEvent
 * at most once per 200 ms and then cleared.
 */
package com.zalvania.locationengine.ble;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Build;
import android.view.Surface;
import android.view.WindowManager;

import java.util.concurrent.TimeUnit;

public final class StepMotionDetector extends MotionDetectorBase {

    private Sensor accelerometerSensor;
    private Sensor lineSensor;
    private Sensor magneticSensor;
    private Sensor gyroSensor;
    private float[] gravity = new float[3];
    private float[] linear_acc = new float[3];
    /**
     * aValues, mValues, rValues and linear_acc hold the latest reading of each sensor and remain
     * zero until that sensor first reports.
     */
    private float[] aValues = new float[3];
    private float[] mValues = new float[3];
    private float[] rValues = new float[3];
    private double angle = 0;
    private boolean isMoveDetectorActive;
    /**
     * Both timestamps use SensorEvent nanoseconds and start at 0, so the first qualifying event
     * passes its interval check.
     */
    private long lastStepTimeStamp;
    private long lastMoveTimeStamp;
    /**
     * Grows by STEP_ACCURACY_INCREMENT for each detected step and returns to 0 after each move
     * event.
     */
    private double stepAccucary;

    private int axis_x;
    private int axis_y;
    /**
     * Lower bound for the magnitude of the Y and Z linear acceleration in a step.
     */
    private static final double MIN_ACC_MAGNITUDE = 1.25;
    /**
     * Minimum gap between steps, in milliseconds.
     */
    private static final double STEP_INTERVAL_LIMIT = 20;
    private static final double MOVE_LIMIT = 50;
    private static final double STEP_ACCURACY_INCREMENT = 0.05;

    private static final double MAX_NORMALIZED_ACC = 1.0;
    private static final double ZERO_THRESHOLD = 0.0;

    public StepMotionDetector(Context context) {
        super(context);
        //通过WindowManager获取
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // The display rotation selects the axes for remapCoordinateSystem so the azimuth follows
        // the screen; for example, ROTATION_90 maps X to device Y and Y to minus X.
        final int rotation = windowManager.getDefaultDisplay().getRotation();
        accelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        lineSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
        magneticSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        gyroSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        axis_x = SensorManager.AXIS_X;
        axis_y = SensorManager.AXIS_Y;
        switch (rotation) {
            case Surface.ROTATION_0:
                axis_x = SensorManager.AXIS_X;
                axis_y = SensorManager.AXIS_Y;
                break;
            case Surface.ROTATION_90:
                axis_x = SensorManager.AXIS_Y;
                axis_y = SensorManager.AXIS_MINUS_X;
                break;
            case Surface.ROTATION_180:
                axis_x = SensorManager.AXIS_X;
                axis_y = SensorManager.AXIS_MINUS_Y;
                break;
            case Surface.ROTATION_270:
                axis_x = SensorManager.AXIS_MINUS_Y;
                axis_y = SensorManager.AXIS_X;
                break;
            default:
                break;
        }
    }

    /**
     * Needs only the two sensors that feed the rotation matrix; a missing gyroscope or
     * linear-acceleration sensor leaves its readings at zero.
     */
    public final boolean isDeviceMotionAvailable() {
        return magneticSensor != null && accelerometerSensor != null;
    }

    /**
     * Recomputes the same axis mapping as the constructor from the current display rotation.
     */
    private void updateAxes(Context context) {
        //通过WindowManager获取
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        final int rotation = windowManager.getDefaultDisplay().getRotation();
        axis_x = SensorManager.AXIS_X;
        axis_y = SensorManager.AXIS_Y;
        switch (rotation) {
            case Surface.ROTATION_0:
                axis_x = SensorManager.AXIS_X;
                axis_y = SensorManager.AXIS_Y;
                break;
            case Surface.ROTATION_90:
                axis_x = SensorManager.AXIS_Y;
                axis_y = SensorManager.AXIS_MINUS_X;
                break;
            case Surface.ROTATION_180:
                axis_x = SensorManager.AXIS_X;
                axis_y = SensorManager.AXIS_MINUS_Y;
                break;
            case Surface.ROTATION_270:
                axis_x = SensorManager.AXIS_MINUS_Y;
                axis_y = SensorManager.AXIS_X;
                break;
            default:
                break;
        }
    }

    @Override
    public final void start() {
        // The flag stops a second start from registering the listeners twice.
        if (!isMoveDetectorActive) {
            isMoveDetectorActive = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (accelerometerSensor != null) {
                    mSensorManager.registerListener(this, accelerometerSensor,
                            SensorManager.SENSOR_DELAY_NORMAL, 10000);
                }
                if (magneticSensor != null) {
                    mSensorManager.registerListener(this, magneticSensor,
                            SensorManager.SENSOR_DELAY_NORMAL, 10000);
                }
                if (gyroSensor != null) {
                    mSensorManager.registerListener(this, gyroSensor,
                            SensorManager.SENSOR_DELAY_NORMAL, 10000);
                }
                if (lineSensor != null) {
                    mSensorManager.registerListener(this, lineSensor,
                            SensorManager.SENSOR_DELAY_NORMAL, 10000);
                }
            } else {
                if (accelerometerSensor != null) {
                    mSensorManager.registerListener(this, accelerometerSensor,
                            SensorManager.SENSOR_DELAY_NORMAL);
                }
                if (magneticSensor != null) {
                    mSensorManager.registerListener(this, magneticSensor,
                            SensorManager.SENSOR_DELAY_NORMAL);
                }
                if (gyroSensor != null) {
                    mSensorManager.registerListener(this, gyroSensor,
                            SensorManager.SENSOR_DELAY_NORMAL);
                }
                if (lineSensor != null) {
                    mSensorManager.registerListener(this, lineSensor,
                            SensorManager.SENSOR_DELAY_NORMAL);
                }
            }
        }
    }

    @Override
    public final void stop() {
        // Unregisters all sensors at once and clears the flag so that a later start registers
        // again.
        mSensorManager.unregisterListener(this);
        isMoveDetectorActive = false;
    }

    @Override
    public final void reset() {

    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        int sensorType = event.sensor.getType();
        switch (sensorType) {
            case Sensor.TYPE_ACCELEROMETER:
                for (int i = 0; i < 3; i++) {
                    aValues[i] = event.values[i];
                }
                break;
            case Sensor.TYPE_GYROSCOPE:
                for (int i = 0; i < 3; i++) {
                    rValues[i] = event.values[i];
                }
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                for (int i = 0; i < 3; i++) {
                    mValues[i] = event.values[i];
                }
                break;
            case Sensor.TYPE_LINEAR_ACCELERATION:
                for (int i = 0; i < 3; i++) {
                    linear_acc[i] = event.values[i];
                }
        }
        // The arrays are allocated with the object and are not reassigned here, so this runs on
        // every event, using zeros for sensors that have not yet reported.
        if (aValues != null && mValues != null && rValues != null && linear_acc != null) {
            float[] tempR = new float[9];
            float[] R = new float[9];
            float[] values = new float[3];
            // Builds the rotation matrix from gravity and geomagnetic readings and remaps it to
            // the screen axes; orientation values[0] is the azimuth in radians.
            SensorManager.getRotationMatrix(tempR, null, aValues, mValues);
            SensorManager.remapCoordinateSystem(tempR, axis_x, axis_y, R);
            SensorManager.getOrientation(R, values);
            // Shifts the azimuth into the range 0 to 360 degrees; for example, minus 90 becomes
            // (-90 + 360) % 360 = 270.
            angle = (float) ((Math.toDegrees(values[0]) + 360) % 360);
			// Magnitude of the Y and Z linear acceleration; for example, Y 0.6 and Z 1.2 give
			// sqrt(0.36 + 1.44) ≈ 1.34, which meets MIN_ACC_MAGNITUDE.
			double right_leg_acc = Math.sqrt(linear_acc[1] * linear_acc[1] + linear_acc[2] * linear_acc[2]);
			double pitch = Math.abs(linear_acc[0]);
			double y = linear_acc[1];
			double roll = Math.abs(linear_acc[2]);
			double pitch_speed = Math.abs(rValues[1]);
			double yaw_speed = Math.abs(Math.abs(rValues[2]));
			// A step needs all of these: gyroscope Y and Z rates (rad/s) below the two limits, Y
			// acceleration strictly between 0 and 1, |X| below |Z|, enough Y–Z magnitude, and more
			// than 20 ms since the last step.
			if (pitch_speed < 0.34906585039886591538473815369772 && yaw_speed < 0.87266462599716478846184538424431 && y > 0 && y < 1
					&& pitch < roll && right_leg_acc >= MIN_ACC_MAGNITUDE
					&& TimeUnit.NANOSECONDS.toMillis(event.timestamp - lastStepTimeStamp) > STEP_INTERVAL_LIMIT) {
				//记录本次步伐时间，保证两次步伐的时间间隔
				lastStepTimeStamp = event.timestamp;
				//步频精确度累加
				stepAccucary += STEP_ACCURACY_INCREMENT;
				// Listeners receive the raw components and rates that passed the step test.
				notifyOnAccEvent(pitch, y, roll, right_leg_acc, pitch_speed,
						yaw_speed);
			}
            // A move event fires once steps have accumulated and more than MOVE_LIMIT * 4 = 200
            // ms have passed; e.g. four steps give stepAccucary 0.2, which then resets to 0.
            if (Math.abs(stepAccucary) > 1e-5 && TimeUnit.NANOSECONDS.toMillis(event.timestamp - lastMoveTimeStamp) > MOVE_LIMIT * 4) {
                lastMoveTimeStamp = event.timestamp;
                // The event carries the latest azimuth and the steps accumulated since the
                // previous move event.
                MoveEvent moveEvent = new MoveEvent(angle, stepAccucary);
                notifyOnMoveEvent(moveEvent);
				stepAccucary = 0;
            }
        }
    }
}
