/*
 * Wires the payment-success screen's three clickable views to their handler methods on the
 * activity when ButterKnife.bind runs. Each view is looked up as required, so a layout missing any
 * of these ids fails at bind time. Clicks pass through DebouncingOnClickListener, which drops
 * rapid repeat taps.
 */
package com.braletor.watermuseum.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braletor.watermuseum.R;

public class PaymentSuccessActivity$$ViewBinder<T extends PaymentSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.completeLayout, "method 'completeLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.completeLayout();
        }
      });
    view = finder.findRequiredView(source, R.id.backHomeButton, "method 'backHomeButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.backHomeButton();
        }
      });
    view = finder.findRequiredView(source, R.id.orderDetailsButton, "method 'orderDetailsButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.orderDetailsButton();
        }
      });
  }

  /**
   * There is nothing to clear here: this binder stores no view fields on the target, only
   * listeners on the views themselves.
   */
  @Override public void unbind(T target) {
  }
}
