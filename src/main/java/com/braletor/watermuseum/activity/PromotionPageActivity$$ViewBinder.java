/*
 * Binds the promotion page's countdown label and ad image into the activity, and attaches
 * debounced click handlers to the ad image and the skip area. adImage is both a field and a click
 * target, so one lookup serves both. castView converts the views to TextView and ImageView for the
 * two fields.
 */
package com.braletor.watermuseum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braletor.watermuseum.R;

public class PromotionPageActivity$$ViewBinder<T extends PromotionPageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.skipTime, "field 'skipTime'");
    target.skipTime = finder.castView(view, R.id.skipTime, "field 'skipTime'");
    view = finder.findRequiredView(source, R.id.adImage, "field 'adImage' and method 'adImage'");
    target.adImage = finder.castView(view, R.id.adImage, "field 'adImage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.adImage();
        }
      });
    view = finder.findRequiredView(source, R.id.skipLayout, "method 'skipLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.skipLayout();
        }
      });
  }

  /**
   * Nulls the two view fields; the skip area was never stored on the target.
   */
  @Override public void unbind(T target) {
    target.skipTime = null;
    target.adImage = null;
  }
}
