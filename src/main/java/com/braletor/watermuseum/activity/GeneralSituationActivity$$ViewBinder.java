/*
 * Binds GeneralSituationActivity's views and its back handler. bind looks up the tab strip and
 * pager by id and casts them into the activity's fields. It then gives the back area a debounced
 * click listener that calls backLayout. unbind nulls only the two view fields.
 */
package com.braletor.watermuseum.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.braletor.watermuseum.R;

public class GeneralSituationActivity$$ViewBinder<T extends com.braletor.watermuseum.activity.GeneralSituationActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if an id is absent, so the layout must contain tabLayout, viewPager
    // and backLayout.
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.backLayout, "method 'backLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backLayout();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
  }
}
