/*
 * Connects RecordsOfConsumptionFragment's view fields and its login click handler to views in an
 * inflated layout. bind looks up each id in source, fails when a required view is absent, casts
 * the view to the field's type and assigns it. unbind clears the same five fields so the fragment
 * keeps no views after teardown.
 */
package com.braletor.watermuseum.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braletor.watermuseum.R;

public class RecordsOfConsumptionFragment$$ViewBinder<T extends RecordsOfConsumptionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text passed with each id only names the field or method in the error raised when that
    // view is missing from the layout.
    view = finder.findRequiredView(source, R.id.notLoggedInLayout, "field 'notLoggedInLayout'");
    target.notLoggedInLayout = finder.castView(view, R.id.notLoggedInLayout, "field 'notLoggedInLayout'");
    view = finder.findRequiredView(source, R.id.loggedInLayout, "field 'loggedInLayout'");
    target.loggedInLayout = finder.castView(view, R.id.loggedInLayout, "field 'loggedInLayout'");
    view = finder.findRequiredView(source, R.id.networkAnomalyLayout, "field 'networkAnomalyLayout'");
    target.networkAnomalyLayout = finder.castView(view, R.id.networkAnomalyLayout, "field 'networkAnomalyLayout'");
    view = finder.findRequiredView(source, R.id.noConsumptionLayout, "field 'noConsumptionLayout'");
    target.noConsumptionLayout = finder.castView(view, R.id.noConsumptionLayout, "field 'noConsumptionLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.loginLayout, "method 'loginLayout'");
    // The debouncing listener ignores rapid repeat taps, so a double tap does not open the login
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loginLayout();
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listener set in bind stays attached to the
   * loginLayout view.
   */
  @Override public void unbind(T target) {
    target.notLoggedInLayout = null;
    target.loggedInLayout = null;
    target.networkAnomalyLayout = null;
    target.noConsumptionLayout = null;
    target.listView = null;
  }
}
