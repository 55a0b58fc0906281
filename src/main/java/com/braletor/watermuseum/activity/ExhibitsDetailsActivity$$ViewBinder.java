/*
 * Wires the detail screen's web view, loading overlay and error layout to the activity's fields,
 * and hooks three click handlers: the error layout reloads, the back layout closes the screen and
 * the share layout opens the share panel. Each handler is a DebouncingOnClickListener, which
 * ignores a tap that follows another too closely.
 */
package com.braletor.watermuseum.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braletor.watermuseum.R;

public class ExhibitsDetailsActivity$$ViewBinder<T extends ExhibitsDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.networkAnomalyLayout, "field 'networkAnomalyLayout' and method 'setNetworkAnomalyLayout'");
    target.networkAnomalyLayout = finder.castView(view, R.id.networkAnomalyLayout, "field 'networkAnomalyLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.setNetworkAnomalyLayout();
      }
    });
    // The back and share views are looked up only to take listeners; no field holds them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.backLayout, "method 'backLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.backLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.shareLayout, "method 'shareLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.shareLayout();
      }
    });
  }

  /**
   * Clearing the fields drops the activity's view references; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.loading = null;
    target.networkAnomalyLayout = null;
  }
}
