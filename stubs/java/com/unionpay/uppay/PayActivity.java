/*
 * Billing stand-in for the UnionPay SDK's payment screen (com.unionpay.uppay.PayActivity), which
 * can't be had: it hands the answer that UPPayAssistEx.startPay decided back to the caller's
 * onActivityResult as the extra "pay_result", and closes.
 */
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The payment screen; shows nothing and answers at once.
 */
public class PayActivity extends Activity {

    /** Extra of the answer: "success" or "cancel". */
    public static final String EXTRA_PAY_RESULT = "pay_result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String answer = "success".equals(getIntent().getStringExtra(EXTRA_PAY_RESULT)) ? "success" : "cancel";
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_PAY_RESULT, answer));
        finish();
    }
}
