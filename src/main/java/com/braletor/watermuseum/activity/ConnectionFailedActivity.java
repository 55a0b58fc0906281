/*
 * Lets the user retry joining a Wi-Fi network whose name and password are fetched for the user id
 * stored in preferences. reconnect shows the loading view and asks the injected controller, which
 * answers through onGetWiFiSuccess or onGetWiFiErrorResponse. On success the activity registers
 * WifiReceiver and scans, first turning Wi-Fi on if the user agrees. The receiver finds the scan
 * result whose SSID equals the returned username, builds a configuration with CreateWifiInfo and
 * hands it to connect, which opens ConnectSuccessActivity once the network is enabled. The back
 * view and back key share one exit rule chosen by the wifi extra.
 */
package com.braletor.watermuseum.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.base.WMBaseActivity;
import com.braletor.watermuseum.controller.impl.ConnectionFailedControllerImpl;
import com.braletor.watermuseum.model.GetWiFiEntity;
import com.braletor.watermuseum.module.ConnectionFailedModule;
import com.braletor.watermuseum.utils.T;
import com.braletor.watermuseum.view.ConnectionFailedView;
import com.braletor.watermuseum.widget.sweetalert.SweetAlertDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class ConnectionFailedActivity extends WMBaseActivity implements ConnectionFailedView {

    @Inject
    ConnectionFailedControllerImpl connectionFailedControllerImpl;

    @Bind(R.id.loading)
    RelativeLayout loading;

    private WifiManager wifiManager;
    private WifiReceiver receiver;
    /**
     * Set only when this screen turns Wi-Fi on itself; the receiver then starts one scan on the
     * next network state change and clears the flag so later state changes do not rescan.
     */
    private boolean isConnect = false;
    /**
     * Comes from the launching intent's "wifi" extra; when true, leaving restarts MainActivity in
     * a cleared task instead of just finishing this screen.
     */
    boolean wifi;

    @OnClick(R.id.backLayout)
    void backLayout() {
        // NEW_TASK with CLEAR_TASK removes every activity in the task, this one included, before
        // MainActivity starts; onKeyDown repeats this same rule.
        if (wifi) {
            Intent intent = new Intent(ConnectionFailedActivity.this,MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in,android.R.anim.fade_out);
        } else {
            defaultFinish();
        }
    }

    @OnClick(R.id.reconnect)
    void reconnect() {
        // The id is read from preferences on every tap rather than kept from onCreate; loading
        // stays visible until an error, a declined dialog or scan results hide it.
        id = (String) mPref.getData("id", "string");
        loading.setVisibility(View.VISIBLE);
        connectionFailedControllerImpl.getWiFi(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.connect_failed);
        wifi = getIntent().getBooleanExtra("wifi", false);
        ButterKnife.bind(this);
        receiver = new WifiReceiver();
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE); // 获取wifi管理服务
    }

    @Override
    protected List<Object> getModules() {
        return Arrays.<Object>asList(new ConnectionFailedModule(this));
    }

    @Override
    public void onGetWiFiErrorResponse() {
        loading.setVisibility(View.GONE);
        T.showShort(ConnectionFailedActivity.this, "获取WiFi信息出错，请重试!");
    }

    private String id;
    private String username;
    private String password;

    @Override
    public void onGetWiFiSuccess(GetWiFiEntity getWiFiEntity) {
        // Both username and password must be non-empty; a null entity or either field empty goes
        // to the error path. The username is later matched against scan-result SSIDs.
        if (getWiFiEntity != null && !TextUtils.isEmpty(getWiFiEntity.getUsername()) && !TextUtils.isEmpty(getWiFiEntity.getPassword())) {
            username = getWiFiEntity.getUsername();
            password = getWiFiEntity.getPassword();
            if (wifiManager.isWifiEnabled()) { // 判断wifi是否开启
                IntentFilter intentFilter = new IntentFilter();
                // Wi-Fi is already on, so only scan results are listened for; the receiver stays
                // registered until onStop.
                intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
                registerReceiver(receiver, intentFilter);
                wifiManager.startScan();
            } else {
                new SweetAlertDialog(ConnectionFailedActivity.this, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText("开启WLAN？")
                        .setCancelText("取消")
                        .setConfirmText("确认")
                        .showCancelButton(true)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.cancel();
                                IntentFilter intentFilter = new IntentFilter();
                                intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
                                intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
                                registerReceiver(receiver, intentFilter);
                                // Scanning needs Wi-Fi running, so no scan starts here: isConnect
                                // makes the receiver start it on the next network state change
                                // after enabling.
                                wifiManager.setWifiEnabled(true);
                                isConnect = true;
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.cancel();
                                // Declining registers no receiver, so nothing else would hide
                                // loading.
                                loading.setVisibility(View.GONE);
                            }
                        }).show();
            }
        } else {
            onGetWiFiErrorResponse();
        }
    }

    /**
     * Declared as an inner class so it reads the enclosing activity's wifiManager, username,
     * password and isConnect; registered without a handler, it runs on the main thread and can
     * change loading directly.
     */
    class WifiReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action) && isConnect) {
                isConnect = false;
                wifiManager.startScan();
            } else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
                // Any scan-results broadcast ends the loading state, including one from a scan
                // this screen did not request.
                loading.setVisibility(View.GONE);
                List<ScanResult> list = wifiManager.getScanResults();
                // 按信号强度从强到弱排序
                Collections.sort(list, new Comparator<ScanResult>() {
                    @Override
                    public int compare(ScanResult result, ScanResult result1) {
                        if (result.level > result1.level) {
                            return -1;
                        } else if (result.level == result1.level) {
                            return 0;
                        } else {
                            return 1;
                        }
                    }
                });
                boolean hasConfig = false;
                WifiConfiguration configuration = null;
                // ScanResult.SSID carries no quotes, so it is compared to username as is; each
                // match overwrites configuration, leaving the one built from the last matching
                // result.
                for (ScanResult scResult : list) {
                    if (scResult.SSID.equals(username)) {
                        configuration = CreateWifiInfo(scResult, password);
                        hasConfig = true;
                    }
                }
                if (hasConfig) {
                    connect(configuration);
                } else {
                    T.showShort(ConnectionFailedActivity.this,"WiFi连接失败!");
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // No receiver is registered if the user never retried or declined the dialog;
            // unregisterReceiver then throws IllegalArgumentException, which the empty catch
            // absorbs. Broadcasts arriving after onStop are not handled.
            unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }

    private void connect(WifiConfiguration wifiConfig) {
        // addNetwork returns -1 when it rejects the configuration; enabled then stays false and
        // the failure message follows.
        int netId = wifiManager.addNetwork(wifiConfig);
        boolean enabled = false;
        if (netId != -1) {
            for (WifiConfiguration i : wifiManager.getConfiguredNetworks()) {
                // Configured networks store the quoted SSID that CreateWifiInfo writes, so the
                // quoted names compare equal; true as the second argument of enableNetwork
                // disables the other networks so the device attempts this one.
                if (i.SSID != null && i.SSID.equals(wifiConfig.SSID)) {
                    enabled = wifiManager.enableNetwork(i.networkId, true);
                    break;
                }
            }
        }
        // Runs after a successful enable and finishes this screen, so back does not return here.
        if (enabled) {
            openActivity(ConnectSuccessActivity.class);
            defaultFinish();
        } else {
            T.showShort(ConnectionFailedActivity.this,"WiFi连接失败!");
        }
    }

    /**
     * Picks the security setup from the scan result's capabilities text, tested in the order WEP,
     * PSK, EAP, then open, so a result listing both WEP and PSK is set up as WEP. The SSID gains
     * surrounding double quotes, the form WifiConfiguration uses for a plain-text name: Net1 is
     * stored as "Net1" with the quote marks.
     */
    public WifiConfiguration CreateWifiInfo(ScanResult scanResult, String pass) {
        WifiConfiguration config = new WifiConfiguration();
        config.hiddenSSID = false;
        config.SSID = "\"" + scanResult.SSID + "\"";
        config.status = WifiConfiguration.Status.ENABLED;
        if (scanResult.capabilities.contains("WEP")) {       //WEP加密
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            config.wepTxKeyIndex = 0;
            config.wepKeys[0] = pass;
        } else if (scanResult.capabilities.contains("PSK")) {    //WPA加密
            // Quoting the password marks it as an ASCII passphrase rather than a hex key.
            config.preSharedKey = "\"" + pass + "\"";
        } else if (scanResult.capabilities.contains("EAP")) {    //需要身份認證
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            config.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            config.preSharedKey = "\"" + pass + "\"";
        } else {   //不需要密碼，無加密
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.preSharedKey = null;
            config.wepKeys[0] = "\"" + "\"";
            config.wepTxKeyIndex = 0;
        }
        return config;
    }

    //设置android设备返回按钮后跳到的界面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of back is handled; returning true consumes the key so the default
        // handling does not also finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (wifi) {
                Intent intent = new Intent(ConnectionFailedActivity.this,MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in,android.R.anim.fade_out);
            } else {
                defaultFinish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and resume here pair with page end and pause in onPause, reporting under the
        // fixed name ConnectionFailedActivity.
        MobclickAgent.onPageStart("ConnectionFailedActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ConnectionFailedActivity");
        MobclickAgent.onPause(this);
    }
}
