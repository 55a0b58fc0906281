/*
 * Binds the picture preview's image view into the activity's picture field and attaches debounced
 * click handlers to the back and apply areas. All three ids are required, and castView converts
 * the found view to the field's ImageView type.
 */
package com.braletor.watermuseum.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braletor.watermuseum.R;

public class PictureDetailsActivity$$ViewBinder<T extends PictureDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.picture, "field 'picture'");
    target.picture = finder.castView(view, R.id.picture, "field 'picture'");
    view = finder.findRequiredView(source, R.id.backLayout, "method 'backLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.backLayout();
        }
      });
    view = finder.findRequiredView(source, R.id.applyLayout, "method 'applyLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.applyLayout();
        }
      });
  }

  /**
   * Clears only the picture field; the listeners stay on views that the layout owns.
   */
  @Override public void unbind(T target) {
    target.picture = null;
  }
}
