/*
 * Binds ViewLargerActivity's zoomImage field to its ZoomImageView by id, failing with the quoted
 * description when the id is missing, and clears the field again in unbind.
 */
package com.braletor.watermuseum.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.widget.ZoomImageView;

public class ViewLargerActivity$$ViewBinder<T extends ViewLargerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zoomImage, "field 'zoomImage'");
    target.zoomImage = finder.castView(view, R.id.zoomImage, "field 'zoomImage'");
  }

  @Override public void unbind(T target) {
    target.zoomImage = null;
  }
}
