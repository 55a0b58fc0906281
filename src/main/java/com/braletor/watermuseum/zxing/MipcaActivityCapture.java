/*
 * The camera and the decode thread live from onResume to onPause, while the surface arrives
 * through the SurfaceHolder callbacks; whichever of the two comes second starts the preview.
 * Frames are requested one at a time with a one-shot callback and decoded off the main thread. The
 * next frame is requested only after a miss, so at most one frame is in flight.
 */
package com.braletor.watermuseum.zxing;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.braletor.watermuseum.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Scans a QR code with the back camera and answers its text as the String extra "result" with
 * RESULT_OK, e.g. "service", "item:12" or "site:3". Callers pass the int extra "type" (1 home
 * page, 2 ticket list, 3 main screen); the scan is the same for each. Preview frames are decoded
 * one at a time on a worker thread until one holds a QR code. Without a camera it closes with
 * RESULT_CANCELED.
 */
public class MipcaActivityCapture extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private SurfaceHolder surfaceHolder;
    private Camera camera;
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    /**
     * Set by the first answer, so a later result can neither set the result nor finish again.
     */
    private boolean answered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ((SurfaceView) findViewById(R.id.previewView)).getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh thread each time, since onPause quits the previous one and a quit HandlerThread
        // cannot be restarted.
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        try {
            // Camera.open() returns null without a back camera and throws if it cannot connect;
            // both cases end below.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        if (surfaceHolder != null) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // The callback is cleared before release. camera is set to null so that the UI-thread
            // step in onPreviewFrame stops requesting frames.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        // Quitting drops decodes still queued. A decode already running still posts to the UI
        // thread.
        decodeThread.quit();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
    }

    private void startPreview() {
        try {
            // The surface must be attached before startPreview; if attaching fails, neither the
            // preview nor the frame callback starts.
            camera.setPreviewDisplay(surfaceHolder);
        } catch (IOException e) {
            return;
        }
        // The screen is portrait and the back camera's sensor is landscape.
        camera.setDisplayOrientation(90);
        camera.startPreview();
        // Requests a single frame; onPreviewFrame re-arms this after each miss.
        camera.setOneShotPreviewCallback(this);
    }

    /**
     * Decodes the frame on the worker thread; a frame without a code asks for the next one.
     */
    @Override
    public void onPreviewFrame(final byte[] data, Camera frameCamera) {
        // The size is read here, before the frame is handed to the worker.
        final Camera.Size size = frameCamera.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        decodeHandler.post(new Runnable() {
            @Override
            public void run() {
                final String text = decode(data, width, height);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Back on the UI thread, where the camera is used. camera is null once
                        // paused, so no frame is requested then.
                        if (text != null) {
                            answer(text);
                        } else if (camera != null) {
                            camera.setOneShotPreviewCallback(MipcaActivityCapture.this);
                        }
                    }
                });
            }
        });
    }

    /**
     * The text of the QR code in a preview frame (NV21, whose first width * height bytes are the
     * luminance), or null when the frame holds none.
     */
    static String decode(byte[] data, int width, int height) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Restricts the reader to QR codes.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        // Uses the whole frame, uncropped and unmirrored: for 640x480 that is the first 307200
        // bytes.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0,
                width, height, false);
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    private void answer(String text) {
        if (answered) {
            return;
        }
        answered = true;
        Intent data = new Intent();
        data.putExtra("result", text);
        setResult(RESULT_OK, data);
        finish();
    }
}
