/*
 * Screen that fetches a Wi-Fi network's name and password from the server and joins that network.
 * A tap on connect sends two requests through the injected controller, which answers through the
 * FreeWifiView callbacks. onGetWiFiSuccess starts a scan, first offering to switch Wi-Fi on if it
 * is off. WifiReceiver takes the scan results, picks the entry whose SSID matches, and hands a
 * config from CreateWifiInfo to connect(config). connect(config) adds and enables the network and
 * then opens the success or failure screen. The receiver is shared by both scan paths and is
 * unregistered in onStop.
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
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.base.WMBaseActivity;
import com.braletor.watermuseum.controller.impl.FreeWifiControllerImpl;
import com.braletor.watermuseum.model.GetWiFiEntity;
import com.braletor.watermuseum.model.LoginEntity;
import com.braletor.watermuseum.module.FreeWifiModule;
import com.braletor.watermuseum.utils.T;
import com.braletor.watermuseum.view.FreeWifiView;
import com.braletor.watermuseum.widget.sweetalert.SweetAlertDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class FreeWifiActivity extends WMBaseActivity implements FreeWifiView {

    @Inject
    FreeWifiControllerImpl freeWifiControllerImpl;
    @Bind(R.id.userNameText)
    TextView               userNameText;
    @Bind(R.id.loading)
    RelativeLayout         loading;

    /**
     * id, user_type and nickname are read from preferences in getValue; id goes with every server
     * request.
     */
    private String       id;
    private String       nickname;
    private String       user_type;
    private String       password;
    private WifiManager  wifiManager;
    private WifiReceiver receiver;
    /**
     * SSID returned by the server, compared as-is with scan results and used again in quoted form
     * in CreateWifiInfo.
     */
    private String       wifiUsername;
    /**
     * Set only when this screen switches Wi-Fi on, so that the next network-state broadcast starts
     * a scan just once.
     */
    private boolean isConnect = false;

    @OnClick(R.id.connect)
    void connect() {
        // A user_type of "2" takes the blacklist branch and sends neither request; an empty or
        // null type goes on to connect.
        if (!TextUtils.isEmpty(user_type) && user_type.equals("2")) {
            T.showShort(FreeWifiActivity.this, "很抱歉，您已被加入黑名单");
        } else {
            // The spinner stays up until an error, a cancel in the dialog, or a move to a result
            // screen.
            loading.setVisibility(View.VISIBLE);
            // 更新用户状态为连接WiFi
            freeWifiControllerImpl.updateWebuser(id, "", "1");
            // 获取WiFi账号密码
            freeWifiControllerImpl.getWiFi(id);
        }
    }

    @OnClick(R.id.backLayout)
    void backLayout() {
        defaultFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.free_wifi);
        ButterKnife.bind(this);

        // Must follow ButterKnife.bind, because getValue writes into userNameText.
        getValue();
        receiver = new WifiReceiver();
        wifiManager = (WifiManager) getApplicationContext().getSystemService(
                Context.WIFI_SERVICE);
    }

    private void getValue() {
        id = (String) mPref.getData("id", "string");
        user_type = (String) mPref.getData("user_type", "string");
        nickname = (String) mPref.getData("nickname", "string");
        userNameText.setText("尊敬的用户" + nickname);
    }

    @Override
    protected List<Object> getModules() {
        return Arrays.<Object>asList(new FreeWifiModule(this));
    }

    @Override
    public void onUpdateWebuserSuccess(LoginEntity entity) {
        // Saving the returned user_type means the blacklist check in connect() sees the server's
        // latest value on the next tap.
        if (entity != null && !TextUtils.isEmpty(entity.getUser_type())) {
            mPref.saveData("user_type", entity.getUser_type());
            mPref.saveData("wj", entity.getWj());
        }
    }

    @Override
    public void onGetWiFiSuccess(GetWiFiEntity response) {
        // The username and the password must both be non-empty; otherwise the error path hides the
        // spinner.
        if (response != null && !TextUtils.isEmpty(response.getUsername())
                && !TextUtils.isEmpty(response.getPassword())) {
            wifiUsername = response.getUsername();
            password = response.getPassword();
            if (wifiManager.isWifiEnabled()) {
                // 无线网已经打开，开始搜索网络
                IntentFilter filter = new IntentFilter();
                filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
                // Registered only here or in the dialog's confirm handler, so before a successful
                // getWiFi the receiver is not registered.
                this.registerReceiver(receiver, filter);
                wifiManager.startScan();
            } else {
                new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText("开启WLAN？")
                        .setCancelText("取消")
                        .setConfirmText("确认")
                        .showCancelButton(true)
                        .setConfirmClickListener(
                                new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.cancel();
                                        // wifi已关闭
                                        IntentFilter filter = new IntentFilter();
                                        // A scan started while Wi-Fi is still off would give
                                        // nothing. So the network-state action is also watched,
                                        // and it starts the scan once the radio is up.
                                        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
                                        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
                                        FreeWifiActivity.this.registerReceiver(
                                                receiver,
                                                filter);
                                        // 开启wifi
                                        wifiManager.setWifiEnabled(true);
                                        // Raised after setWifiEnabled so that the first state
                                        // change then seen by the receiver triggers the scan.
                                        isConnect=true;
                                    }
                                })
                        .setCancelClickListener(
                                new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.cancel();
                                        loading.setVisibility(View.GONE);
                                    }
                                }).show();
            }
        } else {
            onGetWiFiErrorResponse();
        }
    }

    private void connect(WifiConfiguration config) {
        // addNetwork returns -1 on failure, which goes straight to the failure screen.
        if (wifiManager.addNetwork(config) != -1) {
            // 查找刚添加的网络
            List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
            // Matched by SSID because the id of the new entry is looked up again in the configured
            // list; both sides carry the quotes added in CreateWifiInfo.
            for (WifiConfiguration existingConfig : configuredNetworks) {
                if (existingConfig.SSID != null) {
                    if (existingConfig.SSID.equals(config.SSID)) {
                        // 启用该网络
                        wifiManager.enableNetwork(existingConfig.networkId, true);
                        break;
                    }
                }
            }
            // Reached whenever addNetwork returned an id, whether or not a matching entry was
            // enabled.
            openActivity(ConnectSuccessActivity.class);
            defaultFinish();
        } else {
            openActivity(ConnectionFailedActivity.class);
            defaultFinish();
        }
    }

    @Override
    public void onGetWiFiErrorResponse() {
        loading.setVisibility(View.GONE);
        T.showShort(FreeWifiActivity.this, "获取WiFi信息出错，请重试!");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("FreeWifiActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // unregisterReceiver throws when the receiver was never registered, for example when the
        // user left before getWiFi succeeded; that exception is swallowed here.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }

    class WifiReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A state change with isConnect false is ignored, so later state broadcasts do not
            // start more scans.
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)&&isConnect) {
                isConnect=false;
                wifiManager.startScan();
            } else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
                List<ScanResult> results = wifiManager.getScanResults();
                // 以信号排序
                Collections.sort(results, new Comparator<ScanResult>() {
                    @Override
                    public int compare(ScanResult lhs, ScanResult rhs) {
                        return (lhs.level > rhs.level ? -1
                                : (lhs.level == rhs.level ? 0 : 1));
                    }
                });
                boolean isReceive = false;
                WifiConfiguration config = null;
                // There is no break, so each matching entry overwrites config. When several access
                // points share the SSID, the last one in the sorted list is used.
                for (ScanResult scanResult : results) {
                    if (scanResult.SSID.equals(wifiUsername)) {
                        config = CreateWifiInfo(scanResult, password);
                        isReceive = true;
                    }
                }
                if (isReceive) {
                    connect(config);
                } else {
                    openActivity(ConnectionFailedActivity.class);
                    defaultFinish();
                }
            }
        }
    }

    /**
     * Runs the system ping for 3 packets with a 100-second deadline and returns true only when the
     * process exits with status 0. The output is read to the end before waitFor so the child
     * cannot block on a full pipe. result is used only for the log line in finally.
     */
    public static final boolean ping() {
        String result = null;
        try {
            String ip = "www.baidu.com";
            Process p = Runtime.getRuntime().exec("ping -c 3 -w 100 " + ip);
            InputStream input = p.getInputStream();
            BufferedReader in = new BufferedReader(new InputStreamReader(input));
            StringBuffer stringBuffer = new StringBuffer();
            String content = "";
            while ((content = in.readLine()) != null) {
                stringBuffer.append(content);
            }
            Log.d("------ping-----", "result content : " + stringBuffer.toString());
            // Any non-zero status, or an IOException or InterruptedException, falls through to
            // return false.
            int status = p.waitFor();
            if (status == 0) {
                result = "success";
                return true;
            } else {
                result = "failed";
            }
        } catch (IOException e) {
            result = "IOException";
        } catch (InterruptedException e) {
            result = "InterruptedException";
        } finally {
            Log.d("----result---", "result = " + result);
        }
        return false;
    }

    /**
     * 配置WiFi {@link WifiConfiguration}
     *
     * @param result   扫描到的网络
     * @param Password 网络密码
     * @return
     */
    public WifiConfiguration CreateWifiInfo(ScanResult result, String Password) {
        // The SSID is wrapped in double quotes, so a scanned "Museum" becomes "\"Museum\"", which
        // is the quoted form WifiConfiguration uses for plain-text names.
        WifiConfiguration config = new WifiConfiguration();
        config.hiddenSSID = false;
        config.SSID = "\"" + result.SSID + "\"";
        config.status = WifiConfiguration.Status.ENABLED;
        // The capability string is tested in the order WEP, PSK, EAP. "[WPA2-PSK-CCMP][ESS]"
        // contains no "WEP", so it takes the PSK branch, and a string with none of the three is
        // treated as an open network.
        if (result.capabilities.contains("WEP")) {
            // WEP加密
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            config.wepTxKeyIndex = 0;
            config.wepKeys[0] = Password;
        } else if (result.capabilities.contains("PSK")) {
            // WPA加密
            config.preSharedKey = "\"" + Password + "\"";
        } else if (result.capabilities.contains("EAP")) { // EAP协议
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            config.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            config.preSharedKey = "\"" + Password + "\"";
        } else {
            // 无密码
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.preSharedKey = null;
            // Key slot 0 holds an empty quoted string, and key management NONE with no
            // preSharedKey describes an open network.
            config.wepKeys[0] = "\"" + "\"";
            config.wepTxKeyIndex = 0;
        }
        return config;

    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page tracking that onResume started for the same page name.
        MobclickAgent.onPageEnd("FreeWifiActivity");
        MobclickAgent.onPause(this);
    }

}
