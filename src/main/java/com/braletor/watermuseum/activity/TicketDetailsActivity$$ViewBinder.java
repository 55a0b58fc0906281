/*
 * Connects TicketDetailsActivity's layout to its fields and click handlers. bind finds each view
 * by id in source, casts it to the field's type and stores it on the target. It binds twenty-five
 * fields in all. Five ids also get debounced click listeners that call the matching activity
 * method, and three of those ids have no field, only a listener. unbind sets the same twenty-five
 * fields back to null.
 */
package com.braletor.watermuseum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braletor.watermuseum.R;

/**
 * The type parameter lets this binder also serve subclasses of TicketDetailsActivity, whose
 * inherited fields it fills.
 */
public class TicketDetailsActivity$$ViewBinder<T extends TicketDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    // castView converts the found View to the field's declared type, inferred from the assignment.
    // A widget of another type in the layout fails here and names the field.
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.loadingText, "field 'loadingText'");
    target.loadingText = finder.castView(view, R.id.loadingText, "field 'loadingText'");
    view = finder.findRequiredView(source, R.id.orderName, "field 'orderName'");
    target.orderName = finder.castView(view, R.id.orderName, "field 'orderName'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.contacts, "field 'contacts'");
    target.contacts = finder.castView(view, R.id.contacts, "field 'contacts'");
    view = finder.findRequiredView(source, R.id.phoneNumber, "field 'phoneNumber'");
    target.phoneNumber = finder.castView(view, R.id.phoneNumber, "field 'phoneNumber'");
    view = finder.findRequiredView(source, R.id.orderNumber, "field 'orderNumber'");
    target.orderNumber = finder.castView(view, R.id.orderNumber, "field 'orderNumber'");
    view = finder.findRequiredView(source, R.id.orderTime, "field 'orderTime'");
    target.orderTime = finder.castView(view, R.id.orderTime, "field 'orderTime'");
    view = finder.findRequiredView(source, R.id.validDate, "field 'validDate'");
    target.validDate = finder.castView(view, R.id.validDate, "field 'validDate'");
    view = finder.findRequiredView(source, R.id.paymentList, "field 'paymentList'");
    target.paymentList = finder.castView(view, R.id.paymentList, "field 'paymentList'");
    view = finder.findRequiredView(source, R.id.amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.discount, "field 'discount'");
    target.discount = finder.castView(view, R.id.discount, "field 'discount'");
    view = finder.findRequiredView(source, R.id.discountLayout, "field 'discountLayout'");
    target.discountLayout = finder.castView(view, R.id.discountLayout, "field 'discountLayout'");
    view = finder.findRequiredView(source, R.id.actualPayment, "field 'actualPayment'");
    target.actualPayment = finder.castView(view, R.id.actualPayment, "field 'actualPayment'");
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = finder.castView(view, R.id.total, "field 'total'");
    view = finder.findRequiredView(source, R.id.totalLayuout, "field 'totalLayuout'");
    target.totalLayuout = finder.castView(view, R.id.totalLayuout, "field 'totalLayuout'");
    view = finder.findRequiredView(source, R.id.operatingAreaLayout, "field 'operatingAreaLayout'");
    target.operatingAreaLayout = finder.castView(view, R.id.operatingAreaLayout, "field 'operatingAreaLayout'");
    view = finder.findRequiredView(source, R.id.actualPaymentLayout, "field 'actualPaymentLayout'");
    target.actualPaymentLayout = finder.castView(view, R.id.actualPaymentLayout, "field 'actualPaymentLayout'");
    // This view serves both as a field and as a click target, so its description names both. The
    // listener is set on the same view object just stored in the field.
    view = finder.findRequiredView(source, R.id.buyAgainLayout, "field 'buyAgainLayout' and method 'buyAgainLayout'");
    target.buyAgainLayout = finder.castView(view, R.id.buyAgainLayout, "field 'buyAgainLayout'");
    // The debouncing listener ignores further clicks until the current one has been handed back to
    // the main thread. A fast double tap therefore calls buyAgainLayout only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The clicked view argument is unused; target is final so the anonymous listener can capture
      // it.
      @Override public void doClick(View p0) {
        target.buyAgainLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.cancleLayout, "field 'cancleLayout'");
    target.cancleLayout = finder.castView(view, R.id.cancleLayout, "field 'cancleLayout'");
    view = finder.findRequiredView(source, R.id.myCodeLayout, "field 'myCodeLayout'");
    target.myCodeLayout = finder.castView(view, R.id.myCodeLayout, "field 'myCodeLayout'");
    view = finder.findRequiredView(source, R.id.ticketQRCode, "field 'ticketQRCode'");
    target.ticketQRCode = finder.castView(view, R.id.ticketQRCode, "field 'ticketQRCode'");
    view = finder.findRequiredView(source, R.id.ticketCode, "field 'ticketCode'");
    target.ticketCode = finder.castView(view, R.id.ticketCode, "field 'ticketCode'");
    // Same pattern as buyAgainLayout: the field lets the activity show or hide the button, and the
    // listener starts the refundable-ticket lookup.
    view = finder.findRequiredView(source, R.id.cancelTicketLayout, "field 'cancelTicketLayout' and method 'cancelTicketLayout'");
    target.cancelTicketLayout = finder.castView(view, R.id.cancelTicketLayout, "field 'cancelTicketLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancelTicketLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.cancelTicketTv, "field 'cancelTicketTv'");
    target.cancelTicketTv = finder.castView(view, R.id.cancelTicketTv, "field 'cancelTicketTv'");
    // Ids bound only to a method keep no reference in a field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.backLayout, "method 'backLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.cancelOrderLayout, "method 'cancelOrderLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancelOrderLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.payImmediatelyLayout, "method 'payImmediatelyLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.payImmediatelyLayout();
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners set in bind stay on their views and still
   * call the same target if those views receive clicks.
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
    target.actualPayment = null;
    target.total = null;
    target.totalLayuout = null;
    target.operatingAreaLayout = null;
    target.actualPaymentLayout = null;
    target.buyAgainLayout = null;
    target.cancleLayout = null;
    target.myCodeLayout = null;
    target.ticketQRCode = null;
    target.ticketCode = null;
    target.cancelTicketLayout = null;
    target.cancelTicketTv = null;
  }
}
