/*
 * Connects a DateSelectionActivity to its date picker layout. bind finds the two month title views
 * and the two month RecyclerViews and stores each one in its matching activity field. It then
 * attaches debounced click listeners to the confirm and back views, which call confirmLayout and
 * backLayout. Every required view must exist in the layout. unbind nulls the four stored fields
 * and leaves the click listeners attached.
 */
package com.braletor.watermuseum.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.braletor.watermuseum.R;

public class DateSelectionActivity$$ViewBinder<T extends DateSelectionActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.currentMonthTitle, "field 'currentMonthTitle'");
    target.currentMonthTitle = finder.castView(view, R.id.currentMonthTitle, "field 'currentMonthTitle'");
    view = finder.findRequiredView(source, R.id.nextMonthTitle, "field 'nextMonthTitle'");
    target.nextMonthTitle = finder.castView(view, R.id.nextMonthTitle, "field 'nextMonthTitle'");
    view = finder.findRequiredView(source, R.id.currentMonthRecyclerView, "field 'currentMonthRecyclerView'");
    target.currentMonthRecyclerView = finder.castView(view, R.id.currentMonthRecyclerView, "field 'currentMonthRecyclerView'");
    view = finder.findRequiredView(source, R.id.nextMonthRecyclerView, "field 'nextMonthRecyclerView'");
    target.nextMonthRecyclerView = finder.castView(view, R.id.nextMonthRecyclerView, "field 'nextMonthRecyclerView'");
    // The confirm and back views are not kept as fields, so unbind does not touch them.
    view = finder.findRequiredView(source, R.id.confirmLayout, "method 'confirmLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.confirmLayout();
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
  }

  @Override public void unbind(T target) {
    target.currentMonthTitle = null;
    target.nextMonthTitle = null;
    target.currentMonthRecyclerView = null;
    target.nextMonthRecyclerView = null;
  }
}
