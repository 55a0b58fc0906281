/*
 * Stacks a ZoomImageView and a FrameView, both filling the layout, so the frame draws over the
 * picture. Touches the frame does not handle still reach the picture. clip() and FrameView.onDraw
 * compute the same centred square from the layout size and the margin.
 */
package com.braletor.watermuseum.widget.cutimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.braletor.watermuseum.widget.ZoomImageView;

/**
 * Cropper: a zoomable picture under a square frame that spans the width less FRAME_MARGIN_DP on
 * each side, centred; outside the frame is dimmed. clip() returns what the frame shows.
 */
public class ClipImageLayout extends RelativeLayout {

    private static final int FRAME_MARGIN_DP = 20;

    private final ZoomImageView imageView;
    private final int margin;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts dp to pixels, truncated: at density 3 this is 60 px.
        margin = (int) (FRAME_MARGIN_DP * getResources().getDisplayMetrics().density);
        imageView = new ZoomImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added second, so it draws on top of the picture.
        addView(new FrameView(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDrawable(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    /**
     * The part of the picture inside the frame, at screen resolution.
     */
    public Bitmap clip() {
        // A 1080x1920 layout with a 60 px margin gives side 960. The floor of 1 keeps createBitmap
        // from getting a zero or negative size.
        int side = Math.max(1, Math.min(getWidth(), getHeight()) - 2 * margin);
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Moves the frame's top-left corner to the bitmap origin (here -60, -480). The image view
        // fills the layout, so its coordinates match the layout's.
        canvas.translate(-(getWidth() - side) / 2f, -(getHeight() - side) / 2f);
        // Only the image view is drawn, so neither the shade nor the border ends up in the result.
        imageView.draw(canvas);
        return bitmap;
    }

    /**
     * The frame drawn over the picture.
     */
    private class FrameView extends View {
        private final Paint shade = new Paint();
        private final Paint border = new Paint();

        FrameView(Context context) {
            super(context);
            shade.setColor(0xAA000000);
            border.setColor(Color.WHITE);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(2);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int side = Math.min(getWidth(), getHeight()) - 2 * margin;
            float left = (getWidth() - side) / 2f;
            float top = (getHeight() - side) / 2f;
            // Draws four shade bands around the square: full width above and below, then left and
            // right between them, so no area is dimmed twice.
            canvas.drawRect(0, 0, getWidth(), top, shade);
            canvas.drawRect(0, top + side, getWidth(), getHeight(), shade);
            canvas.drawRect(0, top, left, top + side, shade);
            canvas.drawRect(left + side, top, getWidth(), top + side, shade);
            canvas.drawRect(left, top, left + side, top + side, border);
        }
    }
}
