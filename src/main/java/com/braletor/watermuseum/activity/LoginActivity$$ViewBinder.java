/*
 * Binds LoginActivity's view fields and click handlers to the inflated layout. bind looks up each
 * required view by id, casts it to the field's type and stores it on the target, and attaches
 * debounced click listeners that call the target's handler methods; unbind clears only the stored
 * fields. bind must run after the layout is set, since every lookup is required.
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

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from source, so
        // every id here must exist in the layout.
        view = (View) finder.findRequiredView(source, R.id.phoneNumberInput, "field 'phoneNumberInput'");
        // castView checks the found view against the field type, again using the description in
        // its error.
        target.phoneNumberInput = (EditText) finder.castView(view, R.id.phoneNumberInput, "field 'phoneNumberInput'");
        view = (View) finder.findRequiredView(source, R.id.phoneNumberLine, "field 'phoneNumberLine'");
        // The divider lines are kept as plain Views, so no cast is needed.
        target.phoneNumberLine = view;
        view = (View) finder.findRequiredView(source, R.id.cellPhoneNumberWarning, "field 'cellPhoneNumberWarning'");
        target.cellPhoneNumberWarning = (TextView) finder.castView(view, R.id.cellPhoneNumberWarning, "field 'cellPhoneNumberWarning'");
        view = (View) finder.findRequiredView(source, R.id.verificationCodeInput, "field 'verificationCodeInput'");
        target.verificationCodeInput = (EditText) finder.castView(view, R.id.verificationCodeInput, "field 'verificationCodeInput'");
        view = (View) finder.findRequiredView(source, R.id.verificationCodeLine, "field 'verificationCodeLine'");
        target.verificationCodeLine = view;
        view = (View) finder.findRequiredView(source, R.id.verificationCodeWarning, "field 'verificationCodeWarning'");
        target.verificationCodeWarning = (TextView) finder.castView(view, R.id.verificationCodeWarning, "field 'verificationCodeWarning'");
        view = (View) finder.findRequiredView(source, R.id.getVerificationCodeText, "field 'getVerificationCodeText'");
        target.getVerificationCodeText = (TextView) finder.castView(view, R.id.getVerificationCodeText, "field 'getVerificationCodeText'");
        // This view serves both as a field and as a click target, which is why its description
        // names a field and a method.
        view = (View) finder.findRequiredView(source, R.id.getVerificationCode, "field 'getVerificationCode' and method 'getVerificationCode'");
        target.getVerificationCode = (RippleView) finder.castView(view, R.id.getVerificationCode, "field 'getVerificationCode'");
        // DebouncingOnClickListener drops taps that arrive while a previous click is still being
        // handled, so rapid repeated taps trigger the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getVerificationCode();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.loading, "field 'loading'");
        target.loading = (RelativeLayout) finder.castView(view, R.id.loading, "field 'loading'");
        view = (View) finder.findRequiredView(source, R.id.textInputLayout, "field 'textInputLayout'");
        target.textInputLayout = (TextInputLayout)finder.castView(view, R.id.textInputLayout, "field 'textInputLayout'");
        view = (View) finder.findRequiredView(source, R.id.cellPhoneTextInputLayout, "field 'cellPhoneTextInputLayout'");
        target.cellPhoneTextInputLayout = (TextInputLayout)finder.castView(view, R.id.cellPhoneTextInputLayout, "field 'cellPhoneTextInputLayout'");

        // The cancel, login and walk views are only click targets; they are looked up but not
        // stored, so unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.cancelLayout, "method 'cancelLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.cancelLayout();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.login, "method 'login'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // login() reads both inputs at click time, so whatever text is in them then is
                // what gets sent.
                target.login();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.goForWalkLayout, "method 'goForWalkLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.goForWalkLayout();
            }
        });


    }

    @Override
    public void unbind(T target) {
        target.phoneNumberInput = null;
        target.phoneNumberLine = null;
        target.cellPhoneNumberWarning = null;
        target.verificationCodeInput = null;
        target.verificationCodeLine = null;
        target.verificationCodeWarning = null;
        target.getVerificationCodeText = null;
        target.getVerificationCode = null;
        target.loading = null;
        target.textInputLayout = null;
        target.cellPhoneTextInputLayout = null;
    }

}
