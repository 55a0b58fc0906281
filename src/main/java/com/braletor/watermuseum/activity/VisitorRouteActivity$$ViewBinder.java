/*
 * Wires VisitorRouteActivity's back control and its four floor images to the activity's click
 * methods. bind finds each view by id, failing if any is missing, and attaches a
 * DebouncingOnClickListener that calls the matching method. The activity keeps no bound view
 * fields, so unbind has nothing to clear.
 */
package com.braletor.watermuseum.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braletor.watermuseum.R;

public class VisitorRouteActivity$$ViewBinder<T extends com.braletor.watermuseum.activity.VisitorRouteActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void unbind(T target) {
  }


  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for every id; each listener captures target rather than the view,
    // so reassigning view does not affect listeners already set.
    view = finder.findRequiredView(source, R.id.backLayout, "method 'backLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backLayout();
      }
    });
    // Each floor image has its own method, and the activity maps each method to a separate floor
    // drawable.
    view = finder.findRequiredView(source, R.id.firstFloorPavilionImage, "method 'firstFloorPavilionImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.firstFloorPavilionImage();
      }
    });
    view = finder.findRequiredView(source, R.id.secondFloorPavilionImage, "method 'secondFloorPavilionImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.secondFloorPavilionImage();
      }
    });
    view = finder.findRequiredView(source, R.id.thirdFloorPavilionImage, "method 'thirdFloorPavilionImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thirdFloorPavilionImage();
      }
    });
    view = finder.findRequiredView(source, R.id.fourthFloorPavilionImage, "method 'fourthFloorPavilionImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fourthFloorPavilionImage();
      }
    });
  }

}
