/*
 * Wires a SettingActivity's views once its layout is set. bind looks up the loginText field and
 * five clickable rows by resource id, and fails with the quoted description if any of them is
 * absent. Each row's click goes through a debouncing listener to the activity method of the same
 * name. unbind clears only the loginText field and leaves the click listeners on their views.
 */
package com.braletor.watermuseum.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braletor.watermuseum.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description in its message when the id is not in the
    // inflated layout, so every id used here must exist in the setting layout.
    view = finder.findRequiredView(source, R.id.loginText, "field 'loginText'");
    target.loginText = finder.castView(view, R.id.loginText, "field 'loginText'");
    view = finder.findRequiredView(source, R.id.backLayout, "method 'backLayout'");
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled, so a quick double tap on back does not call backLayout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.shareSoftwareLayout, "method 'shareSoftwareLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shareSoftwareLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.feedbackLayout, "method 'feedbackLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.feedbackLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.currentVersionLayout, "method 'currentVersionLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.currentVersionLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.loginLayout, "method 'loginLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loginLayout();
      }
    });
  }

  @Override public void unbind(T target) {
    target.loginText = null;
  }
}
