/*
 * Binds TrafficFragment's mapView by id from the given view source, failing with the quoted
 * description if it is absent, and clears the field in unbind.
 */
package com.braletor.watermuseum.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.braletor.watermuseum.R;

public class TrafficFragment$$ViewBinder<T extends TrafficFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
  }

  @Override public void unbind(T target) {
    target.mapView = null;
  }
}
