/*
 * Runs the phone-number login screen: the user requests an SMS code, which starts a 60-second
 * countdown on the request button, then submits the phone number and code. Button handlers hand
 * work to the injected LoginControllerImpl, and the controller reports back through the LoginView
 * callbacks implemented here, which show warnings, a loading overlay or Snackbar messages. The
 * TimeCount timer is shared state: started on a code request and cancelled by each error callback,
 * after which the button is re-enabled. On login success the user details are saved and the screen
 * closes.
 */
package com.braletor.watermuseum.activity;

import android.app.Service;
import android.content.Context;
import android.graphics.Color;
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
import com.braletor.watermuseum.controller.impl.LoginControllerImpl;
import com.braletor.watermuseum.model.LoginEntity;
import com.braletor.watermuseum.module.LoginModule;
import com.braletor.watermuseum.utils.T;
import com.braletor.watermuseum.view.LoginView;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class LoginActivity extends WMBaseActivity implements LoginView {
    /**
     * Countdown for the resend button, created in onCreate; click handlers and error callbacks use
     * it, so it must exist before any of them run.
     */
    private TimeCount time;
    private static String TAG = "LoginActivity";

    @Bind(R.id.phoneNumberInput)
    EditText phoneNumberInput;
    @Bind(R.id.phoneNumberLine)
    View phoneNumberLine;
    @Bind(R.id.cellPhoneNumberWarning)
    TextView cellPhoneNumberWarning;
    @Bind(R.id.verificationCodeInput)
    EditText verificationCodeInput;
    @Bind(R.id.verificationCodeLine)
    View verificationCodeLine;
    @Bind(R.id.verificationCodeWarning)
    TextView verificationCodeWarning;
    @Bind(R.id.getVerificationCodeText)
    TextView getVerificationCodeText;
    @Bind(R.id.getVerificationCode)
    RippleView getVerificationCode;
    @Bind(R.id.loading)
    RelativeLayout loading;
    @Bind(R.id.textInputLayout)
    TextInputLayout textInputLayout;
    @Bind(R.id.cellPhoneTextInputLayout)
    TextInputLayout cellPhoneTextInputLayout;

    /**
     * Set by LoginActivity$$InjectAdapter rather than constructed here.
     */
    @Inject
    LoginControllerImpl loginControllerImpl;


    @OnClick(R.id.cancelLayout)
    void cancelLayout() {
        defaultFinish();
    }

    @OnClick(R.id.getVerificationCode)
    void getVerificationCode() {
        // Old warnings are hidden first so only the result of this tap shows.
        hideWarning();
        Vibrator myVibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        // Pattern {0, 10}: no delay, then a 10 ms buzz as tap feedback; repeat index -1 plays it
        // once.
        long[] pattern = {0, 10};
        myVibrator.vibrate(pattern, -1);
        // An empty phone number stops here with a warning, before the countdown starts or any
        // request goes out.
        if (TextUtils.isEmpty(phoneNumberInput.getText().toString())) {
            showPhoneWarning("手机号码不能为空");
            return;
        }
        // The countdown starts before the request is sent; onGetCodeError cancels it and
        // re-enables the button if the request fails.
        time.start();
        loginControllerImpl.getCode(phoneNumberInput.getText().toString());
    }

    @OnClick(R.id.login)
    void login() {
        hideWarning();
        Vibrator myVibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        long[] pattern = {0, 10};
        myVibrator.vibrate(pattern, -1);
        // Login sends whatever is in both fields without checking them here; problems come back
        // through the LoginView warning and error callbacks.
        loginControllerImpl.login(phoneNumberInput.getText().toString(),
                verificationCodeInput.getText().toString());
    }

    @OnClick(R.id.goForWalkLayout)
    void goForWalkLayout() {
        defaultFinish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        // Views must be bound before initRegistration and setHint touch them.
        ButterKnife.bind(this);
        initRegistration();
        // 60000 ms total with a 1000 ms interval gives about one tick per second for a minute.
        time = new TimeCount(60000, 1000);// 构造CountDownTimer对象
        textInputLayout.setHint("手机号");
    }

    private void initRegistration() {
        View.OnFocusChangeListener cellPhoneNumberOnFocus = phoneNumberInput.getOnFocusChangeListener();
        View.OnFocusChangeListener verificationCodeOnFocus = verificationCodeInput.getOnFocusChangeListener();
        // Focus listeners fire on both gaining and losing focus, since hasFocus is not checked;
        // each one darkens its own underline to #212121 and greys the other to #CCCCCC.
        phoneNumberInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                phoneNumberLine.setBackgroundColor(Color.parseColor("#212121"));
                verificationCodeLine.setBackgroundColor(Color.parseColor("#CCCCCC"));
                // The code field's hint is changed here only while that field is still empty.
                if (TextUtils.isEmpty(verificationCodeInput.getText().toString())) {
                    cellPhoneTextInputLayout.setHint("请输入短信验证码");
                }
            }
        });
        verificationCodeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                phoneNumberLine.setBackgroundColor(Color.parseColor("#CCCCCC"));
                verificationCodeLine.setBackgroundColor(Color.parseColor("#212121"));
                cellPhoneTextInputLayout.setHint("短信验证码");
            }
        });
    }

    @Override
    protected List<Object> getModules() {
        return Arrays.<Object>asList(new LoginModule(this));
    }

    private void hideWarning() {
        cellPhoneNumberWarning.setVisibility(View.INVISIBLE);
        verificationCodeWarning.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showPhoneWarning(String message) {
        cellPhoneNumberWarning.setText(message);
        cellPhoneNumberWarning.setVisibility(View.VISIBLE);
    }

    @Override
    public void showVerificationCodeWarning(String message) {
        verificationCodeWarning.setText(message);
        verificationCodeWarning.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetCodeError() {
        // Each error callback shows a message, cancels the countdown and restores the resend text,
        // clickability and dark colour, matching what onFinish does.
        showToast("获取验证码获取失败，请重试!");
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
    public void hideProgress() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void onLoginError() {
        showToast("登录失败，请重试!");
        time.cancel();
        getVerificationCodeText.setText("重新发送");
        getVerificationCode.setClickable(true);
        getVerificationCodeText.setTextColor(Color.parseColor("#212121"));
    }

    @Override
    public void onLoginSuccess(LoginEntity loginEntity) {
        T.showShort(this,"登录成功");
        // User data from the login response is stored before the activity closes, with a slide-in
        // and fade-out transition applied after finish.
        saveUser(loginEntity.getId(), loginEntity.getUsername(), loginEntity.getWifi_type(),
                loginEntity.getNickname(), loginEntity.getLoginsort(),
                loginEntity.getPic(), loginEntity.getUser_type(), loginEntity.getWj());
        finish();
        overridePendingTransition(R.anim.push_left_in,
                android.R.anim.fade_out);
    }

    @Override
    public void onVerificationCodeError() {
        showToast("手机验证码错误或已过期!");
        time.cancel();
        getVerificationCodeText.setText("重新发送");
        getVerificationCode.setClickable(true);
        getVerificationCodeText.setTextColor(Color.parseColor("#212121"));
    }

    public void showToast(String message) {
        //收起键盘
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is closed using the focused view's window token before the message appears.
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // The Snackbar is anchored on the loading overlay view and coloured #b8955b.
        Snackbar snackbar = Snackbar.make(loading, message, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(Color.parseColor("#b8955b"));
        snackbar.show();
    }

    //计时器
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            getVerificationCodeText.setTextColor(Color.parseColor("#999999"));
            getVerificationCode.setClickable(false);
            // Whole seconds remain, by integer division: 45300 ms left shows "45s". Each tick also
            // greys and disables the button, so it cannot be tapped mid-countdown.
            getVerificationCodeText.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // When the minute ends, the button text, clickability and colour return to their
            // resend state.
            getVerificationCodeText.setText("重新发送");
            getVerificationCode.setClickable(true);
            getVerificationCodeText.setTextColor(Color.parseColor("#212121"));
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Page and session analytics are paired: onResume starts them under TAG, onPause ends
        // them.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }
}
