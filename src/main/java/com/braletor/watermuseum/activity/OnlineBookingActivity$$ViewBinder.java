/*
 * Connects the booking screen's layout views to fields of an OnlineBookingActivity and sends their
 * clicks to its handler methods. bind looks up each view by resource id in the given source and
 * casts it to the field's type. It then stores the view on the target and, for clickable views,
 * installs a listener that calls the handler of the same name. unbind clears every field that bind
 * set, so the fields are usable only between the two calls. Click listeners stay on the views
 * after unbind, because unbind never removes them.
 */
package com.braletor.watermuseum.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braletor.watermuseum.R;

/**
 * Typed on T so one binder serves OnlineBookingActivity and any subclass; ButterKnife finds the
 * binder through the $$ViewBinder suffix added to the activity's class name.
 */
public class OnlineBookingActivity$$ViewBinder<T extends OnlineBookingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder hides how source is searched, so the same lookups work for whatever source the
   * caller passes. Every lookup here is required: if an id is missing, findRequiredView fails with
   * the quoted description naming the field or method. A layout change that drops any of these ids
   * therefore breaks binding for the whole screen, not just one view.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Holds each view that needs both a field and a click listener, because the listener is set on
    // the view that was found.
    View view;
    view = finder.findRequiredView(source, R.id.todayLayout, "field 'todayLayout' and method 'todayLayout'");
    // castView checks the view against the field's declared type and reports the quoted
    // description if the layout element has a different class.
    target.todayLayout = finder.castView(view, R.id.todayLayout, "field 'todayLayout'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable
    // step posted to the view runs, so a quick double tap does not run a date or counter handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        // The handler takes no argument, so the clicked view passed to doClick is not forwarded.
        target.todayLayout();
      }
    });
    // The tomorrow and day-after tiles are bound the same way as the today tile; each handler
    // checks its own selectable flag before acting.
    view = finder.findRequiredView(source, R.id.tomorrowLayout, "field 'tomorrowLayout' and method 'tomorrowLayout'");
    target.tomorrowLayout = finder.castView(view, R.id.tomorrowLayout, "field 'tomorrowLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.tomorrowLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.theDayAfterTomorrowLayout, "field 'theDayAfterTomorrowLayout' and method 'theDayAfterTomorrowLayout'");
    target.theDayAfterTomorrowLayout = finder.castView(view, R.id.theDayAfterTomorrowLayout, "field 'theDayAfterTomorrowLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.theDayAfterTomorrowLayout();
      }
    });
    // The other-date tile's handler opens a separate date screen instead of selecting a date on
    // the spot.
    view = finder.findRequiredView(source, R.id.otherDateLayout, "field 'otherDateLayout' and method 'otherDateLayout'");
    target.otherDateLayout = finder.castView(view, R.id.otherDateLayout, "field 'otherDateLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.otherDateLayout();
      }
    });
    // Fields bound without a listener are only shown, hidden or rewritten by the activity, but
    // their ids must still exist in the layout.
    target.loading = finder.castView(finder.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'");
    target.networkAnomalyLayout = finder.castView(finder.findRequiredView(source, R.id.networkAnomalyLayout, "field 'networkAnomalyLayout'"), R.id.networkAnomalyLayout, "field 'networkAnomalyLayout'");
    target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    // The three ticket rows bound from here are hidden or shown by the activity depending on which
    // ticket kinds the attraction data contains.
    target.adultTicketLayout = finder.castView(finder.findRequiredView(source, R.id.adultTicketLayout, "field 'adultTicketLayout'"), R.id.adultTicketLayout, "field 'adultTicketLayout'");
    target.unitPriceText = finder.castView(finder.findRequiredView(source, R.id.unitPriceText, "field 'unitPriceText'"), R.id.unitPriceText, "field 'unitPriceText'");
    target.explain = finder.castView(finder.findRequiredView(source, R.id.explain, "field 'explain'"), R.id.explain, "field 'explain'");
    target.teamTicketLayout = finder.castView(finder.findRequiredView(source, R.id.teamTicketLayout, "field 'teamTicketLayout'"), R.id.teamTicketLayout, "field 'teamTicketLayout'");
    target.teamTicketUnitPriceText = finder.castView(finder.findRequiredView(source, R.id.teamTicketUnitPriceText, "field 'teamTicketUnitPriceText'"), R.id.teamTicketUnitPriceText, "field 'teamTicketUnitPriceText'");
    target.teamTicketExplain = finder.castView(finder.findRequiredView(source, R.id.teamTicketExplain, "field 'teamTicketExplain'"), R.id.teamTicketExplain, "field 'teamTicketExplain'");
    target.halfPriceTicketLayout = finder.castView(finder.findRequiredView(source, R.id.halfPriceTicketLayout, "field 'halfPriceTicketLayout'"), R.id.halfPriceTicketLayout, "field 'halfPriceTicketLayout'");
    target.halfPriceTicketUnitPriceText = finder.castView(finder.findRequiredView(source, R.id.halfPriceTicketUnitPriceText, "field 'halfPriceTicketUnitPriceText'"), R.id.halfPriceTicketUnitPriceText, "field 'halfPriceTicketUnitPriceText'");
    target.halfPriceTicketExplain = finder.castView(finder.findRequiredView(source, R.id.halfPriceTicketExplain, "field 'halfPriceTicketExplain'"), R.id.halfPriceTicketExplain, "field 'halfPriceTicketExplain'");
    // The three extend layouts and the three arrow images after them are paired with the arrow
    // handlers bound near the end of this method.
    target.extendLayout = finder.castView(finder.findRequiredView(source, R.id.extendLayout, "field 'extendLayout'"), R.id.extendLayout, "field 'extendLayout'");
    target.teamTicketExtendLayout = finder.castView(finder.findRequiredView(source, R.id.teamTicketExtendLayout, "field 'teamTicketExtendLayout'"), R.id.teamTicketExtendLayout, "field 'teamTicketExtendLayout'");
    target.halfPriceTicketExtendLayout = finder.castView(finder.findRequiredView(source, R.id.halfPriceTicketExtendLayout, "field 'halfPriceTicketExtendLayout'"), R.id.halfPriceTicketExtendLayout, "field 'halfPriceTicketExtendLayout'");
    target.arrowImage = finder.castView(finder.findRequiredView(source, R.id.arrowImage, "field 'arrowImage'"), R.id.arrowImage, "field 'arrowImage'");
    target.teamTicketArrowImage = finder.castView(finder.findRequiredView(source, R.id.teamTicketArrowImage, "field 'teamTicketArrowImage'"), R.id.teamTicketArrowImage, "field 'teamTicketArrowImage'");
    target.halfPriceTicketArrowImage = finder.castView(finder.findRequiredView(source, R.id.halfPriceTicketArrowImage, "field 'halfPriceTicketArrowImage'"), R.id.halfPriceTicketArrowImage, "field 'halfPriceTicketArrowImage'");
    // These four texts carry the date tile labels; the activity recolours them to show selection.
    target.todayText = finder.castView(finder.findRequiredView(source, R.id.todayText, "field 'todayText'"), R.id.todayText, "field 'todayText'");
    target.tomorrowText = finder.castView(finder.findRequiredView(source, R.id.tomorrowText, "field 'tomorrowText'"), R.id.tomorrowText, "field 'tomorrowText'");
    target.theDayAfterTomorrowText = finder.castView(finder.findRequiredView(source, R.id.theDayAfterTomorrowText, "field 'theDayAfterTomorrowText'"), R.id.theDayAfterTomorrowText, "field 'theDayAfterTomorrowText'");
    target.otherDateText = finder.castView(finder.findRequiredView(source, R.id.otherDateText, "field 'otherDateText'"), R.id.otherDateText, "field 'otherDateText'");
    // For each ticket kind the plus, number and reduce views are bound in that order; the handlers
    // parse and rewrite the number text, so those views must be TextViews holding integer text.
    view = finder.findRequiredView(source, R.id.plusLayout, "field 'plusLayout' and method 'plusLayout'");
    target.plusLayout = finder.castView(view, R.id.plusLayout, "field 'plusLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.plusLayout();
      }
    });
    target.number = finder.castView(finder.findRequiredView(source, R.id.number, "field 'number'"), R.id.number, "field 'number'");
    view = finder.findRequiredView(source, R.id.reduceLayout, "field 'reduceLayout' and method 'reduceLayout'");
    target.reduceLayout = finder.castView(view, R.id.reduceLayout, "field 'reduceLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.reduceLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.teamTicketPlusLayout, "field 'teamTicketPlusLayout' and method 'teamTicketPlusLayout'");
    target.teamTicketPlusLayout = finder.castView(view, R.id.teamTicketPlusLayout, "field 'teamTicketPlusLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.teamTicketPlusLayout();
      }
    });
    // The counter that the team plus and reduce handlers step between 0 and values of 10 and
    // above.
    target.teamTicketNumber = finder.castView(finder.findRequiredView(source, R.id.teamTicketNumber, "field 'teamTicketNumber'"), R.id.teamTicketNumber, "field 'teamTicketNumber'");
    view = finder.findRequiredView(source, R.id.teamTicketReduceLayout, "field 'teamTicketReduceLayout' and method 'teamTicketReduceLayout'");
    target.teamTicketReduceLayout = finder.castView(view, R.id.teamTicketReduceLayout, "field 'teamTicketReduceLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.teamTicketReduceLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.halfPriceTicketPlusLayout, "field 'halfPriceTicketPlusLayout' and method 'halfPriceTicketPlusLayout'");
    target.halfPriceTicketPlusLayout = finder.castView(view, R.id.halfPriceTicketPlusLayout, "field 'halfPriceTicketPlusLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.halfPriceTicketPlusLayout();
      }
    });
    target.halfPriceTicketNumber = finder.castView(finder.findRequiredView(source, R.id.halfPriceTicketNumber, "field 'halfPriceTicketNumber'"), R.id.halfPriceTicketNumber, "field 'halfPriceTicketNumber'");
    view = finder.findRequiredView(source, R.id.halfPriceTicketReduceLayout, "field 'halfPriceTicketReduceLayout' and method 'halfPriceTicketReduceLayout'");
    target.halfPriceTicketReduceLayout = finder.castView(view, R.id.halfPriceTicketReduceLayout, "field 'halfPriceTicketReduceLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.halfPriceTicketReduceLayout();
      }
    });
    // The coupon arrow image; the activity points it up while the coupon popup is open.
    target.availableCouponsImage = finder.castView(finder.findRequiredView(source, R.id.availableCouponsImage, "field 'availableCouponsImage'"), R.id.availableCouponsImage, "field 'availableCouponsImage'");
    // touristNameInput is cast to the project's LimitEditText, so the layout element must be of
    // that class or the cast check fails.
    target.touristNameInput = finder.castView(finder.findRequiredView(source, R.id.touristNameInput, "field 'touristNameInput'"), R.id.touristNameInput, "field 'touristNameInput'");
    target.touristPhoneInput = finder.castView(finder.findRequiredView(source, R.id.touristPhoneInput, "field 'touristPhoneInput'"), R.id.touristPhoneInput, "field 'touristPhoneInput'");
    // submitOrderLayout gets both a field, whose background shows whether submission is allowed,
    // and a click handler.
    view = finder.findRequiredView(source, R.id.submitOrderLayout, "field 'submitOrderLayout' and method 'submitOrderLayout'");
    target.submitOrderLayout = finder.castView(view, R.id.submitOrderLayout, "field 'submitOrderLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.submitOrderLayout();
      }
    });
    // total shows the computed price after any coupon discount.
    target.total = finder.castView(finder.findRequiredView(source, R.id.total, "field 'total'"), R.id.total, "field 'total'");
    // The scroll view is bound so the activity can change how it takes focus.
    target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    target.bottomLayout = finder.castView(finder.findRequiredView(source, R.id.bottomLayout, "field 'bottomLayout'"), R.id.bottomLayout, "field 'bottomLayout'");
    target.loadingText = finder.castView(finder.findRequiredView(source, R.id.loadingText, "field 'loadingText'"), R.id.loadingText, "field 'loadingText'");
    // The five layouts from here to ticketInformationLayout all call handlers that only hide the
    // soft keyboard.
    view = finder.findRequiredView(source, R.id.userInformationLayout, "field 'userInformationLayout' and method 'userInformationLayout'");
    target.userInformationLayout = finder.castView(view, R.id.userInformationLayout, "field 'userInformationLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.userInformationLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.dateOptionLayout, "field 'dateOptionLayout' and method 'dateOptionLayout'");
    target.dateOptionLayout = finder.castView(view, R.id.dateOptionLayout, "field 'dateOptionLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.dateOptionLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.dateSelectionLayout, "field 'dateSelectionLayout' and method 'dateSelectionLayout'");
    target.dateSelectionLayout = finder.castView(view, R.id.dateSelectionLayout, "field 'dateSelectionLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.dateSelectionLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.ticketList, "field 'ticketList' and method 'ticketList'");
    target.ticketList = finder.castView(view, R.id.ticketList, "field 'ticketList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.ticketList();
      }
    });
    view = finder.findRequiredView(source, R.id.ticketInformationLayout, "field 'ticketInformationLayout' and method 'ticketInformationLayout'");
    target.ticketInformationLayout = finder.castView(view, R.id.ticketInformationLayout, "field 'ticketInformationLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.ticketInformationLayout();
      }
    });
    // This and the four bindings after it attach a handler only; no field is stored, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.backLayout, "method 'backLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.backLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.arrowLayout, "method 'arrowLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.arrowLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.teamTicketArrowLayout, "method 'teamTicketArrowLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.teamTicketArrowLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.halfPriceTicketArrowLayout, "method 'halfPriceTicketArrowLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.halfPriceTicketArrowLayout();
      }
    });
    // Opens the coupon popup; the arrow shown next to it is bound separately as
    // availableCouponsImage.
    view = finder.findRequiredView(source, R.id.availableCouponsLayout, "method 'availableCouponsLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.availableCouponsLayout();
      }
    });
  }

  /**
   * Sets each field from bind to null in the same order, so the activity stops holding these
   * views; the click listeners remain on the views and still refer to target.
   */
  @Override public void unbind(T target) {
    target.todayLayout = null;
    target.tomorrowLayout = null;
    target.theDayAfterTomorrowLayout = null;
    target.otherDateLayout = null;
    target.loading = null;
    target.networkAnomalyLayout = null;
    target.name = null;
    target.adultTicketLayout = null;
    target.unitPriceText = null;
    target.explain = null;
    target.teamTicketLayout = null;
    target.teamTicketUnitPriceText = null;
    target.teamTicketExplain = null;
    target.halfPriceTicketLayout = null;
    target.halfPriceTicketUnitPriceText = null;
    target.halfPriceTicketExplain = null;
    target.extendLayout = null;
    target.teamTicketExtendLayout = null;
    target.halfPriceTicketExtendLayout = null;
    target.arrowImage = null;
    target.teamTicketArrowImage = null;
    target.halfPriceTicketArrowImage = null;
    target.todayText = null;
    target.tomorrowText = null;
    target.theDayAfterTomorrowText = null;
    target.otherDateText = null;
    target.plusLayout = null;
    target.number = null;
    target.reduceLayout = null;
    target.teamTicketPlusLayout = null;
    target.teamTicketNumber = null;
    target.teamTicketReduceLayout = null;
    target.halfPriceTicketPlusLayout = null;
    target.halfPriceTicketNumber = null;
    target.halfPriceTicketReduceLayout = null;
    target.availableCouponsImage = null;
    target.touristNameInput = null;
    target.touristPhoneInput = null;
    target.submitOrderLayout = null;
    target.total = null;
    target.scrollView = null;
    target.bottomLayout = null;
    target.loadingText = null;
    target.userInformationLayout = null;
    target.dateOptionLayout = null;
    target.dateSelectionLayout = null;
    target.ticketList = null;
    target.ticketInformationLayout = null;
  }
}
