/*
 * Connects GuideServiceActivity's fields to the views in its content layout and sends their clicks
 * to the activity's handler methods. bind looks up each id in the given source, casts the view to
 * the field's type and stores it. For clickable ids it also installs a debouncing listener that
 * calls the matching handler. unbind clears the same fields afterwards. bind needs the layout to
 * be set already, because every lookup is required and stops binding on an id that is absent from
 * the layout.
 */
package com.braletor.watermuseum.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.widget.LimitEditText;

/**
 * T is the activity type or a subclass of it, so the same binder serves subclasses that inherit
 * these fields.
 */
public class GuideServiceActivity$$ViewBinder<T extends GuideServiceActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object handed to ButterKnife.bind, and finder resolves ids against it. target
     * is the instance whose package-private fields are written directly, which is why those fields
     * cannot be private.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws IllegalStateException quoting this description if the id is not
        // in the layout. castView throws if the view is not of the field's type, here TextView. So
        // the layout tags and the field types must agree.
        target.todayText = finder.castView(finder.findRequiredView(source, R.id.todayText, "field 'todayText'"), R.id.todayText, "field 'todayText'");
        target.tomorrowText = finder.castView(finder.findRequiredView(source, R.id.tomorrowText, "field 'tomorrowText'"), R.id.tomorrowText, "field 'tomorrowText'");
        target.theDayAfterTomorrowText = finder.castView(finder.findRequiredView(source, R.id.theDayAfterTomorrowText, "field 'theDayAfterTomorrowText'"), R.id.theDayAfterTomorrowText, "field 'theDayAfterTomorrowText'");
        target.otherDateText = finder.castView(finder.findRequiredView(source, R.id.otherDateText, "field 'otherDateText'"), R.id.otherDateText, "field 'otherDateText'");
        // loading and networkAnomalyLayout are cast to RelativeLayout. Changing their layout tag
        // without changing the field type breaks binding at runtime, not at build time.
        target.loading = finder.castView(finder.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'");
        target.networkAnomalyLayout = finder.castView(finder.findRequiredView(source, R.id.networkAnomalyLayout, "field 'networkAnomalyLayout'"), R.id.networkAnomalyLayout, "field 'networkAnomalyLayout'");
        target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
        target.mandarinExplanationLayout = finder.castView(finder.findRequiredView(source, R.id.mandarinExplanationLayout, "field 'mandarinExplanationLayout'"), R.id.mandarinExplanationLayout, "field 'mandarinExplanationLayout'");
        target.mandarinExplanationUnitPrice = finder.castView(finder.findRequiredView(source, R.id.mandarinExplanationUnitPrice, "field 'mandarinExplanationUnitPrice'"), R.id.mandarinExplanationUnitPrice, "field 'mandarinExplanationUnitPrice'");
        target.mandarinExplanationExplain = finder.castView(finder.findRequiredView(source, R.id.mandarinExplanationExplain, "field 'mandarinExplanationExplain'"), R.id.mandarinExplanationExplain, "field 'mandarinExplanationExplain'");
        target.foreignLanguageExplanationLayout = finder.castView(finder.findRequiredView(source, R.id.foreignLanguageExplanationLayout, "field 'foreignLanguageExplanationLayout'"), R.id.foreignLanguageExplanationLayout, "field 'foreignLanguageExplanationLayout'");
        target.foreignLanguageExplanationUnitPrice = finder.castView(finder.findRequiredView(source, R.id.foreignLanguageExplanationUnitPrice, "field 'foreignLanguageExplanationUnitPrice'"), R.id.foreignLanguageExplanationUnitPrice, "field 'foreignLanguageExplanationUnitPrice'");
        target.foreignLanguageExplanationExplain = finder.castView(finder.findRequiredView(source, R.id.foreignLanguageExplanationExplain, "field 'foreignLanguageExplanationExplain'"), R.id.foreignLanguageExplanationExplain, "field 'foreignLanguageExplanationExplain'");
        target.total = finder.castView(finder.findRequiredView(source, R.id.total, "field 'total'"), R.id.total, "field 'total'");
        // One local is reused for every view that needs a click listener, whether or not it is
        // also stored in a field.
        View view;
        // The description names both the field and the method, so an error says which of the two
        // needed the view.
        view = finder.findRequiredView(source, R.id.todayLayout, "field 'todayLayout' and method 'todayLayout'");
        target.todayLayout = finder.castView(view, R.id.todayLayout, "field 'todayLayout'");
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
        // main-thread pass. Clicks that arrive in that gap never reach todayLayout.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                // The clicked view p0 is not passed on; the handler works only from the activity's
                // own fields.
                target.todayLayout();
            }
        });
        view = finder.findRequiredView(source, R.id.tomorrowLayout, "field 'tomorrowLayout' and method 'tomorrowLayout'");
        target.tomorrowLayout = finder.castView(view, R.id.tomorrowLayout, "field 'tomorrowLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.tomorrowLayout();
            }
        });
        view = finder.findRequiredView(source, R.id.theDayAfterTomorrowLayout, "field 'theDayAfterTomorrowLayout' and method 'theDayAfterTomorrowLayout'");
        target.theDayAfterTomorrowLayout = finder.castView(view, R.id.theDayAfterTomorrowLayout, "field 'theDayAfterTomorrowLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.theDayAfterTomorrowLayout();
            }
        });
        view = finder.findRequiredView(source, R.id.otherDateLayout, "field 'otherDateLayout' and method 'otherDateLayout'");
        target.otherDateLayout = finder.castView(view, R.id.otherDateLayout, "field 'otherDateLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.otherDateLayout();
            }
        });
        // The detail panels and arrow images are fields only. Their clicks come through the
        // separate arrow-layout ids bound further down.
        target.mandarinExplanationExtendLayout = finder.castView(finder.findRequiredView(source, R.id.mandarinExplanationExtendLayout, "field 'mandarinExplanationExtendLayout'"), R.id.mandarinExplanationExtendLayout, "field 'mandarinExplanationExtendLayout'");
        target.mandarinExplanationArrowImage = finder.castView(finder.findRequiredView(source, R.id.mandarinExplanationArrowImage, "field 'mandarinExplanationArrowImage'"), R.id.mandarinExplanationArrowImage, "field 'mandarinExplanationArrowImage'");
        target.foreignLanguageExplanationExtendLayout = finder.castView(finder.findRequiredView(source, R.id.foreignLanguageExplanationExtendLayout, "field 'foreignLanguageExplanationExtendLayout'"), R.id.foreignLanguageExplanationExtendLayout, "field 'foreignLanguageExplanationExtendLayout'");
        target.foreignLanguageExplanationArrowImage = finder.castView(finder.findRequiredView(source, R.id.foreignLanguageExplanationArrowImage, "field 'foreignLanguageExplanationArrowImage'"), R.id.foreignLanguageExplanationArrowImage, "field 'foreignLanguageExplanationArrowImage'");
        // touristNameInput is cast to the app's LimitEditText, so the layout must use that widget
        // for this id, while the phone field only needs to be an EditText.
        target.touristNameInput = finder.castView(finder.findRequiredView(source, R.id.touristNameInput, "field 'touristNameInput'"), R.id.touristNameInput, "field 'touristNameInput'");
        target.touristPhoneInput = finder.castView(finder.findRequiredView(source, R.id.touristPhoneInput, "field 'touristPhoneInput'"), R.id.touristPhoneInput, "field 'touristPhoneInput'");
        // submitOrderLayout is both a field, whose background the activity swaps to show whether
        // submitting is allowed, and a click target.
        view = finder.findRequiredView(source, R.id.submitOrderLayout, "field 'submitOrderLayout' and method 'submitOrderLayout'");
        target.submitOrderLayout = finder.castView(view, R.id.submitOrderLayout, "field 'submitOrderLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.submitOrderLayout();
            }
        });
        target.availableCouponsImage = finder.castView(finder.findRequiredView(source, R.id.availableCouponsImage, "field 'availableCouponsImage'"), R.id.availableCouponsImage, "field 'availableCouponsImage'");
        target.bottomLayout = finder.castView(finder.findRequiredView(source, R.id.bottomLayout, "field 'bottomLayout'"), R.id.bottomLayout, "field 'bottomLayout'");
        // isGroup is a CheckBox, and a click still toggles its checked state before the listener
        // runs. The handler therefore reads the new state.
        view = finder.findRequiredView(source, R.id.isGroup, "field 'isGroup' and method 'isGroup'");
        target.isGroup = finder.castView(view, R.id.isGroup, "field 'isGroup'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                // The handler reprices the order from the checkbox state read by id.
                target.isGroup();
            }
        });
        // These count text views hold the numbers that the plus, minus, submit and price code
        // parse back into integers and floats.
        target.mandarinExplanationNumber = finder.castView(finder.findRequiredView(source, R.id.mandarinExplanationNumber, "field 'mandarinExplanationNumber'"), R.id.mandarinExplanationNumber, "field 'mandarinExplanationNumber'");
        // The minus buttons are bound as fields so the activity can change their backgrounds. The
        // plus buttons are bound further down as listener-only ids.
        view = finder.findRequiredView(source, R.id.mandarinExplanationReduceLayout, "field 'mandarinExplanationReduceLayout' and method 'mandarinExplanationReduceLayout'");
        target.mandarinExplanationReduceLayout = finder.castView(view, R.id.mandarinExplanationReduceLayout, "field 'mandarinExplanationReduceLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.mandarinExplanationReduceLayout();
            }
        });
        target.foreignLanguageExplanationNumber = finder.castView(finder.findRequiredView(source, R.id.foreignLanguageExplanationNumber, "field 'foreignLanguageExplanationNumber'"), R.id.foreignLanguageExplanationNumber, "field 'foreignLanguageExplanationNumber'");
        view = finder.findRequiredView(source, R.id.foreignLanguageExplanationReduceLayout, "field 'foreignLanguageExplanationReduceLayout' and method 'foreignLanguageExplanationReduceLayout'");
        target.foreignLanguageExplanationReduceLayout = finder.castView(view, R.id.foreignLanguageExplanationReduceLayout, "field 'foreignLanguageExplanationReduceLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.foreignLanguageExplanationReduceLayout();
            }
        });
        // userInformationLayout is a field as well as a click target, because the activity passes
        // it to closeInput as the source of the window token.
        view = finder.findRequiredView(source, R.id.userInformationLayout, "field 'userInformationLayout' and method 'userInformationLayout'");
        target.userInformationLayout = finder.castView(view, R.id.userInformationLayout, "field 'userInformationLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.userInformationLayout();
            }
        });
        // Listener-only binding: the view must exist, but nothing is stored on the activity, so
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.backLayout, "method 'backLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.backLayout();
            }
        });
        // The arrow layouts toggle the visibility of the detail panels bound above.
        view = finder.findRequiredView(source, R.id.mandarinExplanationArrowLayout, "method 'mandarinExplanationArrowLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.mandarinExplanationArrowLayout();
            }
        });
        view = finder.findRequiredView(source, R.id.foreignLanguageExplanationArrowLayout, "method 'foreignLanguageExplanationArrowLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.foreignLanguageExplanationArrowLayout();
            }
        });
        view = finder.findRequiredView(source, R.id.mandarinExplanationPlusLayout, "method 'mandarinExplanationPlusLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.mandarinExplanationPlusLayout();
            }
        });
        view = finder.findRequiredView(source, R.id.foreignLanguageExplanationPlusLayout, "method 'foreignLanguageExplanationPlusLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.foreignLanguageExplanationPlusLayout();
            }
        });
        // A click here opens the coupon popup in the activity.
        view = finder.findRequiredView(source, R.id.availableCouponsLayout, "method 'availableCouponsLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.availableCouponsLayout();
            }
        });
        // dateOptionLayout and dateSelectionLayout only hide the soft keyboard in the activity.
        view = finder.findRequiredView(source, R.id.dateOptionLayout, "method 'dateOptionLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.dateOptionLayout();
            }
        });
        view = finder.findRequiredView(source, R.id.dateSelectionLayout, "method 'dateSelectionLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.dateSelectionLayout();
            }
        });
        // The serviceList id calls the handler named ticketList. The description uses the method
        // name, so an error mentions ticketList rather than serviceList.
        view = finder.findRequiredView(source, R.id.serviceList, "method 'ticketList'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.ticketList();
            }
        });
        view = finder.findRequiredView(source, R.id.serviceInformationLayout, "method 'serviceInformationLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.serviceInformationLayout();
            }
        });
    }

    /**
     * Sets to null each field assigned in bind, in the same order. The click listeners stay on the
     * views, and the listener-only ids have no field to clear.
     */
    @Override public void unbind(T target) {
        target.todayText = null;
        target.tomorrowText = null;
        target.theDayAfterTomorrowText = null;
        target.otherDateText = null;
        target.loading = null;
        target.networkAnomalyLayout = null;
        target.scrollView = null;
        target.mandarinExplanationLayout = null;
        target.mandarinExplanationUnitPrice = null;
        target.mandarinExplanationExplain = null;
        target.foreignLanguageExplanationLayout = null;
        target.foreignLanguageExplanationUnitPrice = null;
        target.foreignLanguageExplanationExplain = null;
        target.total = null;
        target.todayLayout = null;
        target.tomorrowLayout = null;
        target.theDayAfterTomorrowLayout = null;
        target.otherDateLayout = null;
        target.mandarinExplanationExtendLayout = null;
        target.mandarinExplanationArrowImage = null;
        target.foreignLanguageExplanationExtendLayout = null;
        target.foreignLanguageExplanationArrowImage = null;
        target.touristNameInput = null;
        target.touristPhoneInput = null;
        target.submitOrderLayout = null;
        target.availableCouponsImage = null;
        target.bottomLayout = null;
        target.isGroup = null;
        target.mandarinExplanationNumber = null;
        target.mandarinExplanationReduceLayout = null;
        target.foreignLanguageExplanationNumber = null;
        target.foreignLanguageExplanationReduceLayout = null;
        target.userInformationLayout = null;
    }
}
