/*
 * Connects the view fields and click-handler methods of TheTicketActivity to the views of its
 * layout. bind looks up each required view by its R.id through the supplied Finder and casts it
 * into the matching field of the target. Clickable views also get a debounced listener that
 * forwards the tap to a no-argument method on the target. Because fields are assigned and methods
 * called directly, they must be visible from this package, and bind must run once the views
 * carrying these ids exist. unbind then sets the same fields back to null. Most views come in
 * three parallel sets: unprefixed, "tow"-prefixed and "three"-prefixed.
 */
package com.braletor.watermuseum.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braletor.watermuseum.R;

/**
 * ButterKnife finds this binder by reflection, using the target class name plus the $$ViewBinder
 * suffix, so the class must keep that exact name and package beside TheTicketActivity. The type
 * parameter lets the same binder accept subclasses of the activity.
 */
public class TheTicketActivity$$ViewBinder<T extends TheTicketActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder decides how source is searched, and source is whatever object the caller passed to
   * ButterKnife, typically the activity itself. findRequiredView throws IllegalStateException,
   * quoting the description string, when the id is absent from that hierarchy. castView throws
   * when the view's class does not fit the field's type. Lookups run strictly top to bottom, so a
   * failure partway leaves every earlier field assigned and every later field untouched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The listeners below do not capture it; they capture
    // the final target parameter, so reassigning view afterwards never changes which method a
    // listener calls.
    View view;
    // The quoted description only feeds the exception message. The form "field ... and method ..."
    // marks a view that is stored in a field and also routes clicks to a handler of the same name.
    view = finder.findRequiredView(source, R.id.todayLayout, "field 'todayLayout' and method 'todayLayout'");
    // castView's generic return type is inferred from the field being assigned, so the field's
    // declared type decides the cast. For example, a field declared as TextView bound to a layout
    // element of another view class fails here, not later at first use.
    target.todayLayout = finder.castView(view, R.id.todayLayout, "field 'todayLayout'");
    // DebouncingOnClickListener keeps one enabled flag shared by all its instances. A click clears
    // the flag and posts a runnable to the clicked view to set it again. Until that runnable runs,
    // clicks on any debounced view in this binder are ignored, so a fast tap on today followed by
    // tomorrow within the same frame reaches only todayLayout().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is not passed on, so the handler cannot tell views apart by
        // argument. That is why each clickable view is wired to its own method rather than to one
        // shared handler.
        target.todayLayout();
      }
    });
    // The four date rows follow the same pattern, each with its own field and its own same-named
    // handler. Which option was tapped is therefore known only from which of the four methods
    // runs.
    view = finder.findRequiredView(source, R.id.tomorrowLayout, "field 'tomorrowLayout' and method 'tomorrowLayout'");
    target.tomorrowLayout = finder.castView(view, R.id.tomorrowLayout, "field 'tomorrowLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tomorrowLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.theDayAfterTomorrowLayout, "field 'theDayAfterTomorrowLayout' and method 'theDayAfterTomorrowLayout'");
    target.theDayAfterTomorrowLayout = finder.castView(view, R.id.theDayAfterTomorrowLayout, "field 'theDayAfterTomorrowLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.theDayAfterTomorrowLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.otherDateLayout, "field 'otherDateLayout' and method 'otherDateLayout'");
    target.otherDateLayout = finder.castView(view, R.id.otherDateLayout, "field 'otherDateLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherDateLayout();
      }
    });
    // loading and networkAnomalyLayout are field-only: no listener is set, so taps on them are not
    // routed to the target by this binder.
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.networkAnomalyLayout, "field 'networkAnomalyLayout'");
    target.networkAnomalyLayout = finder.castView(view, R.id.networkAnomalyLayout, "field 'networkAnomalyLayout'");
    // The resource id and the field name differ here: R.id.oneName lands in the field name, and
    // R.id.towName lands in towname. The description strings quote the field, so a missing-id
    // error names name or towname rather than the id.
    view = finder.findRequiredView(source, R.id.oneName, "field 'name'");
    target.name = finder.castView(view, R.id.oneName, "field 'name'");
    view = finder.findRequiredView(source, R.id.towName, "field 'towname'");
    target.towname = finder.castView(view, R.id.towName, "field 'towname'");
    // threeName completes the three name fields, one for each of the unprefixed, tow and three
    // sets.
    view = finder.findRequiredView(source, R.id.threeName, "field 'threeName'");
    target.threeName = finder.castView(view, R.id.threeName, "field 'threeName'");
    // From here, each kind of view is bound as a triplet of base, tow and three ids. For example,
    // unitPriceText, towUnitPriceText and threeUnitPriceText fill three separate fields. Adding
    // another set means adding its lookups here and its null assignments in unbind.
    view = finder.findRequiredView(source, R.id.adultTicketLayout, "field 'adultTicketLayout'");
    target.adultTicketLayout = finder.castView(view, R.id.adultTicketLayout, "field 'adultTicketLayout'");
    view = finder.findRequiredView(source, R.id.towAdultTicketLayout, "field 'towAdultTicketLayout'");
    target.towAdultTicketLayout = finder.castView(view, R.id.towAdultTicketLayout, "field 'towAdultTicketLayout'");
    view = finder.findRequiredView(source, R.id.threeAdultTicketLayout, "field 'threeAdultTicketLayout'");
    target.threeAdultTicketLayout = finder.castView(view, R.id.threeAdultTicketLayout, "field 'threeAdultTicketLayout'");
    // The unit-price and explain triplets are field-only. Whatever text they show is set by the
    // target, not by this binder.
    view = finder.findRequiredView(source, R.id.unitPriceText, "field 'unitPriceText'");
    target.unitPriceText = finder.castView(view, R.id.unitPriceText, "field 'unitPriceText'");
    view = finder.findRequiredView(source, R.id.towUnitPriceText, "field 'towUnitPriceText'");
    target.towUnitPriceText = finder.castView(view, R.id.towUnitPriceText, "field 'towUnitPriceText'");
    view = finder.findRequiredView(source, R.id.threeUnitPriceText, "field 'threeUnitPriceText'");
    target.threeUnitPriceText = finder.castView(view, R.id.threeUnitPriceText, "field 'threeUnitPriceText'");
    view = finder.findRequiredView(source, R.id.explain, "field 'explain'");
    target.explain = finder.castView(view, R.id.explain, "field 'explain'");
    view = finder.findRequiredView(source, R.id.towExplain, "field 'towExplain'");
    target.towExplain = finder.castView(view, R.id.towExplain, "field 'towExplain'");
    view = finder.findRequiredView(source, R.id.threeExplain, "field 'threeExplain'");
    target.threeExplain = finder.castView(view, R.id.threeExplain, "field 'threeExplain'");
    // The team group repeats the adult group's shape exactly: layout, unit price text and explain,
    // each as base, tow and three, in the same order.
    view = finder.findRequiredView(source, R.id.teamTicketLayout, "field 'teamTicketLayout'");
    target.teamTicketLayout = finder.castView(view, R.id.teamTicketLayout, "field 'teamTicketLayout'");
    view = finder.findRequiredView(source, R.id.towTeamTicketLayout, "field 'towTeamTicketLayout'");
    target.towTeamTicketLayout = finder.castView(view, R.id.towTeamTicketLayout, "field 'towTeamTicketLayout'");
    view = finder.findRequiredView(source, R.id.threeTeamTicketLayout, "field 'threeTeamTicketLayout'");
    target.threeTeamTicketLayout = finder.castView(view, R.id.threeTeamTicketLayout, "field 'threeTeamTicketLayout'");
    view = finder.findRequiredView(source, R.id.teamTicketUnitPriceText, "field 'teamTicketUnitPriceText'");
    target.teamTicketUnitPriceText = finder.castView(view, R.id.teamTicketUnitPriceText, "field 'teamTicketUnitPriceText'");
    view = finder.findRequiredView(source, R.id.towTeamTicketUnitPriceText, "field 'towTeamTicketUnitPriceText'");
    target.towTeamTicketUnitPriceText = finder.castView(view, R.id.towTeamTicketUnitPriceText, "field 'towTeamTicketUnitPriceText'");
    view = finder.findRequiredView(source, R.id.threeTeamTicketUnitPriceText, "field 'threeTeamTicketUnitPriceText'");
    target.threeTeamTicketUnitPriceText = finder.castView(view, R.id.threeTeamTicketUnitPriceText, "field 'threeTeamTicketUnitPriceText'");
    view = finder.findRequiredView(source, R.id.teamTicketExplain, "field 'teamTicketExplain'");
    target.teamTicketExplain = finder.castView(view, R.id.teamTicketExplain, "field 'teamTicketExplain'");
    view = finder.findRequiredView(source, R.id.towTeamTicketExplain, "field 'towTeamTicketExplain'");
    target.towTeamTicketExplain = finder.castView(view, R.id.towTeamTicketExplain, "field 'towTeamTicketExplain'");
    view = finder.findRequiredView(source, R.id.threeTeamTicketExplain, "field 'threeTeamTicketExplain'");
    target.threeTeamTicketExplain = finder.castView(view, R.id.threeTeamTicketExplain, "field 'threeTeamTicketExplain'");
    // The half-price group has the same nine-field shape as the adult and team groups, just above
    // it.
    view = finder.findRequiredView(source, R.id.halfPriceTicketLayout, "field 'halfPriceTicketLayout'");
    target.halfPriceTicketLayout = finder.castView(view, R.id.halfPriceTicketLayout, "field 'halfPriceTicketLayout'");
    view = finder.findRequiredView(source, R.id.towHalfPriceTicketLayout, "field 'towHalfPriceTicketLayout'");
    target.towHalfPriceTicketLayout = finder.castView(view, R.id.towHalfPriceTicketLayout, "field 'towHalfPriceTicketLayout'");
    view = finder.findRequiredView(source, R.id.threeHalfPriceTicketLayout, "field 'threeHalfPriceTicketLayout'");
    target.threeHalfPriceTicketLayout = finder.castView(view, R.id.threeHalfPriceTicketLayout, "field 'threeHalfPriceTicketLayout'");
    view = finder.findRequiredView(source, R.id.halfPriceTicketUnitPriceText, "field 'halfPriceTicketUnitPriceText'");
    target.halfPriceTicketUnitPriceText = finder.castView(view, R.id.halfPriceTicketUnitPriceText, "field 'halfPriceTicketUnitPriceText'");
    view = finder.findRequiredView(source, R.id.towHalfPriceTicketUnitPriceText, "field 'towHalfPriceTicketUnitPriceText'");
    target.towHalfPriceTicketUnitPriceText = finder.castView(view, R.id.towHalfPriceTicketUnitPriceText, "field 'towHalfPriceTicketUnitPriceText'");
    view = finder.findRequiredView(source, R.id.threeHalfPriceTicketUnitPriceText, "field 'threeHalfPriceTicketUnitPriceText'");
    target.threeHalfPriceTicketUnitPriceText = finder.castView(view, R.id.threeHalfPriceTicketUnitPriceText, "field 'threeHalfPriceTicketUnitPriceText'");
    view = finder.findRequiredView(source, R.id.halfPriceTicketExplain, "field 'halfPriceTicketExplain'");
    target.halfPriceTicketExplain = finder.castView(view, R.id.halfPriceTicketExplain, "field 'halfPriceTicketExplain'");
    view = finder.findRequiredView(source, R.id.towHalfPriceTicketExplain, "field 'towHalfPriceTicketExplain'");
    target.towHalfPriceTicketExplain = finder.castView(view, R.id.towHalfPriceTicketExplain, "field 'towHalfPriceTicketExplain'");
    view = finder.findRequiredView(source, R.id.threeHalfPriceTicketExplain, "field 'threeHalfPriceTicketExplain'");
    target.threeHalfPriceTicketExplain = finder.castView(view, R.id.threeHalfPriceTicketExplain, "field 'threeHalfPriceTicketExplain'");
    // The nine extend layouts are three kinds times three sets: plain, team and half-price, each
    // unprefixed, tow and three. None of them gets a listener here.
    view = finder.findRequiredView(source, R.id.extendLayout, "field 'extendLayout'");
    target.extendLayout = finder.castView(view, R.id.extendLayout, "field 'extendLayout'");
    view = finder.findRequiredView(source, R.id.towExtendLayout, "field 'towExtendLayout'");
    target.towExtendLayout = finder.castView(view, R.id.towExtendLayout, "field 'towExtendLayout'");
    view = finder.findRequiredView(source, R.id.threeExtendLayout, "field 'threeExtendLayout'");
    target.threeExtendLayout = finder.castView(view, R.id.threeExtendLayout, "field 'threeExtendLayout'");
    view = finder.findRequiredView(source, R.id.teamTicketExtendLayout, "field 'teamTicketExtendLayout'");
    target.teamTicketExtendLayout = finder.castView(view, R.id.teamTicketExtendLayout, "field 'teamTicketExtendLayout'");
    view = finder.findRequiredView(source, R.id.towTeamTicketExtendLayout, "field 'towTeamTicketExtendLayout'");
    target.towTeamTicketExtendLayout = finder.castView(view, R.id.towTeamTicketExtendLayout, "field 'towTeamTicketExtendLayout'");
    view = finder.findRequiredView(source, R.id.threeTeamTicketExtendLayout, "field 'threeTeamTicketExtendLayout'");
    target.threeTeamTicketExtendLayout = finder.castView(view, R.id.threeTeamTicketExtendLayout, "field 'threeTeamTicketExtendLayout'");
    view = finder.findRequiredView(source, R.id.halfPriceTicketExtendLayout, "field 'halfPriceTicketExtendLayout'");
    target.halfPriceTicketExtendLayout = finder.castView(view, R.id.halfPriceTicketExtendLayout, "field 'halfPriceTicketExtendLayout'");
    view = finder.findRequiredView(source, R.id.towHalfPriceTicketExtendLayout, "field 'towHalfPriceTicketExtendLayout'");
    target.towHalfPriceTicketExtendLayout = finder.castView(view, R.id.towHalfPriceTicketExtendLayout, "field 'towHalfPriceTicketExtendLayout'");
    view = finder.findRequiredView(source, R.id.threeHalfPriceTicketExtendLayout, "field 'threeHalfPriceTicketExtendLayout'");
    target.threeHalfPriceTicketExtendLayout = finder.castView(view, R.id.threeHalfPriceTicketExtendLayout, "field 'threeHalfPriceTicketExtendLayout'");
    // arrowImage is field-only. Clicks for this first set go to the separate R.id.arrowLayout view
    // bound near the end, which calls arrowLayout().
    view = finder.findRequiredView(source, R.id.arrowImage, "field 'arrowImage'");
    target.arrowImage = finder.castView(view, R.id.arrowImage, "field 'arrowImage'");
    // Unlike arrowImage, the tow and three arrow images carry the click listener themselves. A tap
    // on the image calls towArrowLayout() or threeArrowLayout(), even though the method names say
    // Layout.
    view = finder.findRequiredView(source, R.id.towArrowImage, "field 'towArrowImage' and method 'towArrowLayout'");
    target.towArrowImage = finder.castView(view, R.id.towArrowImage, "field 'towArrowImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.towArrowLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.threeArrowImage, "field 'threeArrowImage' and method 'threeArrowLayout'");
    target.threeArrowImage = finder.castView(view, R.id.threeArrowImage, "field 'threeArrowImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.threeArrowLayout();
      }
    });
    // The team and half-price arrow images are field-only. Their clicks come through
    // teamTicketArrowLayout and halfPriceTicketArrowLayout, which are bound as click-only views at
    // the end.
    view = finder.findRequiredView(source, R.id.teamTicketArrowImage, "field 'teamTicketArrowImage'");
    target.teamTicketArrowImage = finder.castView(view, R.id.teamTicketArrowImage, "field 'teamTicketArrowImage'");
    view = finder.findRequiredView(source, R.id.towTeamTicketArrowImage, "field 'towTeamTicketArrowImage'");
    target.towTeamTicketArrowImage = finder.castView(view, R.id.towTeamTicketArrowImage, "field 'towTeamTicketArrowImage'");
    view = finder.findRequiredView(source, R.id.threeTeamTicketArrowImage, "field 'threeTeamTicketArrowImage'");
    target.threeTeamTicketArrowImage = finder.castView(view, R.id.threeTeamTicketArrowImage, "field 'threeTeamTicketArrowImage'");
    view = finder.findRequiredView(source, R.id.halfPriceTicketArrowImage, "field 'halfPriceTicketArrowImage'");
    target.halfPriceTicketArrowImage = finder.castView(view, R.id.halfPriceTicketArrowImage, "field 'halfPriceTicketArrowImage'");
    view = finder.findRequiredView(source, R.id.towHalfPriceTicketArrowImage, "field 'towHalfPriceTicketArrowImage'");
    target.towHalfPriceTicketArrowImage = finder.castView(view, R.id.towHalfPriceTicketArrowImage, "field 'towHalfPriceTicketArrowImage'");
    view = finder.findRequiredView(source, R.id.threeHalfPriceTicketArrowImage, "field 'threeHalfPriceTicketArrowImage'");
    target.threeHalfPriceTicketArrowImage = finder.castView(view, R.id.threeHalfPriceTicketArrowImage, "field 'threeHalfPriceTicketArrowImage'");
    // These four text fields pair with the four date row layouts bound first. Only the layouts are
    // clickable; the texts have no listener.
    view = finder.findRequiredView(source, R.id.todayText, "field 'todayText'");
    target.todayText = finder.castView(view, R.id.todayText, "field 'todayText'");
    view = finder.findRequiredView(source, R.id.tomorrowText, "field 'tomorrowText'");
    target.tomorrowText = finder.castView(view, R.id.tomorrowText, "field 'tomorrowText'");
    view = finder.findRequiredView(source, R.id.theDayAfterTomorrowText, "field 'theDayAfterTomorrowText'");
    target.theDayAfterTomorrowText = finder.castView(view, R.id.theDayAfterTomorrowText, "field 'theDayAfterTomorrowText'");
    view = finder.findRequiredView(source, R.id.otherDateText, "field 'otherDateText'");
    target.otherDateText = finder.castView(view, R.id.otherDateText, "field 'otherDateText'");
    // The plus and reduce views are clickable and are bound as triplets with the field-only number
    // views between them. Each of the three plus views calls its own method, so the target can
    // tell the sets apart only by the method name.
    view = finder.findRequiredView(source, R.id.plusLayout, "field 'plusLayout' and method 'plusLayout'");
    target.plusLayout = finder.castView(view, R.id.plusLayout, "field 'plusLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.plusLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.towPlusLayout, "field 'towPlusLayout' and method 'towPlusLayout'");
    target.towPlusLayout = finder.castView(view, R.id.towPlusLayout, "field 'towPlusLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.towPlusLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.threePlusLayout, "field 'threePlusLayout' and method 'threePlusLayout'");
    target.threePlusLayout = finder.castView(view, R.id.threePlusLayout, "field 'threePlusLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.threePlusLayout();
      }
    });
    // The number triplet gets no listener. Any change to what these views show is done by the
    // target, typically from the plus and reduce handlers.
    view = finder.findRequiredView(source, R.id.number, "field 'number'");
    target.number = finder.castView(view, R.id.number, "field 'number'");
    view = finder.findRequiredView(source, R.id.towNumber, "field 'towNumber'");
    target.towNumber = finder.castView(view, R.id.towNumber, "field 'towNumber'");
    view = finder.findRequiredView(source, R.id.threeNumber, "field 'threeNumber'");
    target.threeNumber = finder.castView(view, R.id.threeNumber, "field 'threeNumber'");
    // Each reduce view calls a distinct method, matching the separate plus methods above, so the
    // plus and reduce handlers form three independent pairs.
    view = finder.findRequiredView(source, R.id.reduceLayout, "field 'reduceLayout' and method 'reduceLayout'");
    target.reduceLayout = finder.castView(view, R.id.reduceLayout, "field 'reduceLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reduceLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.towReduceLayout, "field 'towReduceLayout' and method 'towReduceLayout'");
    target.towReduceLayout = finder.castView(view, R.id.towReduceLayout, "field 'towReduceLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.towReduceLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.threeReduceLayout, "field 'threeReduceLayout' and method 'threeReduceLayout'");
    target.threeReduceLayout = finder.castView(view, R.id.threeReduceLayout, "field 'threeReduceLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.threeReduceLayout();
      }
    });
    // The team group repeats the plus, number, reduce pattern with its own six handler methods and
    // three number fields.
    view = finder.findRequiredView(source, R.id.teamTicketPlusLayout, "field 'teamTicketPlusLayout' and method 'teamTicketPlusLayout'");
    target.teamTicketPlusLayout = finder.castView(view, R.id.teamTicketPlusLayout, "field 'teamTicketPlusLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.teamTicketPlusLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.towTeamTicketPlusLayout, "field 'towTeamTicketPlusLayout' and method 'towTeamTicketPlusLayout'");
    target.towTeamTicketPlusLayout = finder.castView(view, R.id.towTeamTicketPlusLayout, "field 'towTeamTicketPlusLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.towTeamTicketPlusLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.threeTeamTicketPlusLayout, "field 'threeTeamTicketPlusLayout' and method 'threeTeamTicketPlusLayout'");
    target.threeTeamTicketPlusLayout = finder.castView(view, R.id.threeTeamTicketPlusLayout, "field 'threeTeamTicketPlusLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.threeTeamTicketPlusLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.teamTicketNumber, "field 'teamTicketNumber'");
    target.teamTicketNumber = finder.castView(view, R.id.teamTicketNumber, "field 'teamTicketNumber'");
    view = finder.findRequiredView(source, R.id.towTeamTicketNumber, "field 'towTeamTicketNumber'");
    target.towTeamTicketNumber = finder.castView(view, R.id.towTeamTicketNumber, "field 'towTeamTicketNumber'");
    view = finder.findRequiredView(source, R.id.threeTeamTicketNumber, "field 'threeTeamTicketNumber'");
    target.threeTeamTicketNumber = finder.castView(view, R.id.threeTeamTicketNumber, "field 'threeTeamTicketNumber'");
    // The team reduce triplet mirrors the team plus triplet. A handler renamed in the activity
    // must be renamed in the call here as well, or the call fails to compile.
    view = finder.findRequiredView(source, R.id.teamTicketReduceLayout, "field 'teamTicketReduceLayout' and method 'teamTicketReduceLayout'");
    target.teamTicketReduceLayout = finder.castView(view, R.id.teamTicketReduceLayout, "field 'teamTicketReduceLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.teamTicketReduceLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.towTeamTicketReduceLayout, "field 'towTeamTicketReduceLayout' and method 'towTeamTicketReduceLayout'");
    target.towTeamTicketReduceLayout = finder.castView(view, R.id.towTeamTicketReduceLayout, "field 'towTeamTicketReduceLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.towTeamTicketReduceLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.threeTeamTicketReduceLayout, "field 'threeTeamTicketReduceLayout' and method 'threeTeamTicketReduceLayout'");
    target.threeTeamTicketReduceLayout = finder.castView(view, R.id.threeTeamTicketReduceLayout, "field 'threeTeamTicketReduceLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.threeTeamTicketReduceLayout();
      }
    });
    // The half-price group follows the same plus, number, reduce layout with six more handler
    // methods.
    view = finder.findRequiredView(source, R.id.halfPriceTicketPlusLayout, "field 'halfPriceTicketPlusLayout' and method 'halfPriceTicketPlusLayout'");
    target.halfPriceTicketPlusLayout = finder.castView(view, R.id.halfPriceTicketPlusLayout, "field 'halfPriceTicketPlusLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.halfPriceTicketPlusLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.towHalfPriceTicketPlusLayout, "field 'towHalfPriceTicketPlusLayout' and method 'towHalfPriceTicketPlusLayout'");
    target.towHalfPriceTicketPlusLayout = finder.castView(view, R.id.towHalfPriceTicketPlusLayout, "field 'towHalfPriceTicketPlusLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.towHalfPriceTicketPlusLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.threeHalfPriceTicketPlusLayout, "field 'threeHalfPriceTicketPlusLayout' and method 'threeHalfPriceTicketPlusLayout'");
    target.threeHalfPriceTicketPlusLayout = finder.castView(view, R.id.threeHalfPriceTicketPlusLayout, "field 'threeHalfPriceTicketPlusLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.threeHalfPriceTicketPlusLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.halfPriceTicketNumber, "field 'halfPriceTicketNumber'");
    target.halfPriceTicketNumber = finder.castView(view, R.id.halfPriceTicketNumber, "field 'halfPriceTicketNumber'");
    view = finder.findRequiredView(source, R.id.towHalfPriceTicketNumber, "field 'towHalfPriceTicketNumber'");
    target.towHalfPriceTicketNumber = finder.castView(view, R.id.towHalfPriceTicketNumber, "field 'towHalfPriceTicketNumber'");
    view = finder.findRequiredView(source, R.id.threeHalfPriceTicketNumber, "field 'threeHalfPriceTicketNumber'");
    target.threeHalfPriceTicketNumber = finder.castView(view, R.id.threeHalfPriceTicketNumber, "field 'threeHalfPriceTicketNumber'");
    // These are the last counter controls. Together with the plain and team groups, this gives
    // eighteen clickable plus and reduce views, each wired to a distinct method.
    view = finder.findRequiredView(source, R.id.halfPriceTicketReduceLayout, "field 'halfPriceTicketReduceLayout' and method 'halfPriceTicketReduceLayout'");
    target.halfPriceTicketReduceLayout = finder.castView(view, R.id.halfPriceTicketReduceLayout, "field 'halfPriceTicketReduceLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.halfPriceTicketReduceLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.towHalfPriceTicketReduceLayout, "field 'towHalfPriceTicketReduceLayout' and method 'towHalfPriceTicketReduceLayout'");
    target.towHalfPriceTicketReduceLayout = finder.castView(view, R.id.towHalfPriceTicketReduceLayout, "field 'towHalfPriceTicketReduceLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.towHalfPriceTicketReduceLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.threeHalfPriceTicketReduceLayout, "field 'threeHalfPriceTicketReduceLayout' and method 'threeHalfPriceTicketReduceLayout'");
    target.threeHalfPriceTicketReduceLayout = finder.castView(view, R.id.threeHalfPriceTicketReduceLayout, "field 'threeHalfPriceTicketReduceLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.threeHalfPriceTicketReduceLayout();
      }
    });
    // availableCouponsImage is field-only. Coupon taps arrive through the separate
    // availableCouponsLayout view bound last.
    view = finder.findRequiredView(source, R.id.availableCouponsImage, "field 'availableCouponsImage'");
    target.availableCouponsImage = finder.castView(view, R.id.availableCouponsImage, "field 'availableCouponsImage'");
    // The two tourist input fields have no listeners here. Their declared field types decide what
    // castView expects to find at these ids.
    view = finder.findRequiredView(source, R.id.touristNameInput, "field 'touristNameInput'");
    target.touristNameInput = finder.castView(view, R.id.touristNameInput, "field 'touristNameInput'");
    view = finder.findRequiredView(source, R.id.touristPhoneInput, "field 'touristPhoneInput'");
    target.touristPhoneInput = finder.castView(view, R.id.touristPhoneInput, "field 'touristPhoneInput'");
    // submitOrderLayout is both stored and clickable. Because of the shared debounce flag, a
    // second tap arriving before the re-enable runnable runs does not call submitOrderLayout()
    // again.
    view = finder.findRequiredView(source, R.id.submitOrderLayout, "field 'submitOrderLayout' and method 'submitOrderLayout'");
    target.submitOrderLayout = finder.castView(view, R.id.submitOrderLayout, "field 'submitOrderLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitOrderLayout();
      }
    });
    // total and scrollView are field-only. scrollView's field type must match the layout element
    // at R.id.scrollView, or castView throws.
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = finder.castView(view, R.id.total, "field 'total'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // userInformationLayout, dateOptionLayout, dateSelectionLayout and ticketList are each stored
    // and also route clicks to a method with the same name as the field.
    view = finder.findRequiredView(source, R.id.userInformationLayout, "field 'userInformationLayout' and method 'userInformationLayout'");
    target.userInformationLayout = finder.castView(view, R.id.userInformationLayout, "field 'userInformationLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userInformationLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.dateOptionLayout, "field 'dateOptionLayout' and method 'dateOptionLayout'");
    target.dateOptionLayout = finder.castView(view, R.id.dateOptionLayout, "field 'dateOptionLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateOptionLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.dateSelectionLayout, "field 'dateSelectionLayout' and method 'dateSelectionLayout'");
    target.dateSelectionLayout = finder.castView(view, R.id.dateSelectionLayout, "field 'dateSelectionLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateSelectionLayout();
      }
    });
    // ticketList follows the same field-plus-handler rule. If its field type is a list widget, a
    // plain click listener fires for taps on the view itself rather than per item.
    view = finder.findRequiredView(source, R.id.ticketList, "field 'ticketList' and method 'ticketList'");
    target.ticketList = finder.castView(view, R.id.ticketList, "field 'ticketList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ticketList();
      }
    });
    // The ticket information triplet is clickable, with one method per set:
    // ticketInformationLayout, towTicketInformationLayout and threeHicketInformationLayout.
    view = finder.findRequiredView(source, R.id.ticketInformationLayout, "field 'ticketInformationLayout' and method 'ticketInformationLayout'");
    target.ticketInformationLayout = finder.castView(view, R.id.ticketInformationLayout, "field 'ticketInformationLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ticketInformationLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.towTicketInformationLayout, "field 'towTicketInformationLayout' and method 'towTicketInformationLayout'");
    target.towTicketInformationLayout = finder.castView(view, R.id.towTicketInformationLayout, "field 'towTicketInformationLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.towTicketInformationLayout();
      }
    });
    // The field is threeTicketInformationLayout, but the handler called is
    // threeHicketInformationLayout. The call must match the target's method name exactly, so
    // renaming either one means changing both this line and the activity.
    view = finder.findRequiredView(source, R.id.threeTicketInformationLayout, "field 'threeTicketInformationLayout' and method 'threeHicketInformationLayout'");
    target.threeTicketInformationLayout = finder.castView(view, R.id.threeTicketInformationLayout, "field 'threeTicketInformationLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.threeHicketInformationLayout();
      }
    });
    // bottomLayout and loadingText are the last field-only views. After them, nothing else in bind
    // assigns a field.
    view = finder.findRequiredView(source, R.id.bottomLayout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottomLayout, "field 'bottomLayout'");
    view = finder.findRequiredView(source, R.id.loadingText, "field 'loadingText'");
    target.loadingText = finder.castView(view, R.id.loadingText, "field 'loadingText'");
    // From here, views are looked up only to attach click listeners. The description says "method"
    // alone, no field is assigned, and unbind has no entry for these views.
    view = finder.findRequiredView(source, R.id.backLayout, "method 'backLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backLayout();
      }
    });
    // arrowLayout is the click target for the first arrow set, whose arrowImage was bound above
    // without a listener.
    view = finder.findRequiredView(source, R.id.arrowLayout, "method 'arrowLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.arrowLayout();
      }
    });
    // teamTicketArrowLayout handles clicks for the team arrow, whose teamTicketArrowImage field is
    // not clickable here.
    view = finder.findRequiredView(source, R.id.teamTicketArrowLayout, "method 'teamTicketArrowLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.teamTicketArrowLayout();
      }
    });
    // halfPriceTicketArrowLayout does the same for the half-price arrow, whose
    // halfPriceTicketArrowImage field is not clickable.
    view = finder.findRequiredView(source, R.id.halfPriceTicketArrowLayout, "method 'halfPriceTicketArrowLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.halfPriceTicketArrowLayout();
      }
    });
    // This is the final lookup. If R.id.availableCouponsLayout is missing, the exception is thrown
    // after every field above has already been assigned.
    view = finder.findRequiredView(source, R.id.availableCouponsLayout, "method 'availableCouponsLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.availableCouponsLayout();
      }
    });
  }

  /**
   * Clears each field assigned in bind, in the same order. It leaves the views and their click
   * listeners in place, so a listener that fires after this call still reaches the target, whose
   * fields are now null.
   */
  @Override public void unbind(T target) {
    // The four date layouts are cleared first, matching the order in which bind assigned them.
    target.todayLayout = null;
    target.tomorrowLayout = null;
    target.theDayAfterTomorrowLayout = null;
    target.otherDateLayout = null;
    target.loading = null;
    target.networkAnomalyLayout = null;
    target.name = null;
    target.towname = null;
    target.threeName = null;
    target.adultTicketLayout = null;
    target.towAdultTicketLayout = null;
    target.threeAdultTicketLayout = null;
    target.unitPriceText = null;
    target.towUnitPriceText = null;
    target.threeUnitPriceText = null;
    target.explain = null;
    target.towExplain = null;
    target.threeExplain = null;
    target.teamTicketLayout = null;
    target.towTeamTicketLayout = null;
    target.threeTeamTicketLayout = null;
    target.teamTicketUnitPriceText = null;
    target.towTeamTicketUnitPriceText = null;
    target.threeTeamTicketUnitPriceText = null;
    target.teamTicketExplain = null;
    target.towTeamTicketExplain = null;
    target.threeTeamTicketExplain = null;
    target.halfPriceTicketLayout = null;
    target.towHalfPriceTicketLayout = null;
    target.threeHalfPriceTicketLayout = null;
    target.halfPriceTicketUnitPriceText = null;
    target.towHalfPriceTicketUnitPriceText = null;
    target.threeHalfPriceTicketUnitPriceText = null;
    target.halfPriceTicketExplain = null;
    target.towHalfPriceTicketExplain = null;
    target.threeHalfPriceTicketExplain = null;
    target.extendLayout = null;
    target.towExtendLayout = null;
    target.threeExtendLayout = null;
    target.teamTicketExtendLayout = null;
    target.towTeamTicketExtendLayout = null;
    target.threeTeamTicketExtendLayout = null;
    target.halfPriceTicketExtendLayout = null;
    target.towHalfPriceTicketExtendLayout = null;
    target.threeHalfPriceTicketExtendLayout = null;
    target.arrowImage = null;
    target.towArrowImage = null;
    target.threeArrowImage = null;
    target.teamTicketArrowImage = null;
    target.towTeamTicketArrowImage = null;
    target.threeTeamTicketArrowImage = null;
    target.halfPriceTicketArrowImage = null;
    target.towHalfPriceTicketArrowImage = null;
    target.threeHalfPriceTicketArrowImage = null;
    target.todayText = null;
    target.tomorrowText = null;
    target.theDayAfterTomorrowText = null;
    target.otherDateText = null;
    target.plusLayout = null;
    target.towPlusLayout = null;
    target.threePlusLayout = null;
    target.number = null;
    target.towNumber = null;
    target.threeNumber = null;
    target.reduceLayout = null;
    target.towReduceLayout = null;
    target.threeReduceLayout = null;
    target.teamTicketPlusLayout = null;
    target.towTeamTicketPlusLayout = null;
    target.threeTeamTicketPlusLayout = null;
    target.teamTicketNumber = null;
    target.towTeamTicketNumber = null;
    target.threeTeamTicketNumber = null;
    target.teamTicketReduceLayout = null;
    target.towTeamTicketReduceLayout = null;
    target.threeTeamTicketReduceLayout = null;
    target.halfPriceTicketPlusLayout = null;
    target.towHalfPriceTicketPlusLayout = null;
    target.threeHalfPriceTicketPlusLayout = null;
    target.halfPriceTicketNumber = null;
    target.towHalfPriceTicketNumber = null;
    target.threeHalfPriceTicketNumber = null;
    target.halfPriceTicketReduceLayout = null;
    target.towHalfPriceTicketReduceLayout = null;
    target.threeHalfPriceTicketReduceLayout = null;
    // The coupon image, input and submit fields are cleared. The click-only views bound at the end
    // of bind have no fields and so have no entries here.
    target.availableCouponsImage = null;
    target.touristNameInput = null;
    target.touristPhoneInput = null;
    target.submitOrderLayout = null;
    target.total = null;
    target.scrollView = null;
    target.userInformationLayout = null;
    target.dateOptionLayout = null;
    target.dateSelectionLayout = null;
    target.ticketList = null;
    target.ticketInformationLayout = null;
    target.towTicketInformationLayout = null;
    target.threeTicketInformationLayout = null;
    target.bottomLayout = null;
    // loadingText is the last field bind assigns, so clearing it ends unbind. A field added to
    // bind needs a matching null assignment here as well.
    target.loadingText = null;
  }
}
