/*
 * Binds VersionActivity's currVersion text view and hooks the backLayout view to backLayout()
 * through a debouncing click listener; a missing id fails in bind with the quoted description.
 * unbind nulls only the field and leaves the listener on its view.
 */
package com.braletor.watermuseum.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braletor.watermuseum.R;

public class VersionActivity$$ViewBinder<T extends VersionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.currVersion, "field 'currVersion'");
    target.currVersion = finder.castView(view, R.id.currVersion, "field 'currVersion'");
    view = finder.findRequiredView(source, R.id.backLayout, "method 'backLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backLayout();
      }
    });
  }

  @Override public void unbind(T target) {
    target.currVersion = null;
  }
}
