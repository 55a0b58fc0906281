package com.braletor.watermuseum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.braletor.watermuseum.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TheTicketActivityTest {

    @Test
    public void boundArrowsToggleTheirExtrasAndBackCloses() {
        TheTicketActivity activity = Robolectric.buildActivity(TheTicketActivity.class).setup().get();
        View towArrow = activity.findViewById(R.id.towArrowImage);
        View towExtend = activity.findViewById(R.id.towExtendLayout);
        assertEquals(View.GONE, towExtend.getVisibility());

        towArrow.performClick();
        assertEquals(View.VISIBLE, towExtend.getVisibility());
        assertEquals(R.drawable.ic_arrow_up, shadowOf(activity.towArrowImage.getDrawable()).getCreatedFromResId());
        ShadowLooper.idleMainLooper();
        towArrow.performClick();
        assertEquals(View.GONE, towExtend.getVisibility());

        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.backLayout).performClick();
        assertTrue(activity.isFinishing());
        ShadowLooper.idleMainLooper(); // ButterKnife takes clicks again once the main looper runs
    }
}
