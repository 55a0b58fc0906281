/*
 * Shows the exhibition hall overview as four swipeable tabs. onCreate inflates the layout, builds
 * a scoped Dagger graph from getModules and injects the activity, then binds the views.
 * initAdapter fills matching title and fragment lists and hands them to the pager adapter, and the
 * tab strip follows the pager. The back area finishes with a slide-out animation, and
 * onResume/onPause report the session to Umeng analytics.
 */
package com.braletor.watermuseum.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.adapter.GeneralSituationAdapter;
import com.braletor.watermuseum.application.MyApplication;
import com.braletor.watermuseum.module.GeneralSituationModule;
import com.umeng.analytics.MobclickAgent;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 展馆概况
 **/
public class GeneralSituationActivity extends FragmentActivity{
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    private ObjectGraph activityGraph;
    private GeneralSituationAdapter generalSituationAdapter;
    private List<Fragment> listFragment = new ArrayList<>();
    private List<String> listTitle = new ArrayList<>();
    private ContactAsFragment contactAsFragment;
    private ExhibitionIntroductionFragment exhibitionIntroductionFragment;
    private NoticeToVisitFragment noticeToVisitFragment;
    private TrafficFragment trafficFragment;

    @OnClick(R.id.backLayout)
    void backLayout(){
        finish();
        // Enter animation 0 means the screen underneath gets no animation; only this activity
        // slides out.
        overridePendingTransition(0,R.anim.push_right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation, every back-stack entry restored from saved state is popped before this
        // run adds its own fragments.
        if (savedInstanceState != null) {
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        setContentView(R.layout.general_situation);
        activityGraph = ((MyApplication) getApplication()).createScopedGraph(getModules().toArray());
        activityGraph.inject(this);
        // Binding must come before initAdapter, which dereferences tabLayout and viewPager.
        ButterKnife.bind(this);
        initAdapter();
    }

    private void initAdapter() {
        // Titles and fragments are paired by index, so they must be added in the same order; a
        // second initAdapter call would append duplicates to both lists.
        listTitle.add("展馆介绍");
        listTitle.add("参观须知");
        listTitle.add("交通到达");
        listTitle.add("联系我们");
        exhibitionIntroductionFragment = new ExhibitionIntroductionFragment();
        noticeToVisitFragment = new NoticeToVisitFragment();
        trafficFragment = new TrafficFragment();
        contactAsFragment = new ContactAsFragment();
        listFragment.add(exhibitionIntroductionFragment);
        listFragment.add(noticeToVisitFragment);
        listFragment.add(trafficFragment);
        listFragment.add(contactAsFragment);
        generalSituationAdapter = new GeneralSituationAdapter(getSupportFragmentManager(), listFragment, listTitle);
        viewPager.setAdapter(generalSituationAdapter);
        // setupWithViewPager takes tab labels from the adapter's page titles, so the adapter must
        // be set first.
        tabLayout.setupWithViewPager(viewPager);
        // With four pages, at most three are ever offscreen, so a limit of 4 keeps every fragment
        // alive while swiping.
        viewPager.setOffscreenPageLimit(4);
    }

    /**
     * The returned list is turned into the module array for createScopedGraph in onCreate.
     */
    protected List<Object> getModules() {
        return Arrays.<Object>asList(new GeneralSituationModule(this));
    }
    /**
     * 友盟统计
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
