/*
 * Wires the fragment's web view, loading overlay and error layout to its fields once the layout is
 * inflated, and clears them on unbind. The error layout also gets a click listener that forwards
 * taps to the fragment's reload method, and the DebouncingOnClickListener ignores a tap that
 * follows another too closely.
 */
package com.braletor.watermuseum.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braletor.watermuseum.R;

public class ExhibitionIntroductionFragment$$ViewBinder<T extends ExhibitionIntroductionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field if the id is missing from the source.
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
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.loading = null;
    target.networkAnomalyLayout = null;
  }
}
