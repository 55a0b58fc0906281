/*
 * Attaches ConnectSuccessActivity's permission prompt field and its two buttons to the inflated
 * layout. findRequiredView fails the bind when a view id is absent, so the layout must contain all
 * three ids. unbind clears only the field, and the click listeners stay on their views.
 */
package com.braletor.watermuseum.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braletor.watermuseum.R;

public class ConnectSuccessActivity$$ViewBinder<T extends ConnectSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.permissionPromptLayout = finder.castView((View) finder.findRequiredView(source, R.id.permissionPromptLayout, "field 'permissionPromptLayout'"), R.id.permissionPromptLayout, "field 'permissionPromptLayout'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.completeLayout, "method 'completeLayout'");
    // Debounced, so a fast double tap runs completeLayout once rather than starting MainActivity
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.completeLayout();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.getPermission, "method 'getPermission'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getPermission();
      }
    });
  }

  @Override public void unbind(T target) {
    target.permissionPromptLayout = null;
  }
}
