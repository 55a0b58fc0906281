/*
 * A GridLayoutManager that refuses vertical scrolling, so a RecyclerView using it never scrolls
 * vertically on its own and moves only with the views around it.
 */
package com.braletor.watermuseum.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid that does not scroll by itself: the month grids of the date picker show all their rows
 * and move with the page around them.
 */
public class CustomGridLayoutManager extends GridLayoutManager {

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
