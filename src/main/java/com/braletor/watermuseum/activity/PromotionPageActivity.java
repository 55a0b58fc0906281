/*
 * Shows an advertisement image cached on external storage as a splash page, then moves to the main
 * screen after a countdown or when the user taps skip. onCreate loads the image from IMAGE_URL and
 * starts a five-second TimeCount whose ticks update the skip label. pageJump opens MainActivity
 * and finishes this one. onDestroy cancels the timer so no tick fires after the page is gone.
 */
package com.braletor.watermuseum.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.base.BaseActivity;
import com.braletor.watermuseum.module.PromotionPageModule;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.List;

public class PromotionPageActivity extends BaseActivity {

    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    /**
     * Resolved once, when the class loads, from the external storage root.
     */
    private static final String IMAGE_URL = Environment.getExternalStorageDirectory() + "/watermuseum/image/ad.png"; //广告图片存储位置
    private boolean firstEnter = false; //是否第一次进入APP
    private TimeCount time; //倒计时工具

    @Bind(R.id.skipTime)
    TextView skipTime; //倒计时

    @Bind(R.id.adImage)
    ImageView adImage; //广告图片

    @OnClick(R.id.skipLayout)
    void skipLayout() {
        // Cancelling first stops later ticks from calling pageJump a second time.
        time.cancel(); //取消
        pageJump(); //页面跳转
    }

    @OnClick(R.id.adImage)
    void adImage() {
        String adLink = (String) mPref.getData("ad_link", "string"); //链接网址

        // 结果未被使用
        TextUtils.isEmpty(adLink);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promotion_page);

        ButterKnife.bind(this);

        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        options = new DisplayImageOptions.Builder().build();
        // The ad image is only read from this local file; nothing in this class writes or
        // downloads it.
        imageLoader.displayImage("file://" + IMAGE_URL, adImage, options);

        // Five seconds in total with one-second ticks; the label shows the whole seconds left,
        // from 5 down to 1.
        time = new TimeCount(5000, 1000); //倒计时实例化
        time.start(); //开始
    }

    @Override
    protected List<Object> getModules() {
        return Arrays.<Object>asList(
                new PromotionPageModule(this)
        );
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onTick(long millisUntilFinished) {
            skipTime.setText("跳过" + millisUntilFinished / 1000 + "s");

            // Integer division truncates, so the jump happens on the tick whose remaining time is
            // between 1000 and 1999 ms, about a second before the timer would finish; this is why
            // onFinish has no work. For example, a tick at 1980 ms shows "跳过1s" and jumps.
            if ((millisUntilFinished / 1000) == 1) {
                pageJump(); //页面跳转
            }
        }
    }

    private void pageJump() {
        openActivity(MainActivity.class);
        defaultFinish();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PromotionPageActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PromotionPageActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        // time is null only if onCreate never reached the timer setup.
        if (time != null) {
            time.cancel(); //取消
        }
        super.onDestroy();
    }
}
