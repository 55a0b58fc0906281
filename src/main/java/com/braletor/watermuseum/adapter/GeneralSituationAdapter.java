/*
 * The pager asks for the page count, titles and fragments by index, and every answer comes from
 * the two lists passed in.
 */
package com.braletor.watermuseum.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Tabs of the museum overview. Fragments and titles are paired by index.
 */
public class GeneralSituationAdapter extends FragmentPagerAdapter {

    private final List<Fragment> listFragment;
    private final List<String> listTitle;

    public GeneralSituationAdapter(FragmentManager fragmentManager, List<Fragment> listFragment, List<String> listTitle) {
        super(fragmentManager);
        this.listFragment = listFragment;
        this.listTitle = listTitle;
    }

    @Override
    public int getCount() {
        // The count follows the fragment list alone, so the title list needs at least as many
        // entries or getPageTitle throws for the last pages.
        return listFragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return listTitle.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        // Hands back the stored instance; the pager asks only for pages whose fragment it has not
        // added yet.
        return listFragment.get(position);
    }
}
