/*
 * Shows one order's details and drives its cancel and repay flows. onCreate checks the stored
 * login id, binds views and asks the controller for the order, and the ServiceDetailsView
 * callbacks handle the outcomes. firstEnter splits onOrderInfoSuccess into the first load, which
 * fills the screen, and later loads, which poll for payment after a repay. Repay runs the Alipay
 * SDK on a worker thread and gets its result back through handler, or starts the UnionPay control
 * and reads its result in onActivityResult. On success both paths stamp exitTime and poll until
 * the order reads paid or the 30-second window in timeJudgment runs out.
 */
package com.braletor.watermuseum.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.braletor.watermuseum.R;
import com.braletor.watermuseum.adapter.PaymentAdapter;
import com.braletor.watermuseum.base.BaseActivity;
import com.braletor.watermuseum.controller.impl.ServiceDetailsControllerImpl;
import com.braletor.watermuseum.model.GetOrderInfoEntity;
import com.braletor.watermuseum.model.RepayEntity;
import com.braletor.watermuseum.module.ServiceDetailsModule;
import com.braletor.watermuseum.utils.PayResult;
import com.braletor.watermuseum.utils.SharePreferenceUtil;
import com.braletor.watermuseum.utils.T;
import com.braletor.watermuseum.view.ServiceDetailsView;
import com.unionpay.UPPayAssistEx;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Describe: 订单详情
 */
public class ServiceDetailsActivity extends BaseActivity implements ServiceDetailsView {
    /**
     * Set by injection; every order, cancel and repay request goes through it, and this activity
     * handles the outcomes in the ServiceDetailsView callbacks below.
     */
    @Inject
    ServiceDetailsControllerImpl serviceDetailsControllerImpl;
    @Bind(R.id.loading)
    RelativeLayout loading;//加载状态
    @Bind(R.id.loadingText)
    TextView loadingText;//加载状态文本
    @Bind(R.id.orderName)
    TextView orderName;//订单名称
    @Bind(R.id.status)
    TextView status;//支付状态
    @Bind(R.id.contacts)
    TextView contacts;//联系人
    @Bind(R.id.phoneNumber)
    TextView phoneNumber;//联系电话
    @Bind(R.id.orderNumber)
    TextView orderNumber;//订单编号
    @Bind(R.id.orderTime)
    TextView orderTime;//下单时间
    @Bind(R.id.validDate)
    TextView validDate;//有效期至
    @Bind(R.id.paymentList)
    ListView paymentList;//商品列表
    /**
     * Built only on the first successful load, and only when the goods list is non-null; it stays
     * null otherwise.
     */
    private PaymentAdapter paymentAdapter;//消费清单ListView的适配器
    @Bind(R.id.amount)
    TextView amount;//总金额
    @Bind(R.id.discount)
    TextView discount;//优惠
    @Bind(R.id.discountLayout)
    RelativeLayout discountLayout;//优惠布局，不大于0时隐藏
    @Bind(R.id.discount_zk)
    TextView discount_zk;//折扣
    @Bind(R.id.discountLayout_zk)
    RelativeLayout discountLayout_zk;//折扣布局，不大于0时隐藏
    @Bind(R.id.actualPayment)
    TextView actualPayment;//实付款
    @Bind(R.id.total)
    TextView total;//总计
    @Bind(R.id.totalLayuout)
    RelativeLayout totalLayuout;//未支付状态显示
    @Bind(R.id.operatingAreaLayout)
    RelativeLayout operatingAreaLayout;//未支付状态显示
    @Bind(R.id.payImmediatelyLayout)
    RelativeLayout payImmediatelyLayout;//立即支付按钮
    @Bind(R.id.actualPaymentLayout)
    RelativeLayout actualPaymentLayout;//实付款布局
    @Bind(R.id.buyAgainLayout)
    RelativeLayout buyAgainLayout;
    @Bind(R.id.cancelOrderLayout_1)
    RelativeLayout cancelOrderLayout_1;//订单取消
    /**
     * Time of the last reported payment success, in milliseconds; timeJudgment measures its
     * 30-second polling window from here. While it is still 0 that window has long passed, so any
     * failed poll goes straight to the failure page.
     */
    private long exitTime = 0;
    /**
     * True until the first order response, success or error, arrives; after that, order responses
     * are treated as payment-status polls.
     */
    private boolean firstEnter = true;//第一次进入界面
    private String order_id;//订单编号id

    private boolean isPayStatus = false;//真正的支付状态
    private SharePreferenceUtil pref;

    /**
     * 云闪付支付控件初始化
     */
    String serverMode = "01";              //平台
    /**
     * Message code the Alipay worker thread sends to handler; handler treats any other code as a
     * failure.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Payment channel taken from the order: 1 sends repay to the Alipay branch, 2 to the UnionPay
     * branch, and any other value makes a repay success start no payment.
     */
    private int pay_id=0;
    /**
     * The default "0" makes back finish this screen; any other non-empty backtype extra makes back
     * open MainActivity instead.
     */
    private String backtype = "0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        pref = new SharePreferenceUtil(ServiceDetailsActivity.this);
        String wid = getIntent().getStringExtra("wid");
        String backtype2 = getIntent().getStringExtra("backtype");
        if(backtype2!=null && !backtype2.equals("")){
            backtype = backtype2;
        }
        // With no stored id the login screen is started, and with a wid that differs from the
        // stored id the main screen is started; in both cases this activity still goes on to
        // create itself and load the order.
        String uid = (String) pref.getData("id", "string");
        if(TextUtils.isEmpty(uid)){
            startActivity(new Intent(ServiceDetailsActivity.this, LoginActivity.class));
        }else{
            if(!TextUtils.isEmpty(wid) && !wid.equals(uid)){
                startActivity(new Intent(ServiceDetailsActivity.this, MainActivity.class));
            }
        }
        // Views exist only after setContentView and are assigned by ButterKnife.bind, so every
        // view access in this class comes after these calls.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_details);
        ButterKnife.bind(this);
        order_id = getIntent().getStringExtra("order_id");
        // An order id is needed for every request this screen makes.
        if (TextUtils.isEmpty(order_id)) {
            T.showShort(ServiceDetailsActivity.this, "订单信息获取失败，请重试！");
            defaultFinish();
        }
        // The loading overlay stays up until the first order response hides it, in
        // onOrderInfoSuccess or in onOrderInfoError.
        loading.setVisibility(View.VISIBLE);
        serviceDetailsControllerImpl.getOrderInfo(order_id);

    }

    /**
     * Returns a one-element list holding a ServiceDetailsModule built with this activity.
     */
    @Override
    protected List<Object> getModules() {
        return Arrays.<Object>asList(new ServiceDetailsModule(this));
    }

    /**
     * 返回
     */
    @OnClick(R.id.backLayout)
    void backLayout() {
        if (backtype.equals("0")) {
            defaultFinish();
        }else{
            openActivity(MainActivity.class);
        }
    }

    @OnClick(R.id.cancelOrderLayout)
    void cancelOrderLayout() {
        // Both cancel buttons run the same request; the overlay shows until onCancelOrderError
        // hides it or onCancelOrderSuccess closes the screen.
        waitForPrompt("取消订单...");
        serviceDetailsControllerImpl.cancelOrder(order_id);
    }

    /**
     * 取消订单
     */
    @OnClick(R.id.cancelOrderLayout_1)
    void cancelOrderLayout_1() {
        waitForPrompt("取消订单...");
        serviceDetailsControllerImpl.cancelOrder(order_id);
    }

    /**
     * 立即支付
     */
    @OnClick(R.id.payImmediatelyLayout)
    void payImmediatelyLayout() {
        // The overlay stays up while the repay request runs; onRepayError hides it, and on success
        // onRepaySuccess takes over the payment flow.
        waitForPrompt("支付中...");
        serviceDetailsControllerImpl.repay(order_id);
    }

    /**
     * 去再次购买
     */
    @OnClick(R.id.buyAgainLayout)
    void buyAgainLayout() {
        openActivity(GuideServiceActivity.class);
    }

    @Override
    public void onOrderInfoError() {
        // On the first load an error closes the screen; on a later call it counts as a failed
        // payment poll and goes to timeJudgment, which either polls again or gives up.
        if (firstEnter) {
            firstEnter = false;
            loading.setVisibility(View.GONE);
            T.showShort(ServiceDetailsActivity.this, "订单信息获取失败，请重试！");
            defaultFinish();
        } else {
            timeJudgment();
        }
    }

    @Override
    public void onOrderInfoSuccess(GetOrderInfoEntity getOrderInfoEntity) {
        if (firstEnter) {//第一次进来加载
            firstEnter = false;
            loading.setVisibility(View.GONE);
            // A null entity or info leaves the screen with its layout defaults, and pay_id stays
            // 0, so a later repay success starts no payment.
            if (getOrderInfoEntity != null && getOrderInfoEntity.getInfo() != null) {
                /**
                 * 订单名称
                 */
                if (!TextUtils.isEmpty(getOrderInfoEntity.getInfo().getOrder_name())) {
                    orderName.setText(getOrderInfoEntity.getInfo().getOrder_name());
                }
                /**
                 * 联系人
                 */
                if (!TextUtils.isEmpty(getOrderInfoEntity.getInfo().getPersonname())) {
                    contacts.setText(getOrderInfoEntity.getInfo().getPersonname());
                }
                /**
                 * 联系电话
                 */
                if (!TextUtils.isEmpty(getOrderInfoEntity.getInfo().getPhone())) {
                    phoneNumber.setText(getOrderInfoEntity.getInfo().getPhone());
                }
                /**
                 * 订单编号
                 */
                if (!TextUtils.isEmpty(getOrderInfoEntity.getInfo().getSn())) {
                    orderNumber.setText(getOrderInfoEntity.getInfo().getSn());
                }
                /**
                 * 下单时间
                 */
                if (!TextUtils.isEmpty(getOrderInfoEntity.getInfo().getAdd_time())) {
                    orderTime.setText(getOrderInfoEntity.getInfo().getAdd_time());
                }
                /**
                 * 有效期至
                 */
                if (!TextUtils.isEmpty(getOrderInfoEntity.getInfo().getYxdate())) {
                    // The value is parsed and then formatted with the same pattern, so only its
                    // leading year-month-day part is kept; text that does not parse leaves the
                    // field blank.
                    String validity = "";
                    SimpleDateFormat formatter;
                    try {
                        formatter = new SimpleDateFormat("yyyy-MM-dd");
                        validity = formatter.format(formatter.parse(getOrderInfoEntity.getInfo().getYxdate()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    validDate.setText(validity);
                }
                /**
                 * 商品列表
                 */
                if (getOrderInfoEntity.getInfo().getGoodslist() != null) {
                    paymentAdapter = new PaymentAdapter(ServiceDetailsActivity.this, getOrderInfoEntity.getInfo().getGoodslist(), R.layout.payment_item, false);
                    paymentList.setAdapter(paymentAdapter);
                    paymentAdapter.notifyDataSetChanged();
                }
                /**
                 * 总金额
                 */
                if (!TextUtils.isEmpty(getOrderInfoEntity.getInfo().getTotoal_amount())) {
                    amount.setText("￥" + getOrderInfoEntity.getInfo().getTotoal_amount());
                }
                /**
                 * 优惠
                 */
                if (!TextUtils.isEmpty(getOrderInfoEntity.getInfo().getYh_fee())) {
                    // The fee is read as an integer: "5" shows "-5", while "0" or a negative value
                    // hides the whole row. An empty value leaves the row as the layout defines it.
                    if (Integer.valueOf(getOrderInfoEntity.getInfo().getYh_fee()) > 0) {
                        discount.setText("-" + getOrderInfoEntity.getInfo().getYh_fee());
                    } else {
                        discountLayout.setVisibility(View.GONE);
                    }
                }
                /**
                 * 折扣
                 */
                if (!TextUtils.isEmpty(getOrderInfoEntity.getInfo().getDiscount_fee())) {
                    // Same rule as the fee above, applied to the discount row.
                    if (Integer.valueOf(getOrderInfoEntity.getInfo().getDiscount_fee()) > 0) {
                        discount_zk.setText("-" + getOrderInfoEntity.getInfo().getDiscount_fee());
                    } else {
                        discountLayout_zk.setVisibility(View.GONE);
                    }
                }
                /**
                 * 实付款
                 */
                if (!TextUtils.isEmpty(getOrderInfoEntity.getInfo().getOrder_amount())) {
                    // Read as a float: "12.50" fills both the paid and total fields with "￥12.50",
                    // while zero or below shows "￥0.00" in both.
                    if (Float.parseFloat(getOrderInfoEntity.getInfo().getOrder_amount()) > 0) {
                        actualPayment.setText("￥" + getOrderInfoEntity.getInfo().getOrder_amount());
                        total.setText("￥" + getOrderInfoEntity.getInfo().getOrder_amount());
                    } else {
                        actualPayment.setText("￥" + "0.00");
                        total.setText("￥" + "0.00");
                    }
                }
                /**
                 * 支付状态
                 */
                if (!TextUtils.isEmpty(getOrderInfoEntity.getInfo().getStatus())) {
                    status.setText(getOrderInfoEntity.getInfo().getStatus());
                }
                // Both statuses must be non-empty; otherwise none of the three button groups is
                // made visible.
                if (!TextUtils.isEmpty(getOrderInfoEntity.getInfo().getOrder_status()) && !TextUtils.isEmpty(getOrderInfoEntity.getInfo().getPay_status())) {
                    if (getOrderInfoEntity.getInfo().getOrder_status().equals("1") && getOrderInfoEntity.getInfo().getPay_status().equals("2")) {//未支付
                        totalLayuout.setVisibility(View.VISIBLE);
                        operatingAreaLayout.setVisibility(View.VISIBLE);
                    } else if (getOrderInfoEntity.getInfo().getOrder_status().equals("7") || getOrderInfoEntity.getInfo().getOrder_status().equals("8")) {
                        actualPaymentLayout.setVisibility(View.VISIBLE);
                        cancelOrderLayout_1.setVisibility(View.VISIBLE);
                    } else {
                        actualPaymentLayout.setVisibility(View.VISIBLE);
                        buyAgainLayout.setVisibility(View.VISIBLE);
                    }
                }
                if(!TextUtils.isEmpty(getOrderInfoEntity.getInfo().getPay_id())){
                    // Stored for onRepaySuccess, which chooses the payment channel from it.
                    pay_id = Integer.valueOf(getOrderInfoEntity.getInfo().getPay_id());
                }
            }
        } else {
            // Later responses come from payment polling: pay status "1" opens the success page
            // with type "2" and closes this one, and anything else goes back through timeJudgment.
            if (getOrderInfoEntity.getInfo() != null) {
                if (!TextUtils.isEmpty(getOrderInfoEntity.getInfo().getPay_status()) && getOrderInfoEntity.getInfo().getPay_status().equals("1")) {//已支付
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", order_id);
                    bundle.putString("type", "2");
                    openActivity(PaymentSuccessActivity.class, bundle);
                    defaultFinish();
                } else {
                    timeJudgment();
                }
            } else {
                timeJudgment();
            }
        }
    }

    @Override
    public void onCancelOrderError() {
        // Hides the overlay shown by the cancel buttons and reports through the snackbar, leaving
        // the screen open for another try.
        loading.setVisibility(View.GONE);
        showToast("订单取消失败，请重试!");
    }

    @Override
    public void onCancelOrderSuccess() {
        // The screen closes at once, so the overlay is not hidden here.
        T.showShort(ServiceDetailsActivity.this, "订单取消成功!");
        defaultFinish();
    }

    @Override
    public void onRepayError() {
        loading.setVisibility(View.GONE);
        showToast("支付请求失败，请重试!");
    }

    @Override
    public void onRepaySuccess(final RepayEntity repayEntity) {
        // A payment starts only for channel 1 or 2 and only with a non-empty request string.
        if(pay_id==1 && !TextUtils.isEmpty(repayEntity.getReqData())){
            /**
             * 跳转到支付宝
             */
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(ServiceDetailsActivity.this);
                    // 调用支付接口，获取支付结果
                    String result = alipay.pay(repayEntity.getReqData(), true);

                    // PayTask.pay blocks until the payment UI returns, so the result is posted to
                    // handler, which runs on the main thread that created the activity, and the
                    // activity is touched only from there.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            };

            // 必须异步调用
            new Thread(payRunnable).start();
        }else if(pay_id==2 && !TextUtils.isEmpty(repayEntity.getReqData())) {
            /**
             * 跳转到云闪付调起支付
             */
            UPPayAssistEx.startPay(ServiceDetailsActivity.this, null, null, repayEntity.getReqData(), serverMode);
        }
    }
    /**
     * Created as a field on the main thread, so handleMessage runs there; it turns the Alipay
     * result string into a status and either starts payment polling or shows the failure page.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    // Any status other than the success code opens the failure page straight away,
                    // without polling.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功
                        exitTime = System.currentTimeMillis();
                        // With exitTime just stamped, this poll starts the 30-second window in
                        // which onOrderInfoSuccess and onOrderInfoError keep polling until the
                        // order reads paid.
                        serviceDetailsControllerImpl.getOrderInfo(order_id);
                    } else {
                        openActivity(PaymentFailureActivity.class);
                        defaultFinish();
                    }
                    break;
                }
                default:
                    openActivity(PaymentFailureActivity.class);
                    defaultFinish();
                    break;
            }
        }
    };
    /**
     * 判断是否支付
     */
    private void timeJudgment() {
        // Worked example: with exitTime stamped at success, an unpaid poll 12 s later calls
        // getOrderInfo again, while one at 31 s opens the failure page. The loop runs through the
        // order callbacks, one request at a time.
        if (System.currentTimeMillis() - exitTime >= 30000) {
            openActivity(PaymentFailureActivity.class);
            defaultFinish();
        } else {
            serviceDetailsControllerImpl.getOrderInfo(order_id);
        }
    }

    /**
     * 等候提示
     */
    private void waitForPrompt(String prompt) {
        loadingText.setText(prompt);
        loading.setVisibility(View.VISIBLE);
    }

    /**
     * toast提示
     *
     * @param str 提示内容
     */
    public void showToast(String str) {
        // The keyboard is hidden only when some view has focus, because a window token is needed
        // to hide it.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focused = getCurrentFocus();
        if (focused != null) {
            inputMethodManager.hideSoftInputFromWindow(focused.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        Snackbar snackbar = Snackbar.make(loading, str, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(Color.parseColor("#b8955b"));
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbar.getView().getLayoutParams();
        // The bottom margin is 45 dp turned into pixels with rounding: density 3.0 gives 45*3+0.5
        // = 135.5, which the cast turns into 135 px. The cast above requires the snackbar view's
        // layout params to be FrameLayout params.
        params.setMargins(0, 0, 0, (int) (45 * getResources().getDisplayMetrics().density + 0.5));
        snackbar.getView().setLayoutParams(params);
        snackbar.show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result without data is ignored, and the screen stays as it was.
        if (data == null) {
            return;
        }

        String str = data.getExtras().getString("pay_result");

        if (!TextUtils.isEmpty(str)) {
            // "success" in any letter case starts the 30-second poll. Any other value, or an empty
            // one, goes to timeJudgment, which opens the failure page unless an earlier success is
            // still inside its window.
            if (str.equalsIgnoreCase("success")) {
                //支付成功
                exitTime = System.currentTimeMillis();
                serviceDetailsControllerImpl.getOrderInfo(order_id);
            } else {
                timeJudgment();
            }
        } else {
            timeJudgment();
        }
    }
}
