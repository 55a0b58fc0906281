/*
 * Checks rules of custom widgets on a Robolectric activity: the name field drops certain
 * characters and limits its length, the circle indicator follows a ViewPager in the guide layout,
 * and the clip layout crops a square from inside its frame.
 */
package com.braletor.watermuseum.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.adapter.GuidePageAdapter;
import com.braletor.watermuseum.widget.cutimage.ClipImageLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void nameFieldKeepsTenCharactersAndDropsEmoji() {
        LimitEditText name = new LimitEditText(activity);
        // The surrogate pair between the two names is removed, leaving only the four characters
        // around it.
        name.setText("张三\uD83D\uDE00李四");
        assertEquals("张三李四", name.getText().toString());

        name.setText("abcdefghijklmn");
        // Fourteen letters are cut to the first ten.
        assertEquals("abcdefghij", name.getText().toString());
    }

    @Test
    public void indicatorFollowsTheGuidePager() {
        // The theme is set before setContentView, because a theme only affects views inflated
        // after it is set.
        activity.setTheme(R.style.AppTheme);
        activity.setContentView(R.layout.guide);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        CircleIndicator indicator = (CircleIndicator) activity.findViewById(R.id.indicator);
        pager.setAdapter(new GuidePageAdapter(Arrays.asList(new View(activity), new View(activity), new View(activity))));
        indicator.setViewPager(pager);
        // There is one indicator child per page, and the first is selected as soon as the pager is
        // attached.
        assertEquals(3, indicator.getChildCount());
        assertTrue(indicator.getChildAt(0).isSelected());

        // Changing the page moves the selection, so only the new page's child is selected.
        pager.setCurrentItem(2);

        assertFalse(indicator.getChildAt(0).isSelected());
        assertTrue(indicator.getChildAt(2).isSelected());
    }

    @Test
    public void clipReturnsTheSquareInsideTheFrame() {
        ClipImageLayout clip = new ClipImageLayout(activity);
        // A ColorDrawable has no intrinsic size, so the result below can only come from the 400 by
        // 600 layout.
        clip.setDrawable(new ColorDrawable(0xFF336699));
        clip.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        clip.layout(0, 0, 400, 600);

        Bitmap bitmap = clip.clip();

        // The expected side is the 400-pixel width less 20dp on each side, converted with the
        // screen density and rounded. For example, at density 1.0 it is 400 - 2 × 20 = 360.
        int side = 400 - 2 * Math.round(20 * activity.getResources().getDisplayMetrics().density);
        assertEquals(side, bitmap.getWidth());
        assertEquals(side, bitmap.getHeight());
    }
}
