/*
 * Shows one ticket order, picked by the order_id intent extra, and runs its cancel, repay and
 * refund actions through the injected controller. Results come back through the TicketDetailsView
 * callbacks implemented here. The firstEnter flag splits order-info replies: the first after each
 * onResume fills the screen. Later replies poll the order after a payment until it is paid or
 * timeJudgment's 30-second window runs out. Repay starts the payment SDK chosen by pay_id. Refunds
 * go from getNotUsedTicketList to a bottom dialog whose counts live in refundMap and refundNum.
 */
package com.braletor.watermuseum.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.braletor.watermuseum.R;
import com.braletor.watermuseum.adapter.PaymentAdapter;
import com.braletor.watermuseum.adapter.RefundAdapter;
import com.braletor.watermuseum.adapter.ViewHolder;
import com.braletor.watermuseum.base.BaseActivity;
import com.braletor.watermuseum.controller.impl.TicketDetailsControllerImpl;
import com.braletor.watermuseum.model.GetOrderInfoEntity;
import com.braletor.watermuseum.model.RefundEntity;
import com.braletor.watermuseum.model.RepayEntity;
import com.braletor.watermuseum.module.TicketDetailsModule;
import com.braletor.watermuseum.utils.PayResult;
import com.braletor.watermuseum.utils.SharePreferenceUtil;
import com.braletor.watermuseum.utils.T;
import com.braletor.watermuseum.view.TicketDetailsView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.unionpay.UPPayAssistEx;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 用户订单详情
 */
public class TicketDetailsActivity extends BaseActivity implements TicketDetailsView {

    private String TAG = "TicketDetailsActivity";

    @Bind(R.id.loading)
    RelativeLayout loading;
    @Bind(R.id.loadingText)
    TextView loadingText;

    @Bind(R.id.orderName)
    TextView orderName;
    @Bind(R.id.status)
    TextView status;
    @Bind(R.id.contacts)
    TextView contacts;
    @Bind(R.id.phoneNumber)
    TextView phoneNumber;
    @Bind(R.id.orderNumber)
    TextView orderNumber;
    @Bind(R.id.orderTime)
    TextView orderTime;
    @Bind(R.id.validDate)
    TextView validDate;

    @Bind(R.id.paymentList)
    ListView paymentList;
    @Bind(R.id.amount)
    TextView amount;
    @Bind(R.id.discount)
    TextView discount;
    @Bind(R.id.actualPayment)
    TextView actualPayment;

    @Bind(R.id.total)
    TextView total;

    @Bind(R.id.totalLayuout)
    RelativeLayout totalLayuout;

    @Bind(R.id.operatingAreaLayout)
    RelativeLayout operatingAreaLayout;

    @Bind(R.id.discountLayout)
    RelativeLayout discountLayout;
    @Bind(R.id.actualPaymentLayout)
    RelativeLayout actualPaymentLayout;
    @Bind(R.id.buyAgainLayout)
    RelativeLayout buyAgainLayout;
    @Bind(R.id.cancleLayout)
    RelativeLayout cancleLayout;
    @Bind(R.id.myCodeLayout)
    RelativeLayout myCodeLayout;
    @Bind(R.id.ticketQRCode)
    ImageView ticketQRCode;
    @Bind(R.id.ticketCode)
    TextView ticketCode;
    @Bind(R.id.cancelTicketLayout)
    RelativeLayout cancelTicketLayout;
    @Bind(R.id.cancelTicketTv)
    TextView cancelTicketTv;

    /**
     * True until the first order-info reply after each onResume. It decides whether a reply fills
     * the screen or is treated as a payment poll.
     */
    private boolean firstEnter = true;
    private String order_id;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    private SharePreferenceUtil pref;

    /**
     * Passed unchanged as the mode argument of UPPayAssistEx.startPay.
     */
    String serverMode = "01";
    /**
     * Copied from the order's pay_id. In onRepaySuccess, 1 selects the Alipay PayTask path and 2
     * the UnionPay path, while any other value starts no payment.
     */
    private int pay_id = 0;
    private String jd_id = "";

    /**
     * Set when a payment reports success; timeJudgment measures its 30-second window from here.
     * While it is still 0, the elapsed time is the whole current clock value, so the window has
     * already run out.
     */
    private long exitTime = 0;

    /**
     * Set by the first order-info reply and handed to PaymentAdapter when the goods list is built.
     */
    private boolean isStatus = false;

    /**
     * Sum of count times price over refundMap, recomputed when the dialog is built and after each
     * plus or minus tap.
     */
    private float refundMoney = 0.0F;

    /**
     * Set by member injection before use. Every button handler and onResume calls into it.
     */
    @Inject
    TicketDetailsControllerImpl ticketDetailsControllerImpl;

    @OnClick(R.id.backLayout)
    void backLayout() {
        defaultFinish();
    }

    /**
     * The overlay stays until a reply arrives: onCancelOrderError hides it, and
     * onCancelOrderSuccess finishes the screen.
     */
    @OnClick(R.id.cancelOrderLayout)
    void cancelOrderLayout() {
        waitForPrompt("取消订单...");
        ticketDetailsControllerImpl.cancelOrder(order_id);
    }

    /**
     * The reply goes to onRepaySuccess, which starts the payment SDK, or to onRepayError, which
     * hides the overlay.
     */
    @OnClick(R.id.payImmediatelyLayout)
    void payImmediatelyLayout() {
        waitForPrompt("支付中...");
        ticketDetailsControllerImpl.repay(order_id);
    }

    @OnClick(R.id.buyAgainLayout)
    void buyAgainLayout() {
        openActivity(BuyTicketActivity.class);
    }

    @OnClick(R.id.cancelTicketLayout)
    void cancelTicketLayout() {
        // No overlay is shown here. The reply opens the refund dialog through
        // onRefundOrderINfoSuccess, or shows a toast through onRefundOrderInfoError.
        ticketDetailsControllerImpl.getNotUsedTicketList(order_id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ticket_details);
        // Binding must follow setContentView, because every view lookup is required and fails if
        // the layout is not yet set.
        ButterKnife.bind(this);

        // 获取传入的order_id
        order_id = getIntent().getStringExtra("order_id");
        Log.d(TAG, "onCreate: " + order_id);

        if (TextUtils.isEmpty(order_id)) {
            T.showShort(TicketDetailsActivity.this, "订单信息获取失败，请重试！");
            defaultFinish();
        }

        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));

        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new SimpleBitmapDisplayer())
                .build();

        pref = new SharePreferenceUtil(this);

        // The overlay stays visible until the first order-info reply, which onResume requests
        // after onCreate returns.
        loading.setVisibility(View.VISIBLE);
    }

    /**
     * Supplies BaseActivity with this screen's module, built around this activity, so the
     * controller can be injected and linked to it.
     */
    @Override
    protected List<Object> getModules() {
        return Arrays.<Object>asList(new TicketDetailsModule(this));
    }

    @Override
    public void onOrderInfoError() {
        // On the first reply a failure closes the screen. After a payment it just counts as one
        // failed poll and goes through timeJudgment.
        if (firstEnter) {
            firstEnter = false;
            loading.setVisibility(View.GONE);
            T.showShort(TicketDetailsActivity.this, "订单信息获取失败，请重试！");
            defaultFinish();
        } else {
            timeJudgment();
        }
    }

    @Override
    public void onOrderInfoSuccess(GetOrderInfoEntity getOrderInfoEntity) {
        if (firstEnter) {
            firstEnter = false;
            loading.setVisibility(View.GONE);

            // A missing entity or info block leaves every view as it was laid out; only the
            // overlay is hidden.
            if (getOrderInfoEntity != null && getOrderInfoEntity.getInfo() != null) {
                if (!TextUtils.isEmpty(getOrderInfoEntity.getInfo().getOrder_name())) {
                    orderName.setText(getOrderInfoEntity.getInfo().getOrder_name());
                }

                if (!TextUtils.isEmpty(getOrderInfoEntity.getInfo().getPersonname())) {
                    contacts.setText(getOrderInfoEntity.getInfo().getPersonname());
                }

                if (!TextUtils.isEmpty(getOrderInfoEntity.getInfo().getPhone())) {
                    phoneNumber.setText(getOrderInfoEntity.getInfo().getPhone());
                }

                if (!TextUtils.isEmpty(getOrderInfoEntity.getInfo().getSn())) {
                    orderNumber.setText(getOrderInfoEntity.getInfo().getSn());
                }

                if (!TextUtils.isEmpty(getOrderInfoEntity.getInfo().getAdd_time())) {
                    orderTime.setText(getOrderInfoEntity.getInfo().getAdd_time());
                }

                // Parsing reads the leading year-month-day and ignores any time part after it, so
                // the shown value keeps only the date. On a ParseException the field is set to an
                // empty string.
                if (!TextUtils.isEmpty(getOrderInfoEntity.getInfo().getYxdate())) {
                    String time = "";

                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        time = sdf.format(sdf.parse(getOrderInfoEntity.getInfo().getYxdate()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    validDate.setText(time);
                }

                // Computed before the goods list is built, because PaymentAdapter receives
                // isStatus when it is created.
                if (!TextUtils.isEmpty(getOrderInfoEntity.getInfo().getPay_status()) &&
                        getOrderInfoEntity.getInfo().getPay_status().equals("1") &&
                        (getOrderInfoEntity.getInfo().getOrder_status().equals("4") ||
                                getOrderInfoEntity.getInfo().getOrder_status().equals("5") ||
                                getOrderInfoEntity.getInfo().getOrder_status().equals("6") ||
                                getOrderInfoEntity.getInfo().getOrder_status().equals("9") ||
                                getOrderInfoEntity.getInfo().getOrder_status().equals("10"))) {
                    isStatus = true;
                }

                if (getOrderInfoEntity.getInfo().getGoodslist() != null) {
                    paymentAdapter = new PaymentAdapter(TicketDetailsActivity.this, getOrderInfoEntity.getInfo().getGoodslist(), R.layout.payment_item, isStatus);
                    paymentList.setAdapter(paymentAdapter);
                    paymentAdapter.notifyDataSetChanged();
                }

                if (!TextUtils.isEmpty(getOrderInfoEntity.getInfo().getTotoal_amount())) {
                    amount.setText("￥" + getOrderInfoEntity.getInfo().getTotoal_amount());
                }

                // The fee is parsed as an integer. For example, "5" shows as "-5", while "0" or a
                // negative value hides the whole discount row.
                if (!TextUtils.isEmpty(getOrderInfoEntity.getInfo().getYh_fee())) {
                    if (Integer.valueOf(getOrderInfoEntity.getInfo().getYh_fee()) > 0) {
                        discount.setText("-" + getOrderInfoEntity.getInfo().getYh_fee());
                    } else {
                        discountLayout.setVisibility(View.GONE);
                    }
                }

                // For example, "0" or "-1" both show as ￥0.00, while "12.5" shows as ￥12.5 in both
                // the actual-payment and total views.
                if (!TextUtils.isEmpty(getOrderInfoEntity.getInfo().getOrder_amount())) {
                    if (Float.parseFloat(getOrderInfoEntity.getInfo().getOrder_amount()) > 0) {
                        actualPayment.setText("￥" + getOrderInfoEntity.getInfo().getOrder_amount());
                        total.setText("￥" + getOrderInfoEntity.getInfo().getOrder_amount());
                    } else {
                        actualPayment.setText("￥0.00");
                        total.setText("￥0.00");
                    }
                }

                if (!TextUtils.isEmpty(getOrderInfoEntity.getInfo().getStatus())) {
                    status.setText(getOrderInfoEntity.getInfo().getStatus());
                }

                if (!TextUtils.isEmpty(getOrderInfoEntity.getInfo().getOrder_status()) && !
                        TextUtils.isEmpty(getOrderInfoEntity.getInfo().getPay_status())) {
                    // Order status "1" with pay status "2" reveals the total bar and the operating
                    // area. Any other pair shows the actual-payment and cancle rows, and order
                    // status "5" also reveals the cancel-ticket button.
                    if (getOrderInfoEntity.getInfo().getOrder_status().equals("1") && getOrderInfoEntity.getInfo().getPay_status().equals("2")) {
                        totalLayuout.setVisibility(View.VISIBLE);
                        operatingAreaLayout.setVisibility(View.VISIBLE);
                    } else {
                        actualPaymentLayout.setVisibility(View.VISIBLE);
                        cancleLayout.setVisibility(View.VISIBLE);

                        if (getOrderInfoEntity.getInfo().getOrder_status().equals("5")) {
                            cancelTicketLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // Stored for onRepaySuccess, which picks the payment SDK from it.
                if (!TextUtils.isEmpty(getOrderInfoEntity.getInfo().getPay_id())) {
                    pay_id = Integer.valueOf(getOrderInfoEntity.getInfo().getPay_id());
                }

                if (!TextUtils.isEmpty(getOrderInfoEntity.getInfo().getJd_id())) {
                    jd_id = getOrderInfoEntity.getInfo().getJd_id();
                }

            }
        } else {
            // A paid order, pay status "1", opens the success screen with this order_id and type
            // "1" and closes this one. Anything else is another poll through timeJudgment.
            if (getOrderInfoEntity.getInfo() != null) {
                if (!TextUtils.isEmpty(getOrderInfoEntity.getInfo().getPay_status()) &&
                        getOrderInfoEntity.getInfo().getPay_status().equals("1")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", order_id);
                    bundle.putString("type", "1");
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
        loading.setVisibility(View.GONE);
        showToast("订单取消失败，请重试!");
    }

    @Override
    public void onRefundOrderError(String error) {
        loading.setVisibility(View.GONE);
        showToast(error);
    }

    @Override
    public void onCancelOrderSuccess() {
        T.showShort(TicketDetailsActivity.this, "订单取消成功!");
        defaultFinish();
    }

    @Override
    public void onRefundOrderInfoError(String error) {
        Log.d(TAG, "onRefundOrderInfoError: " + error);
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Holds the last refundable-ticket reply; the dialog adapter is built from its ticket list.
     */
    private RefundEntity mRefundEntity;
    /**
     * The values are the same bean objects the dialog adapter shows, so a count changed through a
     * tap is seen in both.
     */
    private Map<String, RefundEntity.TicketlistBean> refundMap = new HashMap<>();//立即申请退票里面的数据集合
    private Map<String, Integer> refundNum = new HashMap<>();//每种票的可退张数，加票时据此判断并提示“您只有几张”！

    /**
     * Each bean's count starts at the value the server sent. That value is also stored in
     * refundNum as its cap, so the dialog opens with every ticket at its maximum. A repeated gid,
     * in this reply or an earlier one, replaces the previous entry.
     */
    @Override
    public void onRefundOrderINfoSuccess(RefundEntity refundEntity) {
        mRefundEntity = refundEntity;
        if (mRefundEntity!=null&&mRefundEntity.getTicketlist()!=null)
        {
            for (RefundEntity.TicketlistBean ticketlistBean : mRefundEntity.getTicketlist())
            {
                refundNum.put(ticketlistBean.getGid(), ticketlistBean.getNum());//存放每一个item里面的num,供NUm计算。
                refundMap.put(ticketlistBean.getGid(), ticketlistBean);//存放每一个item里面的数据，供立即退款使用。
            }
        }
        // A non-null but empty list still opens the dialog, with a total of 0.0.
        if (mRefundEntity != null&&mRefundEntity.getTicketlist()!=null) {
            createRefundDialog().show();
        } else {
            Toast.makeText(this, "没有可退的票了", Toast.LENGTH_SHORT).show();
        }
    }

    private View dialogView;
    private TextView refundTotalMoney;
    private RefundAdapter dialogAdapter;

    /***
     * 申请退票 Dialog
     */
    private Dialog createRefundDialog() {
        final Dialog dialog = new Dialog(this);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        dialogView = LayoutInflater.from(this).inflate(R.layout.refund_list_layout, null);


        refundTotalMoney = (TextView) dialogView.findViewById(R.id.refund_totalMoney);
        ListView refundList = (ListView) dialogView.findViewById(R.id.refundList);
        dialogView.findViewById(R.id.refundCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.refundSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins gids and counts into matching comma lists. For example, gid "a" with count
                // 2 and gid "b" with count 1 give "a,b" and "2,1" once the trailing comma is cut.
                // HashMap order decides the sequence, but each gid stays aligned with its count.
                String gidss = "";
                String numss = "";
                for (Map.Entry<String, RefundEntity.TicketlistBean> entry : refundMap.entrySet()) {
                    RefundEntity.TicketlistBean value = entry.getValue();
                    if (value.getNum() > 0 && value.getGid() != null && !value.getGid().trim().equals("")) {
                        gidss += value.getGid() + ",";
                        numss += String.valueOf(value.getNum()) + ",";
                    }
                }
                // A single selected gid of one character still yields a length of 2 with its
                // comma, so any selection passes this check.
                if (gidss.length() > 1) {
                    ticketDetailsControllerImpl.refundTicket(order_id, gidss.substring(0, gidss.length() - 1), numss.substring(0, numss.length() - 1));
                    // After the request is sent, every bean whose gid appears in the joined string
                    // is reset to 0. A reopened dialog then starts from those counts.
                    for (Map.Entry<String, RefundEntity.TicketlistBean> entry : refundMap.entrySet()) {
                        RefundEntity.TicketlistBean value = entry.getValue();
                        if (gidss.contains(value.getGid())) {//退款后清除该放入退款集合中的item。
                            value.setNum(0);
                            refundMap.put(value.getGid(), value);
                        }
                    }
                } else {
                    showToast("请选择最少1张票!");
                }
                // The dialog closes in both branches, including when nothing was selected.
                dialog.dismiss();
            }
        });
        dialogAdapter = new RefundAdapter(TicketDetailsActivity.this, mRefundEntity.getTicketlist(), R.layout.refund_item);
        dialogAdapter.setRefundListener(new RefundAdapter.RefundListener() {
            @Override
            public void onClick(View view, RefundEntity.TicketlistBean bean, ViewHolder holder, int pos) {//bean 是每个item里面的数据
                switch (view.getId()) {
                    case R.id.refundItemPlusLayout://+
                        // Plus is allowed only below the count first received for that gid. With a
                        // cap of 3 and a count of 3, it shows the you-only-have-3 toast instead.
                        if (bean.getNum() < refundNum.get(bean.getGid())) {
                            // The row text is updated through the holder before the bean, so the
                            // list shows the new count without a full refresh.
                            holder.setText(R.id.refundItemNumber, String.valueOf(bean.getNum() + 1));
                            bean.setNum(bean.getNum() + 1);
                            refundMap.put(bean.getGid(), bean);
                        } else {
                            Toast.makeText(TicketDetailsActivity.this, "您只有" + refundNum.get(bean.getGid()) + "张!", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.refundItemReduceLayout://-
                        if (bean.getNum() > 0) {
                            holder.setText(R.id.refundItemNumber, String.valueOf(bean.getNum() - 1));
                            bean.setNum(bean.getNum() - 1);
                            refundMap.put(bean.getGid(), bean);
                        }
                        break;
                }
                //计算退款金额
                refundMoney = 0;
                for (Map.Entry<String, RefundEntity.TicketlistBean> entry : refundMap.entrySet()) {
                    RefundEntity.TicketlistBean value = entry.getValue();
                    if (value.getNum() > 0) {
                        refundMoney = refundMoney + value.getNum() * value.getPrice();
                    }
                }
                refundTotalMoney.setText(String.valueOf(refundMoney));

            }
        });
        // The starting total uses the same sum, so it reflects the full counts the server sent.
        refundMoney = 0;
        for (Map.Entry<String, RefundEntity.TicketlistBean> entry : refundMap.entrySet()) {
            RefundEntity.TicketlistBean value = entry.getValue();
            if (value.getNum() > 0) {
                refundMoney = refundMoney + value.getNum() * value.getPrice();
            }
        }
        refundTotalMoney.setText(String.valueOf(refundMoney));
        refundList.setAdapter(dialogAdapter);
        dialog.addContentView(dialogView, params);
        Window window = dialog.getWindow();
        // A transparent window background lets only the inflated layout's own drawing show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        int height = getResources().getDisplayMetrics().heightPixels;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The sheet sits at the bottom and is half the screen plus 100 pixels tall; on a
        // 1920-pixel screen that is 1060.
        lp.height = height/2+100;
        lp.windowAnimations = R.style.ActionSheetDialogAnimation;
        window.setAttributes(lp);
        return dialog;
    }

    @Override
    public void onRefundOrderSuccess() {
        T.showShort(TicketDetailsActivity.this, "退款申请成功!");
    }

    @Override
    public void onRepayError() {
        loading.setVisibility(View.GONE);
        showToast("支付请求失败，请重试!");
    }

    @Override
    public void onRepaySuccess(final RepayEntity repayEntity) {
        // An empty request string, or a pay_id other than 1 or 2, starts nothing and leaves the
        // paying overlay visible.
        if (pay_id == 1 && !TextUtils.isEmpty(repayEntity.getReqData())) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(TicketDetailsActivity.this);
                    // 调用支付接口，获取支付结果
                    String result = alipay.pay(repayEntity.getReqData(), true);

                    // The result is posted to the handler because it updates views, which must
                    // happen on the main thread.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            };

            // 在子线程中调用支付接口
            // PayTask.pay blocks until the payment UI returns, so it runs on a worker thread.
            new Thread(payRunnable).start();
        } else if (pay_id == 2 && !TextUtils.isEmpty(repayEntity.getReqData())) {
            // The UnionPay result comes back through onActivityResult.
            UPPayAssistEx.startPay(TicketDetailsActivity.this, null, null, repayEntity.getReqData(), serverMode);
        }
    }

    /**
     * Marks the message that carries the Alipay result; handleMessage treats any other tag as a
     * failed payment.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created during construction on the main thread, so handleMessage runs there and can touch
     * views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Stamps exitTime and starts polling the order. The poll ends in the
                        // success screen or in timeJudgment's failure screen.
                        loading.setVisibility(View.GONE);
                        exitTime = System.currentTimeMillis();
                        ticketDetailsControllerImpl.getOrderInfo(order_id);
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

    private PaymentAdapter paymentAdapter;

    /**
     * 支付结果确认超过30秒则视为支付失败，否则继续查询订单
     */
    private void timeJudgment() {
        // For example, with exitTime at t, a poll reply at t+12 s asks again at once, while one at
        // t+30 s or later opens the failure screen. Each retry is sent as soon as the previous
        // reply arrives, with no delay in between.
        if (System.currentTimeMillis() - exitTime >= 30000) {
            openActivity(PaymentFailureActivity.class);
            defaultFinish();
        } else {
            ticketDetailsControllerImpl.getOrderInfo(order_id);
        }
    }

    /**
     * Shared by cancel and repay so the overlay shows what is in progress.
     */
    private void waitForPrompt(String text) {
        loadingText.setText(text);
        loading.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the soft keyboard of the focused view first, so the message is not covered. The
     * snackbar is anchored on the loading view and lifted by 45 dp, converted to pixels with
     * rounding; at density 3.0 that is 135.5, stored as 135.
     */
    public void showToast(String text) {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        Snackbar snackbar = Snackbar.make(loading, text, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(Color.parseColor("#b8955b"));
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) snackbar.getView().getLayoutParams();
        layoutParams.setMargins(0, 0, 0, (int) (getResources().getDisplayMetrics().density * 45.0F + 0.5));
        snackbar.getView().setLayoutParams(layoutParams);
        snackbar.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns without action when no result data came back. Otherwise the UnionPay pay_result
        // extra decides the outcome.
        if (data == null) {
            return;
        }
        // 银联支付结果
        String payResult = data.getExtras().getString("pay_result");
        if (!TextUtils.isEmpty(payResult)) {
            // Success is matched ignoring case and starts a fresh 30-second polling window. Any
            // other or missing result counts as a failed poll through timeJudgment.
            if (payResult.equalsIgnoreCase("success")) {
                exitTime = System.currentTimeMillis();
                ticketDetailsControllerImpl.getOrderInfo(order_id);
            } else {
                timeJudgment();
            }
        } else {
            timeJudgment();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-arms firstEnter so the reply to this request refreshes the screen each time the
        // activity returns to the foreground.
        firstEnter = true;
        ticketDetailsControllerImpl.getOrderInfo(order_id);
    }

}
