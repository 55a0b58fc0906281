/*
 * Connects ServiceDetailsActivity's layout to the activity. bind looks up each required view in
 * the source by its resource id, casts it to the type of the matching field and stores it on the
 * target. It also wires five click targets to debounced listeners that call the activity's handler
 * methods. unbind clears the stored view fields; the click listeners set during bind stay on their
 * views. bind must run after the content view exists, because every lookup is required.
 */
package com.braletor.watermuseum.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braletor.watermuseum.R;

public class ServiceDetailsActivity$$ViewBinder<T extends ServiceDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted description when the id is missing from the
   * source, and castView fails when the view is not of the field's type. A layout change that
   * drops or retypes any of these ids therefore breaks binding as a whole rather than leaving a
   * null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
    target.loading = finder.castView(finder.<View>findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'");
    target.loadingText = finder.castView(finder.<View>findRequiredView(source, R.id.loadingText, "field 'loadingText'"), R.id.loadingText, "field 'loadingText'");
    target.orderName = finder.castView(finder.<View>findRequiredView(source, R.id.orderName, "field 'orderName'"), R.id.orderName, "field 'orderName'");
    target.status = finder.castView(finder.<View>findRequiredView(source, R.id.status, "field 'status'"), R.id.status, "field 'status'");
    target.contacts = finder.castView(finder.<View>findRequiredView(source, R.id.contacts, "field 'contacts'"), R.id.contacts, "field 'contacts'");
    target.phoneNumber = finder.castView(finder.<View>findRequiredView(source, R.id.phoneNumber, "field 'phoneNumber'"), R.id.phoneNumber, "field 'phoneNumber'");
    target.orderNumber = finder.castView(finder.<View>findRequiredView(source, R.id.orderNumber, "field 'orderNumber'"), R.id.orderNumber, "field 'orderNumber'");
    target.orderTime = finder.castView(finder.<View>findRequiredView(source, R.id.orderTime, "field 'orderTime'"), R.id.orderTime, "field 'orderTime'");
    target.validDate = finder.castView(finder.<View>findRequiredView(source, R.id.validDate, "field 'validDate'"), R.id.validDate, "field 'validDate'");
    target.paymentList = finder.castView(finder.<View>findRequiredView(source, R.id.paymentList, "field 'paymentList'"), R.id.paymentList, "field 'paymentList'");
    target.amount = finder.castView(finder.<View>findRequiredView(source, R.id.amount, "field 'amount'"), R.id.amount, "field 'amount'");
    target.discount = finder.castView(finder.<View>findRequiredView(source, R.id.discount, "field 'discount'"), R.id.discount, "field 'discount'");
    target.discountLayout = finder.castView(finder.<View>findRequiredView(source, R.id.discountLayout, "field 'discountLayout'"), R.id.discountLayout, "field 'discountLayout'");
    target.discount_zk = finder.castView(finder.<View>findRequiredView(source, R.id.discount_zk, "field 'discount_zk'"), R.id.discount_zk, "field 'discount_zk'");
    target.discountLayout_zk = finder.castView(finder.<View>findRequiredView(source, R.id.discountLayout_zk, "field 'discountLayout_zk'"), R.id.discountLayout_zk, "field 'discountLayout_zk'");
    target.actualPayment = finder.castView(finder.<View>findRequiredView(source, R.id.actualPayment, "field 'actualPayment'"), R.id.actualPayment, "field 'actualPayment'");
    target.total = finder.castView(finder.<View>findRequiredView(source, R.id.total, "field 'total'"), R.id.total, "field 'total'");
    target.totalLayuout = finder.castView(finder.<View>findRequiredView(source, R.id.totalLayuout, "field 'totalLayuout'"), R.id.totalLayuout, "field 'totalLayuout'");
    target.operatingAreaLayout = finder.castView(finder.<View>findRequiredView(source, R.id.operatingAreaLayout, "field 'operatingAreaLayout'"), R.id.operatingAreaLayout, "field 'operatingAreaLayout'");
    // A single View variable is reused for the views that need both a field and a click listener,
    // so the listener is attached to the same object that is stored in the field.
    View view;
    view = finder.findRequiredView(source, R.id.payImmediatelyLayout, "field 'payImmediatelyLayout' and method 'payImmediatelyLayout'");
    target.payImmediatelyLayout = finder.castView(view, R.id.payImmediatelyLayout, "field 'payImmediatelyLayout'");
    // The debouncing listener shares one enabled flag across all such listeners and drops clicks
    // until the previous click's posted re-enable runs, so near-simultaneous taps on any of these
    // buttons trigger only one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.payImmediatelyLayout();
      }
    });
    target.actualPaymentLayout = finder.castView(finder.<View>findRequiredView(source, R.id.actualPaymentLayout, "field 'actualPaymentLayout'"), R.id.actualPaymentLayout, "field 'actualPaymentLayout'");
    view = finder.findRequiredView(source, R.id.buyAgainLayout, "field 'buyAgainLayout' and method 'buyAgainLayout'");
    target.buyAgainLayout = finder.castView(view, R.id.buyAgainLayout, "field 'buyAgainLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.buyAgainLayout();
      }
    });
    // cancelOrderLayout_1 and cancelOrderLayout both lead to a cancel request on the activity,
    // each through its own handler method.
    view = finder.findRequiredView(source, R.id.cancelOrderLayout_1, "field 'cancelOrderLayout_1' and method 'cancelOrderLayout_1'");
    target.cancelOrderLayout_1 = finder.castView(view, R.id.cancelOrderLayout_1, "field 'cancelOrderLayout_1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.cancelOrderLayout_1();
      }
    });
    // backLayout and cancelOrderLayout have no fields on the activity; they are looked up only to
    // attach listeners, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.backLayout, "method 'backLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.backLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.cancelOrderLayout, "method 'cancelOrderLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.cancelOrderLayout();
      }
    });
  }

  /**
   * Only the fields assigned in bind are cleared; the views keep their listeners, and those
   * listeners still reference the target.
   */
  @Override public void unbind(T target) {
    target.loading = null;
    target.loadingText = null;
    target.orderName = null;
    target.status = null;
    target.contacts = null;
    target.phoneNumber = null;
    target.orderNumber = null;
    target.orderTime = null;
    target.validDate = null;
    target.paymentList = null;
    target.amount = null;
    target.discount = null;
    target.discountLayout = null;
    target.discount_zk = null;
    target.discountLayout_zk = null;
    target.actualPayment = null;
    target.total = null;
    target.totalLayuout = null;
    target.operatingAreaLayout = null;
    target.payImmediatelyLayout = null;
    target.actualPaymentLayout = null;
    target.buyAgainLayout = null;
    target.cancelOrderLayout_1 = null;
  }
}
