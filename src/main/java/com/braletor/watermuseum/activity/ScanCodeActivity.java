/*
 * Shows the scan-code panel with a reveal animation on Android 5.0 and later. onCreate sets the
 * content view and binds the views. On API 21 and above it then installs a shared-element enter
 * transition whose end reveals scanCodeLayout out of sharedLayout, plus a 300 ms fade for the
 * return. A Back press goes through backActivity: on API 21 and above it plays the hide animation
 * and only then calls onBackPressed, and on older systems it finishes with a slide-out animation.
 */
package com.braletor.watermuseum.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.base.BaseActivity;
import com.braletor.watermuseum.module.ScanCodeModule;
import com.braletor.watermuseum.utils.GuiUtils;

import java.util.Arrays;
import java.util.List;

public class ScanCodeActivity extends BaseActivity {

    @Bind(R.id.scanCodeLayout)
    RelativeLayout scanCodeLayout;

    @Bind(R.id.sharedLayout)
    ImageView sharedLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_code);
        ButterKnife.bind(this);

        // The transition API exists only from LOLLIPOP, which matches the @TargetApi(21) on the
        // setup methods.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setupEnterAnimation();
            setupExitAnimation();
        }
    }

    @Override
    protected List<Object> getModules() {
        return Arrays.<Object>asList(new ScanCodeModule(this));
    }

    @TargetApi(21)
    private void setupEnterAnimation() {
        Transition transition = TransitionInflater.from(this).inflateTransition(R.transition.arc_motion);
        getWindow().setSharedElementEnterTransition(transition);
        transition.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionEnd(Transition transition) {
                // The listener removes itself, so the reveal runs only for this first end of the
                // enter transition.
                transition.removeListener(this);
                animateRevealShow();
            }

            @Override
            public void onTransitionStart(Transition transition) {
            }

            @Override
            public void onTransitionCancel(Transition transition) {
            }

            @Override
            public void onTransitionPause(Transition transition) {
            }

            @Override
            public void onTransitionResume(Transition transition) {
            }
        });
    }

    @TargetApi(21)
    private void animateRevealShow() {
        // Half of sharedLayout's width is read only after the enter transition ends, when the
        // shared view has been laid out.
        GuiUtils.animateRectangleShow(this, scanCodeLayout, sharedLayout.getWidth() / 2, R.color.translucent_background, sharedLayout, new GuiUtils.OnRevealAnimationListener() {
            @Override
            public void onRevealHide() {

            }

            @Override
            public void onRevealShow() {

            }
        });
    }

    @TargetApi(21)
    private void setupExitAnimation() {
        Fade fade = new Fade();
        getWindow().setReturnTransition(fade);
        fade.setDuration(300);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down event for Back is consumed; returning true stops the default handling
        // so the hide animation can play first.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                backActivity();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void backActivity() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            GuiUtils.animateRectangleHide(this, scanCodeLayout, sharedLayout.getWidth() / 2, R.color.translucent_background, sharedLayout, new GuiUtils.OnRevealAnimationListener() {
                @Override
                public void onRevealHide() {
                    // onBackPressed is called only after the hide animation ends, so the return
                    // fade starts once the panel is already hidden.
                    onBackPressed();
                }

                @Override
                public void onRevealShow() {

                }
            });

        } else {
            finish();
            // Below API 21 the incoming screen gets no enter animation (0), and this one leaves
            // with push_right_out.
            overridePendingTransition(0, R.anim.push_right_out);
        }
    }
}
