/*
 * Assigns GuideActivity's pager and circle indicator fields from the source view by id, throwing
 * if either is missing; unbind nulls both fields.
 */
package com.braletor.watermuseum.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.braletor.watermuseum.R;

public class GuideActivity$$ViewBinder<T extends com.braletor.watermuseum.activity.GuideActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
  }

  @Override
  public void unbind(T target) {
    target.viewPager = null;
    target.indicator = null;
  }
}
