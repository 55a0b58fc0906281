/*
 * Fragment for the home screen. onCreateView inflates the page plus a separate header holding
 * shortcut buttons, binds views, and asks the injected controller for page 1 of activities. The
 * controller replies through onSiccessResponse, onErrorResponse and hideProgress. These append to
 * infolist, adjust the page counter and close the pull-to-load footer. Pulling up at the bottom
 * requests the next page. Header buttons open ticket, route, scan, Wi-Fi, overview or Bluetooth
 * screens, some behind a login check or runtime permissions. List rows open event details by id.
 */
package com.braletor.watermuseum.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braletor.watermuseum.R;
import com.braletor.watermuseum.adapter.InformationAdapter;
import com.braletor.watermuseum.base.BaseFragment;
import com.braletor.watermuseum.controller.impl.HomePageControllerImpl;
import com.braletor.watermuseum.domain.Info;
import com.braletor.watermuseum.module.HomePageModule;
import com.braletor.watermuseum.utils.SharePreferenceUtil;
import com.braletor.watermuseum.view.HomePageView;
import com.braletor.watermuseum.zxing.MipcaActivityCapture;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * 主页
 **/
public class HomePageActivity extends BaseFragment implements View.OnClickListener, HomePageView, AdapterView.OnItemClickListener {
    /**
     * The request goes through the host activity, so the scan result arrives in the activity's
     * onActivityResult, not this fragment's.
     */
    private static final int SCANNIN_GREQUEST_CODE = 1;
    public static final int WIFI_REQUEST_CODE = 2;
    private RelativeLayout buyTicketLayout;
    private RelativeLayout routeLayout;
    private RelativeLayout scanCodeLayout;
    private RelativeLayout wifiLayout;
    private ImageView bannerImage;
    private RelativeLayout bluetoothOnLayout;
    private InformationAdapter informationAdapter;
    private List<Info> infolist = new ArrayList<>();
    @Inject
    HomePageControllerImpl homePageControllerImpl;
    /**
     * One-based page index sent as a string. It is incremented before each load-more request and
     * stepped back when that request fails or returns nothing, so it stays on the last page
     * actually loaded.
     */
    private int pager = 1;
    private String pagesize = "10";
    /**
     * Stays empty until a stored login id is found.
     */
    private String userid = "";
    /**
     * Header view inflated apart from the main layout and added to the inner ListView.
     */
    private View information_head_view;
    @Bind(R.id.informationList)
    PullToRefreshListView informationList;
    @Bind(R.id.loading)
    RelativeLayout loading;
    @Bind(R.id.networkAnomalyLayout)
    RelativeLayout networkAnomalyLayout;
    private SharePreferenceUtil pref;
    /**
     * Permissions the Bluetooth screen needs at runtime; only those not yet granted are requested.
     */
    private String[] mapPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Rebuilt on each Bluetooth click from the permissions still missing.
     */
    private List<String> perminssionList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so it exists before onCreateView reads the stored id.
        pref = new SharePreferenceUtil(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_page, container, false);
        // initView must run after this line, since it looks up the shortcut buttons inside this
        // header.
        information_head_view = inflater.inflate(R.layout.information_head_view, null, false);
        ButterKnife.bind(this, view);
        initView();
        initClickEvent();
        initAdapter();
        // Stays visible until the controller calls hideProgress.
        loading.setVisibility(View.VISIBLE);
        // TextUtils.isEmpty is true for null and empty values, so without a stored id userid stays
        // empty.
        if (!TextUtils.isEmpty((String) pref.getData("id", "string"))) {
            userid = (String) pref.getData("id", "string");
        }
        // The first request is for page "1" with page size "10".
        homePageControllerImpl.getActivityList(String.valueOf(pager), pagesize, userid);
        return view;
    }

    /**
     * Return the modules for the activity graph
     */
    @Override
    protected List<Object> getModules() {
        return Arrays.<Object>asList(new HomePageModule(this));
    }

    /**
     * init the adapter
     */
    private void initAdapter() {
        // Only pulling up from the end is enabled, so a refresh here always means loading more.
        informationList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        final ListView listView = informationList.getRefreshableView();
        listView.addHeaderView(information_head_view);
        informationList.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        informationAdapter = new InformationAdapter(getContext(), infolist, R.layout.information_item);
        informationList.setAdapter(informationAdapter);
        // On a pull-up, stamps the current date and time as the last-updated label. The next page
        // is requested only when the footer, not the header, is showing. The login id is re-read
        // first, then pager goes up by one, so after page 1 the request is for page "2".
        informationList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(getActivity().getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                if (!informationList.isHeaderShown() && informationList.isFooterShown()) {
                    if (!TextUtils.isEmpty((String) pref.getData("id", "string"))) {
                        userid = (String) pref.getData("id", "string");
                    }
                    pager++;
                    homePageControllerImpl.getActivityList(String.valueOf(pager), pagesize, userid);
                }
            }
        });
        // The listener is set on the inner ListView, so click positions include its header rows.
        listView.setOnItemClickListener(this);
    }

    /**
     * init the layout
     */
    private void initView() {
        buyTicketLayout = (RelativeLayout) information_head_view.findViewById(R.id.buyTicketLayout);
        routeLayout = (RelativeLayout) information_head_view.findViewById(R.id.routeLayout);
        scanCodeLayout = (RelativeLayout) information_head_view.findViewById(R.id.scanCodeLayout);
        wifiLayout = (RelativeLayout) information_head_view.findViewById(R.id.wifiLayout);
        bannerImage = (ImageView) information_head_view.findViewById(R.id.bannerImage);
        bluetoothOnLayout = (RelativeLayout) information_head_view.findViewById(R.id.bluetoothOnLayout);
    }

    private void initClickEvent() {
        buyTicketLayout.setOnClickListener(this);
        routeLayout.setOnClickListener(this);
        scanCodeLayout.setOnClickListener(this);
        wifiLayout.setOnClickListener(this);
        bannerImage.setOnClickListener(this);
        bluetoothOnLayout.setOnClickListener(this);

    }

    /**
     * handle the onclick event
     */
    @Override
    public void onClick(View view) {
        // Each branch opens one screen; a branch that returns early has shown login or permission
        // handling instead.
        switch (view.getId()) {
            /** 门票 */
            case R.id.buyTicketLayout:
                // Buying tickets needs a stored login id; without one the login screen opens
                // instead.
                if (TextUtils.isEmpty((String) pref.getData("id", "string"))) {
                    pageJum(LoginActivity.class);
                    return;
                }
                pageJum(BuyTicketActivity.class);
                break;
            /** 行走路线 */
            case R.id.routeLayout:
                pageJum(VisitorRouteActivity.class);
                break;
            /** 扫码 */
            case R.id.scanCodeLayout:
                if (TextUtils.isEmpty((String) pref.getData("id", "string"))) {
                    pageJum(LoginActivity.class);
                    return;
                }
                // From Android 6.0, camera and storage are requested at runtime. The scanner opens
                // only in the granted callback, and the return keeps the older path below from
                // also running.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    AndPermission.with(this)
                            .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .onDenied(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    Toast.makeText(getActivity(), "您拒绝了水博调用扫码的相关权限!", Toast.LENGTH_SHORT).show();
                                }
                            })
                            .onGranted(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    Intent intent = new Intent();
                                    intent.setClass(getActivity(), MipcaActivityCapture.class);
                                    // CLEAR_TOP reuses a scanner activity already in the task and
                                    // closes the activities above it.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    Bundle bundle = new Bundle();
                                    // The extras match those on the older path below: type is 1.
                                    bundle.putInt("type", 1);
                                    intent.putExtras(bundle);
                                    getActivity().startActivityForResult(intent, SCANNIN_GREQUEST_CODE);
                                }
                            })
                            .start();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getActivity(), MipcaActivityCapture.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                intent.putExtras(bundle);
                getActivity().startActivityForResult(intent, SCANNIN_GREQUEST_CODE);
                break;
            /** WIFI */
            case R.id.wifiLayout:
                pageJum(WifiConnectActivity.class);
                break;
            /** 展馆概况 */
            case R.id.bannerImage:
                pageJum(GeneralSituationActivity.class);
                break;
            /** 蓝牙 */
            case R.id.bluetoothOnLayout:
                // The Bluetooth guide also needs a stored login id.
                if (TextUtils.isEmpty((String) pref.getData("id", "string"))) {
                    pageJum(LoginActivity.class);
                    return;
                }
                // On Android 6.0 and later, only the permissions not yet granted are collected. If
                // all four are already held, the Bluetooth screen opens at once. Otherwise
                // AndPermission asks for the missing ones and opens the screen only when they are
                // granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    perminssionList.clear();
                    for (int i = 0; i < mapPermissions.length; i++) {
                        if (ContextCompat.checkSelfPermission(getActivity(), mapPermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                            perminssionList.add(mapPermissions[i]);
                        }
                    }
                    if (perminssionList.size() > 0) {
                        // Sized to the list, so toArray fills this array instead of allocating
                        // another.
                        String[] permissions = new String[perminssionList.size()];
                        AndPermission.with(this)
                                .permission(perminssionList.toArray(permissions))
                                .onGranted(new Action() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        Intent intent = new Intent(getActivity(), BluetoothActivity.class);
                                        startActivity(intent);
                                    }
                                })
                                .onDenied(new Action() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        Toast.makeText(getActivity(), "您拒绝了蓝牙讲解需要的相关权限！", Toast.LENGTH_SHORT).show();
                                    }
                                }).start();
                        return;
                    }
                    startActivity(new Intent(getActivity(), BluetoothActivity.class));
                    return;
                }
                // Before Android 6.0, permissions are granted at install, so the screen opens
                // directly.
                startActivity(new Intent(getActivity(), BluetoothActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * page jum action
     */
    public void pageJum(Class<?> cls) {
        // Sets push_left_in as the enter animation and the system fade_out as the exit animation
        // on the host activity.
        Intent intent = new Intent(getActivity(), cls);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_left_in, android.R.anim.fade_out);
    }

    /**
     * get the data from server error
     */
    @Override
    public void onErrorResponse() {
        // If page 1 fails, the list is emptied, pager drops to 0 and the network-error layout
        // shows. If a later page fails, pager steps back, for example 3 to 2, so the next pull
        // retries page 3. With pager already 0, neither branch runs, and the next pull asks for
        // page 1.
        if (pager == 1) {
            infolist.clear();
            pager--;
            networkAnomalyLayout.setVisibility(View.VISIBLE);
        } else if (pager > 1) {
            pager--;
            showToast("获取活动信息失败,请重试！");
        }
        // Both paths refresh the adapter and close the pull-to-load footer so it does not keep
        // spinning.
        informationAdapter.notifyDataSetChanged();
        informationList.onRefreshComplete();
    }

    /**
     * get the data from server success
     */
    @Override
    public void onSiccessResponse(List<Info> list) {
        // Any success hides the network-error layout, even after a first-page failure.
        networkAnomalyLayout.setVisibility(View.GONE);
        if (list != null && list.size() > 0) {
            infolist.addAll(list);
        }
        // An empty or null page past the first steps pager back, so with pager 3 it returns to 2
        // and the next pull asks for 3 again. An empty first page leaves pager at 1 with no
        // message.
        if (list == null || list.size() <= 0) {
            if (pager > 1) {
                pager--;
                showToast("没有更多数据！");
            }
        }
        informationAdapter.notifyDataSetChanged();
        informationList.onRefreshComplete();
    }

    @Override
    public void hideProgress() {
        loading.setVisibility(View.GONE);
    }

    public void showToast(String info) {
        // Anchored on the loading view, from which Snackbar finds a parent to attach to.
        Snackbar snackbar = Snackbar.make(loading, info, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(Color.parseColor("#b8955b"));
        // The cast assumes the Snackbar view sits in a FrameLayout; setMargins takes pixels, so
        // the bottom margin is 162 px on every screen density.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbar.getView().getLayoutParams();
        snackbar.getView().setAlpha(0.5f);
        float scale= getResources().getDisplayMetrics().density;
        params.setMargins(0, 0, 0, 162);
        snackbar.getView().setLayoutParams(params);
        snackbar.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.d("HOME", "onItemClick: " + position);
        // The first two positions are headers, so a row's index is position minus 2: position 2
        // maps to infolist index 0. Rows without an id are ignored.
        if (position >= 2) {
            if (infolist.get(position - 2) != null && !TextUtils.isEmpty(infolist.get(position - 2).getId())) {
                Intent intent = new Intent(getActivity(), EventDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", infolist.get(position - 2).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    /**
     * 友盟统计
     */
    @Override
    public void onResume() {
        super.onResume();
        // Page start and end mark this fragment's visible span for Umeng analytics.
        MobclickAgent.onPageStart("HomePageActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HomePageActivity");
    }
}
