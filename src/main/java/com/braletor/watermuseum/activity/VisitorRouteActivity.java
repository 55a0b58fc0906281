/*
 * Shows the visitor route screen with a back control and four floor plan images. Tapping an image
 * opens ViewLargerActivity and passes that floor's drawable id. The back control and the hardware
 * back key both go through defaultFinish, which closes the screen with a slide-out animation.
 * onResume and onPause report page start and end, plus session resume and pause, to MobclickAgent.
 */
package com.braletor.watermuseum.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braletor.watermuseum.R;
import com.umeng.analytics.MobclickAgent;

public class VisitorRouteActivity extends Activity {

    @OnClick(R.id.backLayout)
    void backLayout() {
        defaultFinish();
    }

    @OnClick(R.id.firstFloorPavilionImage)
    void firstFloorPavilionImage() {
        openViewLargerActivity(R.drawable.first_floor_pavilion);
    }

    @OnClick(R.id.secondFloorPavilionImage)
    void secondFloorPavilionImage() {
        openViewLargerActivity(R.drawable.second_floor_pavilion);
    }

    @OnClick(R.id.thirdFloorPavilionImage)
    void thirdFloorPavilionImage() {
        openViewLargerActivity(R.drawable.third_floor_pavilion);
    }

    @OnClick(R.id.fourthFloorPavilionImage)
    void fourthFloorPavilionImage() {
        openViewLargerActivity(R.drawable.fourth_floor_pavilion);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.visitor_route);
        // Must follow setContentView so that the clicked views already exist when ButterKnife
        // looks them up.
        ButterKnife.bind(this);
    }

    public void defaultFinish() {
        super.finish();//关闭当前界面
        // 关闭窗体动画显示
        this.overridePendingTransition(0, R.anim.push_right_out);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Handling back on ACTION_DOWN and returning true consumes the key, so the default finish
        // without the custom animation never runs; other keys fall through to the default
        // handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    defaultFinish();
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void openViewLargerActivity(int imageResId) {
        Intent openViewLarger = new Intent(VisitorRouteActivity.this, ViewLargerActivity.class);
        Bundle bundle = new Bundle();
        // Only the drawable resource id is sent, under the key "image", not the image itself.
        bundle.putInt("image", imageResId);
        openViewLarger.putExtras(bundle);
        startActivity(openViewLarger);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("VisitorRouteActivity"); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("VisitorRouteActivity"); //统计页面
        MobclickAgent.onPause(this);
    }

}
