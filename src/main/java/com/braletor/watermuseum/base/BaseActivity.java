/*
 * onCreate applies a theme left in MyApplication, creates the preference helper, then builds a
 * graph from the application graph plus getModules and injects the activity. A subclass's code
 * after super.onCreate can rely on mPref and the injected fields. Every openActivity form builds
 * its intent through intent and plays the same transition.
 */
package com.braletor.watermuseum.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.application.MyApplication;
import com.braletor.watermuseum.utils.SharePreferenceUtil;

import java.util.List;

/**
 * The base of the app's screens: injects the screen from its modules in onCreate, before the
 * subclass uses its controller, and opens and closes screens with the app's transitions.
 */
public abstract class BaseActivity extends FragmentActivity {
    protected SharePreferenceUtil mPref;

    /**
     * The modules that the screen's graph adds to the application graph.
     */
    protected abstract List<Object> getModules();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MyApplication application = (MyApplication) getApplication();
        // The theme a screen sets before it recreates itself (OrderConfirmationActivity after a
        // UnionPay payment) must be in place before the views are made.
        if (application.theme != 0) {
            setTheme(application.theme);
        }
        super.onCreate(savedInstanceState);
        mPref = new SharePreferenceUtil(this);
        // toArray turns the module list into the varargs array that createScopedGraph takes;
        // inject then fills this activity's injected fields from that graph.
        application.createScopedGraph(getModules().toArray()).inject(this);
    }

    /**
     * Closes the screen, sliding it out to the right.
     */
    protected void defaultFinish() {
        finish();
        // overridePendingTransition applies to the finish or start call just before it; 0 gives
        // the screen underneath no enter animation.
        overridePendingTransition(0, R.anim.push_right_out);
    }

    protected void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    /**
     * Public: adapters open screens through their activity.
     */
    public void openActivity(Class<?> pClass, Bundle bundle) {
        startActivity(intent(pClass, bundle));
        overridePendingTransition(R.anim.push_left_in, R.anim.fade_out);
    }

    /**
     * Opens a screen whose result comes back to onActivityResult with requestCode.
     */
    protected void openActivity(Class<?> pClass, Bundle bundle, int requestCode) {
        startActivityForResult(intent(pClass, bundle), requestCode);
        overridePendingTransition(R.anim.push_left_in, R.anim.fade_out);
    }

    private Intent intent(Class<?> pClass, Bundle bundle) {
        Intent intent = new Intent(this, pClass);
        if (bundle != null) {
            // A null bundle sends an intent with no extras.
            intent.putExtras(bundle);
        }
        return intent;
    }
}
