/*
 * Runs circular-reveal animations on a view, centred on the middle of its bottom edge, to show it
 * or to shrink it away. Each method builds a 300 ms accelerate-decelerate animator, paints the
 * view with a colour resource when the animation starts, and calls back through
 * OnRevealAnimationListener when it ends. The view must already be laid out, because its width and
 * height set the centre and the radii. The device also needs API 21.
 */
package com.braletor.watermuseum.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;

public class GuiUtils {
	/**
	 * onRevealShow fires after a show animation finishes, and onRevealHide fires after a hide
	 * animation finishes.
	 */
	public interface OnRevealAnimationListener{
		void onRevealHide();
		void onRevealShow();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static void animateRectangleShow(final Context context,
			final View rectangleShow, int startRadius, @ColorRes final int color,
			final View anchor, final OnRevealAnimationListener listener) {
		// The end radius is the view's diagonal, which reaches past the top corners from the
		// bottom middle; for a 300x400 view it is 500, while the far corner is about 427 away.
		Animator a = ViewAnimationUtils
				.createCircularReveal(rectangleShow, rectangleShow.getWidth() / 2,
						rectangleShow.getHeight(), startRadius,
						(float) Math.hypot(rectangleShow.getWidth(), rectangleShow.getHeight()));
		a.setDuration(300);
		a.setInterpolator(new AccelerateDecelerateInterpolator());
		a.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animator) {
				super.onAnimationStart(animator);
				rectangleShow
						.setBackgroundColor(ContextCompat.getColor(context, color));
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				listener.onRevealShow();
			}
		});
		a.start();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static void animateRectangleHide(final Context context,
			final View rectangleHide, int endRadius, @ColorRes final int color, final View anchor, final OnRevealAnimationListener listener) {
		// Starts at a radius equal to the view's width and shrinks to endRadius.
		Animator a = ViewAnimationUtils
				.createCircularReveal(rectangleHide, rectangleHide.getWidth() / 2,
						rectangleHide.getHeight(), rectangleHide.getWidth(),
						endRadius);
		a.setDuration(300);
		a.setInterpolator(new AccelerateDecelerateInterpolator());
		a.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animator) {
				super.onAnimationStart(animator);
				rectangleHide
						.setBackgroundColor(ContextCompat.getColor(context, color));
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				listener.onRevealHide();
				// The view is hidden only after the listener runs, so the callback still sees it
				// visible.
				rectangleHide.setVisibility(View.INVISIBLE);
			}
		});
		a.start();
	}
}
