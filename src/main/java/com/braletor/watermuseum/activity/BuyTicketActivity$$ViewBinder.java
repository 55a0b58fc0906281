/*
 * Wires BuyTicketActivity's list view and back button to the inflated layout. bind must run before
 * either is used, and unbind clears only listView, leaving the click listener on the view.
 */
package com.braletor.watermuseum.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braletor.watermuseum.R;

public class BuyTicketActivity$$ViewBinder<T extends BuyTicketActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.listView = finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.backLayout, "method 'backLayout'");
        // The debouncing listener drops rapid repeat taps, so a quick double tap calls backLayout
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backLayout();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.listView = null;
    }
}
