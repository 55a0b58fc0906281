/*
 * Connects an EventDetailsActivity to its page layout. bind finds the web view, the loading
 * overlay and the network error panel and stores each one in its matching activity field. The
 * error panel also gets a debounced listener that calls setNetworkAnomalyLayout. The back and
 * share views get listeners that call backLayout and shareLayout. unbind nulls the three fields.
 */
package com.braletor.watermuseum.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.braletor.watermuseum.R;

public class EventDetailsActivity$$ViewBinder<T extends EventDetailsActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    // This one view serves as both a bound field and a click target, so a single lookup feeds both
    // the cast and the listener.
    view = finder.findRequiredView(source, R.id.networkAnomalyLayout, "field 'networkAnomalyLayout' and method 'setNetworkAnomalyLayout'");
    target.networkAnomalyLayout = finder.castView(view, R.id.networkAnomalyLayout, "field 'networkAnomalyLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.setNetworkAnomalyLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.backLayout, "method 'backLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.backLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.shareLayout, "method 'shareLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.shareLayout();
      }
    });
  }

  /**
   * Only fields are cleared; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.loading = null;
    target.networkAnomalyLayout = null;
  }
}
