/*
 * Inflates a fixed layout, keeps no data or controller, and reports the tab to the analytics agent
 * as a page named after the class.
 */
package com.braletor.watermuseum.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braletor.watermuseum.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 联系我们: the overview's last tab, the museum's contact details as fixed text.
 */
public class ContactAsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.contact_as, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page name is used in onPause, so each start has a matching end.
        MobclickAgent.onPageStart("ContactAsFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ContactAsFragment");
    }
}
