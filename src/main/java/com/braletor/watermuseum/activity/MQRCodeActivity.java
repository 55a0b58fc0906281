/*
 * Shows QR-code tickets for the id passed in the intent extra "gid": onCreate asks
 * QRCodeControllerImpl for the list, and onSuccessResponse fills a ViewPager with a
 * QRCodePageAdapter and shows the total count. As pages scroll, a listener shows the current
 * 1-based page number and the ticket's status label, reading from the qrCodes list that
 * onSuccessResponse keeps in sync.
 */
package com.braletor.watermuseum.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.adapter.QRCodePageAdapter;
import com.braletor.watermuseum.base.BaseActivity;
import com.braletor.watermuseum.controller.impl.QRCodeControllerImpl;
import com.braletor.watermuseum.domain.QRCode;
import com.braletor.watermuseum.module.QRCodeModule;
import com.braletor.watermuseum.view.QRCodeView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class MQRCodeActivity extends BaseActivity implements QRCodeView {
    private String   TAG = "MQRCodeActivity";
    private String   gid;
    private QRCodePageAdapter qrCodePageAdapter;
    /**
     * Copy of the latest response, read by the page listener by position; it starts empty in
     * initAdapter.
     */
    private List<QRCode> qrCodes;
    @Bind(R.id.qRCodeInit)
    RelativeLayout qrCodeInitLayout;
    @Bind(R.id.QRCodeViewPager)
    ViewPager qRCodeViewPager;
    @Bind(R.id.QRCodeCurr)
    TextView qRCodeCurr;
    @Bind(R.id.QRCodeTotal)
    TextView qRCodeTotal;
    @Bind(R.id.QRCodeState)
    TextView qRCodeState;

    @Inject
    QRCodeControllerImpl qrCodeControllerImpl;

    @OnClick(R.id.QRCodeBackLayout)
    void back() {
        defaultFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mqrcode);
        ButterKnife.bind(this);
        qrCodeInitLayout.setGravity(Gravity.NO_GRAVITY);
        // gid is taken as-is from the launching intent and passed straight to the controller.
        gid = getIntent().getStringExtra("gid");
        Log.d(TAG, "onCreate: "+gid);
        qrCodeControllerImpl.getQRCodeList(gid);
        initAdapter();
    }

    private void initAdapter() {
        qrCodes = new ArrayList<>();
        qRCodeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // The labels update in onPageScrolled, not onPageSelected, so they refresh
            // continuously during a swipe with the position of the leftmost visible page.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Positions are 0-based, so page 0 shows "1".
                qRCodeCurr.setText((position+1)+"");
                // Status codes 1 to 4 map to used, unused, refunded and refund pending; any other
                // number keeps the default abnormal label. For example status "3" shows the
                // refunded label.
                String  status = "异常";
                switch (Integer.valueOf(qrCodes.get(position).getTicket_status())){
                    case 1:
                        status="已使用";
                        break;
                    case 2:
                        status="未使用";
                        break;
                    case 3:
                        status="已退票";
                        break;
                    case 4:
                        status="退票申请中";
                        break;
                }
                qRCodeState.setText("当前状态:"+status);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });

    }


    @Override
    protected List<Object> getModules() {
        return Arrays.<Object>asList(new QRCodeModule(this));
    }


    @Override
    public void onSuccessResponse(List<QRCode> QRCodes) {
        // The activity's list is cleared and refilled rather than replaced, while the adapter
        // receives the response list itself.
        qrCodes.clear();
        qrCodes.addAll(QRCodes);
        qrCodePageAdapter = new QRCodePageAdapter(this, QRCodes);
        qRCodeViewPager.setAdapter(qrCodePageAdapter);
        qrCodeInitLayout.setGravity(8);
        // The total is the response size, so three tickets show "3".
        qRCodeTotal.setText(QRCodes.size()+"");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page and session analytics are paired: started here under TAG and ended in onPause.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onErrorResponse() {

    }
}
