/*
 * Runs the settings screen, where a row click closes the screen, opens the share board, opens the
 * feedback or version screen, or starts login or logout. onCreate sets the layout, binds views and
 * creates the preference helper, and onResume and the logout dialog both need that helper, so
 * onCreate must come first. onResume sets isLogged and the login row label together, and
 * loginLayout branches on the same flag, so the label and the action stay in step. Analytics page
 * start and end calls are paired across onResume and onPause, and onActivityResult forwards
 * results to the share API.
 */
package com.braletor.watermuseum.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.utils.SharePreferenceUtil;
import com.braletor.watermuseum.utils.SplicingString;
import com.braletor.watermuseum.widget.sweetalert.SweetAlertDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings screen. Login state is read in onResume from the stored "id", so a login finished in
 * LoginActivity shows here on return.
 */
public class SettingActivity extends Activity {
    private static String TAG = "SettingActivity";
    @Bind(R.id.loginText)
    TextView loginText;

    /**
     * Only these two share targets appear on the board opened by share(), in this order.
     */
    final SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{
            SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE};
    private List<String> perminssionList = new ArrayList<String>();

    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_LOGS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.SET_DEBUG_APP,
            Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.WRITE_APN_SETTINGS};

    private SharePreferenceUtil pref;
    private boolean isLogged;
    private String id;

    @OnClick(R.id.backLayout)
    void backLayout() {
        finish();
    }

    // 分享软件
    @OnClick(R.id.shareSoftwareLayout)
    void shareSoftwareLayout() {
        share();
    }

    /**
     * Opens the share board limited to displaylist. The sharing itself happens in the board
     * callback, which builds its own web link with title, description and the logo thumbnail and
     * sends it straight to the platform the user tapped.
     */
    private void share() {
        UMWeb web = new UMWeb(SplicingString.address("http://203.0.113.10:8082") + "/web/download.html");
        web.setTitle("中国水博");//标题
        web.setDescription("分享内容");//描述
        ShareAction shareAction = new ShareAction(SettingActivity.this)
                .setDisplayList(displaylist).setShareboardclickCallback(new
                        ShareBoardlistener() {
                            @Override
                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                UMWeb web = new UMWeb(SplicingString.address("http://203.0.113.10:8082") + "/web/download.html");
                                web.setTitle("中国水博");//标题
                                web.setDescription("中国水利博物馆");//描述
                                UMImage image = new UMImage(SettingActivity.this, R.drawable.logo);//本地文件
                                web.setThumb(image);  //缩略图
                                new com.umeng.socialize.ShareAction(SettingActivity.this)
                                        .withMedia(web)
                                        .setPlatform(share_media)
                                        .share();

                            }
                        });
        ShareBoardConfig config = new ShareBoardConfig();
        // BG_SHAPE_NONE drops the background shape behind each board item; the rest of the board
        // keeps the library defaults.
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);//去掉菜单项背景形状
        shareAction.open(config);
    }

    // 意见反馈
    @OnClick(R.id.feedbackLayout)
    void feedbackLayout() {
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    // 当前版本
    @OnClick(R.id.currentVersionLayout)
    void currentVersionLayout() {
        startActivity(new Intent(this, VersionActivity.class));
    }

    // 登录
    @OnClick(R.id.loginLayout)
    void loginLayout() {
        // isLogged was set by the most recent onResume, so this tests the stored login state as of
        // the moment the screen came to the front.
        if (isLogged) {
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("您确定要退出当前账号吗？")
                    .setCancelText("取消")
                    .setConfirmText("确认")
                    .showCancelButton(true)
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            // Each user field is overwritten with an empty string, not removed.
                            // onResume treats an empty "id" as logged out, so "id" must stay among
                            // the cleared keys.
                            sDialog.cancel();
                            pref.saveData("id", "");
                            pref.saveData("usernmae", "");
                            pref.saveData("wifi_type", "");
                            pref.saveData("nickname", "");
                            pref.saveData("loginsort", "");
                            pref.saveData("pic", "");
                            // Settings closes after logout, so the "退出登录" label is
                            // not shown again for a user who has logged out.
                            finish();
                            // Replaces the default finish transition with the app's push_left_in
                            // enter animation and the platform fade_out exit animation.
                            overridePendingTransition(R.anim.push_left_in,
                                    android.R.anim.fade_out);
                        }
                    })
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.cancel();
                        }
                    })
                    .show();
        } else {
            // No result is requested, because the label is updated by onResume when the user comes
            // back from the login screen.
            startActivity(new Intent(SettingActivity.this, LoginActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.setting);
        ButterKnife.bind(this);
        // pref must be created here, before the first onResume reads the id from it.
        pref = new SharePreferenceUtil(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The getData result is cast straight to String. TextUtils.isEmpty counts both null and
        // the empty value written on logout as logged out.
        id = (String) pref.getData("id", "string");
        if (TextUtils.isEmpty(id)) {
            isLogged = false;
            loginText.setText("登录");
        } else {
            isLogged = true;
            loginText.setText("退出登录");
        }
        // This page start is matched by onPageEnd in onPause, so each visit to the screen is timed
        // as one page view.
        MobclickAgent.onPageStart("SettingActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SettingActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share API as well, so it can complete shares started from
        // this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
