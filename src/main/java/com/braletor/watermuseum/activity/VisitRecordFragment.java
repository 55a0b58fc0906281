/*
 * Shows the signed-in visitor's visit record count in a pull-to-refresh list, or a prompt to log
 * in when no user id is stored. setLoginStatus decides the view state by reading the id from
 * SharePreferenceUtil. When an id exists, VisitRecordControllerImpl.getRecord fetches the record
 * and answers through the VisitRecordView callbacks onSuccessResponse or onErrorResponse. Each
 * callback writes the count into the single slot of visitRecord, refreshes the adapter and ends
 * the pull animation. onResume rechecks the login, so a return from LoginActivity triggers a
 * fetch.
 */
package com.braletor.watermuseum.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braletor.watermuseum.R;
import com.braletor.watermuseum.adapter.VisitRecordAdapter;
import com.braletor.watermuseum.base.BaseFragment;
import com.braletor.watermuseum.controller.impl.VisitRecordControllerImpl;
import com.braletor.watermuseum.module.VisitRecordModule;
import com.braletor.watermuseum.utils.SharePreferenceUtil;
import com.braletor.watermuseum.view.VisitRecordView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class VisitRecordFragment  extends BaseFragment implements VisitRecordView {

    @Inject
    VisitRecordControllerImpl visitRecordControllerImpl;

    @Bind(R.id.listView)
    PullToRefreshListView listView;
    @Bind(R.id.notLoggedInLayout)
    RelativeLayout notLoggedInLayout;


    /**
     * Set only by setLoginStatus; onResume compares its previous value with the new one to detect
     * a fresh login.
     */
    private boolean isLogged;
    private String id;
    private SharePreferenceUtil pref;
    /**
     * Backing list for the adapter. Slot 0 holds the count as text and starts at "0". Both
     * callbacks overwrite that slot with set(0, ...) and never append.
     */
    private List<String > visitRecord = new ArrayList<>();
    int index = 1;
    private VisitRecordAdapter visitRecordAdapter;

    @OnClick(R.id.loginLayout)
    void loginLayout(){
        startActivity(new Intent(getActivity(),LoginActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pref = new SharePreferenceUtil(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.visit_record,container,false);
        // Binding must come before initAdapter and setLoginStatus, because both use listView and
        // notLoggedInLayout.
        ButterKnife.bind(this,view);
        initAdapter();
        setLoginStatus();
        if (isLogged){
            visitRecordControllerImpl.getRecord(id);
        }
        return view;
    }

    private void initAdapter() {
        // Seeds the one slot that the callbacks later replace; without it, set(0, ...) on an empty
        // list would throw IndexOutOfBoundsException.
        visitRecord.add("0");
        visitRecordAdapter = new VisitRecordAdapter(getContext(),visitRecord,R.layout.visit_record_item);
        listView.setAdapter(visitRecordAdapter);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Stamps the pull header with the current date and time, in abbreviated form.
                String label = DateUtils.formatDateTime(getActivity().getApplicationContext(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Only a pull from the top, with the header shown, refetches; it uses the id that
                // setLoginStatus last read.
                if (listView.isHeaderShown()) {
                    visitRecordControllerImpl.getRecord(id);
                }
            }
        });
    }

    @Override
    protected List<Object> getModules() {
        // Provides a VisitRecordModule built around this fragment, which is the VisitRecordView,
        // as the module list for injection.
        return Arrays.<Object>asList(new VisitRecordModule(this));
    }

    public void setLoginStatus(){
        // TextUtils.isEmpty treats both a null and an empty id as logged out.
        id = (String) pref.getData("id", "string");
        if (TextUtils.isEmpty(id)) {
            isLogged = false;
            showNotLoggedIn();
        }else {
            isLogged = true;
            showLoggedIn();
        }
    }

    private void showNotLoggedIn(){
        notLoggedInLayout.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    private void showLoggedIn(){
        notLoggedInLayout.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }


    @Override
    public void onErrorResponse() {
        // On failure the count falls back to "0" instead of keeping the last value shown.
        visitRecord.set(0,"0");
        showToast("获取参观记录信息失败,请重试！");
        visitRecordAdapter.notifyDataSetChanged();
        listView.onRefreshComplete();
    }

    @Override
    public void onSuccessResponse(String num) {
        // A null or empty reply is shown as "0", so the list always has text to show.
        if (!TextUtils.isEmpty(num)){
            visitRecord.set(0,num);
        }else {
            visitRecord.set(0,"0");
        }
        visitRecordAdapter.notifyDataSetChanged();
        // The callback must call onRefreshComplete to stop the pull spinner; otherwise the header
        // stays in its loading state.
        listView.onRefreshComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hands the current list back to the adapter before the login check.
        if (visitRecord!=null&&visitRecord.size()>0) {
            visitRecordAdapter.setmDatas(visitRecord);
        }
        // Example: the view was built while logged out, then the user logs in through
        // LoginActivity and comes back. wasLogged is false and isLogged is true, so exactly one
        // fetch runs. A user who was already logged in is not refetched on every resume.
        boolean wasLogged = isLogged;
        setLoginStatus();
        if (isLogged && !wasLogged) {
            visitRecordControllerImpl.getRecord(id);
        }
        MobclickAgent.onPageStart("VisitRecordFragment"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("VisitRecordFragment"); //统计页面
    }

    public void showToast(String message){
        // The snackbar is built from notLoggedInLayout, which is bound whether or not the user is
        // logged in.
        Snackbar snackbar = Snackbar.make(notLoggedInLayout, message, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(Color.parseColor("#b8955b"));

        // The cast requires the snackbar view's layout params to be FrameLayout.LayoutParams; any
        // other type throws ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbar.getView().getLayoutParams();
        snackbar.getView().setAlpha((float) (0.5));
        float scale = getResources().getDisplayMetrics().density;
        // Lifts the snackbar 162 pixels above the bottom edge; setMargins takes raw pixels, not
        // density-independent units.
        params.setMargins(0, 0, 0, 162);
        snackbar.getView().setLayoutParams(params);
        snackbar.show();
    }

}
