/*
 * Offers a questionnaire prompt until the stored "wj" preference equals "1", then hides that
 * prompt. The boolean "wifi" extra decides where leaving goes: true restarts MainActivity in a
 * fresh task, and false just finishes. The complete button and the back key both follow that rule.
 * The questionnaire is started for a result so that the prompt can be checked again when it
 * returns.
 */
package com.braletor.watermuseum.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.utils.SharePreferenceUtil;
import com.umeng.analytics.MobclickAgent;

public class ConnectSuccessActivity extends Activity {
    private static final int QUESTIONAIRE_REQUEST_CODE = 2;
    /**
     * Read from the "wifi" intent extra and false when absent; it chooses between restarting
     * MainActivity and finishing.
     */
    boolean wifi;

    @Bind(R.id.permissionPromptLayout)
    RelativeLayout permissionPromptLayout;

    private SharePreferenceUtil pref;
    private String wj;
    private String id;

    @OnClick(R.id.completeLayout)
    void completeLayout() {
        if (wifi) {
            Intent intent = new Intent(ConnectSuccessActivity.this, MainActivity.class);
            // NEW_TASK with CLEAR_TASK drops every activity in the task, so going back from
            // MainActivity does not return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in,
                    android.R.anim.fade_out);
        } else {
            finish();
        }
    }

    @OnClick(R.id.getPermission)
    void getPermission() {
        Intent intent = new Intent(ConnectSuccessActivity.this, QuestionnaireActivtiy.class);
        Bundle bundle = new Bundle();
        // Passes the id read from preferences in onCreate, not a fresh read.
        bundle.putString("id", id);
        intent.putExtras(bundle);
        startActivityForResult(intent, QUESTIONAIRE_REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.connect_success);
        ButterKnife.bind(this);
        wifi = getIntent().getBooleanExtra("wifi", false);
        pref = new SharePreferenceUtil(this);
        id = (String) pref.getData("id", "string");
        wj = (String) pref.getData("wj", "string");
        // The prompt is hidden only when wj is exactly "1"; an empty or missing value leaves it
        // shown.
        if (!TextUtils.isEmpty(wj) && wj.equals("1")) {
            permissionPromptLayout.setVisibility(View.GONE);
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == QUESTIONAIRE_REQUEST_CODE && resultCode == RESULT_OK) {
            // Reads wj again after the questionnaire returns OK, because the copy from onCreate is
            // stale. A cancelled questionnaire leaves the prompt as it was.
            wj = (String) pref.getData("wj", "string");
            if (!TextUtils.isEmpty(wj) && wj.equals("1")) {
                permissionPromptLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (wifi) {
                Intent intent = new Intent(ConnectSuccessActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in,
                        android.R.anim.fade_out);
            } else {
                finish();
            }
            // Consuming the key stops the default back handling from also finishing the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ConnectSuccessActivity");
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ConnectSuccessActivity");
        MobclickAgent.onPause(this);
    }
}
