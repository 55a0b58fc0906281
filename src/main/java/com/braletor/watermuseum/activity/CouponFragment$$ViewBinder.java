/*
 * Wires CouponFragment to the view returned by its layout. bind stores six views in the fragment's
 * fields and attaches debouncing click listeners, which ignore rapid repeat taps, that call
 * questionnaireEntryLayout and loginLayout. unbind nulls the same six fields so the fragment keeps
 * no view references once the view is gone, while the listeners remain on the views.
 */
package com.braletor.watermuseum.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braletor.watermuseum.R;

public class CouponFragment$$ViewBinder<T extends CouponFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup fails with the quoted description if the id is missing from the layout;
        // castView fails the same way when the view is not of the field's type, e.g. a plain View
        // under R.id.listView.
        target.notLoggedInLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.notLoggedInLayout, "field 'notLoggedInLayout'"), R.id.notLoggedInLayout, "field 'notLoggedInLayout'");
        target.loggedInLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.loggedInLayout, "field 'loggedInLayout'"), R.id.loggedInLayout, "field 'loggedInLayout'");
        target.networkAnomalyLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.networkAnomalyLayout, "field 'networkAnomalyLayout'"), R.id.networkAnomalyLayout, "field 'networkAnomalyLayout'");
        target.noCouponLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.noCouponLayout, "field 'noCouponLayout'"), R.id.noCouponLayout, "field 'noCouponLayout'");
        target.listView = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
        // questionnaireEntryLayout is both a field and a click target, so the view is looked up
        // once, stored, and then given the listener.
        View view = (View) finder.findRequiredView(source, R.id.questionnaireEntryLayout, "field 'questionnaireEntryLayout' and method 'questionnaireEntryLayout'");
        target.questionnaireEntryLayout = (RelativeLayout) finder.castView(view, R.id.questionnaireEntryLayout, "field 'questionnaireEntryLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.questionnaireEntryLayout();
            }
        });
        ((View) finder.findRequiredView(source, R.id.loginLayout, "method 'loginLayout'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loginLayout();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.notLoggedInLayout = null;
        target.loggedInLayout = null;
        target.networkAnomalyLayout = null;
        target.noCouponLayout = null;
        target.listView = null;
        target.questionnaireEntryLayout = null;
    }
}
