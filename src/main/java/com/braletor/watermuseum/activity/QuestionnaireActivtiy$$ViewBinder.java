/*
 * Binds the questionnaire screen's web view, loading overlay and network-error layout into the
 * activity, and attaches debounced clicks. A tap on the error layout calls setNetworkAnomalyLayout
 * to reload, and the back area calls backLayout. Every id is required, so a layout lacking one
 * fails during binding rather than on first use.
 */
package com.braletor.watermuseum.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braletor.watermuseum.R;

public class QuestionnaireActivtiy$$ViewBinder<T extends QuestionnaireActivtiy> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.networkAnomalyLayout, "field 'networkAnomalyLayout' and method 'setNetworkAnomalyLayout'");
    target.networkAnomalyLayout = finder.castView(view, R.id.networkAnomalyLayout, "field 'networkAnomalyLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.setNetworkAnomalyLayout();
        }
      });
    view = finder.findRequiredView(source, R.id.backLayout, "method 'backLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.backLayout();
        }
      });
  }

  /**
   * Clears the three stored view fields; the back area was never stored.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.loading = null;
    target.networkAnomalyLayout = null;
  }
}
