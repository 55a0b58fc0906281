/*
 * Inflates a fixed layout and does nothing else except report page start and end to the analytics
 * agent under the class name.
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
 * 参观须知: the overview's second tab, the museum's visiting notice as fixed text.
 */
public class NoticeToVisitFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing true here would attach the view once more after the fragment manager adds it, so
        // false is required.
        return inflater.inflate(R.layout.notice_to_visit, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The string must equal the one in onPause for the start and end to pair up.
        MobclickAgent.onPageStart("NoticeToVisitFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NoticeToVisitFragment");
    }
}
