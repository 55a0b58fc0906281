/*
 * Shows a pull-to-refresh list of bookable attractions followed by three fixed rows, which open
 * guide service, tickets and a QR scanner, and routes each tap to the matching screen. onCreate
 * binds the views, seeds the fixed rows, then asks the injected controller for the attraction
 * list. The controller answers through onSuccessResponse or onErrorResponse. Pulling is enabled
 * only after an error, so a failed load can be retried by pulling down. Scanner results come back
 * through onActivityResult and open either guide service or an attraction's booking page.
 */
package com.braletor.watermuseum.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braletor.watermuseum.R;
import com.braletor.watermuseum.adapter.AttractionsAdapter;
import com.braletor.watermuseum.base.BaseActivity;
import com.braletor.watermuseum.controller.impl.BuyTicketControllerImpl;
import com.braletor.watermuseum.domain.Attractions;
import com.braletor.watermuseum.module.BuyTicketModule;
import com.braletor.watermuseum.view.BuyTicketView;
import com.braletor.watermuseum.zxing.MipcaActivityCapture;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class BuyTicketActivity extends BaseActivity implements BuyTicketView, AdapterView.OnItemClickListener {
    private String TAG = "BuyTicketActivity";

    @Inject
    BuyTicketControllerImpl buyTicketControllerImpl;

    @Bind(R.id.listView)
    PullToRefreshListView listView;

    private AttractionsAdapter attractionsAdapter;

    /**
     * Backing list shared with the adapter. It is changed in place and followed by
     * notifyDataSetChanged, so replacing the reference would detach it from the adapter.
     */
    private List<Attractions> attractions = new ArrayList<>();

    /**
     * Request code for the scanner screen; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int SCANNIN_GREQUEST_CODE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_ticket);
        ButterKnife.bind(this);
        initAdapter();
        // The fixed rows are added in initAdapter before this request, so they are on screen even
        // if the load fails.
        buyTicketControllerImpl.getAttrList();
    }

    @Override
    protected List<Object> getModules() {
        return Arrays.<Object>asList(new BuyTicketModule(this));
    }

    private void initAdapter() {
        // Refreshing starts disabled; onErrorResponse is the only place that turns pull-from-start
        // on.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        attractionsAdapter = new AttractionsAdapter(this, attractions, R.layout.attractions_item);
        listView.setAdapter(attractionsAdapter);

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Stamps the pull header with the current date and time, abbreviated, before
                // reloading.
                String label = DateUtils.formatDateTime(BuyTicketActivity.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Do work to refresh the list here.
                if (listView.isHeaderShown()) {
                    buyTicketControllerImpl.getAttrList();
                } else if (listView.isFooterShown()) {
                }
            }

        });
        // Rows with ids "-1", "-2" and "-3" are fixed entries, not attractions. onItemClick routes
        // them by id, so these strings must match there.
        Attractions guide = new Attractions("-1");
        attractions.add(guide);
        Attractions ticket = new Attractions("-2");
        attractions.add(ticket);
        Attractions scan = new Attractions("-3");
        attractions.add(scan);
        attractionsAdapter.notifyDataSetChanged();
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onErrorResponse() {
        listView.onRefreshComplete();
        // Lets the user pull down to retry after a failed load.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public void onSuccessResponse(List<Attractions> list) {
        listView.onRefreshComplete();
        // Disables pulling again once data arrives, so a loaded list cannot be pulled to fetch and
        // prepend a second copy.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        if (list != null && list.size() > 0) {
            // Inserts at index 0 so the fixed "-1", "-2" and "-3" rows stay at the end of the list.
            attractions.addAll(0, list);
        }
        attractionsAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.backLayout)
    void backLayout() {
        defaultFinish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows are read at position - 1, so the first data row arrives as position 1. For example,
        // with two attractions loaded, tapping position 3 reads index 2, the "-1" row, and opens
        // guide service. Rows with an empty id do nothing.
        if (!TextUtils.isEmpty(attractions.get(position - 1).getId())) {
            if (attractions.get(position - 1).getId().equals("-1")) {
                openActivity(GuideServiceActivity.class);
            } else if (attractions.get(position - 1).getId().equals("-2")) {
                openActivity(TheTicketActivity.class);
            } else if (attractions.get(position - 1).getId().equals("-3")) {
                // From Android 6.0 the camera and storage permissions must be granted at runtime.
                // Older versions get them at install, so there the scanner is started directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    AndPermission.with(this)
                            .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                            .onDenied(new Action() {
                                public void onAction(List<String> permissions) {
                                    Toast.makeText(BuyTicketActivity.this, "您拒绝了水博调用扫码的相关权限!", Toast.LENGTH_SHORT).show();
                                }
                            }).onGranted(new Action() {
                        public void onAction(List<String> permissions) {
                            Intent intent = new Intent();
                            intent.setClass(BuyTicketActivity.this, MipcaActivityCapture.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            Bundle type = new Bundle();
                            // The scanner gets type 2 here and in the pre-6.0 branch below; the
                            // two launch blocks must stay in step.
                            type.putInt("type", 2);
                            intent.putExtras(type);
                            startActivityForResult(intent, SCANNIN_GREQUEST_CODE);
                        }
                    })
                            .start();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(this, MipcaActivityCapture.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Bundle type = new Bundle();
                    type.putInt("type", 2);
                    intent.putExtras(type);
                    startActivityForResult(intent, SCANNIN_GREQUEST_CODE);
                }
            } else {
                // Any other id is an attraction from the server and opens its booking page with
                // that id.
                Bundle bundle = new Bundle();
                bundle.putString("id", attractions.get(position - 1).getId());
                openActivity(OnlineBookingActivity.class, bundle);
            }
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SCANNIN_GREQUEST_CODE && resultCode == RESULT_OK) {
            String result = data.getExtras().getString("result");
            // "service" opens guide service. Otherwise the text is split on ":" and only a "site"
            // prefix is handled, so "site:12" opens the booking page with id "12". Anything else
            // is ignored.
            if (result.equals("service")) {
                Intent serviceIntent = new Intent(BuyTicketActivity.this, GuideServiceActivity.class);
                startActivity(serviceIntent);
            } else {
                String[] id = result.split(":");
                if (id[0].equals("site")) {
                    Intent site = new Intent(BuyTicketActivity.this, OnlineBookingActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id[1]);
                    site.putExtras(bundle);
                    startActivity(site);
                }
            }
        }
    }

    public void onResume() {
        super.onResume();
        // Page start and end are paired under the same name in onResume and onPause for the
        // analytics agent.
        MobclickAgent.onPageStart("BuyTicketActivity");
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BuyTicketActivity");
        MobclickAgent.onPause(this);
    }
}
