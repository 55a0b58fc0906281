/*
 * Links ScanCodeActivity's scanCodeLayout and sharedLayout fields to views in its content layout.
 * bind fails when either id is missing and casts each view to its field's type. unbind clears both
 * fields.
 */
package com.braletor.watermuseum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.braletor.watermuseum.R;

public class ScanCodeActivity$$ViewBinder<T extends ScanCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scanCodeLayout, "field 'scanCodeLayout'");
    target.scanCodeLayout = finder.castView(view, R.id.scanCodeLayout, "field 'scanCodeLayout'");
    view = finder.findRequiredView(source, R.id.sharedLayout, "field 'sharedLayout'");
    target.sharedLayout = finder.castView(view, R.id.sharedLayout, "field 'sharedLayout'");
  }

  @Override public void unbind(T target) {
    target.scanCodeLayout = null;
    target.sharedLayout = null;
  }
}
