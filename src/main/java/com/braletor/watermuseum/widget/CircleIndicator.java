/*
 * Shows one dot per ViewPager page and keeps the dot of the current page selected. setViewPager
 * rebuilds the dots from the adapter's count, selects the current item and registers a page
 * listener that calls select. Each dot's StateListDrawable then draws the selected or normal
 * colour from its view's selected flag.
 */
package com.braletor.watermuseum.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of dots under a ViewPager, one per page; the dot of the page on show is selected.
 */
public class CircleIndicator extends LinearLayout {

    private static final int DOT_DP = 8;
    private static final int SELECTED_COLOR = 0xFFB8955B;
    private static final int NORMAL_COLOR = 0xFFCCCCCC;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Makes one dot per page of the pager's adapter (set it first) and follows the pager.
     */
    public void setViewPager(ViewPager viewPager) {
        removeAllViews();
        // No adapter means no dots. The count is read once, so pages added later get no dots until
        // setViewPager runs again.
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        // 8 dp in whole pixels, for example 24 px at density 3.
        int size = (int) (DOT_DP * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            // Half-size margins on every side put adjacent dots one dot apart; at 24 px each,
            // their centres are 48 px apart.
            params.setMargins(size / 2, size / 2, size / 2, size / 2);
            // Each dot gets its own drawable, so dots do not share selection state.
            dot.setBackground(dotDrawable());
            addView(dot, params);
        }
        select(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // A position outside the range of the dots leaves none selected.
            getChildAt(i).setSelected(i == position);
        }
    }

    private static StateListDrawable dotDrawable() {
        StateListDrawable states = new StateListDrawable();
        // The selected state is added first because a StateListDrawable uses the first matching
        // entry, and the empty state set matches every view.
        states.addState(new int[]{android.R.attr.state_selected}, oval(SELECTED_COLOR));
        states.addState(new int[]{}, oval(NORMAL_COLOR));
        return states;
    }

    private static GradientDrawable oval(int color) {
        GradientDrawable oval = new GradientDrawable();
        oval.setShape(GradientDrawable.OVAL);
        oval.setColor(color);
        return oval;
    }
}
