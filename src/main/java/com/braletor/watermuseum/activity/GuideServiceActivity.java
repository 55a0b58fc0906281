/*
 * Lets a visitor book mandarin and foreign-language guide services for a date and then passes the
 * order to OrderConfirmationActivity. onCreate binds the views, fills the three near-date tiles,
 * builds the coupon popup and asks the injected controller for the service list and the close
 * dates. The controller answers through the GuideServiceView callbacks, which fill in service
 * prices and decide which date tiles can be picked. Changes to counts, date, name or phone run
 * isSubmit to gate the submit button, and count, group and coupon changes run calculatedPrice to
 * refresh the total. The fields sum, discountAmount, discount_fee, selectedDate and useryh_id hold
 * the state that is read when the order bundle is built.
 */
package com.braletor.watermuseum.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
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
import com.braletor.watermuseum.controller.impl.GuideServiceControllerImpl;
import com.braletor.watermuseum.domain.CloseDate;
import com.braletor.watermuseum.domain.Coupon;
import com.braletor.watermuseum.domain.GuideService;
import com.braletor.watermuseum.domain.OrderItem;
import com.braletor.watermuseum.module.GuideServiceModule;
import com.braletor.watermuseum.utils.T;
import com.braletor.watermuseum.utils.TimeUtils;
import com.braletor.watermuseum.view.GuideServiceView;
import com.braletor.watermuseum.widget.LimitEditText;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Also receives taps on coupon list rows through onItemClick, which initCouponsView registers on
 * the popup list.
 */
public class GuideServiceActivity extends BaseActivity
        implements GuideServiceView, AdapterView.OnItemClickListener {

    /**
     * 今天时间控件
     * */
    @Bind(R.id.todayText)
    TextView todayText;

    /**
     * 明天时间控件
     * */
    @Bind(R.id.tomorrowText)
    TextView tomorrowText;

    /**
     * 后天时间控件
     * */
    @Bind(R.id.theDayAfterTomorrowText)
    TextView theDayAfterTomorrowText;

    /**
     * 其它日期控件
     */
    @Bind(R.id.otherDateText)
    TextView otherDateText;

    /**
     * 加载布局
     * */
    @Bind(R.id.loading)
    RelativeLayout loading;

    /**
     * 网络异常布局
     * */
    @Bind(R.id.networkAnomalyLayout)
    RelativeLayout networkAnomalyLayout;

    /**
     * 列表滚动控件
     */
    @Bind(R.id.scrollView)
    ScrollView scrollView;

    /**
     * 普通话讲解服务布局
     * */
    @Bind(R.id.mandarinExplanationLayout)
    RelativeLayout mandarinExplanationLayout;

    /**
     * 普通话讲解服务单元价格
     * */
    @Bind(R.id.mandarinExplanationUnitPrice)
    TextView mandarinExplanationUnitPrice;

    /**
     * 普通话讲解服务说明
     * */
    @Bind(R.id.mandarinExplanationExplain)
    TextView mandarinExplanationExplain;

    /**
     * 外语讲解服务布局
     * */
    @Bind(R.id.foreignLanguageExplanationLayout)
    RelativeLayout foreignLanguageExplanationLayout;

    /**
     * 外语讲解服务单元价格
     * */
    @Bind(R.id.foreignLanguageExplanationUnitPrice)
    TextView foreignLanguageExplanationUnitPrice;

    /**
     * 外语讲解服务说明
     * */
    @Bind(R.id.foreignLanguageExplanationExplain)
    TextView foreignLanguageExplanationExplain;

    /**
     * 总价
     * */
    @Bind(R.id.total)
    TextView total;

    /**
     * 今天布局
     * */
    @Bind(R.id.todayLayout)
    RelativeLayout todayLayout;

    /**
     * 明天布局
     * */
    @Bind(R.id.tomorrowLayout)
    RelativeLayout tomorrowLayout;

    /**
     * 后天布局
     * */
    @Bind(R.id.theDayAfterTomorrowLayout)
    RelativeLayout theDayAfterTomorrowLayout;

    /**
     * 其它日期布局
     * */
    @Bind(R.id.otherDateLayout)
    RelativeLayout otherDateLayout;

    /**
     *普通话讲解服务详细布局
     */
    @Bind(R.id.mandarinExplanationExtendLayout)
    RelativeLayout mandarinExplanationExtendLayout;

    /**
     *普通话讲解服务箭头图片
     */
    @Bind(R.id.mandarinExplanationArrowImage)
    ImageView mandarinExplanationArrowImage;

    /**
     *外语讲解服务详细布局
     */
    @Bind(R.id.foreignLanguageExplanationExtendLayout)
    RelativeLayout foreignLanguageExplanationExtendLayout;

    /**
     *外语讲解服务箭头图片
     */
    @Bind(R.id.foreignLanguageExplanationArrowImage)
    ImageView foreignLanguageExplanationArrowImage;

    /**
     *游客姓名输入框
     */
    @Bind(R.id.touristNameInput)
    LimitEditText touristNameInput;

    /**
     *游客手机号码输入框
     */
    @Bind(R.id.touristPhoneInput)
    EditText touristPhoneInput;

    /**
     *提交订单
     */
    @Bind(R.id.submitOrderLayout)
    RelativeLayout submitOrderLayout;

    /**
     *可用优惠券
     */
    @Bind(R.id.availableCouponsImage)
    ImageView availableCouponsImage;

    /**
     *用户信息布局
     */
    @Bind(R.id.userInformationLayout)
    RelativeLayout userInformationLayout;

    /**
     * 底部布局
     * */
    @Bind(R.id.bottomLayout)
    RelativeLayout bottomLayout;

    /**
     * 是否团队游
     * */
    @Bind(R.id.isGroup)
    CheckBox isGroup;

    /**
     * Full-screen popup created once in initCouponsWindow; showCouponsLayout places couponsView
     * inside it on each opening.
     */
    private PopupWindow couponsWindow;

    /**
     * Coupon panel inflated once in initCouponsView. Its loading, empty and network-error layouts
     * are toggled by the coupon callbacks.
     */
    private View couponsView;

    private ListView list;

    /**
     * Backed by infolist, so rows appear by adding coupons to that list and then calling
     * notifyDataSetChanged.
     */
    private CouponItemAdapter couponItemAdapter;

    private RelativeLayout couponLoading;

    private RelativeLayout noCouponLayout;

    private RelativeLayout counponNetworkAnomaly;

    /**
     * 普通话讲解数量控件
     * */
    @Bind(R.id.mandarinExplanationNumber)
    TextView mandarinExplanationNumber;

    /**
     * 普通话减布局
     * */
    @Bind(R.id.mandarinExplanationReduceLayout)
    RelativeLayout mandarinExplanationReduceLayout;

    /**
     * 外语讲解数量控件
     * */
    @Bind(R.id.foreignLanguageExplanationNumber)
    TextView foreignLanguageExplanationNumber;

    /**
     * 外语减布局
     * */
    @Bind(R.id.foreignLanguageExplanationReduceLayout)
    RelativeLayout foreignLanguageExplanationReduceLayout;

    /**
     * True until the first coupon request succeeds. While it is true, each opening of the coupon
     * popup sends a new request, so a failed request is sent again on the next opening.
     */
    private boolean firstQuest = true;

    /**
     * 今天现实日期
     * */
    private String todayDate = "";

    /**
     * 明天显示日期
     * */
    private String tomorrowDate = "";

    /**
     * 后天时间显示日期
     * */
    private String theDayAfterTomorrowDate = "";

    /**
     * 选择的其它日期
     */
    private String otherDate = "";

    /**
     * 最终选择的日期
     */
    private String selectedDate = "";

    /**
     * 今天周几
     * */
    private String todayWeek = "";

    /**
     * 明天周几
     * */
    private String tomorrowWeek = "";

    /**
     * 后天周几
     * */
    private String theDayAfterTomorrowWeek = "";

    /**
     * 公休开关
     */
    private boolean isCloseDate = false;

    /**
     * Price of the chosen coupon, subtracted from the shown total in calculatedPrice; it is 0 when
     * no coupon is in use.
     */
    private float discountAmount = 0;

    /**
     * Amount removed by the group option: 40 percent of sum when the group box is ticked,
     * otherwise 0. It is passed on to the confirmation screen.
     */
    private float discount_fee = 0;

    /**
     * 休息的周
     * */
    private String closeWeek = "";

    /**
     * 星期转换数字
     */
    private String weekName = "";

    /**
     * 休息的某一天具体的日期
     * */
    private String dateNames = "";

    /**
     * 日期状态标记，1今天，2明天，3后天，4其它日期
     */
    int index = 0;

    /**
     * 今天可以被选择
     * */
    boolean todayIsSelectable = false;

    /**
     * 其它日期可以被选择
     * */
    boolean otherDateIsSelectable = false;

    /**
     * 后天可以被选择
     * */
    boolean theDayAfterTomorrowIsSelectable = false;

    /**
     * 明天可以被选择
     * */
    boolean tomorrowIsSelectable = false;

    /**
     * Request code passed when otherDateLayout opens DateSelectionActivity.
     */
    public static int DATESELECTED_REQUEST_CODE = 10;

    /**
     * 普通话讲解点击事件
     */
    @OnClick(R.id.mandarinExplanationArrowLayout) void mandarinExplanationArrowLayout() {
        // Toggles the detail panel. A visible panel is hidden and gets the down arrow; a panel in
        // any other state becomes visible and gets the up arrow.
        if (mandarinExplanationExtendLayout.getVisibility() == View.VISIBLE) {
            mandarinExplanationArrowImage.setImageResource(R.drawable.ic_arrow_dowm);
            mandarinExplanationExtendLayout.setVisibility(View.GONE);
        }else {
            mandarinExplanationArrowImage.setImageResource(R.drawable.ic_arrow_up);
            mandarinExplanationExtendLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 普通话讲解服务单元价格
     * */
    private float mandarinUnitPrice;

    /**
     * 外语讲解服务单元价格
     * */
    private float foreignLanguageUnitPrice;

    /**
     * 是否可以提交订单
     */
    private boolean isSubmit = false;

    /**
     * 外语讲解点击事件
     */
    @OnClick(R.id.foreignLanguageExplanationArrowLayout) void foreignLanguageExplanationArrowLayout() {
        // Same toggle as the mandarin panel, applied to the foreign-language details.
        if (foreignLanguageExplanationExtendLayout.getVisibility() == View.VISIBLE) {
            foreignLanguageExplanationArrowImage.setImageResource(R.drawable.ic_arrow_dowm);
            foreignLanguageExplanationExtendLayout.setVisibility(View.GONE);
        }else {
            foreignLanguageExplanationArrowImage.setImageResource(R.drawable.ic_arrow_up);
            foreignLanguageExplanationExtendLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点击今天布局
     */
    @OnClick(R.id.todayLayout) void todayLayout() {
        // Hides the keyboard first, so tapping a tile also ends editing of the name or phone
        // field.
        closeInput(userInformationLayout);
        // A tile does nothing until setDateState marks it selectable, and tapping the current
        // choice again changes nothing.
        if (todayIsSelectable) {
            if (index != 1) {
                index = 1;
                // index is set before isSubmit runs, so the date check in isSubmit already counts
                // this choice.
                isSubmit();
                // Resets every selectable tile, including an earlier other date, before this tile
                // is painted as selected.
                clearSelected();
                todayLayout.setBackgroundResource(R.drawable.date_selected_background);
                todayText.setTextColor(Color.parseColor("#ffffff"));
                selectedDate = this.todayDate;
            }
        }
    }

    /**
     * 点击明天布局
     */
    @OnClick(R.id.tomorrowLayout) void tomorrowLayout() {
        closeInput(userInformationLayout);
        if (tomorrowIsSelectable) {
            if (index != 2) {
                index = 2;
                isSubmit();
                clearSelected();
                tomorrowLayout.setBackgroundResource(R.drawable.date_selected_background);
                tomorrowText.setTextColor(Color.parseColor("#ffffff"));
                selectedDate = this.tomorrowDate;
            }
        }
    }

    /**
     * 点击后天布局
     */
    @OnClick(R.id.theDayAfterTomorrowLayout) void theDayAfterTomorrowLayout() {
        closeInput(userInformationLayout);
        if (theDayAfterTomorrowIsSelectable) {
            if (index != 3) {
                // index 3 marks the day after tomorrow. The other steps match todayLayout.
                index = 3;
                isSubmit();
                clearSelected();
                theDayAfterTomorrowLayout.setBackgroundResource(R.drawable.date_selected_background);
                theDayAfterTomorrowText.setTextColor(Color.parseColor("#ffffff"));
                selectedDate = this.theDayAfterTomorrowDate;
            }
        }
    }

    /**
     * 点击其它日期布局
     */
    @OnClick(R.id.otherDateLayout) void otherDateLayout() {
        // Only opens the picker; index and selectedDate change later, in onActivityResult. The
        // converted weekday list and the raw closed-date text go along in the bundle.
        if (otherDateIsSelectable) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("dateNames", dateNames);
            bundle.putSerializable("weekName", weekName);
            openActivity(DateSelectionActivity.class, bundle, DATESELECTED_REQUEST_CODE);
        }
    }

    /**
     * 点击是否团队游复选框
     * */
    @OnClick(R.id.isGroup) void isGroup() {
        // Ticking or clearing the group box changes only the price, not whether the order can be
        // submitted.
        calculatedPrice();
    }

    /**
     * 普通话讲解——增加
     */
    @OnClick(R.id.mandarinExplanationPlusLayout) void mandarinExplanationPlusLayout() {
        // Counts are capped at 50, and a tap at 50 is ignored. Integer.valueOf throws
        // NumberFormatException if the count text is not a plain integer.
        if (Integer.valueOf(mandarinExplanationNumber.getText().toString()) < 50) {
            mandarinExplanationNumber.setText((Integer.valueOf(mandarinExplanationNumber.getText().toString()) + 1) + "");
            // Once the count is above 0, the minus button gets the active background.
            mandarinExplanationReduceLayout.setBackgroundResource(R.drawable.plus_background);
            isSubmit();
            calculatedPrice();
        }
    }

    /**
     * 普通话讲解——减少
     */
    @OnClick(R.id.mandarinExplanationReduceLayout) void mandarinExplanationReduceLayout() {
        // A count of 0 stays at 0, but the submit state and the price are still recomputed below.
        if (Integer.valueOf(mandarinExplanationNumber.getText().toString()) > 0) {
            mandarinExplanationNumber.setText((Integer.valueOf(mandarinExplanationNumber.getText().toString()) - 1) + "");
        }
        // When the count is back at 0, the minus button returns to its inactive background.
        if (Integer.valueOf(mandarinExplanationNumber.getText().toString()) == 0) {
            mandarinExplanationReduceLayout.setBackgroundResource(R.drawable.reduce_background);
        }
        isSubmit();
        calculatedPrice();
    }

    /**
     * 点击外语加号布局
     */
    @OnClick(R.id.foreignLanguageExplanationPlusLayout) void foreignLanguageExplanationPlusLayout() {
        // Mirrors the mandarin plus handler for the foreign-language count, with the same cap of
        // 50.
        if (Integer.valueOf(foreignLanguageExplanationNumber.getText().toString()) < 50) {
            foreignLanguageExplanationNumber.setText((Integer.valueOf(foreignLanguageExplanationNumber.getText().toString()) + 1) + "");
            foreignLanguageExplanationReduceLayout.setBackgroundResource(R.drawable.plus_background);
            isSubmit();
            calculatedPrice();
        }
    }

    /**
     * 点击外语减号布局
     */
    @OnClick(R.id.foreignLanguageExplanationReduceLayout) void foreignLanguageExplanationReduceLayout() {
        // Mirrors the mandarin minus handler, so 0 is the floor and recomputation always follows.
        if (Integer.valueOf(foreignLanguageExplanationNumber.getText().toString()) > 0) {
            foreignLanguageExplanationNumber.setText((Integer.valueOf(foreignLanguageExplanationNumber.getText().toString()) - 1) + "");
        }
        if (Integer.valueOf(foreignLanguageExplanationNumber.getText().toString()) == 0) {
            foreignLanguageExplanationReduceLayout.setBackgroundResource(R.drawable.reduce_background);
        }
        isSubmit();
        calculatedPrice();
    }

    private String nickname;

    private String username;

    /**
     * 总金额
     * */
    private float sum;

    private String wid;

    /**
     * Service list from the last non-empty onSuccessResponse. submitOrderLayout walks it to match
     * each service to a count by exptype.
     */
    private List<GuideService> guideServices;

    /**
     * Assigned by GuideServiceActivity$$InjectAdapter.injectMembers. onCreate and
     * availableCouponsLayout call it, so injection has to have run by then.
     */
    @Inject
    GuideServiceControllerImpl guideServiceControllerImpl;

    /**
     * 订单确认点击事件
     */
    @OnClick(R.id.submitOrderLayout) void submitOrderLayout() {
        // A tap while isSubmit is false does nothing; the button background already shows that
        // state.
        if (isSubmit) {
            // Only the length is checked, so any 11-character phone text passes. Shorter or longer
            // text shows the warning in the else branch instead.
            if (!TextUtils.isEmpty(touristPhoneInput.getText().toString()) &&
                    touristPhoneInput.getText().toString().length() == 11){
                DecimalFormat df = new DecimalFormat("0.00");
                Bundle bundle = new Bundle();
                bundle.putString("name", "讲解服务");
                bundle.putString("type", "2");
                // ticketID and ticketNumber become parallel comma-separated lists in service
                // order. For example, mandarin id 5 with 3 people and foreign id 7 with 2 people
                // give 5,7 and 3,2.
                String ticketID = "";
                String ticketNumber = "";
                List<OrderItem> orders = new ArrayList<>();
                // Services with an empty exptype or one other than 1 or 2 are skipped, and a
                // service type whose count is 0 is left out of the order.
                for (GuideService guideService : guideServices) {
                    if (!TextUtils.isEmpty(guideService.getExptype())) {
                        if (guideService.getExptype().equals("1")) {
                            if (Integer.valueOf(mandarinExplanationNumber.getText().toString()) > 0) {
                                if (TextUtils.isEmpty(ticketID)) {
                                    ticketID += guideService.getId();
                                    ticketNumber += mandarinExplanationNumber.getText();
                                } else {
                                    ticketID += ("," + guideService.getId());
                                    ticketNumber += ("," + mandarinExplanationNumber.getText());
                                }
                                // Each person beyond 10 adds 3 to the line total, so 12 people at
                                // price 100 give 100 + 2 × 3 = 106.00.
                                float extraUnits = 0;
                                if (Float.parseFloat(mandarinExplanationNumber.getText().toString()) > 10) {
                                    extraUnits = Float.parseFloat(mandarinExplanationNumber.getText().toString()) - 10;
                                }
                                // The line total is the base price plus the surcharge, not price
                                // times people; the count is passed separately as the quantity.
                                orders.add(new OrderItem("普通话讲解", Float.parseFloat(guideService.getPrice()),
                                        Float.parseFloat(mandarinExplanationNumber.getText().toString()),
                                        df.format(Float.parseFloat(guideService.getPrice()) + (extraUnits * 3))));
                            }
                        }
                        if (guideService.getExptype().equals("2")) {
                            if (Integer.valueOf(foreignLanguageExplanationNumber.getText().toString()) > 0) {

                                if (TextUtils.isEmpty(ticketID)) {
                                    ticketID += guideService.getId();
                                    ticketNumber += foreignLanguageExplanationNumber.getText();
                                } else {
                                    ticketID += ("," + guideService.getId());
                                    ticketNumber += ("," + foreignLanguageExplanationNumber.getText());
                                }
                                // The foreign-language surcharge is 6 per person beyond 10, so 13
                                // people at price 200 give 200 + 3 × 6 = 218.00.
                                float extraUnits = 0;
                                if (Float.parseFloat(foreignLanguageExplanationNumber.getText().toString()) > 10) {
                                    extraUnits = Float.parseFloat(foreignLanguageExplanationNumber.getText().toString()) - 10;
                                }
                                orders.add(new OrderItem("外语讲解", Float.parseFloat(guideService.getPrice()),
                                        Float.parseFloat(foreignLanguageExplanationNumber.getText().toString()),
                                        df.format(Float.parseFloat(guideService.getPrice()) + (extraUnits * 6))));
                            }
                        }
                    }
                }

                bundle.putSerializable("orders", (Serializable)orders);

                // Reads the checkbox by its id; it is the same view as the bound isGroup field.
                CheckBox group = (CheckBox) this.findViewById(R.id.isGroup);
                if (group.isChecked()) {
                    bundle.putString("is_group", "1");
                }else {
                    bundle.putString("is_group", "0");
                }

                // obj_date comes from selectedDate. isSubmit requires a non-zero index, and each
                // place that sets index also sets selectedDate.
                bundle.putString("obj_ids", ticketID);
                bundle.putString("obj_nums", ticketNumber);
                bundle.putString("obj_date", selectedDate);
                bundle.putString("useryh_id", this.useryh_id);

                // sum is the undiscounted total from calculatedPrice. The group and coupon
                // reductions are sent separately, so the confirmation screen receives all three
                // values rather than the shown total.
                bundle.putFloat("sum", this.sum);
                bundle.putFloat("discountAmount", this.discountAmount);
                bundle.putFloat("discount_fee", this.discount_fee);

                bundle.putString("personname", touristNameInput.getText().toString());
                bundle.putString("phone", touristPhoneInput.getText().toString());
                openActivity(OrderConfirmationActivity.class, bundle);
            }else {
                T.showShort(this, "手机号码必须为11位！");
            }
        }
    }

    /**
     * The popup opens with the loading layout that initCouponsView made visible, and it stays
     * until couponHideProgress hides it.
     */
    @OnClick(R.id.availableCouponsLayout) void availableCouponsLayout() {
        availableCouponsImage.setImageResource(R.drawable.ic_arrow_up);
        showCouponsLayout(couponsView, getResources().
                getDimensionPixelOffset(R.dimen.couponsLayoutHeight));
        if (firstQuest) {
            guideServiceControllerImpl.getUseryhList(wid, "2");
        }
    }

    /**
     * Tapping these areas only hides the soft keyboard.
     */
    @OnClick(R.id.userInformationLayout) void userInformationLayout() {
        closeInput(userInformationLayout);
    }

    @OnClick(R.id.backLayout) void backLayout() {
        defaultFinish();
    }

    @OnClick(R.id.dateOptionLayout) void dateOptionLayout() {
        closeInput(userInformationLayout);
    }

    @OnClick(R.id.dateSelectionLayout) void dateSelectionLayout() {
        closeInput(userInformationLayout);
    }

    @OnClick(R.id.serviceList) void ticketList() {
        closeInput(userInformationLayout);
    }

    @OnClick(R.id.serviceInformationLayout) void serviceInformationLayout() {
        closeInput(userInformationLayout);
    }
    /**
     * 隐藏软键盘方法
     * */
    void closeInput(View view){
        // Hiding uses the given view's window token, so any view attached to this window works;
        // the callers pass userInformationLayout.
        InputMethodManager inm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        inm.isActive();
        inm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound right after setContentView. initDate, the coupon setup and the
        // controller calls all use those bound fields, so this order must stay.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_service);
        getWindow().setSoftInputMode
                (WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        // wid, the stored id, is sent with both the service request and the coupon request.
        wid = (String) mPref.getData("id", "string");
        nickname = (String) mPref.getData("nickname", "string");
        // username is later written into the phone field by initDate.
        username = (String) mPref.getData("usernmae", "string");

        initDate();
        initCouponsWindow();
        initCouponsView();

        // The loading layout stays visible until the hideProgress callback. The close-date answer
        // decides which date tiles can be selected.
        loading.setVisibility(View.VISIBLE);
        guideServiceControllerImpl.getExplainList(wid);
        guideServiceControllerImpl.getCloseDate();

        initRegister();

        // The scroll view takes focus before its children and pulls focus to itself on touch,
        // which moves focus off the text fields. Returning false lets the same touch still scroll.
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

    @Override
    protected List<Object> getModules() {
        // Supplies a GuideServiceModule built with this activity as the module list that
        // BaseActivity asks for.
        return Arrays.<Object>asList(new GuideServiceModule(this));
    }

    private void initRegister() {
        // Name and phone edits run isSubmit after each change, so the button state follows the
        // field contents.
        touristNameInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                isSubmit();
            }
        });

        touristPhoneInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                isSubmit();
            }
        });
    }

    /**
     * 初始化日期方法
     * */
    private void initDate() {
        // Each tile label holds a word plus TimeUtils' display text for an offset of 0, 1 or 2
        // days. The date and week strings stored below are what setDateState and onActivityResult
        // compare against.
        todayText.setText("今天\n" + TimeUtils.getTimeDifference(0));
        tomorrowText.setText("明天\n" + TimeUtils.getTimeDifference(1));
        theDayAfterTomorrowText.setText("后天\n" + TimeUtils.getTimeDifference(2));

        todayDate = TimeUtils.getDateDifference(0);
        tomorrowDate = TimeUtils.getDateDifference(1);
        theDayAfterTomorrowDate = TimeUtils.getDateDifference(2);

        todayWeek = TimeUtils.getWeekDifference(0);
        tomorrowWeek = TimeUtils.getWeekDifference(1);
        theDayAfterTomorrowWeek = TimeUtils.getWeekDifference(2);
        // The phone field starts out holding the stored username.
        touristPhoneInput.setText(username);
    }

    /**
     * 隐藏加载布局的方法
     * */
    @Override
    public void hideProgress() {
        // Hides both the loading layout and the network-error layout, so a later success clears an
        // earlier error display.
        loading.setVisibility(View.GONE);
        networkAnomalyLayout.setVisibility(View.GONE);
    }

    /**
     * 获取公共日期数据
     * @param CloseDateList 公共日期数据集合
     * */
    @Override
    public void onCloseDateSuccessResponse(List<CloseDate> CloseDateList) {
        // Set to true even for a null or empty list, so setDateState still runs and the other-date
        // tile becomes selectable.
        isCloseDate = true;
        if (CloseDateList != null && CloseDateList.size() > 0) {
            for (CloseDate closeDate : CloseDateList) {
                if (!TextUtils.isEmpty(closeDate.getCode())) {
                    if (closeDate.getCode().equals("1003")) {
                        if (!TextUtils.isEmpty(closeDate.getValue())) {
                            this.closeWeek = closeDate.getValue();
                            // Code 1003 holds comma-separated weekday numbers. Each one is shifted
                            // by one modulo 7 into weekName, so 1,6 gives 2,0, and closeWeek keeps
                            // the raw text for setDateState. Each piece must parse as an integer.
                            String[] week = closeDate.getValue().split(",");
                            for (String s : week) {
                                this.weekName += (Integer.valueOf(s) + 1) % 7 + ",";
                            }
                        }
                    }

                    // Code 1004 holds the closed calendar dates as text, kept unchanged in
                    // dateNames.
                    if (closeDate.getCode().equals("1004")) {
                        if (!TextUtils.isEmpty(closeDate.getValue())) {
                            this.dateNames = closeDate.getValue();
                        }
                    }
                }
            }
        }
        setDateState();
    }

    /**
     * 获取公共日期数据为空时的方法
     * */
    @Override
    public void onCloseDateResponse() {
        // When there is no close-date data, isCloseDate is cleared and setDateState is not run, so
        // no date tile becomes selectable.
        isCloseDate = false;
    }

    @Override
    public void onGetCouponErrorResponse() {
        // A coupon failure shows the popup's own error layout, not the page-level one.
        counponNetworkAnomaly.setVisibility(View.VISIBLE);
    }

    @Override
    public void couponHideProgress() {
        couponLoading.setVisibility(View.GONE);
    }

    /**
     * Shared with couponItemAdapter. Coupons are only ever added to it, and setClickState and
     * onItemClick read and mark its entries.
     */
    List<Coupon> infolist = new ArrayList<Coupon>();//定义存放优惠券信息集合


    @Override
    public void onGetCouponSuccessResponse(List<Coupon> coupons) {
        // firstQuest is cleared even when the list is empty, so the no-coupon layout shows and no
        // further request is sent.
        firstQuest = false;
        if (coupons != null && coupons.size() > 0) {
            infolist.addAll(coupons);
            couponItemAdapter.notifyDataSetChanged();
        }else{
            noCouponLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onErrorResponse() {
        networkAnomalyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 获取数据
     * @param guideServices 数据集合
     * */
    @Override
    public void onSuccessResponse(List<GuideService> guideServices) {
        // A null or empty list leaves guideServices unchanged and both service rows as the layout
        // defines them.
        if (guideServices != null && guideServices.size() > 0) {
            this.guideServices = guideServices;
            for (GuideService guideService : this.guideServices) {
                initServiceLayout(guideService);
            }
        }
    }

    /**
     * 初始导览服务的方法
     * @param guideService 导览服务对象
     * */
    private void initServiceLayout(GuideService guideService) {
        // exptype 1 fills the mandarin row and 2 the foreign-language row; other values are
        // ignored. The price is shown with a yuan sign and also parsed into the unit price that
        // calculatedPrice uses, so it must be a float string.
        if (!TextUtils.isEmpty(guideService.getExptype())) {
            if (guideService.getExptype().equals("1")) {
                mandarinExplanationLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(guideService.getPrice())) {
                    mandarinExplanationUnitPrice.
                            setText("￥" + guideService.getPrice());
                    this.mandarinUnitPrice = Float.parseFloat(
                            guideService.getPrice().toString());
                }
                if (!TextUtils.isEmpty(guideService.getRemark())) {
                    // Turns the two characters backslash and n in the remark into real line
                    // breaks.
                    mandarinExplanationExplain.
                            setText(guideService.getRemark().replaceAll("\\\\n", "\n"));
                }
            }else if (guideService.getExptype().equals("2")) {
                foreignLanguageExplanationLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(guideService.getPrice())) {
                    foreignLanguageExplanationUnitPrice.
                            setText("￥" + guideService.getPrice());
                    this.foreignLanguageUnitPrice = Float.parseFloat(
                            guideService.getPrice().toString());
                }
                if (!TextUtils.isEmpty(guideService.getRemark())) {
                    foreignLanguageExplanationExplain.
                            setText(guideService.getRemark().replaceAll("\\\\n", "\n"));
                }
            }
        }

    }

    /**
     * 设置状态的方法
     * */
    private void setDateState() {
        // Runs only after close dates arrive. The other-date tile always becomes selectable. Each
        // near tile becomes selectable unless its week string appears in closeWeek or its date
        // string appears in dateNames, both checked as plain substring tests.
        if (this.isCloseDate) {
            this.otherDateIsSelectable = true;
            otherDateLayout.setBackgroundResource(R.drawable.date_unselected_background);
            otherDateText.setTextColor(Color.parseColor("#000000"));
            if (!this.closeWeek.contains(todayWeek)) {
                if (!this.dateNames.contains(todayDate)) {
                    this.todayIsSelectable = true;
                    todayLayout.setBackgroundResource(R.drawable.date_unselected_background);
                    todayText.setTextColor(Color.parseColor("#000000"));
                }
            }
            if (!this.closeWeek.contains(tomorrowWeek)) {
                if (!this.dateNames.contains(tomorrowDate)) {
                    this.tomorrowIsSelectable = true;
                    tomorrowLayout.setBackgroundResource(R.drawable.date_unselected_background);
                    tomorrowText.setTextColor(Color.parseColor("#000000"));
                }
            }
            if (!this.closeWeek.contains(theDayAfterTomorrowWeek)) {
                if (!this.dateNames.contains(theDayAfterTomorrowDate)) {
                    this.theDayAfterTomorrowIsSelectable = true;
                    theDayAfterTomorrowLayout.setBackgroundResource(R.drawable.date_unselected_background);
                    theDayAfterTomorrowText.setTextColor(Color.parseColor("#000000"));
                }
            }
        }
    }

    /**
     * 重置清除选择的布局状态
     */
    private void clearSelected() {
        // Only selectable tiles are repainted, so closed tiles keep their look. The other-date
        // label loses any date that onActivityResult appended.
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
     * 判断是否可以提交订单的方法
     */
    private void isSubmit() {
        // Submitting needs at least one person booked, a chosen date (index not 0) and non-empty
        // name and phone. The 11-character phone rule is checked only when the button is tapped.
        boolean hasService = false;
        boolean hasDate = false;
        boolean hasTraveller = false;
        if (Integer.valueOf(mandarinExplanationNumber.getText().toString()) > 0 ||
                Integer.valueOf(foreignLanguageExplanationNumber.getText().toString()) > 0) {
            hasService = true;
        }

        if (this.index != 0) {
            hasDate = true;
        }

        if (!TextUtils.isEmpty(touristNameInput.getText().toString()) &&
                !TextUtils.isEmpty(touristPhoneInput.getText().toString())) {
            hasTraveller = true;
        }

        if (hasService && hasDate && hasTraveller) {
            submitOrderLayout.setBackgroundResource(R.drawable.submit_order_background);
            this.isSubmit = true;
        }else {
            submitOrderLayout.setBackgroundResource(R.drawable.unsubmit_order_background);
            this.isSubmit = false;
        }
    }

    /**
     * Each service adds its unit price once if it is booked at all, plus 3 (mandarin) or 6
     * (foreign) per person beyond 10. Example: mandarin 12 at 100 and foreign 0 give sum 106. With
     * group ticked, discount_fee is 42.4 and the shown total is 63.60, and a coupon of 10 brings
     * it to 53.60.
     */
    private void calculatedPrice() {

        float mandarinBooked = Float.parseFloat(mandarinExplanationNumber.getText().toString()) > 0 ? 1 : 0;
        float mandarinExtraUnits = Float.parseFloat(mandarinExplanationNumber.getText().toString()) > 10 ?
                Float.parseFloat(mandarinExplanationNumber.getText().toString())-10 : 0;
        float foreignBooked = Float.parseFloat(foreignLanguageExplanationNumber.getText().toString()) > 0 ? 1 : 0;
        float foreignExtraUnits = Float.parseFloat(foreignLanguageExplanationNumber.getText().toString()) > 10 ?
                Float.parseFloat(foreignLanguageExplanationNumber.getText().toString())-10 : 0;

        // this.sum keeps the undiscounted total for the order bundle, while the local sum below
        // takes the discounts.
        this.sum = (mandarinBooked * mandarinUnitPrice) + (mandarinExtraUnits * 3) + (foreignBooked * foreignLanguageUnitPrice) + (foreignExtraUnits * 6);

        DecimalFormat df = new DecimalFormat("0.00");

        Boolean checked = ((CheckBox)this.findViewById(R.id.isGroup)).isChecked();

        float sum = this.sum;

        if (checked) {
            discount_fee = this.sum * 0.4f;
            sum = this.sum * 0.6f;
        }else {
            discount_fee = 0;
        }

        // The coupon amount is subtracted after the group reduction, not before it.
        sum = sum - this.discountAmount;

        // A total of zero or less is shown as 0.00, and this.sum itself stays unchanged.
        if (sum > 0) {
            total.setText("￥" + df.format(sum));
        }else {
            total.setText("￥" + "0.00");
        }

    }

    /**
     * 初始化窗口的方法
     */
    private void initCouponsWindow() {
        // The window fills the screen and is focusable, so back presses and outside taps go to it.
        View contentView = getLayoutInflater().inflate(R.layout.coupons_layout, null);
        couponsWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);//创建窗口
        couponsWindow.setContentView(contentView);
        // A non-null background is set together with outside-touchable, which older platform
        // versions need before a popup reacts to touches outside its content.
        couponsWindow.setBackgroundDrawable(new BitmapDrawable());
        couponsWindow.setFocusable(true);
        couponsWindow.setOutsideTouchable(true);
        // The tinted area around the panel dismisses the popup on the first down event and
        // consumes that event, so the touch does not reach the views beneath.
        contentView.findViewById(R.id.couponsColorView).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (couponsWindow.isShowing()) {
                        couponsWindow.dismiss();//当按下的坐标在弹窗外时，隐藏弹窗
                    }
                    return true;//拦截事件
                }
                return false;
            }
        });
        // Every dismissal, whatever caused it, turns the coupon arrow back down to match the up
        // arrow set on opening.
        couponsWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                availableCouponsImage.setImageResource(R.drawable.ic_arrow_dowm);
            }
        });
    }

    /**
     * 初始化view的方法
     */
    private void initCouponsView() {
        // Inflated without a parent; showCouponsLayout attaches it to the popup content.
        couponsView = getLayoutInflater().inflate(R.layout.coupons_view, null);
        couponLoading = (RelativeLayout) couponsView.findViewById(R.id.loading);
        couponLoading.setVisibility(View.VISIBLE);
        ((RelativeLayout) couponsView.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                couponsWindow.dismiss();
            }
        });
        counponNetworkAnomaly = (RelativeLayout) couponsView.findViewById(R.id.networkAnomalyLayout);
        noCouponLayout = (RelativeLayout) couponsView.findViewById(R.id.noCouponLayout);
        list = (ListView) couponsView.findViewById(R.id.list);
        // The adapter shares infolist, which stays empty until onGetCouponSuccessResponse fills
        // it.
        couponItemAdapter = new CouponItemAdapter(this, infolist, R.layout.order_coupon_item);
        list.setAdapter(couponItemAdapter);
        list.setOnItemClickListener(this);
    }

    /**
     * 显示窗口的方法
     */
    private void showCouponsLayout(View layoutView, int couponsHeight) {
        LinearLayout couponsContent = (LinearLayout) couponsWindow.getContentView().
                findViewById(R.id.couponsContent);
        // The panel is removed and added again on each opening. Without the removal, adding the
        // same view a second time would fail because it already has a parent.
        couponsContent.removeAllViews();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.
                LayoutParams) couponsContent.getLayoutParams();
        layoutParams.height = couponsHeight;
        couponsContent.setLayoutParams(layoutParams);
        couponsContent.addView(layoutView);
        // The window height leaves room equal to the bootomHeight dimension. The window is placed
        // at 0,0 in bottomLayout's window.
        int windowHeight = getResources().getDisplayMetrics().heightPixels -
                getResources().getDimensionPixelOffset(R.dimen.bootomHeight);
        couponsWindow.setHeight(windowHeight);
        int[] location = new int[2] ;
        bottomLayout.getLocationOnScreen(location);
        couponsWindow.showAtLocation(bottomLayout, Gravity.NO_GRAVITY, 0, 0);
        couponsWindow.update();
    }

    private String useryh_id = "";

    /**
     * Public, so code outside this class can call it with a coupon id. Choosing a coupon sets the
     * discount from its price, records its id and sets isClick false on every other coupon.
     * Releasing it clears the discount and the id and sets isClick true on the others.
     */
    public void setClickState(String ID, boolean isClick) {
        if (isClick) {
            for (Coupon coupon : this.infolist) {
                if (ID.equals(coupon.getId())) {
                    this.discountAmount = Float.parseFloat(coupon.getPrice());
                    this.useryh_id = ID;
                    coupon.setUseName("取消");
                }else {
                    coupon.setIsClick(false);
                }
            }
        }else {
            for (Coupon coupon : this.infolist) {
                if (ID.equals(coupon.getId())) {
                    coupon.setUseName("使用");
                    this.discountAmount = 0;
                    this.useryh_id = "";
                }else {
                    coupon.setIsClick(true);
                }
            }
        }
        couponItemAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when resultCode equals DateSelectionActivity.DATESELECTED_REQUEST_CODE and
        // both extras are non-empty. otherDate is the comparable date string and showOtherDate the
        // text to display.
        if (resultCode == DateSelectionActivity.DATESELECTED_REQUEST_CODE) {
            if (!TextUtils.isEmpty(data.getStringExtra("otherDate")) &&
                    !TextUtils.isEmpty(data.getStringExtra("showOtherDate"))) {
                clearSelected();
                // A picked date equal to one of the near tiles selects that tile, so index 4 is
                // used only for a date that matches none of the three.
                if (data.getStringExtra("otherDate").equals(todayDate)) {
                    index = 1;
                    todayLayout.setBackgroundResource(R.drawable.date_selected_background);
                    todayText.setTextColor(Color.parseColor("#ffffff"));
                    selectedDate = this.todayDate;
                }else if (data.getStringExtra("otherDate").equals(tomorrowDate)) {
                    index = 2;
                    tomorrowLayout.setBackgroundResource(R.drawable.date_selected_background);
                    tomorrowText.setTextColor(Color.parseColor("#ffffff"));
                    selectedDate = this.tomorrowDate;
                }else if (data.getStringExtra("otherDate").equals(theDayAfterTomorrowDate)) {
                    index = 3;
                    theDayAfterTomorrowLayout.setBackgroundResource(R.drawable.date_selected_background);
                    theDayAfterTomorrowText.setTextColor(Color.parseColor("#ffffff"));
                    selectedDate = this.theDayAfterTomorrowDate;
                }else {
                    index = 4;
                    otherDateLayout.setBackgroundResource(R.drawable.date_selected_background);
                    otherDateText.setTextColor(Color.parseColor("#ffffff"));
                    otherDateText.setText("其它日期" + "\n" + data.getStringExtra("showOtherDate"));
                    selectedDate = data.getStringExtra("otherDate");
                }
                // isSubmit runs after index is set, so the new date counts straight away.
                isSubmit();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page timing starts here and ends in onPause under the same page name.
        MobclickAgent.onPageStart("GuideServiceActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GuideServiceActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Only the tapped coupon ends with isClick true. Its price becomes the discount, and the
        // popup closes with the total recomputed: a coupon priced 10 lowers a shown 63.60 to
        // 53.60.
        for (Coupon coupon : infolist) {
            coupon.setIsClick(false);
        }
        infolist.get(i).setIsClick(true);
        this.useryh_id = infolist.get(i).getId();
        this.discountAmount = Float.parseFloat(infolist.get(i).getPrice());
        couponItemAdapter.notifyDataSetChanged();
        couponsWindow.dismiss();
        calculatedPrice();
    }
}
