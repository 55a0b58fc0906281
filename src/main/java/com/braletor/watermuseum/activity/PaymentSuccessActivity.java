/*
 * Shows the payment confirmation screen and sends the user on from it. onCreate reads the order
 * type and order id from the launching intent. The bound buttons then close the screen, restart
 * the app at the main screen, or open the matching order-detail screen with the order id. Page
 * start and end are reported to the analytics agent in onResume and onPause.
 */
package com.braletor.watermuseum.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.base.BaseActivity;
import com.braletor.watermuseum.module.PaymentSuccessModule;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.List;

public class PaymentSuccessActivity extends BaseActivity {

    private String type;
    private String order_id;

    @OnClick(R.id.completeLayout)
    void completeLayout() {
        defaultFinish();
    }

    @OnClick(R.id.backHomeButton)
    void backHomeButton() {
        Intent it = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK discards every activity in the current task, so the
        // main screen becomes the only one and back cannot return to this confirmation.
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(it);
        overridePendingTransition(R.anim.push_left_in, android.R.anim.fade_out);
    }

    @OnClick(R.id.orderDetailsButton)
    void orderDetailsButton() {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", order_id);

        // Type "1" opens ticket details and type "2" opens service details. Any other non-empty
        // value does nothing and leaves this screen open, while a null or empty type just closes
        // it. The order id is passed as it is, even when null.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("1")) {
                openActivity(TicketDetailsActivity.class, bundle); //打开门票订单详情
                defaultFinish();
            } else if (type.equals("2")) {
                openActivity(ServiceDetailsActivity.class, bundle); //打开服务订单详情
                defaultFinish();
            }
        } else {
            defaultFinish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_success);

        ButterKnife.bind(this);

        // Both extras are null when the launcher omitted them; orderDetailsButton is the only
        // reader of type and handles that case.
        type = getIntent().getStringExtra("type"); //类型
        order_id = getIntent().getStringExtra("order_id"); //order_ID
    }

    @Override
    protected List<Object> getModules() {
        return Arrays.<Object>asList(
                new PaymentSuccessModule(this)
        );
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PaymentSuccessActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PaymentSuccessActivity");
        MobclickAgent.onPause(this);
    }
}
