/*
 * Connects VisitRecordFragment to its inflated layout. bind looks up the pull-to-refresh list and
 * the not-logged-in layout by id, casts them into the fragment's fields, and routes clicks on the
 * login layout to loginLayout. findRequiredView fails if an id is missing. unbind clears only the
 * two fields and leaves the click listener on the view.
 */
package com.braletor.watermuseum.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braletor.watermuseum.R;

public class VisitRecordFragment$$ViewBinder<T extends com.braletor.watermuseum.activity.VisitRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.notLoggedInLayout, "field 'notLoggedInLayout'");
    target.notLoggedInLayout = finder.castView(view, R.id.notLoggedInLayout, "field 'notLoggedInLayout'");
    view = finder.findRequiredView(source, R.id.loginLayout, "method 'loginLayout'");
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
    // double tap starts only one LoginActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginLayout();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.notLoggedInLayout = null;
  }
}
