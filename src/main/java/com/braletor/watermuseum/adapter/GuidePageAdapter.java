/*
 * Pages through a fixed list of prebuilt views in a ViewPager, one view per page. The page object
 * is the view itself, which is why isViewFromObject compares the two by identity.
 */
package com.braletor.watermuseum.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class GuidePageAdapter extends PagerAdapter {
    private List<View> pageViews;

    public GuidePageAdapter(List<View> pageViews){
        this.pageViews = pageViews;
    }


    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
        return arg0==arg1;
    }

    @Override
    public void startUpdate(@NonNull View arg0) {

    }

    /**
     * This uses the View-based callbacks: arg0 is the ViewPager, and the view at index arg1 is
     * removed from it when that page is destroyed.
     */
    @Override
    public void destroyItem(@NonNull View arg0, int arg1, @NonNull Object arg2) {
        ((ViewPager) arg0).removeView(pageViews.get(arg1));
    }

    /**
     * The PagerAdapter default returns POSITION_UNCHANGED, so notifyDataSetChanged does not
     * rebuild pages that already exist.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return super.getItemPosition(object);
    }

    /**
     * Inserts the page's view at child index 0 and returns that same view as the page key.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull View arg0, int arg1) {
        ((ViewPager) arg0).addView(pageViews.get(arg1), 0);
        return pageViews.get(arg1);
    }
}
