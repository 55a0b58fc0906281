/*
 * Runs the free Wi-Fi sign-in screen: the user asks for an SMS verification code, signs in with
 * it, and the app then joins the Wi-Fi network whose name and password the server returns. Clicks
 * are handed to the injected controller, which reports back through the FreeWifiLoginView
 * callbacks implemented here. A successful login saves the user and, depending on user_type,
 * requests Wi-Fi details. onGetWiFiSuccess stores those details, makes sure Wi-Fi is on and starts
 * a scan. WifiReceiver then finds the matching network in the scan results, builds a configuration
 * and connects, and each path ends by opening a success or failure screen and finishing this one.
 */
package com.braletor.watermuseum.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.braletor.watermuseum.R;
import com.braletor.watermuseum.base.WMBaseActivity;
import com.braletor.watermuseum.controller.impl.FreeWifiLoginControllerImpl;
import com.braletor.watermuseum.model.GetWiFiEntity;
import com.braletor.watermuseum.model.LoginEntity;
import com.braletor.watermuseum.module.FreeWifiLoginModule;
import com.braletor.watermuseum.view.FreeWifiLoginView;
import com.braletor.watermuseum.widget.sweetalert.SweetAlertDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * 免费Wi-Fi登录
 */
public class FreeWifiLoginActivity extends WMBaseActivity implements FreeWifiLoginView {

    /**
     * Supplied by injection, not constructed here. Its results arrive through the
     * FreeWifiLoginView methods below.
     */
    @Inject FreeWifiLoginControllerImpl freeWifiLoginControllerImpl;
    @Bind(R.id.phoneNumberInput) EditText phoneNumberInput;
    @Bind(R.id.verificationCodeInput) EditText verificationCodeInput;
    @Bind(R.id.phoneNumberLine) View phoneNumberLine;
    @Bind(R.id.verificationCodeLine) View verificationCodeLine;
    @Bind(R.id.textInputLayout) TextInputLayout textInputLayout;
    @Bind(R.id.cellPhoneTextInputLayout) TextInputLayout cellPhoneTextInputLayout;
    @Bind(R.id.getVerificationCodeText) TextView getVerificationCodeText;
    @Bind(R.id.getVerificationCode) RippleView getVerificationCode;
    @Bind(R.id.cellPhoneNumberWarning) TextView cellPhoneNumberWarning;
    @Bind(R.id.verificationCodeWarning) TextView verificationCodeWarning;
    @Bind(R.id.loading) RelativeLayout loading;
    private WifiManager wifiManager;
    private WifiReceiver receiver;
    /**
     * Network name and password from the last onGetWiFiSuccess. The receiver reads them when scan
     * results arrive, so they must be set before any scan is started.
     */
    private String wifiUsername;
    private String password;
    /**
     * Countdown that locks the get-code button. It is created in onCreate, started on each
     * non-empty code request, and cancelled by the error callbacks.
     */
    private TimeCount time;
    /**
     * Set only when the user agrees to turn Wi-Fi on, so that the next network-state broadcast
     * starts one scan. The receiver clears it at once, so later state broadcasts do not rescan.
     */
    private boolean isConnect = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must come before
        // initRegistration and setHint, which use the bound views.
        setContentView(R.layout.free_wifi_login);
        ButterKnife.bind(this);
        receiver = new WifiReceiver();
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        initRegistration();
        // 50000 ms in 1000 ms steps gives about fifty one-second ticks before onFinish re-enables
        // the button.
        time = new TimeCount(50000, 1000);
        textInputLayout.setHint("手机号");
    }

    @Override
    protected List<Object> getModules() {
        // The single module is constructed with this activity as its argument.
        return Arrays.<Object>asList(new FreeWifiLoginModule(this));
    }

    @OnClick(R.id.backLayout)
    void backLayout() {
        defaultFinish();
    }

    /**
     * 点击获取 验证码
     */
    @OnClick(R.id.getVerificationCode)
    void getVerificationCode() {
        hideWarning();
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(new long[]{0, 10}, -1);
        // An empty number stops here with a warning before the countdown starts, so the button
        // stays clickable.
        if (TextUtils.isEmpty(phoneNumberInput.getText().toString())) {
            showPhoneWarning("手机号码不能为空");
            return;
        }
        // The countdown starts before the request is sent. onGetCodeError cancels it and restores
        // the button if the request fails.
        time.start();
        freeWifiLoginControllerImpl.getCode(phoneNumberInput.getText().toString());
    }

    /**
     * 点击登录
     */
    @OnClick(R.id.connect)
    void login() {
        hideWarning();
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(new long[]{0, 10}, -1);
        // No check is made here: both texts are passed as typed, even when empty.
        freeWifiLoginControllerImpl.login(phoneNumberInput.getText().toString(), verificationCodeInput.getText().toString());
    }

    /**
     * 点击 去逛逛，关闭页面
     */
    @OnClick(R.id.goForWalkLayout)
    void goForWalkLayout() {
        defaultFinish();
    }

    /**
     * 触摸输入框，更改下划线颜色
     */
    private void initRegistration() {
        // The current listeners are captured before being replaced, so the new listeners can
        // delegate to any that were set.
        final View.OnFocusChangeListener onFocusChangeListener = phoneNumberInput.getOnFocusChangeListener();
        final View.OnFocusChangeListener verificationOnFocusChangeListener = verificationCodeInput.getOnFocusChangeListener();
        phoneNumberInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (onFocusChangeListener != null) {
                    onFocusChangeListener.onFocusChange(v, hasFocus);
                }
                // Whichever field fires gets the focused underline color and the other goes back
                // to the unfocused one. This runs the same way whether focus is gained or lost.
                phoneNumberLine.setBackgroundColor(Color.parseColor("#212121"));
                verificationCodeLine.setBackgroundColor(Color.parseColor("#CCCCCC"));
                // The longer prompt hint is put on the code field only while that field is still
                // empty.
                if (TextUtils.isEmpty(verificationCodeInput.getText().toString())) {
                    cellPhoneTextInputLayout.setHint("请输入短信验证码");
                }
            }
        });
        verificationCodeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (verificationOnFocusChangeListener != null) {
                    verificationOnFocusChangeListener.onFocusChange(v, hasFocus);
                }
                phoneNumberLine.setBackgroundColor(Color.parseColor("#CCCCCC"));
                verificationCodeLine.setBackgroundColor(Color.parseColor("#212121"));
                cellPhoneTextInputLayout.setHint("短信验证码");
            }
        });
    }

    /*
        隐藏所有警告
     */
    private void hideWarning() {
        // INVISIBLE rather than GONE keeps each warning's space in the layout, so showing a
        // warning later does not shift the fields.
        cellPhoneNumberWarning.setVisibility(View.INVISIBLE);
        verificationCodeWarning.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showPhoneWarning(String string) {
        cellPhoneNumberWarning.setText(string);
        cellPhoneNumberWarning.setVisibility(View.VISIBLE);
    }

    @Override
    public void showVerificationCodeWarning(String string) {
        verificationCodeWarning.setText(string);
        verificationCodeWarning.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetCodeError() {
        showToast("获取验证码获取失败，请重试!");
        // Cancelling the countdown and restoring the label, clickability and text color leaves the
        // button as onFinish would. onVerificationCodeError and onLoginError do the same.
        time.cancel();
        getVerificationCodeText.setText("重新发送");
        getVerificationCode.setClickable(true);
        getVerificationCodeText.setTextColor(Color.parseColor("#212121"));
    }

    @Override
    public void onGetCodeSuccess() {
        showToast("获取验证码请求成功，请等待!");
    }

    @Override
    public void showProgress() {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onVerificationCodeError() {
        // Hides the loading view that showProgress made visible.
        loading.setVisibility(View.GONE);
        showToast("手机验证码错误或已过期!");
        time.cancel();
        getVerificationCodeText.setText("重新发送");
        getVerificationCode.setClickable(true);
        getVerificationCodeText.setTextColor(Color.parseColor("#212121"));
    }

    @Override
    public void onUpdateWebuserSuccess(LoginEntity entity) {
        // Only a non-empty user_type is stored. A null entity or empty type leaves the saved
        // preferences unchanged.
        if(entity != null && !TextUtils.isEmpty(entity.getUser_type())) {
            mPref.saveData("user_type", entity.getUser_type());
            mPref.saveData("wj", entity.getWj());
        }
    }

    @Override
    public void onGetWiFiErrorResponse() {
        loading.setVisibility(View.GONE);
        showToast("获取WiFi信息出错，请重试!");
    }

    @Override
    public void onGetWiFiSuccess(GetWiFiEntity entity) {
        // Both username and password must be non-empty. Otherwise this is handled as the Wi-Fi
        // error response, which hides the loading view.
        if (entity == null || TextUtils.isEmpty(entity.getUsername()) || TextUtils.isEmpty(entity.getPassword())) {
            onGetWiFiErrorResponse();
            return;
        }
        wifiUsername = entity.getUsername();
        password = entity.getPassword();
        // With Wi-Fi already on, only scan results are needed, so the receiver listens for that
        // one action. onStop unregisters it.
        if (wifiManager.isWifiEnabled()) {
            IntentFilter mIntenetFilter = new IntentFilter();
            mIntenetFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            registerReceiver(receiver, mIntenetFilter);
            wifiManager.startScan();
        } else {

            // With Wi-Fi off the user is asked first. Cancelling only hides the loading view and
            // registers no receiver.
            new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText("开启WLAN？")
                        .setCancelText("取消")
                        .setConfirmText("确认")
                        .showCancelButton(true)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.cancel();
                                // 注册 广播服务
                                IntentFilter intentFilters = new IntentFilter();
                                // Network state is watched too, because here the scan is started
                                // from the receiver once the first network-state change arrives.
                                // isConnect marks that scan as pending.
                                intentFilters.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
                                intentFilters.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
                                registerReceiver(receiver, intentFilters);
                                wifiManager.setWifiEnabled(true);
                                isConnect = true;
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.cancel();
                                loading.setVisibility(View.GONE);
                            }
                        })
                        .show();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // unregisterReceiver throws IllegalArgumentException when the receiver was never
        // registered, as when no Wi-Fi details arrived. The empty catch lets onStop complete in
        // that case.
        try {
            unregisterReceiver(receiver); // 解绑 服务
        } catch (Exception e) {
        }
    }

    // 广播接收器
    class WifiReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the first network-state change after enabling Wi-Fi starts a scan. Without the
            // isConnect check, every state broadcast would start one.
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action) && isConnect) {
                isConnect = false;
                // 开始扫描
                wifiManager.startScan();
            } else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
                List<ScanResult> mScanResult = wifiManager.getScanResults();
                // 按信号强度从强到弱对ScanResult排序
                Collections.sort(mScanResult, new Comparator<ScanResult>() {
                    public int compare(ScanResult r1, ScanResult r2) {
                        // Sorts descending by level, which is signal strength in dBm: a result at
                        // -40 comes before one at -70.
                        return r1.level > r2.level ? -1 : r1.level == r2.level ? 0 : 1;
                    }
                });
                WifiConfiguration tempConfig = null;
                boolean found = false;
                // The loop does not stop at a match. If several access points share the name,
                // tempConfig comes from the last one in sorted order, the weakest of them.
                for (ScanResult result : mScanResult) {
                    // wifiUsername is compared with the raw scanned SSID. CreateWifiInfo adds the
                    // quotes that WifiConfiguration expects.
                    if (result.SSID.equals(wifiUsername)) {
                        tempConfig = CreateWifiInfo(result, password);
                        found = true;
                    }
                }
                if (found) {
                    connect(tempConfig); // 连接WiFi
                } else {
                    // When no scanned network matches, the failure screen opens with wifi=true and
                    // this screen closes.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("wifi", true);
                    openActivity(ConnectionFailedActivity.class, bundle);
                    defaultFinish();
                }
            }
        }
    }

    /**
     * 连接wifi
     */
    private void connect(WifiConfiguration config) {
        // addNetwork returns -1 when the configuration is rejected. In that case nothing is
        // enabled and the failure screen opens.
        int netID = wifiManager.addNetwork(config);
        if (netID != -1) {
            // Saved networks are searched by the quoted SSID, and the first entry with that name
            // is enabled. Passing true makes the system disable the other networks while it
            // connects to this one.
            for (WifiConfiguration tempConfig : wifiManager.getConfiguredNetworks()) {
                if (null != tempConfig.SSID && tempConfig.SSID.equals(config.SSID)) {
                    wifiManager.enableNetwork(tempConfig.networkId, true); // 连接wifi
                    break;
                }
            }
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("wifi", true);
        // The next screen depends only on whether addNetwork returned -1, not on a finished
        // connection.
        openActivity(netID == -1 ? ConnectionFailedActivity.class : ConnectSuccessActivity.class, bundle);
        defaultFinish();
    }

    @Override
    public void onLoginError() {
        loading.setVisibility(View.GONE);
        showToast("登录失败，请重试!");
        time.cancel();
        getVerificationCodeText.setText("重新发送");
        getVerificationCode.setClickable(true);
        getVerificationCodeText.setTextColor(Color.parseColor("#212121"));
    }

    /*
        判断用户信息，刷新用户信息
     */
    @Override
    public void onLoginSuccess(LoginEntity entity) {
        // 保存用户信息
        saveUser(entity.getId(),
                entity.getUsername(), // phone
                entity.getWifi_type(),
                entity.getNickname(),
                entity.getLoginsort(),
                entity.getPic(), // headPicture
                entity.getUser_type(),
                entity.getWj());
        // user_type "1" goes on to fetch Wi-Fi details, and "2" stops with a blacklist message.
        // Any other non-empty value does nothing more. An empty type triggers updateWebuser with
        // "1" and then the Wi-Fi request.
        if (!TextUtils.isEmpty(entity.getUser_type())) {
            if(entity.getUser_type().equals("1")) {
                freeWifiLoginControllerImpl.getWiFi(entity.getId());
            } else if(entity.getUser_type().equals("2")) {
                showToast("很抱歉，您已被加入黑名单");
            }
        } else {
            freeWifiLoginControllerImpl.updateWebuser(entity.getId(), "", "1");
            freeWifiLoginControllerImpl.getWiFi(entity.getId());
        }
    }

    // WifiConfiguration对象填值的方法
    public WifiConfiguration CreateWifiInfo(ScanResult scan, String password) {
        WifiConfiguration configuration = new WifiConfiguration();
        configuration.hiddenSSID = false;
        // A plain-text SSID must be wrapped in double quotes in WifiConfiguration, so Lobby is
        // stored as "Lobby". connect later matches saved networks by this quoted form.
        configuration.SSID = "\"" + scan.SSID + "\"";
        configuration.status = WifiConfiguration.Status.ENABLED;
        // capabilities is tested in the order WEP, PSK, EAP. A string such as [WPA2-PSK-CCMP][ESS]
        // takes the PSK branch, and one containing none of the three is set up as an open network.
        if (scan.capabilities.contains("WEP")) {
            configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            configuration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            configuration.wepTxKeyIndex = 0;
            configuration.wepKeys[0] = password;
        } else if (scan.capabilities.contains("PSK")) {
            // Wrapping the preSharedKey in quotes makes it read as an ASCII passphrase rather than
            // a hex key.
            configuration.preSharedKey = "\"" + password + "\"";
        } else if (scan.capabilities.contains("EAP")) {
            configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
            configuration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            configuration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            configuration.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            configuration.preSharedKey = "\"" + password + "\"";
        } else {
            // Open network: no key management, and no usable key.
            configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            configuration.preSharedKey = null;
            configuration.wepKeys[0] = "\"" + "\"";
            configuration.wepTxKeyIndex = 0;
        }
        return configuration;
    }

    // 倒计时
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getVerificationCodeText.setTextColor(Color.parseColor("#999999"));
            getVerificationCode.setClickable(false);
            // Each tick locks the button and shows the whole seconds left, truncated: 12500 ms
            // remaining displays 12s.
            getVerificationCodeText.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Puts back the resend label, clickability and the dark text color.
            getVerificationCodeText.setText("重新发送");
            getVerificationCode.setClickable(true);
            getVerificationCodeText.setTextColor(Color.parseColor("#212121"));
        }
    }

    public void showToast(String text) {
        // If a view has focus, the soft keyboard is hidden first so it does not cover the message.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        View focus = this.getCurrentFocus();
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Snackbar.make searches up from loading for a suitable parent, so this must only run
        // after the views are bound.
        Snackbar snackbar = Snackbar.make(loading, text, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(Color.parseColor("#b8955b"));
        snackbar.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start/end and resume/pause calls are paired so the analytics library counts the
        // session and the time spent on this screen.
        MobclickAgent.onPageStart("FreeWifiLoginActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FreeWifiLoginActivity");
        MobclickAgent.onPause(this);
    }
}
