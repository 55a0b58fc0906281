/*
 * Shows the failure screen that OrderConfirmationActivity opens when a payment fails or status
 * checks run out of time. Its only action, completeLayout, closes it through defaultFinish. It
 * also hands PaymentFailureModule to the base class and reports page start and end analytics in
 * onResume and onPause.
 */
package com.braletor.watermuseum.activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.base.BaseActivity;
import com.braletor.watermuseum.module.PaymentFailureModule;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.List;

public class PaymentFailureActivity extends BaseActivity {

    @OnClick(R.id.completeLayout) void completeLayout(){
        defaultFinish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_failure);
        // Binding runs after setContentView, so completeLayout is available for the click
        // listener.
        ButterKnife.bind(this);

    }

    @Override
    protected List<Object> getModules() {
        return Arrays.<Object>asList(new PaymentFailureModule(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PaymentFailureActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PaymentFailureActivity");
        MobclickAgent.onPause(this);
    }
}
