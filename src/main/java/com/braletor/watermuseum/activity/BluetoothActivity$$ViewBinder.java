/*
 * Connects BluetoothActivity's @Bind fields and @OnClick methods to the views of its layout. bind
 * finds each view by id in source, casts it to the field's type and stores it, then hooks the back
 * and music-list buttons. unbind clears the fields again. findRequiredView fails when an id is
 * absent, so the layout must hold every id used here.
 */
package com.braletor.watermuseum.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.play.IjkVideoView;

public class BluetoothActivity$$ViewBinder<T extends BluetoothActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the target in the failure raised when the view is missing or has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.playCheck, "field 'playCheck'");
    target.playCheck = finder.castView(view, R.id.playCheck, "field 'playCheck'");
    view = finder.findRequiredView(source, R.id.musicTimeTow, "field 'musicTimeTow'");
    target.musicTimeTow = finder.castView(view, R.id.musicTimeTow, "field 'musicTimeTow'");
    view = finder.findRequiredView(source, R.id.musicLayout, "field 'musicLayout'");
    target.musicLayout = finder.castView(view, R.id.musicLayout, "field 'musicLayout'");
    view = finder.findRequiredView(source, R.id.ijkview, "field 'ijkVideoView'");
    target.ijkVideoView = finder.castView(view, R.id.ijkview, "field 'ijkVideoView'");
    view = finder.findRequiredView(source, R.id.musicLoadLayout, "field 'musicLoadLayout'");
    target.musicLoadLayout = finder.castView(view, R.id.musicLoadLayout, "field 'musicLoadLayout'");
    view = finder.findRequiredView(source, R.id.mapShowFragment, "field 'mapShowFragment'");
    target.mapShowFragment = finder.castView(view, R.id.mapShowFragment, "field 'mapShowFragment'");
    view = finder.findRequiredView(source, R.id.bluetoothTitle, "field 'bluetoothTitle'");
    target.bluetoothTitle = finder.castView(view, R.id.bluetoothTitle, "field 'bluetoothTitle'");
    // Click-only views are not kept in a field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.backLayout, "method 'back'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.musicDirectory, "method 'musicDirectory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.musicDirectory();
      }
    });
  }

  /**
   * Only the seven view fields are nulled, and the click listeners set in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.playCheck = null;
    target.musicTimeTow = null;
    target.musicLayout = null;
    target.ijkVideoView = null;
    target.musicLoadLayout = null;
    target.mapShowFragment = null;
    target.bluetoothTitle = null;
  }
}
