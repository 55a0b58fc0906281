/*
 * Wires ConnectionFailedActivity to its inflated layout. bind stores the loading view in the
 * activity's field and routes taps on the back and reconnect views to backLayout and reconnect
 * through debouncing listeners, which ignore rapid repeat taps. unbind clears only the loading
 * field; the listeners stay on their views.
 */
package com.braletor.watermuseum.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braletor.watermuseum.R;

public class ConnectionFailedActivity$$ViewBinder<T extends ConnectionFailedActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description if the layout has no view with
        // that id.
        target.loading = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'");
        ((View) finder.findRequiredView(source, R.id.backLayout, "method 'backLayout'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backLayout();
            }
        });
        ((View) finder.findRequiredView(source, R.id.reconnect, "method 'reconnect'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reconnect();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.loading = null;
    }
}
