/*
 * Keeps one Matrix as the image matrix. fit() resets it to the fitted, centred picture when the
 * drawable or the size changes. Pinches and double taps scale it through zoomBy(), and drags
 * translate it. Every change ends in keepInside(), which corrects the translation and hands the
 * matrix to the view.
 */
package com.braletor.watermuseum.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Image that opens fitted to the view and can be zoomed by pinching (up to MAX_SCALE times the
 * fitted size) or by a double tap (fitted / DOUBLE_TAP_SCALE), and dragged while zoomed. The
 * picture never shrinks below its fitted size and never leaves a gap at an edge it overlaps.
 */
public class ZoomImageView extends ImageView {

    public static final float MAX_SCALE = 4f;
    public static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix matrix = new Matrix();
    private final float[] values = new float[9];
    /** Scale that fits the picture into the view; zoom is measured against it. */
    private float fitScale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The image matrix only takes effect with the MATRIX scale type.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A zoom above 1.01 (slack for float error) goes back to fitted, anything else
                // goes to 2x. At zoom 3 the factor is 1/3; at zoom 1 it is 2.
                float target = getZoom() > 1.01f ? 1f : DOUBLE_TAP_SCALE;
                zoomBy(target / getZoom(), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // The distances are the previous position minus the current one, so they are
                // negated to make the picture follow the finger.
                matrix.postTranslate(-dx, -dy);
                keepInside();
                return true;
            }
        });
    }

    /**
     * Zoom against the fitted size: 1 when fitted.
     */
    private float getZoom() {
        matrix.getValues(values);
        return values[Matrix.MSCALE_X] / fitScale;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Taps and drags are skipped while a pinch is in progress, so two fingers do not also pan.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    /**
     * Scales by factor around the point, held between fitted and MAX_SCALE.
     */
    private void zoomBy(float factor, float x, float y) {
        float zoom = getZoom();
        // At zoom 3.5 with factor 1.5 the target 5.25 clamps to 4, and the matrix scales by 4/3.5.
        // At zoom 1 with factor 0.8 the target clamps to 1 and nothing changes.
        float target = Math.max(1f, Math.min(MAX_SCALE, zoom * factor));
        matrix.postScale(target / zoom, target / zoom, x, y);
        keepInside();
    }

    private void fit() {
        Drawable d = getDrawable();
        // Nothing happens until the view is laid out and the drawable has a positive size; until
        // then fitScale keeps its last value.
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        float dw = d.getIntrinsicWidth();
        float dh = d.getIntrinsicHeight();
        // A 2000x1000 picture in a 1080x1920 view gets min(0.54, 1.92) = 0.54. It shows as
        // 1080x540 and is moved down (1920-540)/2 = 690.
        fitScale = Math.min(getWidth() / dw, getHeight() / dh);
        matrix.reset();
        matrix.postScale(fitScale, fitScale);
        matrix.postTranslate((getWidth() - dw * fitScale) / 2, (getHeight() - dh * fitScale) / 2);
        setImageMatrix(matrix);
    }

    /**
     * Centres the picture along an axis where it is smaller than the view, else closes gaps.
     */
    private void keepInside() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(rect);
        matrix.postTranslate(shift(rect.left, rect.right, getWidth()), shift(rect.top, rect.bottom, getHeight()));
        setImageMatrix(matrix);
    }

    private static float shift(float start, float end, int size) {
        // The picture fits on this axis, so it is centred: 100..700 in a size of 1000 shifts by
        // 200-100 = 100.
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        // The picture is larger than the view, so a gap at the start is closed (50..1600 shifts
        // -50). A gap at the end is closed the same way: -300..900 in 1000 shifts 100.
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }
}
