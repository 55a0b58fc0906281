/*
 * Wires the feedback form's views to the activity: three input boxes, four hint and empty-field
 * labels and the loading overlay become fields. The back and submit views get click handlers that
 * call backLayout and submitLayout. Each handler is a DebouncingOnClickListener, which ignores a
 * tap that follows another too closely, so a quick double tap on submit makes one call.
 */
package com.braletor.watermuseum.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braletor.watermuseum.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with a message naming the field if its id is missing, so every
    // bound view must exist in the layout passed to bind.
    view = finder.findRequiredView(source, R.id.phoneNumberEditText, "field 'phoneNumberEditText'");
    target.phoneNumberEditText = finder.castView(view, R.id.phoneNumberEditText, "field 'phoneNumberEditText'");
    view = finder.findRequiredView(source, R.id.emailEditText, "field 'emailEditText'");
    target.emailEditText = finder.castView(view, R.id.emailEditText, "field 'emailEditText'");
    view = finder.findRequiredView(source, R.id.phoneNumber, "field 'phoneNumber'");
    target.phoneNumber = finder.castView(view, R.id.phoneNumber, "field 'phoneNumber'");
    view = finder.findRequiredView(source, R.id.phoneNumberNotNull, "field 'phoneNumberNotNull'");
    target.phoneNumberNotNull = finder.castView(view, R.id.phoneNumberNotNull, "field 'phoneNumberNotNull'");
    view = finder.findRequiredView(source, R.id.suggestionEditText, "field 'suggestionEditText'");
    target.suggestionEditText = finder.castView(view, R.id.suggestionEditText, "field 'suggestionEditText'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.emailNotNull, "field 'emailNotNull'");
    target.emailNotNull = finder.castView(view, R.id.emailNotNull, "field 'emailNotNull'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    // The back and submit views are not stored; they only carry listeners.
    view = finder.findRequiredView(source, R.id.backLayout, "method 'backLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.backLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.submitLayout, "method 'submitLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.submitLayout();
      }
    });
  }

  /**
   * Only the eight stored fields are cleared; the listeners remain on the views.
   */
  @Override public void unbind(T target) {
    target.phoneNumberEditText = null;
    target.emailEditText = null;
    target.phoneNumber = null;
    target.phoneNumberNotNull = null;
    target.suggestionEditText = null;
    target.email = null;
    target.emailNotNull = null;
    target.loading = null;
  }
}
