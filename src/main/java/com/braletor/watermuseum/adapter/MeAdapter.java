/*
 * Supplies fragments and their tab titles to a ViewPager through FragmentPagerAdapter, pairing the
 * two lists by position.
 */
package com.braletor.watermuseum.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MeAdapter extends FragmentPagerAdapter {

    private final List<Fragment> listFragment;
    private final List<String> listTitle;

    public MeAdapter(FragmentManager fragmentManager, final List<Fragment> listFag, final List<String> listTit) {
        super(fragmentManager);
        listFragment = listFag;
        listTitle = listTit;
    }

    @Override
    public int getCount() {
        // The page count comes from the title list, so the fragment list must be at least as long
        // or getItem goes out of bounds.
        return listTitle.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo keeps the index inside the title list; for any position below getCount it
        // returns that same index. For example, with 3 titles, position 1 gives 1.
        return listTitle.get(position % listTitle.size());
    }

    @Override
    public Fragment getItem(int position) {
        return listFragment.get(position);
    }
}
