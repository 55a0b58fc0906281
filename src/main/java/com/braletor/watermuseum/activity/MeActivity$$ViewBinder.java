/*
 * Connects MeActivity's inflated layout to its fields and click handlers. bind finds each required
 * view by id in the source, casts it to the field's type and stores it on the target. It also
 * wires debounced click listeners that call the target's handler methods. unbind nulls the same
 * ten view fields and does not remove the listeners from the views.
 */
package com.braletor.watermuseum.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braletor.watermuseum.R;

public class MeActivity$$ViewBinder<T extends MeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the headImage field and its click handler, so the description names
    // both for the error raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.headImage, "field 'headImage' and method 'headImage'");
    target.headImage = finder.castView(view, R.id.headImage, "field 'headImage'");
    // DebouncingOnClickListener drops further clicks that arrive right after one is handled, so a
    // double tap starts the action only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headImage();
      }
    });
    // findRequiredView throws with the given description if the id is absent, and castView throws
    // if the view is not of the field's declared type.
    target.whiteImage = finder.castView(finder.findRequiredView(source, R.id.whiteImage, "field 'whiteImage'"), R.id.whiteImage, "field 'whiteImage'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    target.switchesTypeLayout = finder.castView(finder.findRequiredView(source, R.id.switchesTypeLayout, "field 'switchesTypeLayout'"), R.id.switchesTypeLayout, "field 'switchesTypeLayout'");
    target.visitRecordText = finder.castView(finder.findRequiredView(source, R.id.visitRecordText, "field 'visitRecordText'"), R.id.visitRecordText, "field 'visitRecordText'");
    target.recordsOfConsumptionText = finder.castView(finder.findRequiredView(source, R.id.recordsOfConsumptionText, "field 'recordsOfConsumptionText'"), R.id.recordsOfConsumptionText, "field 'recordsOfConsumptionText'");
    target.couponText = finder.castView(finder.findRequiredView(source, R.id.couponText, "field 'couponText'"), R.id.couponText, "field 'couponText'");
    target.clickLoginText = finder.castView(finder.findRequiredView(source, R.id.clickLoginText, "field 'clickLoginText'"), R.id.clickLoginText, "field 'clickLoginText'");
    // clickLoginLine is declared as a plain View, so no cast step is needed.
    target.clickLoginLine = finder.findRequiredView(source, R.id.clickLoginLine, "field 'clickLoginLine'");
    target.loginNumberText = finder.castView(finder.findRequiredView(source, R.id.loginNumberText, "field 'loginNumberText'"), R.id.loginNumberText, "field 'loginNumberText'");
    // The layouts from here on are bound only for clicks and are not stored on the target, so
    // unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.visitRecordLayout, "method 'visitRecordLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.visitRecordLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.recordsOfConsumptionLayout, "method 'recordsOfConsumptionLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordsOfConsumptionLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.couponLayout, "method 'couponLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.couponLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.settingLayout, "method 'settingLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.clickLoginLayout, "method 'clickLoginLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLoginLayout();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared. After this call, any target method that touches these views would
    // hit null.
    target.headImage = null;
    target.whiteImage = null;
    target.viewPager = null;
    target.switchesTypeLayout = null;
    target.visitRecordText = null;
    target.recordsOfConsumptionText = null;
    target.couponText = null;
    target.clickLoginText = null;
    target.clickLoginLine = null;
    target.loginNumberText = null;
  }
}
