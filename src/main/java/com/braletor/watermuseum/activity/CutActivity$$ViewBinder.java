/*
 * Connects a CutActivity to its cut screen layout. bind finds the required clip image layout,
 * casts it and stores it in the activity's field. It then attaches debounced click listeners that
 * call the activity's back and cut handlers. unbind nulls only that stored field and leaves the
 * listeners on their views.
 */
package com.braletor.watermuseum.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.braletor.watermuseum.R;

public class CutActivity$$ViewBinder<T extends CutActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.clipImageLayout, "field 'clipImageLayout'");
    target.clipImageLayout = finder.castView(view, R.id.clipImageLayout, "field 'clipImageLayout'");
    // These views are looked up only to attach listeners, so the activity keeps no reference to
    // them and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.backLayout, "method 'backLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.backLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.cutLayout, "method 'cutLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.cutLayout();
      }
    });
  }

  @Override public void unbind(T target) {
    target.clipImageLayout = null;
  }
}
