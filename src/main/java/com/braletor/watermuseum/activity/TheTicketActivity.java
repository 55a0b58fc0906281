/*
 * Runs a ticket-booking screen with up to three groups of ticket rows, a visit-date picker, a
 * coupon popup and the visitor's name and phone. onCreate requests the ticket groups and the
 * closing-date rules. onSuccessResponse shows the rows and stores their unit prices, and
 * onCloseDateSuccessResponse decides which date options can be tapped. Every plus, minus, date or
 * text change calls isSubmit to gate the submit button, and count or coupon changes call
 * calculatedPrice to refresh the total. On submit, the counts are matched back to the fetched
 * tickets to build the order lists and id/count strings that go to OrderConfirmationActivity.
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
import com.braletor.watermuseum.callback.TheTicketCallBack;
import com.braletor.watermuseum.controller.impl.TheTicketControllerImpl;
import com.braletor.watermuseum.domain.CloseDate;
import com.braletor.watermuseum.domain.Coupon;
import com.braletor.watermuseum.domain.OrderItem;
import com.braletor.watermuseum.model.IntentBuyTicketEntity;
import com.braletor.watermuseum.module.TheTicketModule;
import com.braletor.watermuseum.utils.T;
import com.braletor.watermuseum.utils.TimeUtils;
import com.braletor.watermuseum.view.TheTicketView;
import com.braletor.watermuseum.widget.LimitEditText;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/***
 * 购票界面
 */
public class TheTicketActivity extends BaseActivity implements TheTicketView, TheTicketCallBack, AdapterView.OnItemClickListener {
    /**
     * User id read from preferences key "id" in onCreate; it is the first argument of
     * getUseryhList when the coupon popup is first opened.
     */
    private String wid;
    private String nickname;
    private String username;
    private String TAG = "TheTicketActivity";
    /**
     * Injected controller; onCreate calls getAttrList and getCloseDate on it, and
     * availableCouponsLayout calls getUseryhList. This activity implements TheTicketView and
     * TheTicketCallBack, whose methods further down receive ticket, closing-date and coupon
     * results.
     */
    @Inject
    TheTicketControllerImpl theTicketController;
    @Bind(R.id.oneName)
    TextView name;
    @Bind(R.id.unitPriceText)
    TextView unitPriceText;
    @Bind(R.id.explain)
    TextView explain;

    @Bind(R.id.scrollView)
    ScrollView scrollView;

    @Bind(R.id.towName)
    TextView towname;
    @Bind(R.id.towUnitPriceText)
    TextView towUnitPriceText;
    @Bind(R.id.towExplain)
    TextView towExplain;

    @Bind(R.id.threeName)
    TextView threeName;
    @Bind(R.id.threeUnitPriceText)
    TextView threeUnitPriceText;
    @Bind(R.id.threeExplain)
    TextView threeExplain;


    @Bind(R.id.threeTeamTicketUnitPriceText)
    TextView threeTeamTicketUnitPriceText;
    @Bind(R.id.threeTeamTicketExplain)
    TextView threeTeamTicketExplain;

    @Bind(R.id.threeHalfPriceTicketUnitPriceText)
    TextView threeHalfPriceTicketUnitPriceText;
    @Bind(R.id.threeHalfPriceTicketExplain)
    TextView threeHalfPriceTicketExplain;

    @Bind(R.id.teamTicketUnitPriceText)
    TextView teamTicketUnitPriceText;
    @Bind(R.id.teamTicketExplain)
    TextView teamTicketExplain;

    @Bind(R.id.halfPriceTicketUnitPriceText)
    TextView halfPriceTicketUnitPriceText;
    @Bind(R.id.halfPriceTicketExplain)
    TextView halfPriceTicketExplain;

    @Bind(R.id.towTeamTicketUnitPriceText)
    TextView towTeamTicketUnitPriceText;
    @Bind(R.id.towTeamTicketExplain)
    TextView towTeamTicketExplain;

    @Bind(R.id.towHalfPriceTicketUnitPriceText)
    TextView towHalfPriceTicketUnitPriceText;
    @Bind(R.id.towHalfPriceTicketExplain)
    TextView towHalfPriceTicketExplain;


    /**
     * Full-screen loading overlay, made visible in onCreate before the first requests and hidden
     * again by hideProgress.
     */
    @Bind(R.id.loading)
    RelativeLayout loading;
    private ListView list;
    /**
     * Stays true until onGetCouponSuccessResponse runs. While it is true, every opening of the
     * coupon popup issues a new coupon request, so a failed load is retried the next time the
     * popup opens.
     */
    private boolean firstQuest = true;
    @Bind(R.id.loadingText)
    TextView loadingText;
    /**
     * Shown by onErrorResponse and hidden by hideProgress, so a later successful load clears an
     * earlier error view.
     */
    @Bind(R.id.networkAnomalyLayout)
    RelativeLayout networkAnomalyLayout;

    /**
     * These three views and the coupon list live in the popup's inflated couponsView, not in the
     * activity layout. That is why initCouponsView looks them up with findViewById instead of the
     * binder filling them.
     */
    private RelativeLayout couponLoading;
    private RelativeLayout counponNetworkAnomaly;
    private RelativeLayout noCouponLayout;
    private Coupon coupon;

    @Bind(R.id.dateOptionLayout)
    LinearLayout dateOptionLayout;
    @Bind(R.id.dateSelectionLayout)
    RelativeLayout dateSelectionLayout;
    @Bind(R.id.ticketList)
    RelativeLayout ticketList;


    @Bind(R.id.ticketInformationLayout)
    RelativeLayout ticketInformationLayout;
    @Bind(R.id.adultTicketLayout)
    RelativeLayout adultTicketLayout;
    @Bind(R.id.teamTicketLayout)
    RelativeLayout teamTicketLayout;
    @Bind(R.id.halfPriceTicketLayout)
    RelativeLayout halfPriceTicketLayout;

    @Bind(R.id.towTicketInformationLayout)
    RelativeLayout towTicketInformationLayout;
    @Bind(R.id.towAdultTicketLayout)
    RelativeLayout towAdultTicketLayout;
    @Bind(R.id.towTeamTicketLayout)
    RelativeLayout towTeamTicketLayout;
    @Bind(R.id.towHalfPriceTicketLayout)
    RelativeLayout towHalfPriceTicketLayout;

    @Bind(R.id.threeTicketInformationLayout)
    RelativeLayout threeTicketInformationLayout;
    @Bind(R.id.threeAdultTicketLayout)
    RelativeLayout threeAdultTicketLayout;
    @Bind(R.id.threeTeamTicketLayout)
    RelativeLayout threeTeamTicketLayout;
    @Bind(R.id.threeHalfPriceTicketLayout)
    RelativeLayout threeHalfPriceTicketLayout;


    @OnClick(R.id.backLayout)
    void backLayout() {
        defaultFinish();
    }

    @Bind(R.id.extendLayout)
    RelativeLayout extendLayout;
    @Bind(R.id.arrowImage)
    ImageView arrowImage;

    /**
     * Toggles the first adult row's extra details between VISIBLE and GONE and swaps the arrow
     * image, up while expanded and down while collapsed. The other arrow handlers below follow the
     * same pattern for their own rows.
     */
    @OnClick(R.id.arrowLayout)
    void arrowLayout() {
        if (extendLayout.getVisibility() == View.VISIBLE) {
            arrowImage.setImageResource(R.drawable.ic_arrow_dowm);
            extendLayout.setVisibility(View.GONE);

        } else {
            arrowImage.setImageResource(R.drawable.ic_arrow_up);
            extendLayout.setVisibility(View.VISIBLE);
        }
    }

    @Bind(R.id.towExtendLayout)
    RelativeLayout towExtendLayout;
    @Bind(R.id.towArrowImage)
    ImageView towArrowImage;

    /**
     * Bound to the arrow image itself rather than to a surrounding layout, so only a tap on the
     * image toggles the tow adult row's details.
     */
    @OnClick(R.id.towArrowImage)
    void towArrowLayout() {
        if (towExtendLayout.getVisibility() == View.VISIBLE) {
            towArrowImage.setImageResource(R.drawable.ic_arrow_dowm);
            towExtendLayout.setVisibility(View.GONE);

        } else {
            towArrowImage.setImageResource(R.drawable.ic_arrow_up);
            towExtendLayout.setVisibility(View.VISIBLE);
        }
    }

    @Bind(R.id.threeExtendLayout)
    RelativeLayout threeExtendLayout;
    @Bind(R.id.threeArrowImage)
    ImageView threeArrowImage;

    /**
     * Like towArrowLayout, this is bound to the image view, so the three adult row's details
     * toggle only when the arrow image is tapped.
     */
    @OnClick(R.id.threeArrowImage)
    void threeArrowLayout() {
        if (threeExtendLayout.getVisibility() == View.VISIBLE) {
            threeArrowImage.setImageResource(R.drawable.ic_arrow_dowm);
            threeExtendLayout.setVisibility(View.GONE);

        } else {
            threeArrowImage.setImageResource(R.drawable.ic_arrow_up);
            threeExtendLayout.setVisibility(View.VISIBLE);
        }
    }

    @Bind(R.id.teamTicketExtendLayout)
    RelativeLayout teamTicketExtendLayout;
    @Bind(R.id.teamTicketArrowImage)
    ImageView teamTicketArrowImage;

    /**
     * Toggles the first group's team-ticket details. It is bound to a separate arrow layout, so
     * the whole arrow area responds.
     */
    @OnClick(R.id.teamTicketArrowLayout)
    void teamTicketArrowLayout() {
        if (teamTicketExtendLayout.getVisibility() == View.VISIBLE) {
            teamTicketArrowImage.setImageResource(R.drawable.ic_arrow_dowm);
            teamTicketExtendLayout.setVisibility(View.GONE);

        } else {
            teamTicketArrowImage.setImageResource(R.drawable.ic_arrow_up);
            teamTicketExtendLayout.setVisibility(View.VISIBLE);
        }
    }

    // Bound by the binder; no handler toggles these rows' extras.
    @Bind(R.id.towTeamTicketExtendLayout)
    RelativeLayout towTeamTicketExtendLayout;
    @Bind(R.id.threeTeamTicketExtendLayout)
    RelativeLayout threeTeamTicketExtendLayout;
    @Bind(R.id.towHalfPriceTicketExtendLayout)
    RelativeLayout towHalfPriceTicketExtendLayout;
    @Bind(R.id.threeHalfPriceTicketExtendLayout)
    RelativeLayout threeHalfPriceTicketExtendLayout;
    @Bind(R.id.towTeamTicketArrowImage)
    ImageView towTeamTicketArrowImage;
    @Bind(R.id.threeTeamTicketArrowImage)
    ImageView threeTeamTicketArrowImage;
    @Bind(R.id.towHalfPriceTicketArrowImage)
    ImageView towHalfPriceTicketArrowImage;
    @Bind(R.id.threeHalfPriceTicketArrowImage)
    ImageView threeHalfPriceTicketArrowImage;

    @Bind(R.id.halfPriceTicketExtendLayout)
    RelativeLayout halfPriceTicketExtendLayout;
    @Bind(R.id.halfPriceTicketArrowImage)
    ImageView halfPriceTicketArrowImage;

    /**
     * Toggles the first group's half-price details and swaps their arrow icon in the same way.
     */
    @OnClick(R.id.halfPriceTicketArrowLayout)
    void halfPriceTicketArrowLayout() {
        if (halfPriceTicketExtendLayout.getVisibility() == View.VISIBLE) {
            halfPriceTicketArrowImage.setImageResource(R.drawable.ic_arrow_dowm);
            halfPriceTicketExtendLayout.setVisibility(View.GONE);

        } else {
            halfPriceTicketArrowImage.setImageResource(R.drawable.ic_arrow_up);
            halfPriceTicketExtendLayout.setVisibility(View.VISIBLE);
        }
    }

    @Bind(R.id.userInformationLayout)
    RelativeLayout userInformationLayout;

    /**
     * This handler and the five after it only hide the soft keyboard, so a tap on blank parts of
     * the form dismisses input. Every one passes userInformationLayout because closeInput only
     * needs some view's window token.
     */
    @OnClick(R.id.userInformationLayout)
    void userInformationLayout() {
        closeInput(userInformationLayout);
    }

    @OnClick(R.id.dateOptionLayout)
    void dateOptionLayout() {
        closeInput(userInformationLayout);
    }

    @OnClick(R.id.dateSelectionLayout)
    void dateSelectionLayout() {
        closeInput(userInformationLayout);
    }

    @OnClick(R.id.ticketList)
    void ticketList() {
        closeInput(userInformationLayout);
    }

    @OnClick(R.id.ticketInformationLayout)
    void ticketInformationLayout() {
        closeInput(userInformationLayout);
    }

    @OnClick(R.id.towTicketInformationLayout)
    void towTicketInformationLayout() {
        closeInput(userInformationLayout);
    }

    @OnClick(R.id.threeTicketInformationLayout)
    void threeHicketInformationLayout() {
        closeInput(userInformationLayout);
    }

    @Bind(R.id.todayText)
    TextView todayText;
    @Bind(R.id.todayLayout)
    RelativeLayout todayLayout;
    /**
     * Quick pick for today, index 1. A tap is ignored until setDateState has marked today
     * selectable, and ignored again if today is already chosen. Otherwise it records the choice,
     * re-checks submit readiness and highlights this option alone.
     */
    @OnClick(R.id.todayLayout)
    void todayLayout() {
        closeInput(userInformationLayout);
        if(!todayIsSelectable){
            return;
        }
        // Re-tapping the current choice returns here, so the highlight is not cleared and then
        // re-applied.
        if (index == 1) {
            return;
        }
        index = 1;
        // isSubmit reads only index, not selectedDate, so it already sees the new choice although
        // selectedDate is assigned a few lines later.
        isSubmit();
        // Resets every selectable date option, including the other-date label, before this one is
        // painted as selected. Without it, the previous choice would stay highlighted next to the
        // new one.
        clearSelected();

        todayLayout.setBackgroundResource(R.drawable.date_selected_background);
        todayText.setTextColor(Color.parseColor("#ffffff"));
        // selectedDate is the value sent as obj_date when the order is submitted.
        selectedDate = todayDate;
    }

    @Bind(R.id.tomorrowText)
    TextView tomorrowText;
    @Bind(R.id.tomorrowLayout)
    RelativeLayout tomorrowLayout;
    /**
     * Tomorrow option, index 2. Same guards and steps as todayLayout, with its own selectable flag
     * and date string.
     */
    @OnClick(R.id.tomorrowLayout)
    void tomorrowLayout() {
        closeInput(userInformationLayout);
        if(!tomorrowIsSelectable){
            return;
        }
        if (index == 2) {
            return;
        }
        index = 2;
        isSubmit();
        clearSelected();

        tomorrowLayout.setBackgroundResource(R.drawable.date_selected_background);
        tomorrowText.setTextColor(Color.parseColor("#ffffff"));
        selectedDate = tomorrowDate;
    }

    @Bind(R.id.theDayAfterTomorrowText)
    TextView theDayAfterTomorrowText;
    @Bind(R.id.theDayAfterTomorrowLayout)
    RelativeLayout theDayAfterTomorrowLayout;
    /**
     * Day-after-tomorrow option, index 3. Same guards and steps as todayLayout.
     */
    @OnClick(R.id.theDayAfterTomorrowLayout)
    void theDayAfterTomorrowLayout() {
        closeInput(userInformationLayout);
        if(!theDayAfterTomorrowIsSelectable){
            return;
        }
        if (index == 3) {
            return;
        }
        index = 3;
        isSubmit();
        clearSelected();

        theDayAfterTomorrowLayout.setBackgroundResource(R.drawable.date_selected_background);
        theDayAfterTomorrowText.setTextColor(Color.parseColor("#ffffff"));
        selectedDate = theDayAfterTomorrowDate;
    }

    @Bind(R.id.otherDateText)
    TextView otherDateText;
    @Bind(R.id.otherDateLayout)
    RelativeLayout otherDateLayout;
    /**
     * Opens DateSelectionActivity once setDateState has enabled this option. It passes the raw
     * closed-date value and the shifted weekday list built in onCloseDateSuccessResponse. The
     * chosen date comes back through onActivityResult, which does the highlighting; this handler
     * changes neither index nor the keyboard.
     */
    @OnClick(R.id.otherDateLayout)
    void otherDateLayout() {
        if(!otherDateIsSelectable){
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("dateNames", dateNames);
        bundle.putSerializable("weekName", weekName);
        openActivity(DateSelectionActivity.class, bundle, DATESELECTED_REQUEST_CODE);
    }

    @Bind(R.id.number)
    TextView number;
    @Bind(R.id.reduceLayout)
    RelativeLayout reduceLayout;
    @Bind(R.id.plusLayout)
    RelativeLayout plusLayout;
    /**
     * Adds one to the first adult count parsed from the TextView. Integer.valueOf throws
     * NumberFormatException on non-numeric text, so every count view must always hold an integer
     * string. The minus button then gets the active background because the count is at least 1,
     * and readiness and total are recomputed.
     */
    @OnClick(R.id.plusLayout)
    void plusLayout() {
        number.getText().toString();
        // Example: text "2" is parsed, becomes 3 and is written back as "3". The same
        // parse-and-rewrite is used by every plus and minus handler.
        number.setText("" + (Integer.valueOf(number.getText().toString()) + 1));
        reduceLayout.setBackgroundResource(R.drawable.plus_background);

        // isSubmit runs before calculatedPrice; the two are independent, but both must run for the
        // button state and the total to follow the new count.
        isSubmit();
        calculatedPrice();
    }

    @Bind(R.id.towNumber)
    TextView towNumber;
    @Bind(R.id.towReduceLayout)
    RelativeLayout towReduceLayout;
    @Bind(R.id.towPlusLayout)
    RelativeLayout towPlusLayout;
    /**
     * Same increment for the tow group's adult count, followed by the same readiness and price
     * refresh.
     */
    @OnClick(R.id.towPlusLayout)
    void towPlusLayout() {
        towNumber.getText().toString();
        towNumber.setText("" + (Integer.valueOf(towNumber.getText().toString()) + 1));
        towReduceLayout.setBackgroundResource(R.drawable.plus_background);
        isSubmit();
        calculatedPrice();
    }

    @Bind(R.id.threeNumber)
    TextView threeNumber;
    @Bind(R.id.threeReduceLayout)
    RelativeLayout threeReduceLayout;
    @Bind(R.id.threePlusLayout)
    RelativeLayout threePlusLayout;
    /**
     * Same increment for the three group's adult count.
     */
    @OnClick(R.id.threePlusLayout)
    void threePlusLayout() {
        threeNumber.getText().toString();
        threeNumber.setText("" + (Integer.valueOf(threeNumber.getText().toString()) + 1));
        threeReduceLayout.setBackgroundResource(R.drawable.plus_background);
        isSubmit();
        calculatedPrice();
    }

    /**
     * Decrements the first adult count but never below 0, and greys the minus button once the
     * count reaches 0. Example: "1" becomes "0" and the minus button turns grey; a further tap
     * leaves "0".
     */
    @OnClick(R.id.reduceLayout)
    void reduceLayout() {
        if (Integer.valueOf(number.getText().toString()) > 0) {
            number.setText("" + (Integer.valueOf(number.getText().toString()) - 1));
        }
        if (Integer.valueOf(number.getText().toString()) == 0) {
            reduceLayout.setBackgroundResource(R.drawable.reduce_background);
        }
        isSubmit();
        calculatedPrice();
    }

    /**
     * Floor-at-zero decrement for the tow adult count, with the same grey-out at 0.
     */
    @OnClick(R.id.towReduceLayout)
    void towReduceLayout() {
        if (Integer.valueOf(towNumber.getText().toString()) > 0) {
            towNumber.setText("" + (Integer.valueOf(towNumber.getText().toString()) - 1));
        }
        if (Integer.valueOf(towNumber.getText().toString()) == 0) {
            towReduceLayout.setBackgroundResource(R.drawable.reduce_background);
        }
        isSubmit();
        calculatedPrice();
    }

    /**
     * Floor-at-zero decrement for the three adult count.
     */
    @OnClick(R.id.threeReduceLayout)
    void threeReduceLayout() {
        if (Integer.valueOf(threeNumber.getText().toString()) > 0) {
            threeNumber.setText("" + (Integer.valueOf(threeNumber.getText().toString()) - 1));
        }
        if (Integer.valueOf(threeNumber.getText().toString()) == 0) {
            threeReduceLayout.setBackgroundResource(R.drawable.reduce_background);
        }
        isSubmit();
        calculatedPrice();
    }

    @Bind(R.id.teamTicketNumber)
    TextView teamTicketNumber;
    @Bind(R.id.teamTicketReduceLayout)
    RelativeLayout teamTicketReduceLayout;
    @Bind(R.id.teamTicketPlusLayout)
    RelativeLayout teamTicketPlusLayout;
    /**
     * Team counts have a minimum of ten. From 0, the first tap jumps straight to "10"; after that
     * each tap adds one. Example: 0 → 10 → 11.
     */
    @OnClick(R.id.teamTicketPlusLayout)
    void teamTicketPlusLayout() {
        if (Integer.valueOf(teamTicketNumber.getText().toString()) == 0) {
            teamTicketNumber.setText("10");
        } else {
            teamTicketNumber.setText("" + (Integer.valueOf(teamTicketNumber.getText().toString()) + 1));
        }

        teamTicketReduceLayout.setBackgroundResource(R.drawable.plus_background);
        isSubmit();
        calculatedPrice();
    }

    @Bind(R.id.towTeamTicketNumber)
    TextView towTeamTicketNumber;
    @Bind(R.id.towTeamTicketReduceLayout)
    RelativeLayout towTeamTicketReduceLayout;
    @Bind(R.id.towTeamTicketPlusLayout)
    RelativeLayout towTeamTicketPlusLayout;
    /**
     * Same ten-minimum increment for the tow group's team count: 0 jumps to 10, otherwise +1.
     */
    @OnClick({R.id.towTeamTicketPlusLayout})
    void towTeamTicketPlusLayout() {
        if (Integer.valueOf(towTeamTicketNumber.getText().toString()) == 0) {
            towTeamTicketNumber.setText("10");
        } else {
            towTeamTicketNumber.setText("" + (Integer.valueOf(towTeamTicketNumber.getText().toString()) + 1));
        }

        towTeamTicketPlusLayout.setBackgroundResource(R.drawable.plus_background);
        isSubmit();
        calculatedPrice();
    }

    @Bind(R.id.threeTeamTicketNumber)
    TextView threeTeamTicketNumber;
    @Bind(R.id.threeTeamTicketReduceLayout)
    RelativeLayout threeTeamTicketReduceLayout;
    @Bind(R.id.threeTeamTicketPlusLayout)
    RelativeLayout threeTeamTicketPlusLayout;
    /**
     * Same ten-minimum increment for the three group's team count.
     */
    @OnClick(R.id.threeTeamTicketPlusLayout)
    void threeTeamTicketPlusLayout() {
        if (Integer.valueOf(threeTeamTicketNumber.getText().toString()) == 0) {
            threeTeamTicketNumber.setText("10");
        } else {
            threeTeamTicketNumber.setText("" + (Integer.valueOf(threeTeamTicketNumber.getText().toString()) + 1));
        }

        threeTeamTicketPlusLayout.setBackgroundResource(R.drawable.plus_background);
        isSubmit();
        calculatedPrice();
    }

    /**
     * Mirror of the ten-minimum rule: above 10 the count drops by one, and exactly 10 drops
     * straight to 0. Example: 11 → 10 → 0. The minus button greys out at 0, and counts 1 to 9 are
     * never produced by these buttons.
     */
    @OnClick(R.id.teamTicketReduceLayout)
    void teamTicketReduceLayout() {
        if (Integer.valueOf(teamTicketNumber.getText().toString()) > 10) {
            teamTicketNumber.setText("" + (Integer.valueOf(teamTicketNumber.getText().toString()) - 1));
        } else if (Integer.valueOf(teamTicketNumber.getText().toString()) == 10) {
            teamTicketNumber.setText("0");
        }

        if (Integer.valueOf(teamTicketNumber.getText().toString()) == 0) {
            teamTicketReduceLayout.setBackgroundResource(R.drawable.reduce_background);
        }
        isSubmit();
        calculatedPrice();
    }

    /**
     * Same ten-or-zero decrement for the tow group's team count.
     */
    @OnClick(R.id.towTeamTicketReduceLayout)
    void towTeamTicketReduceLayout() {
        if (Integer.valueOf(towTeamTicketNumber.getText().toString()) > 10) {
            towTeamTicketNumber.setText("" + (Integer.valueOf(towTeamTicketNumber.getText().toString()) - 1));
        } else if (Integer.valueOf(towTeamTicketNumber.getText().toString()) == 10) {
            towTeamTicketNumber.setText("0");
        }

        if (Integer.valueOf(towTeamTicketNumber.getText().toString()) == 0) {
            towTeamTicketReduceLayout.setBackgroundResource(R.drawable.reduce_background);
        }
        isSubmit();
        calculatedPrice();
    }

    /**
     * Same ten-or-zero decrement for the three group's team count.
     */
    @OnClick(R.id.threeTeamTicketReduceLayout)
    void threeTeamTicketReduceLayout() {
        if (Integer.valueOf(threeTeamTicketNumber.getText().toString()) > 10) {
            threeTeamTicketNumber.setText("" + (Integer.valueOf(threeTeamTicketNumber.getText().toString()) - 1));
        } else if (Integer.valueOf(threeTeamTicketNumber.getText().toString()) == 10) {
            threeTeamTicketNumber.setText("0");
        }

        if (Integer.valueOf(threeTeamTicketNumber.getText().toString()) == 0) {
            threeTeamTicketNumber.setBackgroundResource(R.drawable.reduce_background);
        }
        isSubmit();
        calculatedPrice();
    }

    @Bind(R.id.halfPriceTicketNumber)
    TextView halfPriceTicketNumber;
    @Bind(R.id.halfPriceTicketPlusLayout)
    RelativeLayout halfPriceTicketPlusLayout;
    @Bind(R.id.halfPriceTicketReduceLayout)
    RelativeLayout halfPriceTicketReduceLayout;
    /**
     * Adds one half-price ticket to the first group; half-price counts have no minimum, unlike
     * team counts.
     */
    @OnClick(R.id.halfPriceTicketPlusLayout)
    void halfPriceTicketPlusLayout() {
        halfPriceTicketNumber.setText("" + (Integer.valueOf(halfPriceTicketNumber.getText().toString()) + 1));

        halfPriceTicketReduceLayout.setBackgroundResource(R.drawable.plus_background);
        isSubmit();
        calculatedPrice();
    }

    @Bind(R.id.towHalfPriceTicketNumber)
    TextView towHalfPriceTicketNumber;
    @Bind(R.id.towHalfPriceTicketPlusLayout)
    RelativeLayout towHalfPriceTicketPlusLayout;
    @Bind(R.id.towHalfPriceTicketReduceLayout)
    RelativeLayout towHalfPriceTicketReduceLayout;
    /**
     * Adds one half-price ticket to the tow group and recomputes readiness and price.
     */
    @OnClick(R.id.towHalfPriceTicketPlusLayout)
    void towHalfPriceTicketPlusLayout() {
        towHalfPriceTicketNumber.setText("" + (Integer.valueOf(towHalfPriceTicketNumber.getText().toString()) + 1));

        towHalfPriceTicketNumber.setBackgroundResource(R.drawable.plus_background);
        isSubmit();
        calculatedPrice();
    }

    @Bind(R.id.threeHalfPriceTicketNumber)
    TextView threeHalfPriceTicketNumber;
    @Bind(R.id.threeHalfPriceTicketPlusLayout)
    RelativeLayout threeHalfPriceTicketPlusLayout;
    @Bind(R.id.threeHalfPriceTicketReduceLayout)
    RelativeLayout threeHalfPriceTicketReduceLayout;
    /**
     * Adds one half-price ticket to the three group.
     */
    @OnClick(R.id.threeHalfPriceTicketPlusLayout)
    void threeHalfPriceTicketPlusLayout() {
        threeHalfPriceTicketNumber.setText("" + (Integer.valueOf(threeHalfPriceTicketNumber.getText().toString()) + 1));

        threeHalfPriceTicketNumber.setBackgroundResource(R.drawable.plus_background);
        isSubmit();
        calculatedPrice();
    }

    /**
     * Floor-at-zero decrement for the first group's half-price count, with the grey-out at 0.
     */
    @OnClick(R.id.halfPriceTicketReduceLayout)
    void halfPriceTicketReduceLayout() {
        if (Integer.valueOf(halfPriceTicketNumber.getText().toString()) > 0) {
            halfPriceTicketNumber.setText("" + (Integer.valueOf(halfPriceTicketNumber.getText().toString()) - 1));
        }

        if (Integer.valueOf(halfPriceTicketNumber.getText().toString()) == 0) {
            halfPriceTicketReduceLayout.setBackgroundResource(R.drawable.reduce_background);
        }
        isSubmit();
        calculatedPrice();
    }

    /**
     * Floor-at-zero decrement for the tow half-price count.
     */
    @OnClick(R.id.towHalfPriceTicketReduceLayout)
    void towHalfPriceTicketReduceLayout() {
        if (Integer.valueOf(towHalfPriceTicketNumber.getText().toString()) > 0) {
            towHalfPriceTicketNumber.setText("" + (Integer.valueOf(towHalfPriceTicketNumber.getText().toString()) - 1));
        }

        if (Integer.valueOf(towHalfPriceTicketNumber.getText().toString()) == 0) {
            towHalfPriceTicketNumber.setBackgroundResource(R.drawable.reduce_background);
        }
        isSubmit();
        calculatedPrice();
    }

    /**
     * Floor-at-zero decrement for the three half-price count.
     */
    @OnClick(R.id.threeHalfPriceTicketReduceLayout)
    void threeHalfPriceTicketReduceLayout() {
        if (Integer.valueOf(threeHalfPriceTicketNumber.getText().toString()) > 0) {
            threeHalfPriceTicketNumber.setText("" + (Integer.valueOf(threeHalfPriceTicketNumber.getText().toString()) - 1));
        }

        if (Integer.valueOf(threeHalfPriceTicketNumber.getText().toString()) == 0) {
            threeHalfPriceTicketNumber.setBackgroundResource(R.drawable.reduce_background);
        }
        isSubmit();
        calculatedPrice();
    }

    /**
     * Visitor name. Its text must be non-empty for isSubmit to enable the submit button, and it is
     * sent as personname.
     */
    @Bind(R.id.touristNameInput)
    LimitEditText touristNameInput;
    /**
     * Visitor phone, prefilled by initDate from the stored username. It must be non-empty for
     * readiness and exactly 11 characters for submission.
     */
    @Bind(R.id.touristPhoneInput)
    EditText touristPhoneInput;

    /**
     * Holds the ids of the first three fetched ticket groups, refilled on every submit. A ticket's
     * attr_id is compared with slot 0, 1 or 2 to decide whether the first, tow or three row counts
     * apply. Slots with no group keep -1.
     */
    private int[] arrid = {-1, -1, -1};

    @Bind(R.id.submitOrderLayout)
    RelativeLayout submitOrderLayout;
    /**
     * Builds the order from the fetched groups and the nine counts, then opens
     * OrderConfirmationActivity. For each ticket with a type, it finds the row whose count is
     * positive and whose group id equals the ticket's attr_id. It appends that ticket's id and
     * count to the parallel strings and adds a priced OrderItem.
     */
    @OnClick(R.id.submitOrderLayout)
    void submitOrderLayout() {
        // When the readiness flag is false, the tap does nothing and shows no message.
        if (isSubmit) {
            // Only the phone length is checked here: it must be exactly 11 characters. Otherwise
            // the else branch at the end reports the 11-digit requirement.
            if(!TextUtils.isEmpty(touristPhoneInput.getText().toString())&&touristPhoneInput.getText().toString().length()==11){
                Bundle bundle=new Bundle();
                bundle.putString("name", "");
                bundle.putString("type", "1");
                List<OrderItem> orderList = new ArrayList<>();
                // obj_ids and obj_nums are comma-joined and parallel, so the n-th count belongs to
                // the n-th ticket id. Example: ticket 12 with 2 adults and ticket 15 with 10 team
                // members give "12,15" and "2,10". The first entry is added without a leading
                // comma because the string is still empty.
                String obj_ids="";
                String obj_nums="";
                for (int i = 0; i < intentBuyTicketEntity.getInfolist().size(); i++) {
                    IntentBuyTicketEntity.InfolistBean listBean = intentBuyTicketEntity.getInfolist().get(i);
                    // Only the first three groups get a slot; a fourth or later group still has
                    // its tickets scanned, but their attr_id can match only a slot that already
                    // holds an earlier group's id.
                    if(i<arrid.length){
                        arrid[i]=listBean.getId();
                    }
                    for (IntentBuyTicketEntity.InfolistBean.TicketListBean ticketListBean : listBean.getTicketList()) {
                        // Tickets without a type are skipped, just as initTicketLayout shows no
                        // row for them.
                        if(TextUtils.isEmpty(ticketListBean.getTickettype())){
                            continue;
                        }
                        // Type "1" tickets take adult counts. The else-if chain tries the first,
                        // tow and three groups in order and uses the first row whose count is
                        // positive and whose group id equals this ticket's attr_id.
                        if(ticketListBean.getTickettype().equals("1")){
                            if (Integer.valueOf(number.getText().toString()) > 0&&arrid[0]==ticketListBean.getAttr_id()) {
                                if(TextUtils.isEmpty(obj_ids)){
                                    obj_ids=obj_ids+ticketListBean.getId();
                                    obj_nums=obj_nums+number.getText();
                                }else {
                                    obj_ids=obj_ids+","+ticketListBean.getId();
                                    obj_nums=obj_nums+","+number.getText();
                                }
                                // OrderItem receives the group name, the adult label, unit price,
                                // quantity as a float and a formatted subtotal. Example: price 30
                                // and count 3 give "￥90.00" through the two-decimal decimalFormat.
                                orderList.add(new OrderItem(listBean.getName(), "成人票", Float.parseFloat(""+ticketListBean.getPrice()), Float.parseFloat(number.getText().toString()), "￥" + decimalFormat.format(Float.parseFloat(""+ticketListBean.getPrice()) * Float.parseFloat(number.getText().toString()))));

                            } else if (Integer.valueOf(towNumber.getText().toString()) > 0&&arrid[1]==ticketListBean.getAttr_id()) {
                                if(TextUtils.isEmpty(obj_ids)){
                                    obj_ids=obj_ids+ticketListBean.getId();
                                    obj_nums=obj_nums+towNumber.getText();
                                }else {
                                    obj_ids=obj_ids+","+ticketListBean.getId();
                                    obj_nums=obj_nums+","+towNumber.getText();
                                }
                                orderList.add(new OrderItem(listBean.getName(), "成人票", ticketListBean.getPrice(), Float.parseFloat(towNumber.getText().toString()), "￥" + decimalFormat.format(ticketListBean.getPrice() * Float.parseFloat(towNumber.getText().toString()))));

                            } else if (Integer.valueOf(threeNumber.getText().toString()) > 0&&arrid[2]==ticketListBean.getAttr_id()) {
                                if(TextUtils.isEmpty(obj_ids)){
                                    obj_ids=obj_ids+ticketListBean.getId();
                                    obj_nums=obj_nums+threeNumber.getText();
                                }else {
                                    obj_ids=obj_ids+","+ticketListBean.getId();
                                    obj_nums=obj_nums+","+threeNumber.getText();
                                }
                                orderList.add(new OrderItem(listBean.getName(), "成人票", ticketListBean.getPrice(), Float.parseFloat(threeNumber.getText().toString()), "￥" + decimalFormat.format(ticketListBean.getPrice() * Float.parseFloat(threeNumber.getText().toString()))));
                            }
                        }else if(ticketListBean.getTickettype().equals("2")){
                            // Type "2" tickets take team counts, matched to the first, tow or
                            // three group through arrid in the same order as adult tickets.
                            if (Integer.valueOf(teamTicketNumber.getText().toString()) > 0&&arrid[0]==ticketListBean.getAttr_id()) {
                                if(TextUtils.isEmpty(obj_ids)){
                                    obj_ids=obj_ids+ticketListBean.getId();
                                    obj_nums=obj_nums+teamTicketNumber.getText();
                                }else {
                                    obj_ids=obj_ids+","+ticketListBean.getId();
                                    obj_nums=obj_nums+","+teamTicketNumber.getText();
                                }
                                // Team line item: unit price × team count, formatted to two
                                // decimals; for example 20 × 10 gives "￥200.00".
                                orderList.add(new OrderItem(listBean.getName(), "团体票", ticketListBean.getPrice(), Float.parseFloat(teamTicketNumber.getText().toString()), "￥" + decimalFormat.format(ticketListBean.getPrice() * Float.parseFloat(teamTicketNumber.getText().toString()))));

                            } else if (Integer.valueOf(towTeamTicketNumber.getText().toString()) > 0&&arrid[1]==ticketListBean.getAttr_id()){
                                if(TextUtils.isEmpty(obj_ids)){
                                    obj_ids=obj_ids+ticketListBean.getId();
                                    obj_nums=obj_nums+towTeamTicketNumber.getText();
                                }else {
                                    obj_ids=obj_ids+","+ticketListBean.getId();
                                    obj_nums=obj_nums+","+towTeamTicketNumber.getText();
                                }
                                orderList.add(new OrderItem(listBean.getName(), "团体票", ticketListBean.getPrice(), Float.parseFloat(towTeamTicketNumber.getText().toString()), "￥" + decimalFormat.format(ticketListBean.getPrice() * Float.parseFloat(towTeamTicketNumber.getText().toString()))));


                            } else if (Integer.valueOf(threeTeamTicketNumber.getText().toString()) > 0&&arrid[2]==ticketListBean.getAttr_id()){
                                if(TextUtils.isEmpty(obj_ids)){
                                    obj_ids=obj_ids+ticketListBean.getId();
                                    obj_nums=obj_nums+threeTeamTicketNumber.getText();
                                }else {
                                    obj_ids=obj_ids+","+ticketListBean.getId();
                                    obj_nums=obj_nums+","+threeTeamTicketNumber.getText();
                                }
                                orderList.add(new OrderItem(listBean.getName(), "团体票", ticketListBean.getPrice(), Float.parseFloat(threeTeamTicketNumber.getText().toString()), "￥" + decimalFormat.format(ticketListBean.getPrice() * Float.parseFloat(threeTeamTicketNumber.getText().toString()))));
                            }
                        }else if(ticketListBean.getTickettype().equals("3")){
                            // Type "3" tickets take half-price counts, matched through arrid in
                            // the same order.
                            if (Integer.valueOf(halfPriceTicketNumber.getText().toString()) > 0&&arrid[0]==ticketListBean.getAttr_id()) {
                                if(TextUtils.isEmpty(obj_ids)){
                                    obj_ids=obj_ids+ticketListBean.getId();
                                    obj_nums=obj_nums+halfPriceTicketNumber.getText();
                                }else {
                                    obj_ids=obj_ids+","+ticketListBean.getId();
                                    obj_nums=obj_nums+","+halfPriceTicketNumber.getText();
                                }
                                orderList.add(new OrderItem(listBean.getName(), "半价票", ticketListBean.getPrice(), Float.parseFloat(halfPriceTicketNumber.getText().toString()), "￥" + decimalFormat.format(ticketListBean.getPrice() * Float.parseFloat(halfPriceTicketNumber.getText().toString()))));

                            } else if (Integer.valueOf(towHalfPriceTicketNumber.getText().toString()) > 0&&arrid[1]==ticketListBean.getAttr_id()) {
                                if(TextUtils.isEmpty(obj_ids)){
                                    obj_ids=obj_ids+ticketListBean.getId();
                                    obj_nums=obj_nums+towHalfPriceTicketNumber.getText();
                                }else {
                                    obj_ids=obj_ids+","+ticketListBean.getId();
                                    obj_nums=obj_nums+","+towHalfPriceTicketNumber.getText();
                                }
                                orderList.add(new OrderItem(listBean.getName(), "半价票", ticketListBean.getPrice(), Float.parseFloat(towHalfPriceTicketNumber.getText().toString()), "￥" + decimalFormat.format(ticketListBean.getPrice() * Float.parseFloat(towHalfPriceTicketNumber.getText().toString()))));

                            } else if (Integer.valueOf(threeHalfPriceTicketNumber.getText().toString()) > 0&&arrid[2]==ticketListBean.getAttr_id()) {
                                if(TextUtils.isEmpty(obj_ids)){
                                    obj_ids=obj_ids+ticketListBean.getId();
                                    obj_nums=obj_nums+threeHalfPriceTicketNumber.getText();
                                }else {
                                    obj_ids=obj_ids+","+ticketListBean.getId();
                                    obj_nums=obj_nums+","+threeHalfPriceTicketNumber.getText();
                                }
                                orderList.add(new OrderItem(listBean.getName(), "半价票", ticketListBean.getPrice(), Float.parseFloat(threeHalfPriceTicketNumber.getText().toString()), "￥" + decimalFormat.format(ticketListBean.getPrice() * Float.parseFloat(threeHalfPriceTicketNumber.getText().toString()))));
                            }
                        }
                    }
                }
                // orderList is an ArrayList, which is Serializable, so the cast to fit
                // putSerializable succeeds.
                bundle.putSerializable("orders", (Serializable) orderList);
                bundle.putString("is_group", "0");
                bundle.putString("obj_ids", obj_ids);
                bundle.putString("obj_nums", obj_nums);
                // The date set by a quick option or by onActivityResult; isSubmit only lets a
                // submit through after index is non-zero.
                bundle.putString("obj_date", selectedDate);
                bundle.putString("useryh_id", useryh_id);
                // sum is the undiscounted, rounded total from calculatedPrice; the coupon amount
                // goes separately as discountAmount, so the next screen receives both values.
                bundle.putFloat("sum", sum);
                bundle.putFloat("discountAmount", discountAmount);
                bundle.putString("personname", touristNameInput.getText().toString());
                bundle.putString("phone", touristPhoneInput.getText().toString());
                bundle.putString("jd_id", "");
                openActivity(OrderConfirmationActivity.class, bundle);
            }else {
                T.showShort(this, "手机号码必须为11位！");
            }
        }
    }

    /**
     * Last ticket response stored by onSuccessResponse; submitOrderLayout walks its info list to
     * turn row counts back into ticket ids.
     */
    private IntentBuyTicketEntity intentBuyTicketEntity;

    /***
     * 计算门票总价
     */
    private float unitPrice = 0;
    /**
     * These nine unit prices pair with the nine count views in calculatedPrice. Each stays 0 until
     * initTicketLayout reads a price for that row, so rows that were never filled add nothing to
     * the total.
     */
    private float teamTicketUnitPrice = 0;
    private float halfPriceTicketUnitPrice = 0;

    private float towUnitPrice = 0;
    private float towTeamTicketUnitPrice = 0;
    private float towHalfPriceTicketUnitPrice = 0;

    private float threeUnitPrice = 0;
    private float threeTeamTicketUnitPrice = 0;
    private float threeHalfPriceTicketUnitPrice = 0;

    /**
     * Amount and id of the chosen coupon, set by onItemClick or setClickState. They are 0 and ""
     * when no coupon is selected.
     */
    private float discountAmount = 0;
    private String useryh_id = "";
    /**
     * Undiscounted total, rounded to two decimals by calculatedPrice; it stays 0 until the first
     * count change.
     */
    private float sum;
    private String id;
    @Bind(R.id.bottomLayout)
    RelativeLayout bottomLayout;
    @Bind(R.id.availableCouponsImage)
    ImageView availableCouponsImage;
    /**
     * Turns the arrow up, shows the coupon list in the popup at the couponsLayoutHeight dimension,
     * and requests coupons only until a request has succeeded once. The popup's dismiss listener
     * turns the arrow back down.
     */
    @OnClick(R.id.availableCouponsLayout)
    void availableCouponsLayout() {
        availableCouponsImage.setImageResource(R.drawable.ic_arrow_up);
        showCouponsLayout(couponsView, getResources().getDimensionPixelOffset(R.dimen.couponsLayoutHeight));
        if (firstQuest) {
            theTicketController.getUseryhList(wid, "2");
        }
    }

    /**
     * Inflates and binds the layout, reads stored user values, prepares the date labels and the
     * coupon popup, then starts the ticket and closing-date requests. The input watchers are
     * registered and the scroll view's focus behaviour is set up last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_the_ticket);
        // ADJUST_PAN pans the window when the keyboard opens instead of resizing it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Binding must follow setContentView; before it every @Bind field is null, and the steps
        // after it rely on those fields.
        ButterKnife.bind(this);
        wid = (String) mPref.getData("id", "string");
        nickname = (String) mPref.getData("nickname", "string");
        // The key is read exactly as spelled; its value is put into the phone field by initDate.
        username = (String) mPref.getData("usernmae", "string");
        // initDate runs before initRegister, so writing the stored username into the phone field
        // does not pass through the text watchers.
        initDate();
        // The popup window is built before the view that goes into it; showCouponsLayout and the
        // cancel button both use couponsWindow.
        initCouponsWindow();
        initCouponsView();
        id = getIntent().getStringExtra("id");
        loading.setVisibility(View.VISIBLE);
        theTicketController.getAttrList();
        // Until a closing-date result reaches setDateState, all four date options keep their false
        // selectable flags and ignore taps.
        theTicketController.getCloseDate();
        initRegister();
        // The scroll view takes focus before its children and takes focus on touch. Touching it
        // therefore pulls focus out of the text fields, and returning false lets the touch still
        // scroll.
        scrollView.setDescendantFocusability(ScrollView.FOCUS_BEFORE_DESCENDANTS);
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
     * Returns a single module built with this activity as its argument.
     */
    @Override
    protected List<Object> getModules() {
        return Arrays.<Object>asList(new TheTicketModule(this));
    }
    /**
     * Re-evaluates submit readiness after every edit of the name or phone field. The price does
     * not depend on these fields, so calculatedPrice is not called.
     */
    private void initRegister(){
        touristNameInput.addTextChangedListener(new TextWatcher() {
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


    /***
     * 初始化优惠券列表
     */
    private View couponsView;

    private PopupWindow couponsWindow;

    /**
     * Builds the full-screen popup that hosts the coupon list. A touch landing on the
     * couponsColorView area dismisses it, and every dismissal resets the coupon arrow.
     */
    private void initCouponsWindow() {
        View view = getLayoutInflater().inflate(R.layout.coupons_layout, null);
        // The last constructor argument makes the popup focusable, so it takes key input such as
        // Back while shown.
        couponsWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        couponsWindow.setContentView(view);
        couponsWindow.setBackgroundDrawable(new BitmapDrawable());
        couponsWindow.setFocusable(true);
        couponsWindow.setOutsideTouchable(true);

        // ACTION_DOWN on this area dismisses the popup if it is showing and consumes the event;
        // other actions are not consumed.
        view.findViewById(R.id.couponsColorView).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (couponsWindow.isShowing()) {
                        couponsWindow.dismiss();//结束掉

                    }
                    return true;
                }
                return false;
            }
        });
        // Runs on every dismissal, whether from the cancel button, this area or a coupon pick, so
        // the arrow always returns to the down state.
        couponsWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                availableCouponsImage.setImageResource(R.drawable.ic_arrow_dowm);
            }
        });
    }

    /**
     * Inflates the coupon panel once and keeps its loading, error and empty views for the
     * callbacks. The loading view starts visible and stays so until couponHideProgress.
     */
    private void initCouponsView() {
        couponsView = getLayoutInflater().inflate(R.layout.coupons_view, null);
        couponLoading = (RelativeLayout) couponsView.findViewById(R.id.loading);
        couponLoading.setVisibility(View.VISIBLE);
        ((RelativeLayout) couponsView.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponsWindow.dismiss();
            }
        });
        counponNetworkAnomaly = (RelativeLayout) couponsView.findViewById(R.id.networkAnomalyLayout);
        noCouponLayout = (RelativeLayout) couponsView.findViewById(R.id.noCouponLayout);
        list = (ListView) couponsView.findViewById(R.id.list);
        // The adapter wraps the same infolist object, so onGetCouponSuccessResponse only has to
        // add to that list and call notifyDataSetChanged.
        couponItemAdapter = new CouponItemAdapter(this, infolist, R.layout.order_coupon_item);
        list.setAdapter(couponItemAdapter);
        list.setOnItemClickListener(this);
    }

    /**
     * Hides both the loading overlay and the network error layout.
     */
    @Override
    public void hideProgress() {
        loading.setVisibility(View.GONE);
        networkAnomalyLayout.setVisibility(View.GONE);


    }

    /**
     * Shows the network error layout; loading is left as it is.
     */
    @Override
    public void onErrorResponse() {
        networkAnomalyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the response and fills the ticket rows. The group at position 1 goes to the tow
     * views, position 2 to the three views, and position 0 and any later position to the first
     * views. Each ticket in a group is then passed to initTicketLayout with its position plus one.
     */
    @Override
    public void onSuccessResponse(IntentBuyTicketEntity entity) {
        // On a null response an empty entity is stored and no rows are shown.
        if (entity != null) {
            intentBuyTicketEntity = entity;
        } else {
            intentBuyTicketEntity = new IntentBuyTicketEntity();
            return;
        }
        for (int i = 0; i < entity.getInfolist().size(); i++) {
            IntentBuyTicketEntity.InfolistBean listBean = entity.getInfolist().get(i);
            if (listBean != null) {
                // Example: with four groups, positions 0 and 3 both write name, so the fourth
                // group's name replaces the first.
                switch (i) {
                    case 1:
                        towname.setText(listBean.getName());
                        break;
                    case 2:
                        threeName.setText(listBean.getName());
                        break;
                    default:
                        name.setText(listBean.getName());
                        break;
                }
                if (listBean.getTicketList() != null && listBean.getTicketList().size() > 0) {
                    for (IntentBuyTicketEntity.InfolistBean.TicketListBean ticketListBean : listBean.getTicketList()) {
                        // Position i becomes index i + 1, so position 0 → 1, and 1 falls to
                        // initTicketLayout's default case, matching the first views chosen above.
                        initTicketLayout(ticketListBean, i + 1);

                    }
                }
            }
        }
    }

    /**
     * Clears isCloseDate and does not call setDateState, so every date option keeps its false
     * selectable flag and ignores taps.
     */
    @Override
    public void onCloseDateResponse() {
        isCloseDate = false;
    }
    /**
     * Raw comma-separated value of the code "1003" entry; setDateState tests the quick options'
     * weekday strings against it.
     */
    private String closeWeek = "";
    @Override
    public void onCloseDateSuccessResponse(List<CloseDate> closeDateList) {
        isCloseDate = true;
        if (closeDateList != null && closeDateList.size() > 0) {
            for (CloseDate closeDate : closeDateList) {
                if (!TextUtils.isEmpty(closeDate.getCode())) {
                    if ((closeDate.getCode().equals("1003")) && (!TextUtils.isEmpty(closeDate.getValue()))) {
                        closeWeek = closeDate.getValue();
                        for (String s : closeDate.getValue().split(",")) {
                            // Each weekday number is shifted by one, modulo 7, before it is passed
                            // to the date picker. Example: "1,6" gives "2,0," with a trailing
                            // comma, because 6 + 1 wraps to 0. Integer.valueOf throws on a
                            // non-numeric part, and weekName is only appended to, never reset.
                            weekName = weekName + ((Integer.valueOf(s) + 1) % 7) + ",";
                        }
                    } else if ((closeDate.getCode().equals("1004")) && (!TextUtils.isEmpty(closeDate.getValue()))) {
                        // Stored unchanged and tested with String.contains against each quick
                        // option's date in setDateState; it is also passed to the date picker.
                        dateNames = closeDate.getValue();
                    }
                }
            }
        }
        // Called even for a null or empty list; isCloseDate is already true, so the other-date
        // option becomes selectable regardless.
        setDateState();
    }

    /**
     * Hides only the popup's loading view; the error and empty views are managed by the other
     * coupon callbacks.
     */
    @Override
    public void couponHideProgress() {
        couponLoading.setVisibility(View.GONE);

    }

    /**
     * Shows the popup's network error view. firstQuest stays true, so the next opening of the
     * popup retries the request.
     */
    @Override
    public void onGetCouponErrorResponse() {
        counponNetworkAnomaly.setVisibility(View.VISIBLE);
    }

    /**
     * Shared with couponItemAdapter; it must be changed in place, because a new list would not
     * reach the adapter.
     */
    List<Coupon> infolist = new ArrayList<>();
    private CouponItemAdapter couponItemAdapter;

    /**
     * Appends the coupons and refreshes the list, or shows the empty view when none arrive.
     * firstQuest is cleared in both cases, so the coupons are appended only once.
     */
    @Override
    public void onGetCouponSuccessResponse(List<Coupon> userInfolist) {
        firstQuest = false;
        if (userInfolist != null && userInfolist.size() > 0) {
            infolist.addAll(userInfolist);
            couponItemAdapter.notifyDataSetChanged();
        } else {
            noCouponLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the three quick-date labels and stores, for offsets 0, 1 and 2 days, the date strings
     * that are compared with the picker result and dateNames and the weekday strings compared with
     * closeWeek. It also prefills the phone field with the stored username.
     */
    private void initDate() {
        todayText.setText("今天\n" + TimeUtils.getTimeDifference(0));
        tomorrowText.setText("明天\n" + TimeUtils.getTimeDifference(1));
        theDayAfterTomorrowText.setText("后天\n" + TimeUtils.getTimeDifference(2));
        todayDate = TimeUtils.getDateDifference(0);
        tomorrowDate = TimeUtils.getDateDifference(1);
        theDayAfterTomorrowDate = TimeUtils.getDateDifference(2);
        todayWeek = TimeUtils.getWeekDifference(0);
        tomorrowWeek = TimeUtils.getWeekDifference(1);
        theDayAfterTomorrowWeek = TimeUtils.getWeekDifference(2);
        touristPhoneInput.setText(username);
    }

    private String dateNames = "";
    private String weekName = "";

    private boolean isCloseDate = false;

    /**
     * All false until setDateState enables them; the matching click handlers return at once while
     * their flag is false.
     */
    boolean otherDateIsSelectable = false;
    boolean theDayAfterTomorrowIsSelectable = false;
    boolean tomorrowIsSelectable = false;
    boolean todayIsSelectable = false;
    private String todayWeek = "";
    private String tomorrowWeek = "";
    private String theDayAfterTomorrowWeek = "";

    /**
     * Does nothing unless closing rules arrived. Otherwise the other-date option is always
     * enabled, and each quick option is enabled only if its weekday is not in closeWeek and its
     * date is not in dateNames. Enabled options get the normal background and black text.
     */
    private void setDateState() {

        if (isCloseDate) {
            otherDateIsSelectable = true;
            otherDateLayout.setBackgroundResource(R.drawable.date_unselected_background);
            otherDateText.setTextColor(Color.parseColor("#000000"));

            // Both tests are substring checks with String.contains on the raw comma-separated
            // values, not comparisons of split items.
            if (!closeWeek.contains(todayWeek) && !dateNames.contains(todayDate)) {
                todayIsSelectable = true;
                todayLayout.setBackgroundResource(R.drawable.date_unselected_background);
                todayText.setTextColor(Color.parseColor("#000000"));
            }
            if (!closeWeek.contains(tomorrowWeek) && !dateNames.contains(tomorrowDate)) {
                tomorrowIsSelectable = true;
                tomorrowLayout.setBackgroundResource(R.drawable.date_unselected_background);
                tomorrowText.setTextColor(Color.parseColor("#000000"));
            }
            if (!closeWeek.contains(theDayAfterTomorrowWeek) && !dateNames.contains(theDayAfterTomorrowDate)) {
                theDayAfterTomorrowIsSelectable = true;
                theDayAfterTomorrowLayout.setBackgroundResource(R.drawable.date_unselected_background);
                theDayAfterTomorrowText.setTextColor(Color.parseColor("#000000"));
            }

        }

    }

    /**
     * Handles a coupon tap. Tapping the selected coupon clears the choice; tapping another
     * deselects all, selects it and stores its id and amount. The popup then closes and the total
     * is recalculated with the new discount.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (infolist.get(position).isClick()) {
            infolist.get(position).setIsClick(false);

            useryh_id = "";
            discountAmount = 0;
        } else {
            for (Coupon userInfo : infolist) {
                userInfo.setIsClick(false);
            }
            infolist.get(position).setIsClick(true);
            useryh_id = infolist.get(position).getId();

            // The coupon's price string is parsed as the discount; Float.parseFloat throws
            // NumberFormatException if it is not numeric.
            discountAmount = Float.parseFloat(infolist.get(position).getPrice());
        }
        couponItemAdapter.notifyDataSetChanged();
        couponsWindow.dismiss();
        calculatedPrice();
    }

    /**
     * Sets the coupon state from outside the list tap. With true, the coupon whose id matches
     * gives its amount and id and gets the "取消" label, and every other coupon's isClick is set
     * false. With false, the matching coupon is relabelled "使用" and the discount cleared, and
     * every other coupon's isClick is set true.
     */
    public void setClickState(String id, boolean usedorcanceled) {
        if (usedorcanceled) {
            for (Coupon userInfo : infolist) {
                if (!id.equals(userInfo.getId())) {
                    userInfo.setIsClick(false);
                } else {
                    discountAmount = Float.parseFloat(userInfo.getPrice());
                    useryh_id = id;
                    userInfo.setUseName("取消");
                }
            }
        } else {
            for (Coupon userInfo : infolist) {
                if (!id.equals(userInfo.getId())) {
                    userInfo.setIsClick(true);
                } else {
                    userInfo.setUseName("使用");
                    discountAmount = 0;
                    useryh_id = "";
                }
            }
        }
        // Only the list is refreshed here; the displayed total changes on the next calculatedPrice
        // call.
        couponItemAdapter.notifyDataSetChanged();

    }

    /***
     * 清除选中
     */
    private void clearSelected() {
        // Resets only options that are selectable, so disabled ones keep their disabled look.
        if(todayIsSelectable){
            todayLayout.setBackgroundResource(R.drawable.date_unselected_background);
            todayText.setTextColor(Color.parseColor("#000000"));
        }
       if(tomorrowIsSelectable){
           tomorrowLayout.setBackgroundResource(R.drawable.date_unselected_background);
           tomorrowText.setTextColor(Color.parseColor("#000000"));
       }
        if(theDayAfterTomorrowIsSelectable){
            theDayAfterTomorrowLayout.setBackgroundResource(R.drawable.date_unselected_background);
            theDayAfterTomorrowText.setTextColor(Color.parseColor("#000000"));
        }
        if(otherDateIsSelectable){
            otherDateLayout.setBackgroundResource(R.drawable.date_unselected_background);
            otherDateText.setTextColor(Color.parseColor("#000000"));
            // Restores the plain other-date label, removing a date shown there by
            // onActivityResult.
            otherDateText.setText("其它日期");
        }

    }

    /***
     * 初始化门票布局
     *
     * @param index
     * @param ticketListBean
     */
    private void initTicketLayout(IntentBuyTicketEntity.InfolistBean.TicketListBean ticketListBean, int index) {
        // Fills one ticket row: index 2 selects the tow views, 3 the three views, and any other
        // value the first views. Inside a group, type "1", "2" or "3" picks the adult, team or
        // half-price row; its price is shown and stored for calculatedPrice, and its remark
        // becomes the details text. Tickets with an empty type are skipped.
        if(TextUtils.isEmpty(ticketListBean.getTickettype())){
            return;
        }
        switch (index) {
            case 2:
                towTicketInformationLayout.setVisibility(View.VISIBLE);
                if (ticketListBean.getTickettype().equals("1")) {
                    towAdultTicketLayout.setVisibility(View.VISIBLE);
                    // In the tow group, is_buy "2" disables the adult plus button only when it is
                    // found on a type "1" ticket.
                    if(!TextUtils.isEmpty(ticketListBean.getIs_buy())&&ticketListBean.getIs_buy().equals("2")){
                        towPlusLayout.setBackgroundResource(R.drawable.reduce_background);
                        towPlusLayout.setEnabled(false);
                    }
                    if (!TextUtils.isEmpty("" + ticketListBean.getPrice())) {
                        towUnitPriceText.setText("￥" + ticketListBean.getPrice());
                        // The stored unit price is what calculatedPrice multiplies by this row's
                        // count.
                        towUnitPrice = Float.parseFloat("" + ticketListBean.getPrice());
                    }

                    if (!TextUtils.isEmpty(ticketListBean.getRemark())) {

                        // The regex matches a literal backslash followed by n and replaces it with
                        // a real newline. Example: the stored text A\nB is shown on two lines.
                        towExplain.setText((ticketListBean.getRemark().replaceAll("\\\\n", "\n")));
                    }

                } else if (ticketListBean.getTickettype().equals("2")) {
                    towTeamTicketLayout.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty("" + ticketListBean.getPrice())) {
                        towTeamTicketUnitPriceText.setText("￥" + ticketListBean.getPrice());
                        towTeamTicketUnitPrice = Float.parseFloat("" + ticketListBean.getPrice());
                    }
                    if (!TextUtils.isEmpty(ticketListBean.getRemark())) {

                        towTeamTicketExplain.setText((ticketListBean.getRemark().replaceAll("\\\\n", "\n")));
                    }
                } else if (ticketListBean.getTickettype().equals("3")) {
                    towHalfPriceTicketLayout.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty("" + ticketListBean.getPrice())) {
                        towHalfPriceTicketUnitPriceText.setText("" + ticketListBean.getPrice());
                        towHalfPriceTicketUnitPrice = Float.parseFloat("" + ticketListBean.getPrice());
                    }
                    if (!TextUtils.isEmpty(ticketListBean.getRemark())) {

                        towHalfPriceTicketExplain.setText((ticketListBean.getRemark().replaceAll("\\\\n", "\n")));
                    }
                }
                break;
            case 3:
                threeTicketInformationLayout.setVisibility(View.VISIBLE);
                // In the three and first groups, any ticket type with is_buy "2" greys out and
                // disables that group's adult plus button, so its adult count can no longer be
                // raised.
                if (!TextUtils.isEmpty(ticketListBean.getIs_buy())&&ticketListBean.getIs_buy().equals("2")){
                    threePlusLayout.setBackgroundResource(R.drawable.reduce_background);
                    threePlusLayout.setEnabled(false);
                }
                if (ticketListBean.getTickettype().equals("1")) {
                    threeAdultTicketLayout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty("" + ticketListBean.getPrice())) {
                        threeUnitPriceText.setText("￥" + ticketListBean.getPrice());
                        threeUnitPrice = Float.parseFloat("" + ticketListBean.getPrice());
                    }
                    if (!TextUtils.isEmpty(ticketListBean.getRemark())) {

                        threeExplain.setText((ticketListBean.getRemark().replaceAll("\\\\n", "\n")));
                    }
                } else if (ticketListBean.getTickettype().equals("2")) {
                    threeTeamTicketLayout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty("" + ticketListBean.getPrice())) {
                        threeTeamTicketUnitPriceText.setText("￥" + ticketListBean.getPrice());
                        threeTeamTicketUnitPrice = Float.parseFloat("" + ticketListBean.getPrice());
                    }
                    if (!TextUtils.isEmpty(ticketListBean.getRemark())) {

                        threeTeamTicketExplain.setText((ticketListBean.getRemark().replaceAll("\\\\n", "\n")));
                    }
                } else if (ticketListBean.getTickettype().equals("3")) {
                    threeHalfPriceTicketLayout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty("" + ticketListBean.getPrice())) {

                        threeHalfPriceTicketUnitPrice = Float.parseFloat("" + ticketListBean.getPrice());
                    }
                    if (!TextUtils.isEmpty(ticketListBean.getRemark())) {

                        threeHalfPriceTicketExplain.setText((ticketListBean.getRemark().replaceAll("\\\\n", "\n")));
                    }
                }
                break;
            // Covers index 1 and every value other than 2 or 3.
            default:
                ticketInformationLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(ticketListBean.getIs_buy())&&ticketListBean.getIs_buy().equals("2")){
                    plusLayout.setBackgroundResource(R.drawable.reduce_background);
                    plusLayout.setEnabled(false);
                }
                if (ticketListBean.getTickettype().equals("1")) {
                    adultTicketLayout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty("" + ticketListBean.getPrice())) {
                        unitPriceText.setText("￥" + ticketListBean.getPrice());
                        unitPrice = Float.parseFloat("" + ticketListBean.getPrice());
                    }
                    if (!TextUtils.isEmpty(ticketListBean.getRemark())) {

                        explain.setText((ticketListBean.getRemark().replaceAll("\\\\n", "\n")));
                    }
                } else if (ticketListBean.getTickettype().equals("2")) {
                    teamTicketLayout.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty("" + ticketListBean.getPrice())) {
                        teamTicketUnitPriceText.setText("￥" + ticketListBean.getPrice());
                        teamTicketUnitPrice = Float.parseFloat("" + ticketListBean.getPrice());
                    }
                    if (!TextUtils.isEmpty(ticketListBean.getRemark())) {

                        teamTicketExplain.setText((ticketListBean.getRemark().replaceAll("\\\\n", "\n")));
                    }
                } else if (ticketListBean.getTickettype().equals("3")) {
                    halfPriceTicketLayout.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty("" + ticketListBean.getPrice())) {
                        halfPriceTicketUnitPriceText.setText("" + ticketListBean.getPrice());
                        halfPriceTicketUnitPrice = Float.parseFloat("" + ticketListBean.getPrice());
                    }
                    if (!TextUtils.isEmpty(ticketListBean.getRemark())) {

                        halfPriceTicketExplain.setText((ticketListBean.getRemark().replaceAll("\\\\n", "\n")));
                    }
                }
                break;
        }
    }

    /**
     * Set only by isSubmit and read by submitOrderLayout; false until every readiness condition
     * holds.
     */
    private boolean isSubmit = false;

    /**
     * 判断是否可以提交
     */
    private void isSubmit() {
        // At least one of the nine counts must be positive, a date must be chosen (index not 0),
        // and both the name and phone must be non-empty. Either the active background with the
        // flag set, or the inactive background with the flag cleared, is applied. The 11-character
        // phone rule is enforced only at submit time.
        boolean ticketState = !((Integer.valueOf(number.getText().toString()) <= 0)
                && (Integer.valueOf(teamTicketNumber.getText().toString()) <= 0)
                && (Integer.valueOf(halfPriceTicketNumber.getText().toString()) <= 0)
                && (Integer.valueOf(towNumber.getText().toString()) <= 0)
                && (Integer.valueOf(towTeamTicketNumber.getText().toString()) <= 0)
                && (Integer.valueOf(towHalfPriceTicketNumber.getText().toString()) <= 0)
                && (Integer.valueOf(threeNumber.getText().toString()) <= 0)
                && (Integer.valueOf(threeTeamTicketNumber.getText().toString()) <= 0)
                && (Integer.valueOf(threeHalfPriceTicketNumber.getText().toString()) <= 0));
        boolean dateState = !(index == 0);
        boolean userInfoState = (!TextUtils.isEmpty(touristNameInput.getText().toString())
                && !TextUtils.isEmpty(touristPhoneInput.getText().toString()));
        if (ticketState && dateState && userInfoState) {
            submitOrderLayout.setBackgroundResource(R.drawable.submit_order_background);
            isSubmit = true;
        } else {
            submitOrderLayout.setBackgroundResource(R.drawable.unsubmit_order_background);
            isSubmit = false;
        }

    }

    /***
     * 计算价格
     */
    private void calculatedPrice() {
        //计算总金额
        sum = Float.parseFloat(number.getText().toString()) * unitPrice
                + Float.parseFloat(teamTicketNumber.getText().toString()) * teamTicketUnitPrice
                + Float.parseFloat(halfPriceTicketNumber.getText().toString()) * halfPriceTicketUnitPrice
                + Float.parseFloat(towNumber.getText().toString()) * towUnitPrice
                + Float.parseFloat(towTeamTicketNumber.getText().toString()) * towTeamTicketUnitPrice
                + Float.parseFloat(towHalfPriceTicketNumber.getText().toString()) * towHalfPriceTicketUnitPrice
                + Float.parseFloat(threeNumber.getText().toString()) * threeUnitPrice
                + Float.parseFloat(threeTeamTicketNumber.getText().toString()) * threeTeamTicketUnitPrice
                + Float.parseFloat(threeHalfPriceTicketNumber.getText().toString()) * threeHalfPriceTicketUnitPrice;
        // sum is each count times its stored unit price, added up and rounded half-up to two
        // decimals. Example: 2 adults at 30 and 1 half-price at 15 give 75.00.
        sum = new BigDecimal(sum).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        // The coupon amount is subtracted only for the displayed total; sum itself stays
        // undiscounted.
        float amount = sum- discountAmount;
        // Example: sum 75 with a coupon of 80 gives -5, so "￥0.00" is shown instead of a negative
        // total.
        if (amount > 0) {
            total.setText("￥" + decimalFormat.format(amount));

        } else {
            total.setText("￥0.00");
        }

    }

    /**
     * Places the given panel inside the popup's couponsContent container at the requested height.
     * The popup's height is the screen height minus the bootomHeight dimension, and it is shown
     * from the top-left corner of the screen.
     */
    private void showCouponsLayout(View view, int height) {
        LinearLayout layout = (LinearLayout) couponsWindow.getContentView().findViewById(R.id.couponsContent);
        // The same couponsView is added on every opening, and Android throws IllegalStateException
        // when a view that already has a parent is added again, so the container is emptied first.
        layout.removeAllViews();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        layoutParams.height = height;
        layout.setLayoutParams(layoutParams);
        layout.addView(view);


        int heightPixels = getResources().getDisplayMetrics().heightPixels;

        int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.bootomHeight);

        couponsWindow.setHeight(heightPixels - dimensionPixelOffset);

        int location[] = new int[2];
        bottomLayout.getLocationOnScreen(location);
        // With NO_GRAVITY and offsets 0, 0 the popup sits at the top-left; bottomLayout only
        // supplies the window token.
        couponsWindow.showAtLocation(bottomLayout, Gravity.NO_GRAVITY, 0, 0);
        couponsWindow.update();
    }




    /**
     * Hides the soft keyboard for the window that holds the given view, whatever field currently
     * has focus.
     */
    void closeInput(View view) {
        InputMethodManager mInputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputMethodManager.isActive();
        mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    /**
     * Request code passed with the date-picker launch in otherDateLayout.
     */
    public static int DATESELECTED_REQUEST_CODE = 10;
    @Bind(R.id.total)
    TextView total;
    /**
     * Always prints two decimals; for example 7.5 becomes "7.50".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");


    private String todayDate = "";
    private String tomorrowDate = "";
    private String theDayAfterTomorrowDate = "";
    private String otherDate = "";
    /**
     * Sent as obj_date; set by a quick option or by a picker result.
     */
    private String selectedDate = "";


    /**
     * Which date option is chosen: 0 none, 1 today, 2 tomorrow, 3 day after tomorrow, 4 another
     * date from the picker. isSubmit requires it to be non-zero.
     */
    int index = 0;

    /**
     * Applies the date chosen in DateSelectionActivity. If it equals one of the three quick dates,
     * that option is highlighted instead of other-date. Otherwise index becomes 4 and the
     * other-date label shows the returned display text.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This tests resultCode against DateSelectionActivity's constant; requestCode is not
        // checked.
        if (resultCode == DateSelectionActivity.DATESELECTED_REQUEST_CODE) {
            // Both extras must be non-empty; otherwise the current selection is left untouched.
            if (!TextUtils.isEmpty(data.getStringExtra("otherDate")) && !TextUtils.isEmpty(data.getStringExtra("showOtherDate"))) {
                // Clears the previous highlight before one of the four options is painted as
                // selected.
                clearSelected();
                if (data.getStringExtra("otherDate").equals(todayDate)) {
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
                    index = 4;
                    otherDateLayout.setBackgroundResource(R.drawable.date_selected_background);
                    otherDateText.setTextColor(Color.parseColor("#ffffff"));
                    otherDateText.setText("其它日期\n" + data.getStringExtra("showOtherDate"));
                    selectedDate = data.getStringExtra("otherDate");
                }
                // Only readiness is re-checked; the date does not affect the price, so
                // calculatedPrice is not called.
                isSubmit();
            }
        }
    }


    /**
     * Starts the page view in the analytics agent, recorded under the name
     * "OnlineBookingActivity"; onPause ends it under the same name.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("OnlineBookingActivity");
        MobclickAgent.onResume(this);
    }

    /**
     * Ends the page view started in onResume, so each resume and pause stay paired.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OnlineBookingActivity");
        MobclickAgent.onPause(this);
    }
}
