/*
 * Connects the views in the free Wi-Fi login layout to fields of FreeWifiLoginActivity and wires
 * four clickable views to the activity's handler methods. bind finds each view by resource id in
 * source through the Finder, casts it to the field's type and assigns it. It then attaches
 * debounced click listeners that call back into target. unbind later nulls the same view fields,
 * but the click listeners stay on the views.
 */
package com.braletor.watermuseum.activity;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andexert.library.RippleView;
import com.braletor.watermuseum.R;

public class FreeWifiLoginActivity$$ViewBinder<T extends FreeWifiLoginActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the field when the id is missing from the
        // layout. castView fails when the view's class does not match the field type. A layout
        // change that drops or retypes a view therefore shows up at bind time, not at first use.
        target.phoneNumberInput = (EditText)finder.castView((View) finder.findRequiredView(source, R.id.phoneNumberInput, "field 'phoneNumberInput'"), R.id.phoneNumberInput, "field 'phoneNumberInput'");
        target.verificationCodeInput = (EditText)finder.castView((View) finder.findRequiredView(source, R.id.verificationCodeInput, "field 'verificationCodeInput'"), R.id.verificationCodeInput, "field 'verificationCodeInput'");
        target.phoneNumberLine = (View)finder.findRequiredView(source, R.id.phoneNumberLine, "field 'phoneNumberLine'");
        target.verificationCodeLine = (View)finder.findRequiredView(source, R.id.verificationCodeLine, "field 'verificationCodeLine'");
        target.textInputLayout = (TextInputLayout)finder.castView((View) finder.findRequiredView(source, R.id.textInputLayout, "field 'textInputLayout'"), R.id.textInputLayout, "field 'textInputLayout'");
        target.cellPhoneTextInputLayout = (TextInputLayout)finder.castView((View) finder.findRequiredView(source, R.id.cellPhoneTextInputLayout, "field 'cellPhoneTextInputLayout'"), R.id.cellPhoneTextInputLayout, "field 'cellPhoneTextInputLayout'");
        target.getVerificationCodeText = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.getVerificationCodeText, "field 'getVerificationCodeText'"), R.id.getVerificationCodeText, "field 'getVerificationCodeText'");
        // One view is both the getVerificationCode field and the click source for the method of
        // the same name, so it is looked up once and reused for both.
        View view = (View) finder.findRequiredView(source, R.id.getVerificationCode, "field 'getVerificationCode' and method 'getVerificationCode'");
        target.getVerificationCode = (RippleView)finder.castView(view, R.id.getVerificationCode, "field 'getVerificationCode'");
        // DebouncingOnClickListener blocks further clicks until a posted re-enable has run on the
        // main thread, so a quick double tap calls the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getVerificationCode();
            }
        });
        target.cellPhoneNumberWarning = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.cellPhoneNumberWarning, "field 'cellPhoneNumberWarning'"), R.id.cellPhoneNumberWarning, "field 'cellPhoneNumberWarning'");
        target.verificationCodeWarning = (TextView)finder.castView((View) finder.findRequiredView(source, R.id.verificationCodeWarning, "field 'verificationCodeWarning'"), R.id.verificationCodeWarning, "field 'verificationCodeWarning'");
        target.loading = (RelativeLayout)finder.castView((View) finder.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'");
        ((View) finder.findRequiredView(source, R.id.backLayout, "method 'backLayout'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backLayout();
            }
        });
        ((View) finder.findRequiredView(source, R.id.connect, "method 'login'")).setOnClickListener(new DebouncingOnClickListener() {
            // The connect view has no field. Only its click is wired, to login.
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
        ((View) finder.findRequiredView(source, R.id.goForWalkLayout, "method 'goForWalkLayout'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goForWalkLayout();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are cleared here. The anonymous listeners set in bind still hold
        // target for as long as the views themselves live.
        target.phoneNumberInput = null;
        target.verificationCodeInput = null;
        target.phoneNumberLine = null;
        target.verificationCodeLine = null;
        target.textInputLayout = null;
        target.cellPhoneTextInputLayout = null;
        target.getVerificationCodeText = null;
        target.getVerificationCode = null;
        target.cellPhoneNumberWarning = null;
        target.verificationCodeWarning = null;
        target.loading = null;
    }
}
