/*
 * Butter Knife binder for FreeWifiActivity's views. bind looks each id up in source through
 * finder, which fails when a required id is missing. It casts two views into the activity's fields
 * and puts click listeners on two others that call connect and backLayout. unbind clears only the
 * two view fields.
 */
package com.braletor.watermuseum.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braletor.watermuseum.R;

public class FreeWifiActivity$$ViewBinder<T extends com.braletor.watermuseum.activity.FreeWifiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string argument only names the member in the failure message when the view is absent.
    view = finder.findRequiredView(source, R.id.userNameText, "field 'userNameText'");
    target.userNameText = (TextView) finder.castView(view, R.id.userNameText, "field 'userNameText'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = (RelativeLayout) finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.connect, "method 'connect'");
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // calls connect once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.connect();
      }
    });
    view = finder.findRequiredView(source, R.id.backLayout, "method 'backLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.backLayout();
      }
    });
  }

  /**
   * The click listeners stay on their views; only the field references are dropped.
   */
  @Override
  public void unbind(T target) {
    target.userNameText = null;
    target.loading = null;
  }
}
