/*
 * Binds HomePageActivity's pull-to-refresh list, loading overlay and network-error layout from the
 * inflated layout that the fragment passes as source. unbind nulls the three fields so the
 * fragment drops references to views of a destroyed layout.
 */
package com.braletor.watermuseum.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.braletor.watermuseum.R;

public class HomePageActivity$$ViewBinder<T extends com.braletor.watermuseum.activity.HomePageActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.informationList, "field 'informationList'");
    target.informationList = finder.castView(view, R.id.informationList, "field 'informationList'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.networkAnomalyLayout, "field 'networkAnomalyLayout'");
    target.networkAnomalyLayout = finder.castView(view, R.id.networkAnomalyLayout, "field 'networkAnomalyLayout'");
  }

  @Override
  public void unbind(T target) {
    target.informationList = null;
    target.loading = null;
    target.networkAnomalyLayout = null;
  }
}
