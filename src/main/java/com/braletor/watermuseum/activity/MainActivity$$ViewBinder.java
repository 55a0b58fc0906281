/*
 * Connects MainActivity's annotated view fields and click handlers to the inflated layout. bind
 * looks up each required view by id inside source, casts it into the matching field, and attaches
 * debounced click listeners that forward to the activity's tab methods. Each lookup carries a
 * field or method description, which appears in the error Butter Knife raises when a view is
 * missing or has the wrong type. unbind clears only the view fields.
 */
package com.braletor.watermuseum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braletor.watermuseum.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.scanCodeIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.scanCodeIcon, "field 'scanCodeIcon'"), R.id.scanCodeIcon, "field 'scanCodeIcon'");
    target.homePageIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.homePageIcon, "field 'homePageIcon'"), R.id.homePageIcon, "field 'homePageIcon'");
    target.homePageText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.homePageText, "field 'homePageText'"), R.id.homePageText, "field 'homePageText'");
    target.navigationIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.navigationIcon, "field 'navigationIcon'"), R.id.navigationIcon, "field 'navigationIcon'");
    target.navigationTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.navigationTv, "field 'navigationTv'"), R.id.navigationTv, "field 'navigationTv'");
    target.meIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.meIcon, "field 'meIcon'"), R.id.meIcon, "field 'meIcon'");
    target.meText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.meText, "field 'meText'"), R.id.meText, "field 'meText'");
    // One local is reused for each clickable layout, because only the listener attached to it
    // matters after binding.
    View view;
    view = finder.findRequiredView(source, R.id.homePageLayout, "method 'homePageLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.homePageLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.scanCodeLayout, "method 'scanCodeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.scanCodeLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.meLayout, "method 'meLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.meLayout();
      }
    });
    // The gnNavigationLayout id drives the navigationLayout method, so here the layout id and the
    // method name differ. Renaming either one must keep this pairing intact.
    view = finder.findRequiredView(source, R.id.gnNavigationLayout, "method 'navigationLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.navigationLayout();
      }
    });
  }

  /**
   * Only the view fields are set to null. The click listeners set in bind stay on their views and
   * still refer to target.
   */
  @Override public void unbind(T target) {
    target.scanCodeIcon = null;
    target.homePageIcon = null;
    target.homePageText = null;
    target.navigationIcon = null;
    target.navigationTv = null;
    target.meIcon = null;
    target.meText = null;
  }
}
