/*
 * Shows the logged-in user's coupons in a pull-to-refresh list, or a login prompt when preferences
 * hold no user id. setLoginStatus reads the id and the wj flag and picks which layout is visible.
 * The injected controller's getUseryhList runs on first view creation, on each pull-down and in
 * onResume when the user has just logged in. It answers through onSiccessResponse or
 * onErrorResponse; both refill the one couponList the adapter was built with, switch the empty and
 * error layouts and end the refresh. The questionnaire entry is hidden once wj is "1", checked on
 * each status read and when the questionnaire returns.
 */
package com.braletor.watermuseum.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braletor.watermuseum.R;
import com.braletor.watermuseum.adapter.CouponAdapter;
import com.braletor.watermuseum.base.BaseFragment;
import com.braletor.watermuseum.controller.impl.CouponControllerImpl;
import com.braletor.watermuseum.domain.Coupon;
import com.braletor.watermuseum.module.CouponModule;
import com.braletor.watermuseum.utils.SharePreferenceUtil;
import com.braletor.watermuseum.view.CouponView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class CouponFragment extends BaseFragment implements CouponView {

    private SharePreferenceUtil pref;
    /**
     * Written only by setLoginStatus; onResume compares the value before and after re-reading it
     * to fetch coupons once when the user has just logged in.
     */
    private boolean isLogged;
    private static final int QUESTIONAIRE_REQUEST_CODE = 2;
    private String id;
    private String wj;

    @Inject
    CouponControllerImpl couponControllerImpl;

    @Bind(R.id.notLoggedInLayout)
    RelativeLayout notLoggedInLayout;

    @Bind(R.id.loggedInLayout)
    RelativeLayout loggedInLayout;

    @Bind(R.id.networkAnomalyLayout)
    RelativeLayout networkAnomalyLayout;//网络异常

    @Bind(R.id.noCouponLayout)
    RelativeLayout noCouponLayout;

    @Bind(R.id.listView)
    PullToRefreshListView listView;

    @Bind(R.id.questionnaireEntryLayout)
    RelativeLayout questionnaireEntryLayout;

    @OnClick(R.id.loginLayout)
    void loginLayout() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    @OnClick(R.id.questionnaireEntryLayout)
    void questionnaireEntryLayout() {
        Intent intent = new Intent(getActivity(), QuestionnaireActivtiy.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        intent.putExtras(bundle);
        // The request code lets onActivityResult recognise this return; only the "wj" preference
        // is re-read there, not the result code or data.
        startActivityForResult(intent, QUESTIONAIRE_REQUEST_CODE);
    }

    /**
     * 优惠券列表
     */
    private List<Coupon> couponList = new ArrayList<>();
    private CouponAdapter couponAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pref = new SharePreferenceUtil(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.coupon, container, false);
        ButterKnife.bind(this, view);
        // initAdapter must run before any fetch so the callbacks find couponAdapter, and
        // setLoginStatus before the isLogged test because it fills id and isLogged.
        initAdapter();
        setLoginStatus();
        if (isLogged) {
            couponControllerImpl.getUseryhList(id, "");
        }
        return view;
    }

    @Override
    protected List<Object> getModules() {
        return Arrays.<Object>asList(new CouponModule(this));
    }

    private void initAdapter() {
        // Only pulling down from the top is enabled; each pull-down requests the whole list again
        // with the same arguments as the first load.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        couponAdapter = new CouponAdapter(getContext(), couponList, R.layout.coupon_item);
        listView.setAdapter(couponAdapter);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(getActivity().getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                if (listView.isHeaderShown()) {
                    couponControllerImpl.getUseryhList(id, "");
                } else if (listView.isFooterShown()) {

                }
            }
        });
    }

    public void setLoginStatus() {
        // An id that is null or empty counts as logged out; the fragment then shows the login
        // prompt and fetches nothing.
        id = (String) pref.getData("id", "string");
        wj = (String) pref.getData("wj", "string");
        // Nothing here makes the entry visible again, so once wj is "1" it stays hidden for the
        // life of this view.
        if (!TextUtils.isEmpty(wj) && wj.equals("1")) {
            questionnaireEntryLayout.setVisibility(View.GONE);
        }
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

    @Override//获取优惠券出错
    public void onErrorResponse() {

        // On error the previous coupons are dropped and only the network-anomaly layout shows;
        // onRefreshComplete stops the pull-down spinner if one is running.
        noCouponLayout.setVisibility(View.GONE);
        couponList.clear();
        networkAnomalyLayout.setVisibility(View.VISIBLE);
        couponAdapter.notifyDataSetChanged();
        listView.onRefreshComplete();

    }

    @Override//获取优惠券成功
    public void onSiccessResponse(List<Coupon> list) {

        networkAnomalyLayout.setVisibility(View.GONE);
        noCouponLayout.setVisibility(View.GONE);
        // clear and addAll change the list handed to CouponAdapter in initAdapter rather than
        // replacing the field. A null or empty list leaves it empty and shows noCouponLayout;
        // three coupons replace whatever was shown and keep both status layouts hidden.
        couponList.clear();
        if (list != null && list.size() > 0) {
            couponList.addAll(list);
        }
        if (couponList.size() <= 0) {
            noCouponLayout.setVisibility(View.VISIBLE);
        }
        couponAdapter.notifyDataSetChanged();
        listView.onRefreshComplete();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case QUESTIONAIRE_REQUEST_CODE:
                wj = (String) pref.getData("wj", "string");
                if (!TextUtils.isEmpty(wj) && wj.equals("1")) {
                    questionnaireEntryLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (couponList != null && couponList.size() > 0) {
            couponAdapter.setmDatas(couponList);
        }
        // A user who logs in through LoginActivity and returns gets one fetch here; one already
        // logged in when the view was created is not fetched again, since onCreateView did that
        // and isLogged was already true.
        boolean wasLogged = isLogged;
        setLoginStatus();
        if (isLogged && !wasLogged) {
            couponControllerImpl.getUseryhList(id, "");
        }
        MobclickAgent.onPageStart("CouponFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the page start in onResume under the same fixed name.
        MobclickAgent.onPageEnd("CouponFragment");
    }

}
