/*
 * Wires the fragment's layout views into its fields and routes clicks to its methods. bind looks
 * up each required view by id, casts it into the matching field and attaches debounced click
 * listeners; unbind clears the fields afterwards.
 */
package com.braletor.watermuseum.activity;

import android.view.View;

import com.braletor.watermuseum.R;

public class BluetoothMapFragment$$ViewBinder<T extends com.braletor.watermuseum.activity.BluetoothMapFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
    // This one lookup serves both the mapFloor field and the click listener that calls mapFloor().
    view = finder.findRequiredView(source, R.id.mapFloor, "field 'mapFloor' and method 'mapFloor'");
    target.mapFloor = finder.castView(view, R.id.mapFloor, "field 'mapFloor'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.mapFloor();
        }
      });
    view = finder.findRequiredView(source, R.id.top, "field 'toplayout'");
    target.toplayout = finder.castView(view, R.id.top, "field 'toplayout'");
    view = finder.findRequiredView(source, R.id.mapProgressBar, "field 'mapProgressBar'");
    target.mapProgressBar = finder.castView(view, R.id.mapProgressBar, "field 'mapProgressBar'");
    // mapCancelRoute is looked up only to attach its click listener and is stored in no field.
    view = finder.findRequiredView(source, R.id.mapCancelRoute, "method 'cancelRoute'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.cancelRoute();
        }
      });
  }

  /**
   * Only the four fields are nulled; the click listeners set during bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.mapView = null;
    target.mapFloor = null;
    target.toplayout = null;
    target.mapProgressBar = null;
  }
}
