/*
 * Connects MQRCodeActivity's five view fields and its back button to the inflated layout: bind
 * looks up each required id, casts and stores the view, and sets a debounced listener that calls
 * back(); unbind clears the stored fields.
 */
package com.braletor.watermuseum.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braletor.watermuseum.R;

public class MQRCodeActivity$$ViewBinder<T extends MQRCodeActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Layout ids and field names differ in case and wording, such as qRCodeInit for
        // qrCodeInitLayout, so the id, not the field name, decides which view is found.
        view = (View) finder.findRequiredView(source, R.id.QRCodeViewPager, "field 'qRCodeViewPager'");
        target.qRCodeViewPager = (ViewPager) finder.castView(view, R.id.QRCodeViewPager, "field 'qRCodeViewPager'");
        view = (View) finder.findRequiredView(source, R.id.QRCodeCurr, "field 'qRCodeCurr'");
        target.qRCodeCurr = (TextView) finder.castView(view, R.id.QRCodeCurr, "field 'qRCodeCurr'");
        view = (View) finder.findRequiredView(source, R.id.QRCodeTotal, "field 'qRCodeTotal'");
        target.qRCodeTotal = (TextView) finder.castView(view, R.id.QRCodeTotal, "field 'qRCodeTotal'");
        view = (View) finder.findRequiredView(source, R.id.QRCodeState, "field 'qRCodeState'");
        target.qRCodeState = (TextView) finder.castView(view, R.id.QRCodeState, "field 'qRCodeState'");
        view = (View) finder.findRequiredView(source, R.id.qRCodeInit, "field 'qrCodeInitLayout'");
        target.qrCodeInitLayout = (RelativeLayout) finder.castView(view, R.id.qRCodeInit, "field 'qrCodeInitLayout'");


        // The back view is only a click target and is not kept, so unbind leaves its listener in
        // place.
        view = (View) finder.findRequiredView(source, R.id.QRCodeBackLayout, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.back();
            }
        });

    }

    @Override
    public void unbind(T target) {
        target.qRCodeViewPager = null;
        target.qRCodeCurr = null;
        target.qRCodeTotal = null;
        target.qRCodeState = null;
        target.qrCodeInitLayout =null;
    }

}
