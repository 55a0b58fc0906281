/*
 * Lets a user book tickets for one attraction. The user picks a visit date, sets counts for up to
 * three ticket kinds, may apply a coupon, enters a contact name and phone, and the order then goes
 * to a confirmation screen. onCreate binds the views, reads stored user values, fills the three
 * near-date tiles, builds the coupon popup and asks the injected controller for attraction data
 * and closing dates. The OnlineBookingView callbacks then fill the ticket rows and unit prices and
 * make open date tiles tappable. Counter, date, text and coupon changes call isSubmit, and count
 * and coupon changes also call calculatedPrice, which keeps the submit flag and the total in step
 * with the form.
 */
package com.braletor.watermuseum.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.adapter.CouponItemAdapter;
import com.braletor.watermuseum.base.BaseActivity;
import com.braletor.watermuseum.controller.impl.OnlineBookingControllerImpl;
import com.braletor.watermuseum.domain.AttractionInformation;
import com.braletor.watermuseum.domain.CloseDate;
import com.braletor.watermuseum.domain.Coupon;
import com.braletor.watermuseum.domain.OrderItem;
import com.braletor.watermuseum.domain.Ticket;
import com.braletor.watermuseum.module.OnlineBookingModule;
import com.braletor.watermuseum.utils.T;
import com.braletor.watermuseum.utils.TimeUtils;
import com.braletor.watermuseum.view.OnlineBookingView;
import com.braletor.watermuseum.widget.LimitEditText;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * 网上订票页面
 */

public class OnlineBookingActivity extends BaseActivity implements OnlineBookingView, AdapterView.OnItemClickListener {
    /**
     * Tag for the debug log lines written while pricing and submitting.
     */
    private static String TAG = "OnlineBookingActivity";

    /**
     * This screen's attraction, closing-date and coupon requests are all made through this
     * controller.
     */
    @Inject
    OnlineBookingControllerImpl onlineBookingControllerImpl;

    /**
     * Request code passed when the other-date tile opens DateSelectionActivity.
     */
    public static int DATESELECTED_REQUEST_CODE = 10;

    @Bind(R.id.todayLayout)
    RelativeLayout todayLayout;

    @Bind(R.id.tomorrowLayout)
    RelativeLayout tomorrowLayout;

    @Bind(R.id.theDayAfterTomorrowLayout)
    RelativeLayout theDayAfterTomorrowLayout;

    @Bind(R.id.otherDateLayout)
    RelativeLayout otherDateLayout;

    @Bind(R.id.loading)
    RelativeLayout loading;

    @Bind(R.id.networkAnomalyLayout)
    RelativeLayout networkAnomalyLayout;

    @Bind(R.id.name)
    TextView name;

    @Bind(R.id.adultTicketLayout)
    RelativeLayout adultTicketLayout;

    @Bind(R.id.unitPriceText)
    TextView unitPriceText;

    @Bind(R.id.explain)
    TextView explain;

    @Bind(R.id.teamTicketLayout)
    RelativeLayout teamTicketLayout;

    @Bind(R.id.teamTicketUnitPriceText)
    TextView teamTicketUnitPriceText;

    @Bind(R.id.teamTicketExplain)
    TextView teamTicketExplain;

    @Bind(R.id.halfPriceTicketLayout)
    RelativeLayout halfPriceTicketLayout;

    @Bind(R.id.halfPriceTicketUnitPriceText)
    TextView halfPriceTicketUnitPriceText;

    @Bind(R.id.halfPriceTicketExplain)
    TextView halfPriceTicketExplain;

    @Bind(R.id.extendLayout)
    RelativeLayout extendLayout;

    @Bind(R.id.teamTicketExtendLayout)
    RelativeLayout teamTicketExtendLayout;

    @Bind(R.id.halfPriceTicketExtendLayout)
    RelativeLayout halfPriceTicketExtendLayout;

    @Bind(R.id.arrowImage)
    ImageView arrowImage;

    @Bind(R.id.teamTicketArrowImage)
    ImageView teamTicketArrowImage;

    @Bind(R.id.halfPriceTicketArrowImage)
    ImageView halfPriceTicketArrowImage;

    @Bind(R.id.todayText)
    TextView todayText;

    @Bind(R.id.tomorrowText)
    TextView tomorrowText;

    @Bind(R.id.theDayAfterTomorrowText)
    TextView theDayAfterTomorrowText;

    @Bind(R.id.otherDateText)
    TextView otherDateText;

    @Bind(R.id.plusLayout)
    RelativeLayout plusLayout;

    @Bind(R.id.number)
    TextView number;

    @Bind(R.id.reduceLayout)
    RelativeLayout reduceLayout;

    @Bind(R.id.teamTicketPlusLayout)
    RelativeLayout teamTicketPlusLayout;

    @Bind(R.id.teamTicketNumber)
    TextView teamTicketNumber;

    @Bind(R.id.teamTicketReduceLayout)
    RelativeLayout teamTicketReduceLayout;

    @Bind(R.id.halfPriceTicketPlusLayout)
    RelativeLayout halfPriceTicketPlusLayout;

    @Bind(R.id.halfPriceTicketNumber)
    TextView halfPriceTicketNumber;

    @Bind(R.id.halfPriceTicketReduceLayout)
    RelativeLayout halfPriceTicketReduceLayout;

    @Bind(R.id.availableCouponsImage)
    ImageView availableCouponsImage;

    @Bind(R.id.touristNameInput)
    LimitEditText touristNameInput;

    @Bind(R.id.touristPhoneInput)
    EditText touristPhoneInput;

    @Bind(R.id.submitOrderLayout)
    RelativeLayout submitOrderLayout;

    @Bind(R.id.total)
    TextView total;

    @Bind(R.id.scrollView)
    ScrollView scrollView;

    @Bind(R.id.bottomLayout)
    RelativeLayout bottomLayout;

    @Bind(R.id.loadingText)
    TextView loadingText;

    @Bind(R.id.userInformationLayout)
    RelativeLayout userInformationLayout;

    @Bind(R.id.dateOptionLayout)
    LinearLayout dateOptionLayout;

    @Bind(R.id.dateSelectionLayout)
    RelativeLayout dateSelectionLayout;

    @Bind(R.id.ticketList)
    RelativeLayout ticketList;

    @Bind(R.id.ticketInformationLayout)
    RelativeLayout ticketInformationLayout;

    /**
     * 第一次请求数据
     */
    private boolean firstQuest = true;

    /**
     * 是否请求关闭日期成功
     */
    private boolean isCloseDate = false;

    /**
     * 关闭具体日期
     */
    private String dateNames = "";

    /**
     * 关闭的星期
     */
    private String weekName = "";

    /**
     * 其他日期判断
     */
    boolean otherDateIsSelectable = false;

    /**
     * 后天日期判断
     */
    boolean theDayAfterTomorrowIsSelectable = false;

    /**
     * 明天日期判断
     */
    boolean tomorrowIsSelectable = false;

    /**
     * 今天日期判断
     */
    boolean todayIsSelectable = false;

    /**
     * 今天日期
     */
    private String todayDate = "";

    /**
     * 明天日期
     */
    private String tomorrowDate = "";

    /**
     * 后天日期
     */
    private String theDayAfterTomorrowDate = "";

    /**
     * 其他日期
     */
    private String otherDate = "";

    /**
     * 选择的日期
     */
    private String selectedDate = "";

    /**
     * 当天星期
     */
    private String todayWeek = "";

    /**
     * 明天星期
     */
    private String tomorrowWeek = "";

    /**
     * 后天星期
     */
    private String theDayAfterTomorrowWeek = "";

    /**
     * 不开放星期
     */
    private String closeWeek = "";

    /**
     * 标记日期选择
     */
    int index = 0;

    /**
     * 是否可以提交订单
     */
    private boolean isSubmit = false;

    /**
     * 成人票单价
     */
    private float unitPrice = 0;

    /**
     * 团体票单价
     */
    private float teamTicketUnitPrice = 0;

    /**
     * 半价票单价
     */
    private float halfPriceTicketUnitPrice = 0;

    /**
     * 优惠券金额
     */
    private float discountAmount = 0;

    /**
     * 当前使用优惠券id
     */
    private String useryh_id = "";

    /**
     * 返回按钮
     */
    @OnClick(R.id.backLayout)
    void backLayout() {
        // defaultFinish comes from the base class and closes this screen.
        defaultFinish();
    }

    /**
     * 展开/收起
     */
    @OnClick(R.id.arrowLayout)
    void arrowLayout() {
        // Shows the adult row's detail section if it is hidden and hides it if it is visible,
        // pointing the arrow up while the section is shown and down while it is hidden.
        if (extendLayout.getVisibility() == View.VISIBLE) {
            arrowImage.setImageResource(R.drawable.ic_arrow_dowm);
            extendLayout.setVisibility(View.GONE);
        } else {
            arrowImage.setImageResource(R.drawable.ic_arrow_up);
            extendLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展开/收起
     */
    @OnClick(R.id.teamTicketArrowLayout)
    void teamTicketArrowLayout() {
        // Same toggle as the adult row, applied to the team ticket details.
        if (teamTicketExtendLayout.getVisibility() == View.VISIBLE) {
            teamTicketArrowImage.setImageResource(R.drawable.ic_arrow_dowm);
            teamTicketExtendLayout.setVisibility(View.GONE);
        } else {
            teamTicketArrowImage.setImageResource(R.drawable.ic_arrow_up);
            teamTicketExtendLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展开/收起
     */
    @OnClick(R.id.halfPriceTicketArrowLayout)
    void halfPriceTicketArrowLayout() {
        // Same toggle as the adult row, applied to the half-price ticket details.
        if (halfPriceTicketExtendLayout.getVisibility() == View.VISIBLE) {
            halfPriceTicketArrowImage.setImageResource(R.drawable.ic_arrow_dowm);
            halfPriceTicketExtendLayout.setVisibility(View.GONE);
        } else {
            halfPriceTicketArrowImage.setImageResource(R.drawable.ic_arrow_up);
            halfPriceTicketExtendLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 今天
     */
    @OnClick(R.id.todayLayout)
    void todayLayout() {
        //关闭软键盘
        closeInput(userInformationLayout);
        // todayIsSelectable becomes true only when setDateState found today open. While it is false
        // the tile ignores taps. index 1 means today is already picked, so a repeat tap changes
        // nothing.
        if (todayIsSelectable) {
            if (index == 1) {
                return;
            } else {
                // index is set before isSubmit so the check already sees a picked date.
                // clearSelected then resets every selectable tile before this one is highlighted,
                // so only one tile appears selected.
                index = 1;
                isSubmit();
                clearSelected();
                todayLayout.setBackgroundResource(R.drawable.date_selected_background);
                todayText.setTextColor(Color.parseColor("#ffffff"));
                // selectedDate is what submitOrderLayout later sends as obj_date.
                selectedDate = todayDate;
            }
        } else {
            return;
        }
    }

    /**
     * 明天
     */
    @OnClick(R.id.tomorrowLayout)
    void tomorrowLayout() {
        //关闭软键盘
        closeInput(userInformationLayout);
        // Same rules as the today tile, with index 2; tomorrowIsSelectable stays false until
        // setDateState finds tomorrow open.
        if (tomorrowIsSelectable) {
            if (index == 2) {
                return;
            } else {
                index = 2;
                isSubmit();
                clearSelected();
                tomorrowLayout.setBackgroundResource(R.drawable.date_selected_background);
                tomorrowText.setTextColor(Color.parseColor("#ffffff"));
                selectedDate = tomorrowDate;
            }
        } else {
            return;
        }
    }

    /**
     * 后天
     */
    @OnClick(R.id.theDayAfterTomorrowLayout)
    void theDayAfterTomorrowLayout() {
        //关闭软键盘
        closeInput(userInformationLayout);
        // Same rules as the today tile, with index 3 for the day after tomorrow.
        if (theDayAfterTomorrowIsSelectable) {
            if (index == 3) {
                return;
            } else {
                index = 3;
                isSubmit();
                clearSelected();
                theDayAfterTomorrowLayout.setBackgroundResource(R.drawable.date_selected_background);
                theDayAfterTomorrowText.setTextColor(Color.parseColor("#ffffff"));
                selectedDate = theDayAfterTomorrowDate;
            }
        } else {
            return;
        }
    }

    /**
     * 其它日期
     */
    @OnClick(R.id.otherDateLayout)
    void otherDateLayout() {
        // Passes the raw closed-date list and the shifted weekday list to the date screen so that
        // screen can mark closed days; the chosen date comes back through onActivityResult. Unlike
        // the other tiles, this one does not close the keyboard.
        if (otherDateIsSelectable) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("dateNames", dateNames);
            bundle.putSerializable("weekName", weekName);
            // openActivity from the base class starts the screen and expects a result for
            // DATESELECTED_REQUEST_CODE.
            openActivity(DateSelectionActivity.class, bundle, DATESELECTED_REQUEST_CODE);
        } else {
            return;
        }

    }

    /**
     * 成人票加号
     */
    @OnClick(R.id.plusLayout)
    void plusLayout() {
        String s = number.getText().toString();
        // The counter text is the only store of the adult count: it is parsed, incremented and
        // written back, so it must always hold a plain integer, e.g. "2" becomes "3".
        number.setText(Integer.valueOf(number.getText().toString()) + 1 + "");
        // The reduce button switches to its active look as soon as the count rises above zero.
        reduceLayout.setBackgroundResource(R.drawable.plus_background);
        isSubmit();
        //计算价格
        calculatedPrice();
    }

    /**
     * 成人票减号
     */
    @OnClick(R.id.reduceLayout)
    void reduceLayout() {
        // The count never goes below zero, and once it reaches zero the reduce button returns to
        // its inactive look. For example "1" becomes "0" and the background switches, while a tap
        // at "0" leaves it at "0".
        if (Integer.valueOf(number.getText().toString()) > 0) {
            number.setText(Integer.valueOf(number.getText().toString()) - 1 + "");
        }
        if (Integer.valueOf(number.getText().toString()) == 0) {
            reduceLayout.setBackgroundResource(R.drawable.reduce_background);
        }
        isSubmit();
        calculatedPrice();
    }

    /**
     * 团体票加号
     */
    @OnClick(R.id.teamTicketPlusLayout)
    void teamTicketPlusLayout() {
        // Team tickets start at 10: from 0 the first tap jumps straight to 10, and after that each
        // tap adds one, e.g. 0 → 10 → 11.
        if (Integer.valueOf(teamTicketNumber.getText().toString()) == 0) {
            teamTicketNumber.setText("10");
        } else {
            teamTicketNumber.setText(Integer.valueOf(teamTicketNumber.getText().toString()) + 1 + "");
        }
        teamTicketReduceLayout.setBackgroundResource(R.drawable.plus_background);
        isSubmit();
        //计算价格
        calculatedPrice();
    }

    /**
     * 团体票减号
     */
    @OnClick(R.id.teamTicketReduceLayout)
    void teamTicketReduceLayout() {
        // Mirrors the plus rule: above 10 one ticket is removed, and at exactly 10 the count drops
        // straight to 0, so 1 to 9 never appear, e.g. 11 → 10 → 0.
        if (Integer.valueOf(teamTicketNumber.getText().toString()) > 10) {
            teamTicketNumber.setText(Integer.valueOf(teamTicketNumber.getText().toString()) - 1 + "");
        } else if (Integer.valueOf(teamTicketNumber.getText().toString()) == 10) {
            teamTicketNumber.setText("0");
        }
        if (Integer.valueOf(teamTicketNumber.getText().toString()) == 0) {
            teamTicketReduceLayout.setBackgroundResource(R.drawable.reduce_background);
        }

        isSubmit();
        //计算价格
        calculatedPrice();
    }

    /**
     * 半价票加号
     */
    @OnClick(R.id.halfPriceTicketPlusLayout)
    void halfPriceTicketPlusLayout() {
        // Same increment as the adult counter, with no minimum group size.
        halfPriceTicketNumber.setText(Integer.valueOf(halfPriceTicketNumber.getText().toString()) + 1 + "");
        halfPriceTicketReduceLayout.setBackgroundResource(R.drawable.plus_background);
        isSubmit();
        //计算价格
        calculatedPrice();
    }

    /**
     * 半价票减号
     */
    @OnClick(R.id.halfPriceTicketReduceLayout)
    void halfPriceTicketReduceLayout() {
        // Same floor of zero as the adult counter.
        if (Integer.valueOf(halfPriceTicketNumber.getText().toString()) > 0) {
            halfPriceTicketNumber.setText(Integer.valueOf(halfPriceTicketNumber.getText().toString() + "") - 1 + "");
        }
        if (Integer.valueOf(halfPriceTicketNumber.getText().toString()) == 0) {
            halfPriceTicketReduceLayout.setBackgroundResource(R.drawable.reduce_background);
        }
        isSubmit();
        //计算价格
        calculatedPrice();
    }

    /**
     * 查看优惠券
     */
    @OnClick(R.id.availableCouponsLayout)
    void availableCouponsLayout() {
        // The arrow points up while the popup is open; the dismiss listener set in
        // initCouponsWindow turns it back down.
        availableCouponsImage.setImageResource(R.drawable.ic_arrow_up);
        // Shows the reused coupon view at the height given by the coupon dimension resource.
        showCouponsLayout(couponsView, getResources().getDimensionPixelOffset(R.dimen.couponsLayoutHeight));
        // Coupons are requested on every opening until a success response clears firstQuest; after
        // that the coupons already in infolist are shown again without a new request.
        if (firstQuest) {
            onlineBookingControllerImpl.getUseryhList(wid, "2");
        }
    }

    /**
     * 展示底部布局
     */
    private void showCouponsLayout(View view, int height) {
        // The popup's content container is emptied before couponsView is added, because the same
        // couponsView is reused on every opening and a view can have only one parent.
        LinearLayout couponsContent = (LinearLayout) couponsWindow.getContentView().findViewById(R.id.couponsContent);
        couponsContent.removeAllViews();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) couponsContent.getLayoutParams();
        // height sets the container's height, while the window itself spans the screen height
        // minus the bottom dimension.
        params.height = height;
        couponsContent.setLayoutParams(params);
        couponsContent.addView(view);
        int screenH = getResources().getDisplayMetrics().heightPixels;
        int bottomHeight = getResources().getDimensionPixelOffset(R.dimen.bootomHeight);
        couponsWindow.setHeight(screenH - bottomHeight);
        int[] location = new int[2];
        bottomLayout.getLocationOnScreen(location);
        // bottomLayout serves as the parent view for showing the popup, and NO_GRAVITY with
        // offsets 0,0 places it at the window's top-left.
        couponsWindow.showAtLocation(bottomLayout, Gravity.NO_GRAVITY, 0, 0);
        couponsWindow.update();
    }

    /**
     * 提交订单
     */
    @OnClick(R.id.submitOrderLayout)
    void submitOrderLayout() {
        // While isSubmit is false a tap does nothing; the button background already shows that
        // state.
        if (isSubmit) {
            // The phone must be exactly 11 characters and is not otherwise checked here; a
            // 10-digit entry shows the toast and keeps the user on this screen.
            if (!TextUtils.isEmpty(touristPhoneInput.getText().toString()) && touristPhoneInput.getText().toString().length() == 11) {
                Bundle bundle = new Bundle();
                bundle.putString("name", name.getText().toString());
                bundle.putString("type", "1");
                String obj_ids = "";
                String obj_nums = "";
                List<OrderItem> orders = new ArrayList<OrderItem>();

                // Walks the tickets in list order and, for each kind with a count above zero,
                // appends its id and count to two parallel comma-joined strings and adds a display
                // OrderItem. For example, adult id "5" with 2 tickets and half-price id "7" with 1
                // give obj_ids "5,7" and obj_nums "2,1". Kinds with a count of 0 are left out.
                for (Ticket ticket : tickets) {
                    if (!TextUtils.isEmpty(ticket.getTickettype())) {
                        if (ticket.getTickettype().equals("1")) {
                            if (Integer.valueOf(number.getText().toString()) > 0) {
                                // A comma is added only when obj_ids already holds an entry, so
                                // neither string starts with a comma.
                                if (TextUtils.isEmpty(obj_ids)) {
                                    obj_ids += ticket.getId();
                                    obj_nums += number.getText();
                                } else {
                                    obj_ids += "," + ticket.getId();
                                    obj_nums += "," + number.getText();
                                }
                                // The line amount is unit price times count formatted to two
                                // decimals, e.g. 30 × 2 gives "￥60.00".
                                orders.add(new OrderItem("成人票", Float.parseFloat(ticket.getPrice()), Float.parseFloat(number.getText().toString()), "￥" + decimalFormat.format(Float.parseFloat(ticket.getPrice()) * Float.parseFloat(number.getText().toString()))));
                            }
                        } else if (ticket.getTickettype().equals("2")) {
                            if (Integer.valueOf(teamTicketNumber.getText().toString()) > 0) {
                                if (TextUtils.isEmpty(obj_ids)) {
                                    obj_ids += ticket.getId();
                                    obj_nums += teamTicketNumber.getText();
                                } else {
                                    obj_ids += "," + ticket.getId();
                                    obj_nums += "," + teamTicketNumber.getText();
                                }
                                orders.add(new OrderItem("团体票", Float.parseFloat(ticket.getPrice()), Float.parseFloat(teamTicketNumber.getText().toString()), "￥" + decimalFormat.format(Float.parseFloat(ticket.getPrice()) * Float.parseFloat(teamTicketNumber.getText().toString()))));
                                Log.d(TAG, "submitOrderLayout: " + Float.parseFloat(ticket.getPrice()) + "," + "num" + Float.parseFloat(teamTicketNumber.getText().toString()) + ",￥" + decimalFormat.format(Float.parseFloat(ticket.getPrice()) * Float.parseFloat(teamTicketNumber.getText().toString())));
                            }
                        } else if (ticket.getTickettype().equals("3")) {
                            if (Integer.valueOf(halfPriceTicketNumber.getText().toString()) > 0) {
                                if (TextUtils.isEmpty(obj_ids)) {
                                    obj_ids += ticket.getId();
                                    obj_nums += halfPriceTicketNumber.getText();
                                } else {
                                    obj_ids += "," + ticket.getId();
                                    obj_nums += "," + halfPriceTicketNumber.getText();
                                }
                                orders.add(new OrderItem("半价票", Float.parseFloat(ticket.getPrice()), Float.parseFloat(halfPriceTicketNumber.getText().toString()), "￥" + decimalFormat.format(Float.parseFloat(ticket.getPrice()) * Float.parseFloat(halfPriceTicketNumber.getText().toString()))));
                            }
                        }
                    }
                }
                bundle.putSerializable("orders", (Serializable) orders);
                bundle.putString("is_group", "0");
                bundle.putString("obj_ids", obj_ids);
                bundle.putString("obj_nums", obj_nums);
                bundle.putString("obj_date", selectedDate);
                bundle.putString("useryh_id", useryh_id);
                // sum is the undiscounted total from the last calculatedPrice call; discountAmount
                // is sent separately, so the next screen gets both values.
                bundle.putFloat("sum", sum);
                bundle.putFloat("discountAmount", discountAmount);
                bundle.putString("personname", touristNameInput.getText().toString());
                bundle.putString("phone", touristPhoneInput.getText().toString());
                // The attraction id this screen received in its starting intent.
                bundle.putString("jd_id", id);
                openActivity(OrderConfirmationActivity.class, bundle);
            } else {
                T.showShort(this, "手机号码必须为11位！");
            }

        }
    }

    /**
     * Tapping this layout or the four others handled below only hides the keyboard, so the user
     * can leave an input field by tapping around it.
     */
    @OnClick(R.id.userInformationLayout)
    void userInformationLayout() {
        //关闭软键盘
        closeInput(userInformationLayout);
    }

    @OnClick(R.id.dateOptionLayout)
    void dateOptionLayout() {
        //关闭软键盘
        closeInput(userInformationLayout);
    }

    @OnClick(R.id.dateSelectionLayout)
    void dateSelectionLayout() {
        //关闭软键盘
        closeInput(userInformationLayout);
    }

    @OnClick(R.id.ticketList)
    void ticketList() {
        //关闭软键盘
        closeInput(userInformationLayout);
    }

    @OnClick(R.id.ticketInformationLayout)
    void ticketInformationLayout() {
        //关闭软键盘
        closeInput(userInformationLayout);
    }

    /**
     * 关闭软键盘
     */
    void closeInput(View view) {
        // hideSoftInputFromWindow accepts the window token of any view in this window, which is
        // why every caller can pass userInformationLayout.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.isActive();
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private String wid;

    private String nickname;

    private String username;

    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_booking);
        //输入框也可以防止Activity被挤压的效果
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //注册ButterKnife
        ButterKnife.bind(this);
        // The stored values are read before initDate runs, because initDate copies username into
        // the phone field.
        wid = (String) mPref.getData("id", "string");
        nickname = (String) mPref.getData("nickname", "string");
        username = (String) mPref.getData("usernmae", "string");
        //初始化时间
        initDate();
        //初始化popUpWindow
        initCouponsWindow();
        //初始化popUpWindow布局
        initCouponsView();
        //景点id
        id = getIntent().getStringExtra("id");
        // The loading cover stays up until hideProgress. The two requests are sent back to back,
        // and their answers update separate state, so neither depends on the other arriving first.
        loading.setVisibility(View.VISIBLE);
        onlineBookingControllerImpl.getAttrInfo(id);
        onlineBookingControllerImpl.getCloseDate();
        //注册事件
        initRegister();

        // Lets the scroll view take focus ahead of its children, and on each touch it takes focus
        // so a focused edit text loses it; returning false still lets the touch scroll the view.
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        scrollView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                return false;
            }

        });

    }

    /**
     * 初始化时间
     */
    private void initDate() {
        // The tile labels combine a fixed word with TimeUtils text for offsets of 0, 1 and 2 days.
        // The date and week strings stored below are what setDateState checks against the closed
        // lists and what selectedDate receives.
        todayText.setText("今天\n" + TimeUtils.getTimeDifference(0));
        tomorrowText.setText("明天\n" + TimeUtils.getTimeDifference(1));
        theDayAfterTomorrowText.setText("后天\n" + TimeUtils.getTimeDifference(2));
        todayDate = TimeUtils.getDateDifference(0);
        tomorrowDate = TimeUtils.getDateDifference(1);
        theDayAfterTomorrowDate = TimeUtils.getDateDifference(2);
        todayWeek = TimeUtils.getWeekDifference(0);
        tomorrowWeek = TimeUtils.getWeekDifference(1);
        theDayAfterTomorrowWeek = TimeUtils.getWeekDifference(2);
        // initDate runs before initRegister, so filling the phone field here does not trigger
        // isSubmit through the text watcher.
        touristPhoneInput.setText(username);
    }

    @Override
    protected List<Object> getModules() {
        // Returns a one-element list holding an OnlineBookingModule that receives this activity.
        return Arrays.<Object>asList(new OnlineBookingModule(this));
    }

    /**
     * 注册事件
     */
    private void initRegister() {
        /**
         * 联系人姓名
         */
        touristNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reruns the submit check after every edit so the button follows the name field;
                // the phone watcher below does the same.
                isSubmit();

            }
        });

        /**
         * 联系人电话
         */
        touristPhoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                isSubmit();
            }
        });

    }


    /**
     * popWindow 界面
     */
    private PopupWindow couponsWindow;

    /**
     * popUpWindow布局
     */
    private View couponsView;

    /**
     * 优惠券适配器
     */
    private CouponItemAdapter couponItemAdapter;

    /**
     * 我的优惠券列表
     */
    List<Coupon> infolist = new ArrayList<>();

    private ListView list;

    /**
     * 优惠券
     */
    private Coupon coupon;

    /**
     * 优惠券加载
     */
    private RelativeLayout couponLoading;

    /**
     * 数据异常加载
     */
    private RelativeLayout counponNetworkAnomaly;

    /**
     * 暂无优惠券
     */
    private RelativeLayout noCouponLayout;

    /**
     * 总价
     */
    private float sum;

    /**
     * 保留两位小数
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * 初始化popUpWindow
     */
    private void initCouponsWindow() {
        // The popup fills the window and is focusable, so touches and the back key go to it while
        // it is showing.
        View view = getLayoutInflater().inflate(R.layout.coupons_layout, null);
        couponsWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        couponsWindow.setContentView(view);
        // A background drawable is set because on older platform versions a PopupWindow is not
        // closed by outside touches or the back key without one.
        couponsWindow.setBackgroundDrawable(new BitmapDrawable());
        couponsWindow.setFocusable(true);
        couponsWindow.setOutsideTouchable(true);
        View colorView = view.findViewById(R.id.couponsColorView);
        colorView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press on couponsColorView closes the popup, and the down event is consumed so
                // it does not reach views underneath.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (couponsWindow.isShowing()) {
                        couponsWindow.dismiss();
                    }
                    return true;
                }
                return false;
            }
        });
        couponsWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Points the coupon arrow back down whichever way the popup was closed.
                availableCouponsImage.setImageResource(R.drawable.ic_arrow_dowm);
            }
        });
    }

    /**
     * 初始化popUpWindow布局
     */
    private void initCouponsView() {
        // couponsView is built once and reused; its loading cover is visible from the start and
        // stays until couponHideProgress runs.
        couponsView = getLayoutInflater().inflate(R.layout.coupons_view, null);
        couponLoading = (RelativeLayout) couponsView.findViewById(R.id.loading);
        couponLoading.setVisibility(View.VISIBLE);
        RelativeLayout cancel = (RelativeLayout) couponsView.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponsWindow.dismiss();
            }
        });
        counponNetworkAnomaly = (RelativeLayout) couponsView.findViewById(R.id.networkAnomalyLayout);
        noCouponLayout = (RelativeLayout) couponsView.findViewById(R.id.noCouponLayout);
        list = (ListView) couponsView.findViewById(R.id.list);
        // The adapter shares infolist, so adding coupons to that list and notifying the adapter is
        // enough to refresh the rows.
        couponItemAdapter = new CouponItemAdapter(this, infolist, R.layout.order_coupon_item);
        list.setAdapter(couponItemAdapter);
        list.setOnItemClickListener(this);
    }

    @Override
    public void hideProgress() {
        // Hides both the loading cover and the error layout at once.
        loading.setVisibility(View.GONE);
        networkAnomalyLayout.setVisibility(View.GONE);
    }

    @Override
    public void onErrorResponse() {
        // Shows only the error layout and does not touch the loading cover.
        networkAnomalyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 门票列表
     */
    private List<Ticket> tickets;

    @Override
    public void onSuccessResponse(AttractionInformation attr) {
        // tickets is replaced only by a non-empty list, and each ticket in it then reveals and
        // fills its row.
        if (attr != null) {
            if (!TextUtils.isEmpty(attr.getName())) {
                name.setText(attr.getName());
            }
            if (attr.getTickets() != null && attr.getTickets().size() > 0) {
                tickets = attr.getTickets();
                for (Ticket ticket : attr.getTickets()) {
                    initTicketLayout(ticket);
                }
            }
        }
    }

    @Override
    public void onCloseDateResponse() {
        // Marks closing dates as unknown without running setDateState, so every selectable flag
        // keeps its initial false value and taps on the date tiles are ignored.
        isCloseDate=false;
    }

    @Override
    public void onCloseDateSuccessResponse(List<CloseDate> closeDate) {
        isCloseDate=true;
        // Entries with code "1003" hold weekdays and entries with code "1004" hold specific dates,
        // both as comma-separated text; entries with other codes are ignored.
        if (closeDate != null && closeDate.size() > 0) {
            for (CloseDate close : closeDate) {
                if (!TextUtils.isEmpty(close.getCode())) {
                    if (close.getCode().equals("1003") && !TextUtils.isEmpty(close.getValue())) {
                        // closeWeek keeps the raw list for the near-date checks, while weekName
                        // receives each value plus one, modulo 7, for the date screen, e.g. "0,6"
                        // gives "1,0," with a trailing comma.
                        closeWeek = close.getValue();
                        String[] week = close.getValue().split(",");
                        for (String s : week) {
                            weekName += (Integer.valueOf(s) + 1) % 7 + ",";
                        }
                    } else if (close.getCode().equals("1004") && !TextUtils.isEmpty(close.getValue())) {
                        dateNames = close.getValue();
                    }
                }
            }
        }
        // Runs even when no entries came back, enabling tiles against whatever lists are set at
        // that point.
        setDateState();
    }

    @Override
    public void couponHideProgress() {
        // Hides only the popup's loading cover; the coupon list, no-coupon and error layouts are
        // set by the other coupon callbacks.
        couponLoading.setVisibility(View.GONE);
    }

    @Override
    public void onGetCouponErrorResponse() {
        counponNetworkAnomaly.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetCouponSuccessResponse(List<Coupon> coupon) {
        //已请求过优惠券，不再重复请求
        firstQuest = false;
        // New coupons are appended to infolist; a null or empty answer shows the no-coupon layout
        // instead.
        if (coupon != null && coupon.size() > 0) {
            infolist.addAll(coupon);
            couponItemAdapter.notifyDataSetChanged();
        } else {
            noCouponLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing until a closing-date request has succeeded. After that the other-date tile
     * always becomes tappable. Each near-date tile becomes tappable only if its weekday string is
     * not found in closeWeek and its date is not found in dateNames. Both checks are substring
     * tests on the raw comma-separated text, not item-by-item matches.
     */
    private void setDateState() {
        if(isCloseDate) {
            otherDateIsSelectable = true;
            otherDateLayout.setBackgroundResource(R.drawable.date_unselected_background);
            otherDateText.setTextColor(Color.parseColor("#000000"));
            if (!closeWeek.contains(todayWeek) && !(dateNames.contains(todayDate))) {
                todayIsSelectable = true;
                todayLayout.setBackgroundResource(R.drawable.date_unselected_background);
                todayText.setTextColor(Color.parseColor("#000000"));
            }
            if (!closeWeek.contains(tomorrowWeek) && !(dateNames.contains(tomorrowDate))) {
                tomorrowIsSelectable = true;
                tomorrowLayout.setBackgroundResource(R.drawable.date_unselected_background);
                tomorrowText.setTextColor(Color.parseColor("#000000"));
            }
            if (!closeWeek.contains(theDayAfterTomorrowWeek) && !(dateNames.contains(theDayAfterTomorrowDate))) {
                theDayAfterTomorrowIsSelectable = true;
                theDayAfterTomorrowLayout.setBackgroundResource(R.drawable.date_unselected_background);
                theDayAfterTomorrowText.setTextColor(Color.parseColor("#000000"));
            }
        }
    }

    /**
     * 还原选择
     */
    private void clearSelected() {
        // Repaints only tiles that are selectable, so closed tiles keep their disabled look; it
        // also resets the other-date label to remove a previously chosen date.
        if (todayIsSelectable) {
            todayLayout.setBackgroundResource(R.drawable.date_unselected_background);
            todayText.setTextColor(Color.parseColor("#000000"));
        }
        if (tomorrowIsSelectable) {
            tomorrowLayout.setBackgroundResource(R.drawable.date_unselected_background);
            tomorrowText.setTextColor(Color.parseColor("#000000"));
        }
        if (theDayAfterTomorrowIsSelectable) {
            theDayAfterTomorrowLayout.setBackgroundResource(R.drawable.date_unselected_background);
            theDayAfterTomorrowText.setTextColor(Color.parseColor("#000000"));
        }
        if (otherDateIsSelectable) {
            otherDateLayout.setBackgroundResource(R.drawable.date_unselected_background);
            otherDateText.setTextColor(Color.parseColor("#000000"));
            otherDateText.setText("其它日期");
        }
    }

    /**
     * 门票类型判断
     */
    private void initTicketLayout(Ticket ticket) {
        // Ticket kinds "1", "2" and "3" fill the adult, team and half-price rows; any other kind
        // is skipped and its row stays hidden. The unit prices parsed here are the ones
        // calculatedPrice multiplies.
        if (!TextUtils.isEmpty(ticket.getTickettype())) {
            if (ticket.getTickettype().equals("1")) {
                adultTicketLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(ticket.getPrice())) {
                    unitPriceText.setText("￥" + ticket.getPrice());
                    unitPrice = Float.parseFloat(ticket.getPrice().toString());
                }
                if (!TextUtils.isEmpty(ticket.getRemark())) {
                    // The pattern "\\\\n" matches a literal backslash followed by n, so each such
                    // pair in the remark becomes a real line break.
                    explain.setText((ticket.getRemark()).replaceAll("\\\\n","\n"));
                }
            } else if (ticket.getTickettype().equals("2")) {
                teamTicketLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(ticket.getPrice())) {
                    teamTicketUnitPriceText.setText("￥" + ticket.getPrice());
                    teamTicketUnitPrice = Float.parseFloat(ticket.getPrice().toString());
                }
                if (!TextUtils.isEmpty(ticket.getRemark())) {
                    teamTicketExplain.setText((ticket.getRemark()).replaceAll("\\\\n","\n"));
                }
            } else if (ticket.getTickettype().equals("3")) {
                halfPriceTicketLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(ticket.getPrice())) {
                    halfPriceTicketUnitPriceText.setText(ticket.getPrice());
                    halfPriceTicketUnitPrice = Float.parseFloat(ticket.getPrice());
                }
                if (!TextUtils.isEmpty(ticket.getRemark())) {
                    halfPriceTicketExplain.setText((ticket.getRemark()).replaceAll("\\\\n","\n"));
                }
            }
        }
    }

    /**
     * 是否可以提交订单
     */
    private void isSubmit() {
        // Submission needs all three conditions: a count above zero in any row, a picked date
        // (index not 0), and both name and phone filled. For example, 1 adult with tomorrow picked
        // and a name but no phone gives false. The 11-digit phone rule is checked only when
        // submitting.
        boolean isNumber = false;
        boolean isDate = false;
        boolean isUserInformation = false;
        if (Integer.valueOf(number.getText().toString()) > 0 || Integer.valueOf(teamTicketNumber.getText().toString()) > 0 || Integer.valueOf(halfPriceTicketNumber.getText().toString()) > 0) {
            isNumber = true;
        } else {
            isNumber = false;
        }
        if (index == 0) {
            isDate = false;
        } else {
            isDate = true;
        }
        if (!TextUtils.isEmpty(touristNameInput.getText().toString()) && !TextUtils.isEmpty(touristPhoneInput.getText().toString())) {
            isUserInformation = true;
        } else {
            isUserInformation = false;
        }
        if (isNumber && isDate && isUserInformation) {
            // The background is the only visible sign of the flag, and submitOrderLayout reads
            // isSubmit to decide whether to act.
            submitOrderLayout.setBackgroundResource(R.drawable.submit_order_background);
            isSubmit = true;
        } else {
            submitOrderLayout.setBackgroundResource(R.drawable.unsubmit_order_background);
            isSubmit = false;
        }
    }

    /**
     * 计算价格
     */
    private void calculatedPrice() {
        Log.d(TAG, "calculatedPrice: " + Float.parseFloat(number.getText().toString()) + "," + unitPrice + "," + Float.parseFloat(teamTicketNumber.getText().toString()) + "," + teamTicketUnitPrice + "," + Float.parseFloat(halfPriceTicketNumber.getText().toString()) + "," + halfPriceTicketUnitPrice);
        // sum is each count times its unit price, rounded half up to two decimals, and the coupon
        // is taken off only for display. For example, 2 adults at 30 and 1 half-price at 15 give
        // 75.00, shown as "￥65.00" with a 10 coupon. With an 80 coupon the result is negative, so
        // "￥0.00" is shown.
        sum = Float.parseFloat(number.getText().toString()) * unitPrice + Float.parseFloat(teamTicketNumber.getText().toString()) * teamTicketUnitPrice + Float.parseFloat(halfPriceTicketNumber.getText().toString()) * halfPriceTicketUnitPrice;
        sum= new BigDecimal(sum).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        float totalM = sum - discountAmount;
        if (totalM > 0) {
            total.setText("￥" + decimalFormat.format(totalM));
        } else {
            total.setText("￥0.00");
        }
    }

    /**
     * 处理日期选择页面返回的日期
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only acts when the result code matches this value; in that case data is dereferenced
        // directly.
        if (resultCode == DateSelectionActivity.DATESELECTED_REQUEST_CODE) {
            // Both the raw date and its display text must be non-empty; otherwise the current
            // selection stays as it was.
            if (!TextUtils.isEmpty(data.getStringExtra("otherDate")) && !TextUtils.isEmpty(data.getStringExtra("showOtherDate"))) {
                //还原选择
                clearSelected();
                //是否为今天，明天，后天
                if (data.getStringExtra("otherDate").equals(todayDate)) {
                    // A returned date equal to one of the three near dates selects that tile with
                    // index 1 to 3 instead of the other-date tile.
                    index = 1;
                    todayLayout.setBackgroundResource(R.drawable.date_selected_background);
                    todayText.setTextColor(Color.parseColor("#ffffff"));
                    selectedDate = todayDate;
                } else if (data.getStringExtra("otherDate").equals(tomorrowDate)) {
                    index = 2;
                    tomorrowLayout.setBackgroundResource(R.drawable.date_selected_background);
                    tomorrowText.setTextColor(Color.parseColor("#ffffff"));
                    selectedDate = tomorrowDate;
                } else if (data.getStringExtra("otherDate").equals(theDayAfterTomorrowDate)) {
                    index = 3;
                    theDayAfterTomorrowLayout.setBackgroundResource(R.drawable.date_selected_background);
                    theDayAfterTomorrowText.setTextColor(Color.parseColor("#ffffff"));
                    selectedDate = theDayAfterTomorrowDate;
                } else {
                    // Any other date sets index 4 and shows the returned display text under the
                    // other-date label.
                    index = 4;
                    otherDateLayout.setBackgroundResource(R.drawable.date_selected_background);
                    otherDateText.setTextColor(Color.parseColor("#ffffff"));
                    otherDateText.setText("其它日期\n" + data.getStringExtra("showOtherDate"));
                    selectedDate = data.getStringExtra("otherDate");
                }
                // The date changed but no counts did, so only the submit check is rerun.
                isSubmit();
            }
        }
    }

    /**
     * 选择或取消优惠券
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the selected coupon clears it and the discount. Tapping another coupon first
        // unselects all of them, so at most one stays selected, then takes its id and parses its
        // price as the discount. Either way the popup closes and the total is recomputed.
        if (infolist.get(position).isClick()) {
            infolist.get(position).setIsClick(false);
            useryh_id = "";
            discountAmount = 0;
        } else {
            for (Coupon coupon : infolist) {
                coupon.setIsClick(false);
            }
            infolist.get(position).setIsClick(true);
            useryh_id = infolist.get(position).getId();
            discountAmount = Float.parseFloat(infolist.get(position).getPrice());
        }
        couponItemAdapter.notifyDataSetChanged();
        couponsWindow.dismiss();
        //计算价格
        calculatedPrice();
    }

    /**
     * 设置item点击状态
     *
     * @param useryh_id 记录选择item id
     * @param clicked   判断是否点击
     */
    public void setClickState(String useryh_id, boolean clicked) {
        // When clicked is true, the coupon whose id matches sets the discount and id and gets the
        // label "取消", and every other coupon is marked not clicked. When it is false, the matching
        // coupon gets "使用" and the discount and id are cleared.
        if (clicked) {
            for (Coupon coupon : infolist) {
                if (!useryh_id.equals(coupon.getId())) {
                    coupon.setIsClick(false);
                } else {
                    discountAmount = Float.parseFloat(coupon.getPrice());
                    this.useryh_id = useryh_id;
                    coupon.setUseName("取消");
                }
            }
        } else {
            for (Coupon coupon : infolist) {
                if (!useryh_id.equals(coupon.getId())) {
                    coupon.setIsClick(true);
                } else {
                    coupon.setUseName("使用");
                    discountAmount = 0;
                    this.useryh_id = "";
                }
            }
        }
        couponItemAdapter.notifyDataSetChanged();
    }


    /**
     * 友盟统计
     */
    @Override
    public void onResume() {
        super.onResume();
        // The page start and end calls are paired across onResume and onPause so the analytics
        // page time covers only the periods this screen is in front.
        MobclickAgent.onPageStart("OnlineBookingActivity"); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the page period opened in onResume under the same page name.
        MobclickAgent.onPageEnd("OnlineBookingActivity");
        MobclickAgent.onPause(this);
    }
}
