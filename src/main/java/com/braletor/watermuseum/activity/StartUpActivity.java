/*
 * Shows the launch screen, fades its root view in over one second, and when the fade ends opens
 * one of three screens and closes itself. A first-run flag read from preferences sends a first
 * launch to the guide. Later launches go to the promotion page if an ad image file exists on
 * external storage, and to the main screen if it does not. The flag is stored as true just before
 * the guide opens, so later launches skip the guide.
 */
package com.braletor.watermuseum.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.utils.SharePreferenceUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.File;

public class StartUpActivity extends Activity {
    @Bind(R.id.startUp)
    RelativeLayout startUp;

    private SharePreferenceUtil mPref;
    private boolean firstEnter = false;
    /**
     * The path is fixed when the class loads, from the external storage root; onAnimationEnd
     * checks only whether this file exists, not what it contains.
     */
    private static final String IMAGE_URL = Environment.getExternalStorageDirectory() + "/watermuseum/image/ad.png";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        PushAgent.getInstance(this).onAppStart();
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.start_up);
        ButterKnife.bind(this);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(1000);
        mPref = new SharePreferenceUtil(this);
        // The stored value is turned into text and parsed, so any value other than "true" (case
        // ignored) gives false and counts as a first launch.
        firstEnter = Boolean.parseBoolean(mPref.getData("firstEnter", "boolean").toString());
        // 监听启动画面加载完成后操作
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Navigation waits for the fade to end, so the launch screen stays up for at least
                // the 1000 ms set above.
                if (firstEnter) {
                    File mFile = new File(IMAGE_URL);
                    if (mFile.exists()) {
                        Intent mIntent = new Intent(StartUpActivity.this, PromotionPageActivity.class);
                        startActivity(mIntent);
                        finish();
                    } else {
                        Intent mIntent = new Intent(StartUpActivity.this, MainActivity.class);
                        startActivity(mIntent);
                        finish();
                        overridePendingTransition(R.anim.push_left_in,
                                android.R.anim.fade_out);
                    }
                } else {
                    mPref.saveData("firstEnter", true);
                    Intent mIntent = new Intent(StartUpActivity.this, GuideActivity.class);
                    startActivity(mIntent);
                    finish();
                    overridePendingTransition(R.anim.push_left_in,
                            android.R.anim.fade_out);
                }
            }
        });
        // 启动画面视图设置动画
        startUp.startAnimation(alphaAnimation);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("StartUpActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("StartUpActivity");
        MobclickAgent.onPause(this);
    }
}
