/*
 * Binds StartUpActivity's startUp layout by id in bind and nulls the field again in unbind; a
 * missing id fails with the quoted field description.
 */
package com.braletor.watermuseum.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.braletor.watermuseum.R;

public class StartUpActivity$$ViewBinder<T extends StartUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.startUp, "field 'startUp'");
    target.startUp = finder.castView(view, R.id.startUp, "field 'startUp'");
  }

  @Override public void unbind(T target) {
    target.startUp = null;
  }
}
