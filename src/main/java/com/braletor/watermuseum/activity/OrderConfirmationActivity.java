/*
 * Shows an order summary taken from Intent extras, lets the user choose one of two payment
 * channels, submits the order through the injected controller, and follows the payment through to
 * a success or failure screen. The controller answers through the OrderConfirmationView callbacks.
 * onAddOrderSuccess either confirms an application-only submission or starts the chosen payment
 * SDK. The wallet result comes back through the Handler, and the card result comes back through
 * onActivityResult. After a reported success, the activity queries getOrderInfo again and again,
 * starting from exitTime, until pay_status is "1" or 30 seconds pass. pay_id, ispay,
 * addOrderEntity and the three amounts are shared state that these callbacks read.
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
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.braletor.watermuseum.R;
import com.braletor.watermuseum.adapter.OrderItemAdapter;
import com.braletor.watermuseum.application.MyApplication;
import com.braletor.watermuseum.base.BaseActivity;
import com.braletor.watermuseum.controller.impl.OrderConfirmationControllerImpl;
import com.braletor.watermuseum.domain.OrderItem;
import com.braletor.watermuseum.model.AddOrderEntity;
import com.braletor.watermuseum.model.GetOrderInfoEntity;
import com.braletor.watermuseum.module.OrderConfirmationModule;
import com.braletor.watermuseum.utils.PayResult;
import com.braletor.watermuseum.view.OrderConfirmationView;
import com.umeng.analytics.MobclickAgent;
import com.unionpay.UPPayAssistEx;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class OrderConfirmationActivity extends BaseActivity implements OrderConfirmationView
 {

	/**
	 * handleMessage treats only SDK_PAY_FLAG as a payment result. Any other what value, including
	 * SDK_CHECK_FLAG, goes straight to the failure screen.
	 */
	private static final int SDK_CHECK_FLAG = 2;
	private static final int SDK_PAY_FLAG = 1;
	private static String TAG = "OrderConfirmationActivity";

	/**
	 * This is set in onAddOrderSuccess. Its order id is used by every later status query and by
	 * the success screen.
	 */
	private AddOrderEntity addOrderEntity;
	@Bind(R.id.alipayChoiceIcon)
	ImageView alipayChoiceIcon;
	@Bind(R.id.amount)
	TextView amount;
	@Bind(R.id.contacts)
	TextView contacts;
	@Bind(R.id.discount)
	TextView discount;
	/**
	 * This is subtracted from sum together with discount_fee. The payable amount is never allowed
	 * below zero.
	 */
	private float discountAmount;
	@Bind(R.id.discountLayout)
	RelativeLayout discountLayout;
	@Bind(R.id.discountLayout_zk)
	RelativeLayout discountLayout_zk;
	private float discount_fee;
	@Bind(R.id.discount_zk)
	TextView discount_zk;
	private String is_group;
	private String jd_id;
	@Bind(R.id.loading)
	RelativeLayout loading;
	private String name;
	@Bind(R.id.name)
	TextView nameText;
	private String obj_date;
	private String obj_ids;
	private String obj_nums;
	@Inject
	OrderConfirmationControllerImpl orderConfirmationControllerImpl;
	private OrderItemAdapter orderItemAdapter;
	@Bind(R.id.orderList)
	ListView orderList;
	List<OrderItem> orders;
	@Bind(R.id.payApplyLayout)
	RelativeLayout payApplyLayout;
	@Bind(R.id.payImmediatelyLayout)
	RelativeLayout payImmediatelyLayout;
	private String personname;
	private String phone;
	@Bind(R.id.phone)
	TextView phoneText;
	private float sum;
	@Bind(R.id.total)
	TextView total;
	private String type;
	@Bind(R.id.unionPayChoiceIcon)
	ImageView unionPayChoiceIcon;
	private String useryh_id;
	private String wid;
	// 银联支付的接口环境参数
	String serverMode = "01";
	// 开始查询支付结果的时间
	private long exitTime = 0L;
	// 1：支付宝，2：银联
	private int pay_id = 1;
	// "0"：仅提交申请，不立即支付
	private String ispay = "1";

	/**
	 * The Handler is created without an explicit Looper, so it is tied to the thread that builds
	 * the activity. handleMessage therefore runs on the UI thread and can open activities there,
	 * even though the pay result comes from a worker thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what != SDK_PAY_FLAG) {
				OrderConfirmationActivity.this.openActivity(PaymentFailureActivity.class);
				OrderConfirmationActivity.this.defaultFinish();
			} else {
				PayResult result = new PayResult((String) msg.obj);
				result.getResult();
				// 支付宝返回 "9000" 表示支付成功，再向服务器确认订单状态
				if (TextUtils.equals(result.getResultStatus(), "9000")
						&& OrderConfirmationActivity.this.addOrderEntity != null
						&& !TextUtils.isEmpty(OrderConfirmationActivity.this.addOrderEntity.getOrder_id())) {
					// Recording the time here starts the 30-second window that timeJudgment checks
					// on each failed or unpaid status query.
					OrderConfirmationActivity.this.exitTime = System.currentTimeMillis();
					OrderConfirmationActivity.this.orderConfirmationControllerImpl.getOrderInfo(OrderConfirmationActivity.this.addOrderEntity.getOrder_id());
				} else {
					OrderConfirmationActivity.this.openActivity(PaymentFailureActivity.class);
					OrderConfirmationActivity.this.defaultFinish();
				}
			}
		}
	};

	@OnClick(R.id.backLayout)
	void backLayout() {
		defaultFinish();
	}

	@OnClick(R.id.unionPayLayout)
	void unionPayLayout() {
		// Each choice shows its own check icon and hides the other. The guard skips the visibility
		// changes when the channel is already selected.
		if (pay_id != 2) {
			pay_id = 2;
			unionPayChoiceIcon.setVisibility(View.VISIBLE);
			alipayChoiceIcon.setVisibility(View.GONE);
		}
	}

	@OnClick(R.id.alipayLayout)
	void alipayLayout() {
		if (pay_id != 1) {
			pay_id = 1;
			unionPayChoiceIcon.setVisibility(View.GONE);
			alipayChoiceIcon.setVisibility(View.VISIBLE);
		}
	}

	@OnClick(R.id.payApplyLayout)
	void payApplyLayout() {
		showProgress();
		// ispay is set to "0" before addOrder, so that onAddOrderSuccess takes the
		// application-only branch instead of starting a payment.
		ispay = "0";
		// Example: sum 100, discountAmount 30 and discount_fee 80 give -10, which is clamped to 0.
		// String.valueOf sends the float without the two-decimal formatting, so 120.5 - 20 is sent
		// as "100.5".
		float payAmount = Math.max(0.0F, sum - discountAmount - discount_fee);
		orderConfirmationControllerImpl.addOrder(wid, type, obj_ids, obj_nums, obj_date, useryh_id,
				String.valueOf(pay_id), String.valueOf(payAmount), personname, phone, jd_id, is_group);
	}

	@OnClick(R.id.payImmediatelyLayout)
	void payImmediatelyLayout() {
		// This uses the same payable-amount formula as payApplyLayout, so both buttons send the
		// same figure. Only ispay differs between the two paths.
		float payAmount = Math.max(0.0F, sum - discountAmount - discount_fee);
		showProgress();
		orderConfirmationControllerImpl.addOrder(wid, type, obj_ids, obj_nums, obj_date, useryh_id,
				String.valueOf(pay_id), String.valueOf(payAmount), personname, phone, jd_id, is_group);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_confirmation);
		ButterKnife.bind(this);
		// wid comes from stored preferences under "id" and is sent as the first argument of every
		// addOrder call.
		wid = (String) mPref.getData("id", "string");
		getValue();
	}

	@SuppressWarnings("unchecked")
	private void getValue() {
		// The "0.00" pattern always shows two decimals, so 12.5 is displayed as "12.50".
		DecimalFormat format = new DecimalFormat("0.00");
		Intent intent = getIntent();
		name = intent.getStringExtra("name");
		nameText.setText(name);
		type = intent.getStringExtra("type");
		orders = (List<OrderItem>) intent.getSerializableExtra("orders");
		// The adapter is created only for a non-empty list. With no orders extra, the list view
		// stays without an adapter.
		if (orders != null && orders.size() > 0) {
			orderItemAdapter = new OrderItemAdapter(this, orders, R.layout.order_item, name);
			orderList.setAdapter(orderItemAdapter);
			orderItemAdapter.notifyDataSetChanged();
		}
		is_group = intent.getStringExtra("is_group");
		obj_ids = intent.getStringExtra("obj_ids");
		obj_nums = intent.getStringExtra("obj_nums");
		obj_date = intent.getStringExtra("obj_date");
		useryh_id = intent.getStringExtra("useryh_id");
		sum = intent.getFloatExtra("sum", 0.0F);
		amount.setText("" + format.format(sum));
		discountAmount = intent.getFloatExtra("discountAmount", 0.0F);
		// A discount row is shown only for a positive value. Zero or a missing extra sets the text
		// to "0" and hides the row.
		if (discountAmount > 0.0F) {
			discount.setText("-" + format.format(discountAmount));
		} else {
			discount.setText("0");
			discountLayout.setVisibility(View.GONE);
		}
		discount_fee = intent.getFloatExtra("discount_fee", 0.0F);
		if (discount_fee > 0.0F) {
			discount_zk.setText("-" + format.format(discount_fee));
		} else {
			discount_zk.setText("0");
			discountLayout_zk.setVisibility(View.GONE);
		}
		// Example: sum 50, discountAmount 10 and discount_fee 5 display "￥35.00". A result of zero
		// or less displays "￥0.00", which matches the clamp used when submitting.
		if (sum - discountAmount - discount_fee > 0.0F) {
			total.setText("￥" + format.format(sum - discountAmount - discount_fee));
		} else {
			total.setText("￥0.00");
		}
		personname = intent.getStringExtra("personname");
		contacts.setText(personname);
		phone = intent.getStringExtra("phone");
		phoneText.setText(phone);
		jd_id = intent.getStringExtra("jd_id");
		// A missing or empty jd_id becomes "", so addOrder never receives null for it.
		if (TextUtils.isEmpty(jd_id)) {
			jd_id = "";
		}
		// 类型 "2" 只提交申请，不立即支付
		if (type.equals("2")) {
			payApplyLayout.setVisibility(View.VISIBLE);
			payImmediatelyLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected List<Object> getModules() {
		return Arrays.<Object>asList(new OrderConfirmationModule(this));
	}

	@Override
	public void showProgress() {
		// The loading view also serves as the anchor for the Snackbar in showToast, so it has to
		// stay bound even while hidden.
		loading.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideProgress() {
		loading.setVisibility(View.GONE);
	}

	@Override
	public void onAddOrderError() {
		hideProgress();
		showToast("订单提交失败，请重试!");
	}

	@Override
	public void onAddOrderSuccess(final AddOrderEntity addOrderEntity) {
		if (addOrderEntity != null) {
			this.addOrderEntity = addOrderEntity;
			// Application-only path: after 2000 ms it opens ServiceDetailsActivity with the order
			// id and backtype "1". This activity is not finished here.
			if (ispay.equals("0")) {
				hideProgress();
				showToast("订单已提交，请等待审核!");
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						String order_id = addOrderEntity.getOrder_id();
						Intent intent = new Intent(OrderConfirmationActivity.this, ServiceDetailsActivity.class);
						intent.putExtra("order_id", order_id);
						intent.putExtra("backtype", "1");
						OrderConfirmationActivity.this.startActivity(intent);
					}
				}, 2000L);
			} else if (pay_id == 1 && !TextUtils.isEmpty(addOrderEntity.getReqData())) {
				// 支付宝支付需在子线程中调用
				Runnable payRunnable = new Runnable() {
					@Override
					public void run() {
						// PayTask.pay blocks until the payment flow ends, which is why it runs on
						// the thread started below.
						String payResult = new PayTask(OrderConfirmationActivity.this).pay(addOrderEntity.getReqData(), true);
						Message message = new Message();
						message.what = SDK_PAY_FLAG;
						message.obj = payResult;
						// The result string is sent back to the UI thread through the Handler with
						// what set to SDK_PAY_FLAG.
						OrderConfirmationActivity.this.handler.sendMessage(message);
					}
				};
				new Thread(payRunnable).start();
			} else if (pay_id == 2 && !TextUtils.isEmpty(addOrderEntity.getReqData())) {
				Log.d("yl", "onAddOrderSuccess: " + addOrderEntity.toString());
				// startPay opens the card payment flow, and its result arrives in
				// onActivityResult. In both payment branches the progress overlay stays visible
				// until this screen is replaced.
				UPPayAssistEx.startPay(this, null, null, addOrderEntity.getReqData(), serverMode);
			}
		}
	}

	@Override
	public void onOrderInfoError() {
		timeJudgment();
	}

	// 30 秒内继续查询订单支付状态，超时则视为支付失败
	private void timeJudgment() {
		// Example: if exitTime was set at t, an error at t+12 s queries again and a response at
		// t+30 s opens the failure screen. Each new query is sent as soon as the previous answer
		// arrives, with no delay.
		if (System.currentTimeMillis() - exitTime >= 30000L) {
			openActivity(PaymentFailureActivity.class);
			defaultFinish();
		} else {
			orderConfirmationControllerImpl.getOrderInfo(addOrderEntity.getOrder_id());
		}
	}

	@Override
	public void onOrderInfoSuccess(GetOrderInfoEntity entity) {
		// Only a pay_status of "1" counts as paid. A missing info object or any other status goes
		// back through timeJudgment.
		if (entity.getInfo() != null) {
			if (!TextUtils.isEmpty(entity.getInfo().getPay_status()) && entity.getInfo().getPay_status().equals("1")) {
				Bundle bundle = new Bundle();
				bundle.putString("order_id", addOrderEntity.getOrder_id());
				bundle.putString("type", type);
				// The success screen receives the order id and the order type.
				openActivity(PaymentSuccessActivity.class, bundle);
				defaultFinish();
			} else {
				timeJudgment();
			}
		} else {
			timeJudgment();
		}
	}

	public void showToast(String s) {
		// The soft keyboard is hidden first so that it does not cover the Snackbar.
		if (getCurrentFocus() != null) {
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		// The cast below assumes the Snackbar view's layout params are FrameLayout params, which
		// is what allows the bottom margin to be set.
		Snackbar snackbar = Snackbar.make(loading, s, Snackbar.LENGTH_SHORT);
		snackbar.getView().setBackgroundColor(Color.parseColor("#b8955b"));
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) snackbar.getView().getLayoutParams();
		// The 45 dp margin is converted to pixels and rounded. For example, density 1.5 gives 67.5
		// + 0.5 = 68 px.
		layoutParams.setMargins(0, 0, 0, (int) (getResources().getDisplayMetrics().density * 45.0F + 0.5));
		snackbar.getView().setLayoutParams(layoutParams);
		snackbar.show();
	}

	// 银联支付结果回调
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data == null) {
			return;
		}
		// A value of "success" in any letter case starts the status queries. Any other value goes
		// to timeJudgment, and if exitTime is still 0L the elapsed time is already past 30
		// seconds, so the failure screen opens at once.
		String payResult = data.getExtras().getString("pay_result");
		if (!TextUtils.isEmpty(payResult)) {
			if (payResult.equalsIgnoreCase("success")) {
				exitTime = System.currentTimeMillis();
				orderConfirmationControllerImpl.getOrderInfo(addOrderEntity.getOrder_id());
				((MyApplication) getApplication()).theme = R.style.TextInputLayoutTheme;
			} else {
				timeJudgment();
			}
		} else {
			timeJudgment();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page start and end calls are paired across onResume and onPause, so the time spent on
		// this screen is reported as one page visit.
		MobclickAgent.onPageStart("OrderConfirmationActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("OrderConfirmationActivity");
		MobclickAgent.onPause(this);
	}
}
