/*
 * Shows the current and next month as seven-column grids and lets the user pick one day. Up to 15
 * days in total are offered, skipping days before today, dates listed in the "dateNames" extra and
 * weekdays listed in the "weekName" extra. createDateList fills each grid with leading days from
 * the month before, the month's own days, and filler cells. clear(count, num) resets every
 * selection flag and records the month offset and day. selected() then returns the chosen date
 * with setResult and closes the screen. The confirm button calls selected() directly, and it does
 * nothing while no day is recorded.
 */
package com.braletor.watermuseum.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.adapter.RecyclerAdapter;
import com.braletor.watermuseum.domain.DateItem;
import com.braletor.watermuseum.utils.TimeUtils;
import com.braletor.watermuseum.widget.CustomGridLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateSelectionActivity extends Activity
{


    public static final int DATESELECTED_REQUEST_CODE = 110;
    @Bind(R.id.currentMonthTitle)
    TextView currentMonthTitle;
    @Bind(R.id.nextMonthTitle)
    TextView nextMonthTitle;
    @Bind(R.id.currentMonthRecyclerView)
    RecyclerView currentMonthRecyclerView;

    private RecyclerAdapter currentDateAdapter;
    @Bind(R.id.nextMonthRecyclerView)
    RecyclerView nextMonthRecyclerView;
    private RecyclerAdapter nextDateAdapter;

    private List<DateItem> currentDateItems = new ArrayList<>();
    private List<DateItem> nextDateItems = new ArrayList<>();
    private String dateNames = "";
    private String weekName = "";
    /**
     * Chosen day of the month. Zero means nothing has been chosen yet, and selected() ignores the
     * call.
     */
    private int number = 0;
    /**
     * Month offset of the chosen day: 0 for the current grid and 1 for the next.
     */
    private int count = 0;
    /**
     * Budget shared by both createDateList calls. initDate builds the current month first, so its
     * days use up the budget before the next month gets any.
     */
    private int countSum = 15;


    @OnClick(R.id.confirmLayout)
    void confirmLayout()
    {
        selected();
    }

    void selected()
    {
        if (number != 0)
        {
            Log.d("date", "selected: " + number);
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, count);
            String month = "";
            String day = "";

            // Calendar.MONTH is zero-based, so indexes below 9 get a leading zero after adding
            // one. For example, index 2 becomes "03" and index 10 becomes "11".
            if (calendar.get(Calendar.MONTH) < 9)
            {
                month = "0" + (calendar.get(Calendar.MONTH) + 1);
            } else if (calendar.get(Calendar.MONTH) >= 9)
            {
                month = "" + (calendar.get(Calendar.MONTH) + 1);
            }
            if (number < 10)
            {
                day = "0" + number;
            } else if (number >= 10)
            {
                day = "" + number;
            }


            // Returns the date as year-month-day with the month and day zero-padded. Day 7 of
            // month index 2 gives "-03-07" after the year.
            bundle.putString("otherDate", calendar.get(Calendar.YEAR) + "-" + month + "-" + day);
            bundle.putString("showOtherDate", month + "月" + day + "号");
            intent.putExtras(bundle);
            // The request code constant is used as the result code, so the caller must compare the
            // result against that value.
            setResult(DATESELECTED_REQUEST_CODE, intent);
            finish();
            overridePendingTransition(0, R.anim.push_right_out);
        }
    }

    @OnClick(R.id.backLayout)
    void backLayout()
    {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.date_selection);
        ButterKnife.bind(this);
        // An absent or empty extra keeps the "" default, which turns that filter off in
        // createDateList.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("dateNames")))
        {
            dateNames = getIntent().getStringExtra("dateNames");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("weekName")))
        {
            weekName = getIntent().getStringExtra("weekName");
        }

        initDate();
    }

    private void initDate()
    {

        currentMonthTitle.setText(TimeUtils.getMonthDifference(0));
        nextMonthTitle.setText(TimeUtils.getMonthDifference(1));

        createDateList(currentDateItems, 0);
        createDateList(nextDateItems, 1);


        currentMonthRecyclerView.setLayoutManager(new CustomGridLayoutManager(this, 7));
        currentDateAdapter = new RecyclerAdapter(this, currentDateItems, 0);
        currentMonthRecyclerView.setAdapter(currentDateAdapter);


        nextMonthRecyclerView.setLayoutManager(new CustomGridLayoutManager(this, 7));
        nextDateAdapter = new RecyclerAdapter(this, nextDateItems, 1);
        nextMonthRecyclerView.setAdapter(nextDateAdapter);


    }


    private void createDateList(List<DateItem> dateItems, int index)
    {

        int minDate = 0;
        String dateName = "";
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, index);
        // Only the current month hides past days. For the next month minDate stays 0, so no day
        // counts as past.
        if (index == 0)
        {
            minDate = calendar.get(Calendar.DAY_OF_MONTH);
        }

        calendar.set(Calendar.DATE, 1);
        if (calendar.get(Calendar.MONTH) < 9)
        {
            dateName = calendar.get(Calendar.YEAR) + "-" + "0" + (calendar.get(Calendar.MONTH) + 1) + "-";
        } else if (calendar.get(Calendar.MONTH) >= 9)
        {
            dateName = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-";
        }

        // DAY_OF_WEEK is 1 for Sunday, so this count is the number of cells before day 1 in a
        // Sunday-first grid. A month starting on Wednesday (4) gets 3 cells. This local shadows
        // the count field.
        int count = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        for (int i = 1; i <= count; i++)
        {
            // Leading cells show the last count day numbers of returnDays(index - 1) and are never
            // selectable. With 30 days and count 3 they read 28, 29 and 30.
            String date = String.valueOf(TimeUtils.returnDays(index - 1) - count + i);
            dateItems.add(new DateItem(date, false));

        }


        for (int i = 1; i <= TimeUtils.returnDays(index); i++)
        {
            String date = i + "";
            String onLineDate = "";
            if (i < 10)
            {
                onLineDate = dateName + "0" + i;
            } else if (i >= 10)
            {
                onLineDate = dateName + i;
            }
            // (dateItems.size() + 1) % 7 is the weekday of the cell being added in the
            // Sunday-first grid. It gives 1 for Sunday through 6 for Friday and 0 for Saturday,
            // and weekName is searched for that digit.
            if ((!TextUtils.isEmpty(dateNames) && dateNames.contains(onLineDate)) ||
                    (!TextUtils.isEmpty(weekName) && weekName.contains((dateItems.size() + 1) % 7 + "")) ||
                    i < minDate)
            {

                dateItems.add(new DateItem(date, false));

            } else if (countSum > 0)
            {
                countSum--;
                dateItems.add(new DateItem(date, true));
            } else
            {
                dateItems.add(new DateItem(date, false));
            }

        }
        // A first day on Friday or Saturday (count 5 or 6) needs six rows, so the grid is padded
        // to 42 cells; otherwise it is padded to 35. A 31-day month with count 4 fills exactly 35.
        if (count > 4)
        {
            for (int i = 1; 42 - dateItems.size() > 0; i++)
            {
                dateItems.add(new DateItem(String.valueOf(i), false));

            }
        } else
        {

            for (int i = 1; 35 - dateItems.size() > 0; i++)
            {
                dateItems.add(new DateItem(String.valueOf(i), false));

            }
        }

    }

    /**
     * Resets the flags in both lists and refreshes both adapters before recording the choice. num
     * goes through Integer.valueOf, so non-numeric text throws NumberFormatException and "0"
     * leaves nothing selected.
     */
    public void clear(int count, String num)
    {
        Log.d("date", "clear: count" + count + ",num" + num);
        for (DateItem itemChecked : currentDateItems)
        {
            itemChecked.setIsSelected(false);
        }
        for (DateItem itemChecked : nextDateItems)
        {
            itemChecked.setIsSelected(false);
        }
        nextDateAdapter.notifyDataSetChanged();
        currentDateAdapter.notifyDataSetChanged();
        number = Integer.valueOf(num);
        this.count = count;
        selected();

    }
}
