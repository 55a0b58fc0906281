/*
 * Runs a three-page introductory guide. The pages are inflated into a ViewPager, and a circle
 * indicator follows it. The enter button on the last page opens MainActivity and then finishes the
 * guide with animations. The page-change listener is registered but does nothing. onResume/onPause
 * report the page and session to Umeng analytics.
 */
package com.braletor.watermuseum.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.adapter.GuidePageAdapter;
import com.braletor.watermuseum.widget.CircleIndicator;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 *  引导页
 **/

public class GuideActivity extends Activity {
	private GuidePageAdapter guidePageAdapter;
	private List<View> pageViews = new ArrayList<>();
	@Bind(R.id.indicator)
	CircleIndicator indicator;
	@Bind(R.id.viewPager)
	ViewPager viewPager;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide);
		ButterKnife.bind(this);
		ButterKnife.bind(this);
		initAdapter();
	}
	/** init the adapter */
	private void initAdapter() {
		// Pages are inflated without a parent, and the adapter shows them in the order added.
		pageViews.add(getLayoutInflater().inflate(R.layout.viewpager_one, null));
		pageViews.add(getLayoutInflater().inflate(R.layout.viewpager_two, null));
		pageViews.add(getLayoutInflater().inflate(R.layout.viewpager_three, null));
		guidePageAdapter = new GuidePageAdapter(pageViews);
		viewPager.setAdapter(guidePageAdapter);
		viewPager.addOnPageChangeListener(new GuidePageChangeListener());
		// The indicator reads the pager, so the adapter must be set before this call.
		indicator.setViewPager(viewPager);
		// Index 2 is the third and last page; viewpager_three must contain enterLayout or
		// findViewById returns null here.
		pageViews.get(2).findViewById(R.id.enterLayout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(GuideActivity.this,MainActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in,android.R.anim.fade_out);
				// MainActivity is started before the guide finishes, so the task never becomes
				// empty.
				defaultFinish();
			}
		});
	}
	/** Finish the guide page with a slide-out animation */
	public void defaultFinish() {
		// Calls the superclass finish, then sets no enter animation and a slide-out to the right
		// for the leaving guide.
		super.finish();
		overridePendingTransition(0,R.anim.push_right_out);
	}
	/** The viewpage handel event */
	class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}
		@Override
		public void onPageSelected(int position) {

		}
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		// The named page is opened before the session resume; onPause closes it in the matching
		// order.
		MobclickAgent.onPageStart("GuideActivity");
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("GuideActivity");
		MobclickAgent.onPause(this);
	}
}
