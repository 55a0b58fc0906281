/*
 * Gives the completeLayout view in the payment failure layout a debounced click listener that
 * calls PaymentFailureActivity.completeLayout().
 */
package com.braletor.watermuseum.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braletor.watermuseum.R;

public class PaymentFailureActivity$$ViewBinder<T extends com.braletor.watermuseum.activity.PaymentFailureActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.completeLayout, "method 'completeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.completeLayout();
      }
    });
  }

  /**
   * There is nothing to clear because no view is stored in a field; only a click listener was
   * attached.
   */
  @Override public void unbind(T target) {
  }
}
