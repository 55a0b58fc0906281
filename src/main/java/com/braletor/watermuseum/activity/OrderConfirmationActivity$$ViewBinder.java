/*
 * Links views from the order-confirmation layout to fields and click handlers of
 * OrderConfirmationActivity through ButterKnife. bind() looks up each view by id and casts it to
 * the field's declared type. For clickable ids it attaches a DebouncingOnClickListener that calls
 * the matching activity method. unbind() clears only the field references; the listeners stay on
 * the views and keep a reference to the target. findRequiredView fails when an id is missing from
 * the source, so the layout must already be set when bind runs, and the activity calls
 * setContentView before ButterKnife.bind.
 */
package com.braletor.watermuseum.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braletor.watermuseum.R;

public class OrderConfirmationActivity$$ViewBinder<T extends com.braletor.watermuseum.activity.OrderConfirmationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string appears only in the error raised when the view is missing or the cast
    // fails. The cast target comes from the declared type of the field, here a TextView.
    view = finder.findRequiredView(source, R.id.name, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.name, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.contacts, "field 'contacts'");
    target.contacts = finder.castView(view, R.id.contacts, "field 'contacts'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phoneText'");
    target.phoneText = finder.castView(view, R.id.phone, "field 'phoneText'");
    view = finder.findRequiredView(source, R.id.orderList, "field 'orderList'");
    target.orderList = finder.castView(view, R.id.orderList, "field 'orderList'");
    view = finder.findRequiredView(source, R.id.amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.discount, "field 'discount'");
    target.discount = finder.castView(view, R.id.discount, "field 'discount'");
    view = finder.findRequiredView(source, R.id.discount_zk, "field 'discount_zk'");
    target.discount_zk = finder.castView(view, R.id.discount_zk, "field 'discount_zk'");
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = finder.castView(view, R.id.total, "field 'total'");
    view = finder.findRequiredView(source, R.id.alipayChoiceIcon, "field 'alipayChoiceIcon'");
    target.alipayChoiceIcon = finder.castView(view, R.id.alipayChoiceIcon, "field 'alipayChoiceIcon'");
    view = finder.findRequiredView(source, R.id.unionPayChoiceIcon, "field 'unionPayChoiceIcon'");
    target.unionPayChoiceIcon = finder.castView(view, R.id.unionPayChoiceIcon, "field 'unionPayChoiceIcon'");
    // This id is both a bound field and a click target, so one lookup serves both: the view is
    // cast for the field and also gets a listener.
    view = finder.findRequiredView(source, R.id.payApplyLayout, "field 'payApplyLayout' and method 'payApplyLayout'");
    target.payApplyLayout = finder.castView(view, R.id.payApplyLayout, "field 'payApplyLayout'");
    // The debouncing listener collapses rapid repeat taps into one doClick, so a double tap on the
    // submit button does not normally send two addOrder calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.payApplyLayout();
      }
    });
    // This view is handled like payApplyLayout: it is stored in a field and wired to the method of
    // the same name.
    view = finder.findRequiredView(source, R.id.payImmediatelyLayout, "field 'payImmediatelyLayout' and method 'payImmediatelyLayout'");
    target.payImmediatelyLayout = finder.castView(view, R.id.payImmediatelyLayout, "field 'payImmediatelyLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.payImmediatelyLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.discountLayout, "field 'discountLayout'");
    target.discountLayout = finder.castView(view, R.id.discountLayout, "field 'discountLayout'");
    view = finder.findRequiredView(source, R.id.discountLayout_zk, "field 'discountLayout_zk'");
    target.discountLayout_zk = finder.castView(view, R.id.discountLayout_zk, "field 'discountLayout_zk'");
    // backLayout, unionPayLayout and alipayLayout have listeners but no fields, which is why
    // unbind() never touches them.
    view = finder.findRequiredView(source, R.id.backLayout, "method 'backLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.unionPayLayout, "method 'unionPayLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.unionPayLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.alipayLayout, "method 'alipayLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.alipayLayout();
      }
    });
  }

  /**
   * Only the fields set in bind() are cleared here. Any click that still arrives calls a target
   * whose view fields are now null.
   */
  @Override public void unbind(T target) {
    target.nameText = null;
    target.contacts = null;
    target.phoneText = null;
    target.orderList = null;
    target.amount = null;
    target.discount = null;
    target.discount_zk = null;
    target.total = null;
    target.alipayChoiceIcon = null;
    target.unionPayChoiceIcon = null;
    target.payApplyLayout = null;
    target.payImmediatelyLayout = null;
    target.loading = null;
    target.discountLayout = null;
    target.discountLayout_zk = null;
  }
}
