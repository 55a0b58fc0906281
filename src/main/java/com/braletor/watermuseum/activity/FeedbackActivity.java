/*
 * Collects a feedback message, a phone number and an optional email, and passes them to the
 * injected controller. submitLayout checks the fields and calls addMessage. The FeedbackView
 * methods here show or hide the loading overlay, report a failed submit in a snackbar, or show a
 * toast and close the screen on success. Focus listeners set in onCreate hide a field's labels
 * while it has focus and show them again when it loses focus while empty.
 */
package com.braletor.watermuseum.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.base.BaseActivity;
import com.braletor.watermuseum.controller.impl.FeedbackControllerImpl;
import com.braletor.watermuseum.module.FeedbackModule;
import com.braletor.watermuseum.utils.T;
import com.braletor.watermuseum.view.FeedbackView;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Desc	:意见反馈
 */
public class FeedbackActivity extends BaseActivity implements FeedbackView {
    @Inject
    FeedbackControllerImpl feedbackControllerImpl;

    @Bind(R.id.phoneNumberEditText) //手机号输入框
    EditText phoneNumberEditText;
    @Bind(R.id.emailEditText) //邮箱输入框
    EditText emailEditText;

    @Bind(R.id.phoneNumber)
    TextView phoneNumber;//手机号提示文字
    @Bind(R.id.phoneNumberNotNull)
    TextView phoneNumberNotNull;//手机号不能为空
    @Bind(R.id.suggestionEditText)
    EditText suggestionEditText;//输入框
    @Bind(R.id.email)
    TextView email;//邮箱
    @Bind(R.id.emailNotNull)
    TextView emailNotNull;//邮箱不能为空

    @Bind(R.id.loading)
    RelativeLayout loading;//加载loading

    @OnClick(R.id.backLayout)
    void backLayout() {
        defaultFinish();
    }

    @OnClick(R.id.submitLayout)
    void submitLayout(){
        // The message is checked before the phone number, so with both empty only the content
        // warning appears; the email may be empty and is still sent as an empty string.
        if(TextUtils.isEmpty(suggestionEditText.getText().toString())){
            showEmptyToast("内容不能为空");
            return;
        }else if(TextUtils.isEmpty(phoneNumberEditText.getText().toString())){
            showEmptyToast("手机号不能为空");
            return;
        }else{
            //添加留言
            feedbackControllerImpl.addMessage(phoneNumberEditText.getText().toString(),
                    emailEditText.getText().toString(),
                    suggestionEditText.getText().toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feed_back);
        // Binding has to come before initRegistrationEvent, which uses the bound fields.
        ButterKnife.bind(this);

        initRegistrationEvent();
    }

    @Override
    protected List<Object> getModules() {
        // Overrides the base class hook with a single module built on this activity.
        return Arrays.<Object>asList(new FeedbackModule(this));
    }

    private void initRegistrationEvent(){
        phoneNumberEditText.setOnFocusChangeListener(new View.OnFocusChangeListener(){
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Gaining focus hides both labels; losing focus shows them again only if the box
                // is still empty, so typed text keeps the labels hidden.
                if(hasFocus){
                    phoneNumber.setVisibility(View.GONE);
                    phoneNumberNotNull.setVisibility(View.GONE);
                }else{
                    if(TextUtils.isEmpty(phoneNumberEditText.getText().toString())){
                        phoneNumber.setVisibility(View.VISIBLE);
                        phoneNumberNotNull.setVisibility(View.VISIBLE);//错误提示内容不能为空
                    }
                }
            }
        });

        emailEditText.setOnFocusChangeListener(new View.OnFocusChangeListener(){
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus){
                    email.setVisibility(View.GONE);
                    emailNotNull.setVisibility(View.GONE);
                }else{
                    if(TextUtils.isEmpty(emailEditText.getText().toString())){
                        email.setVisibility(View.VISIBLE);
                        emailNotNull.setVisibility(View.VISIBLE);//错误提示内容不能为空
                    }
                }
            }
        });
    }

    /**
     * 为空提示
     *
     * @param message 要显示的信息
     */
    public void showEmptyToast(String message) {
        //隐藏键盘，如果为弹出没有影响
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //得到InputMethodManager的实例
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // The snackbar is anchored to the phone number box whichever check triggered it.
        Snackbar snackbar = Snackbar.make(phoneNumberEditText, message, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(Color.parseColor("#b8955b"));
        snackbar.show();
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
    public void onAddMessageError() {
        // A failed submit leaves the form as typed, so the user can tap submit again.
        showEmptyToast("提交失败，请重新提交");
    }

    @Override
    public void onAddMessageSuccess(){
        T.showShort(this,"提交成功");//提交成功
        // Success closes the screen after the toast, and the form is not kept.
        defaultFinish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart and onResume report the page and the session to the analytics agent; onPause
        // reports the matching ends.
        MobclickAgent.onPageStart("FeedbackActivity");
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FeedbackActivity");
        MobclickAgent.onPause(this);
    }
}
