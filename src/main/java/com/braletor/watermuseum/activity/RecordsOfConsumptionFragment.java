/*
 * Shows the signed-in user's orders as a paged pull-to-refresh list and switches between the
 * not-logged-in, empty and network-error panels. onCreateView binds the views, builds the adapter
 * over orderList and checks the login state. onResume reads the stored user id again and, when one
 * is present, asks the controller for page 1. The controller answers through onSiccessResponse or
 * onErrorResponse, which replace or extend orderList according to pager and step pager back when a
 * later page fails or comes back empty. Tapping an order opens a ticket or service detail screen,
 * chosen by the order's type.
 */
package com.braletor.watermuseum.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braletor.watermuseum.R;
import com.braletor.watermuseum.adapter.RecordsOfConsumptionAdapter;
import com.braletor.watermuseum.base.BaseFragment;
import com.braletor.watermuseum.controller.impl.RecordsOfConsumptionControllerImpl;
import com.braletor.watermuseum.domain.Order;
import com.braletor.watermuseum.module.RecordsOfConsumptionModule;
import com.braletor.watermuseum.utils.SharePreferenceUtil;
import com.braletor.watermuseum.view.RecordsOfConsumptionView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class RecordsOfConsumptionFragment extends BaseFragment implements RecordsOfConsumptionView, AdapterView.OnItemClickListener {

    @Inject
    RecordsOfConsumptionControllerImpl recordsOfConsumptionControllerImpl;

    private SharePreferenceUtil pref;
    private boolean isLogged;
    private String id;
    /**
     * Passed to the adapter in initAdapter; the response handlers change this list in place and
     * then call notifyDataSetChanged rather than handing over a new list.
     */
    private List<Order> orderList = new ArrayList<Order>();
    private RecordsOfConsumptionAdapter recordsOfConsumptionAdapter;

    @Bind(R.id.notLoggedInLayout)
    RelativeLayout notLoggedInLayout;
    @Bind(R.id.loggedInLayout)
    RelativeLayout loggedInLayout;
    @Bind(R.id.networkAnomalyLayout)
    RelativeLayout networkAnomalyLayout;
    @Bind(R.id.noConsumptionLayout)
    RelativeLayout noConsumptionLayout;
    @Bind(R.id.listView)
    PullToRefreshListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pref must exist before onCreateView, because setLoginStatus reads the user id from it
        // there.
        pref = new SharePreferenceUtil(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.records_of_consumption, container, false);
        ButterKnife.bind(this, view);
        initAdapter();
        setLoginStatus();
        return view;
    }

    @Override
    protected List<Object> getModules() {
        return Arrays.<Object>asList(new RecordsOfConsumptionModule(this));
    }

    /**
     * Page number of the latest request; 1 means the list is being reloaded from the start. The
     * page size is fixed at 10 and is sent as a string.
     */
    private int pager = 1;
    private String pagesize = "10";

    private void initAdapter() {
        // BOTH turns on pull-down (reload page 1) and pull-up (next page); onRefresh tells them
        // apart by which loading layout is showing.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // getLoadingLayoutProxy(false, true) picks only the end layout, so only the pull-up label
        // changes.
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        recordsOfConsumptionAdapter = new RecordsOfConsumptionAdapter(getContext(), orderList, R.layout.records_of_onsumption_item);
        listView.setAdapter(recordsOfConsumptionAdapter);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(getActivity().getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Pull-down resets to page 1. Pull-up increments before it sends, so with pager at
                // 2 the request asks for page 3, and the response handlers undo that increment if
                // the page fails or comes back empty.
                if (listView.isHeaderShown()) {
                    pager = 1;
                    recordsOfConsumptionControllerImpl.getOrderList(id, String.valueOf(pager), pagesize);
                } else if (listView.isFooterShown()) {
                    pager++;
                    recordsOfConsumptionControllerImpl.getOrderList(id, String.valueOf(pager), pagesize);
                }
            }
        });
        listView.setOnItemClickListener(this);
    }

    public void setLoginStatus() {
        // An empty or missing stored id counts as logged out; the same id is sent with every order
        // request.
        id = (String) pref.getData("id", "string");
        if (TextUtils.isEmpty(id)) {
            isLogged = false;
            showNotLoggedIn();
        } else {
            isLogged = true;
            showLoggedIn();
        }
    }

    private void showNotLoggedIn() {
        notLoggedInLayout.setVisibility(View.VISIBLE);
        loggedInLayout.setVisibility(View.GONE);
    }

    private void showLoggedIn() {
        notLoggedInLayout.setVisibility(View.GONE);
        loggedInLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onErrorResponse() {
        // Both panels are hidden first so that only the branch below decides which of them
        // appears.
        networkAnomalyLayout.setVisibility(View.GONE);
        noConsumptionLayout.setVisibility(View.GONE);
        // A failed first page empties the list and shows the error panel. On a later page pager
        // steps back, so a failed page 3 returns pager to 2 and the next pull-up asks for page 3
        // again; rows already listed stay and a short message appears.
        if (pager == 1) {
            orderList.clear();
            networkAnomalyLayout.setVisibility(View.VISIBLE);
        } else if (pager > 1) {
            pager--;
            if (orderList.size() > 0) {
                showToast("获取订单信息失败,请重试！");
            } else {
                networkAnomalyLayout.setVisibility(View.VISIBLE);
            }
        }
        // onRefreshComplete ends the loading state that the pull gesture started, and it runs on
        // every path through this method.
        recordsOfConsumptionAdapter.notifyDataSetChanged();
        listView.onRefreshComplete();
    }

    @Override
    public void onSiccessResponse(List<Order> _orderList) {
        networkAnomalyLayout.setVisibility(View.GONE);
        noConsumptionLayout.setVisibility(View.GONE);
        // Page 1 replaces the rows, while later pages are appended to them.
        if (pager == 1) {
            orderList.clear();
        }
        if (_orderList != null && _orderList.size() > 0) {
            orderList.addAll(_orderList);
        }
        // For an empty page: on page 1 the empty panel shows. On a later page with rows already
        // listed, pager steps back and a no-more-data message appears. With no rows at all, pager
        // resets to 1 and the empty panel shows.
        if (_orderList == null || _orderList.size() <= 0) {
            if (pager == 1) {
                noConsumptionLayout.setVisibility(View.VISIBLE);
            } else if (pager > 1) {
                if (orderList.size() <= 0) {
                    pager = 1;
                    noConsumptionLayout.setVisibility(View.VISIBLE);
                } else {
                    pager--;
                    showToast("没有更多数据！");
                }
            }
        }
        recordsOfConsumptionAdapter.notifyDataSetChanged();
        listView.onRefreshComplete();
    }

    /**
     * Shows a message
     */
    public void showToast(String msg) {
        // The message shows as a half-transparent Snackbar with a fixed background colour, lifted
        // by a bottom margin of 27 * 6 = 162 pixels.
        Snackbar snackbar = Snackbar.make(notLoggedInLayout, msg, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(Color.parseColor("#b8955b"));
        // The cast requires the Snackbar view to carry FrameLayout.LayoutParams; any other params
        // type throws ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbar.getView().getLayoutParams();
        snackbar.getView().setAlpha((float) 0.5);
        final float scale = getResources().getDisplayMetrics().density;
        params.setMargins(0, 0, 0, 27 * 6);
        snackbar.getView().setLayoutParams(params);
        snackbar.show();
    }

    @OnClick(R.id.loginLayout)
    void loginLayout() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position - 1 maps the tapped row to orderList, so the list's position 0 is not an order.
        // Orders with an empty type are ignored; "1" opens ticket details and "2" opens service
        // details, each given the order id under "order_id", and any other type opens nothing.
        if (!TextUtils.isEmpty(orderList.get(position - 1).getType())) {
            Bundle bundle = new Bundle();
            bundle.putString("order_id", orderList.get(position - 1).getId());
            if (orderList.get(position - 1).getType().equals("1")) {
                openActivity(TicketDetailsActivity.class, bundle);
            } else if (orderList.get(position - 1).getType().equals("2")) {
                openActivity(ServiceDetailsActivity.class, bundle);
            }
        }
    }

    public void openActivity(Class<?> pClass, Bundle bundle) {
        Intent intent = new Intent(getActivity(), pClass);
        intent.putExtras(bundle);
        startActivity(intent);
        // Replaces the default screen transition with push_left_in for the new screen and the
        // system fade_out for this one.
        getActivity().overridePendingTransition(R.anim.push_left_in, android.R.anim.fade_out);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The rows already kept are handed back to the adapter before the reload below replaces
        // them.
        if (orderList != null && orderList.size() > 0) {
            recordsOfConsumptionAdapter.setmDatas(orderList);
        }
        // Login state is re-read on every resume, so returning from the login screen switches the
        // layouts. The request reloads the list from page 1.
        setLoginStatus();
        if (isLogged) {
            pager = 1;
            recordsOfConsumptionControllerImpl.getOrderList(id, String.valueOf(pager), pagesize);
        }
        Log.d("ccc", "onResume: ");
        // The page start here pairs with the page end in onPause, so the analytics service times
        // each visit to this screen.
        MobclickAgent.onPageStart("RecordsOfConsumptionFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RecordsOfConsumptionFragment");
    }
}
