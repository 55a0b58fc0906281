/*
 * Opens the large-image activity on a floor-plan drawable and checks the zoom view's image matrix:
 * the plan fits the view when opened, one double tap doubles it, and a second double tap returns
 * it to the fitted size. shown maps the drawable's intrinsic bounds through the current matrix,
 * and doubleTap feeds four synthetic touches straight into onTouchEvent.
 */
package com.braletor.watermuseum.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.widget.ZoomImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewLargerActivityTest {

    @Test
    public void floorPlanOpensFittedAndDoubleTapZoomsInAndBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewLargerActivity.class)
                .putExtra("image", R.drawable.first_floor_pavilion);
        ViewLargerActivity activity = Robolectric.buildActivity(ViewLargerActivity.class, intent).setup().get();
        ZoomImageView plan = (ZoomImageView) activity.findViewById(R.id.zoomImage);
        // The explicit layout gives the view a 320 by 480 size to fit against. A fitted width of
        // 320 with its centre at y 240 means the plan spans the full width and sits midway down
        // the view.
        plan.layout(0, 0, 320, 480);
        assertEquals(320f, shown(plan).width(), 0.5f);
        assertEquals(240f, shown(plan).centerY(), 0.5f);

        doubleTap(plan, 160, 240);
        // 640 is twice the fitted 320, so one double tap zooms by a factor of two.
        assertEquals(640f, shown(plan).width(), 0.5f);

        doubleTap(plan, 160, 240);
        assertEquals(320f, shown(plan).width(), 0.5f);
    }

    private static RectF shown(ZoomImageView view) {
        // The drawable's intrinsic rectangle, mapped through the image matrix, gives where and how
        // large it is drawn on screen.
        RectF rect = new RectF(0, 0, view.getDrawable().getIntrinsicWidth(), view.getDrawable().getIntrinsicHeight());
        view.getImageMatrix().mapRect(rect);
        return rect;
    }

    private static void doubleTap(ZoomImageView view, float x, float y) {
        // The first press lasts from t to t+50. The second runs from t+150 to t+200, starting 100
        // ms after the first release, so the four events form one double tap.
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        view.onTouchEvent(MotionEvent.obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, x, y, 0));
        view.onTouchEvent(MotionEvent.obtain(t + 150, t + 200, MotionEvent.ACTION_UP, x, y, 0));
    }
}
