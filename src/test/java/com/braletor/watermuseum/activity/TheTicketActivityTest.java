/*
 * Checks TheTicketActivity's arrow toggle and back button with no server running. It then checks
 * the plus buttons of TheTicketActivity, OnlineBookingActivity and GuideServiceActivity against a
 * local MuseumServer, which is stopped in finally. raises first waits for a plus button to be
 * shown, since those rows appear only once the server's data has arrived. It then taps the button
 * once and expects a count of 1.
 */
package com.braletor.watermuseum.activity;

import static com.braletor.watermuseum.Visitor.tap;
import static com.braletor.watermuseum.Visitor.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.braletor.watermuseum.R;

import museumserver.MuseumServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TheTicketActivityTest {

    @Test
    public void boundArrowsToggleTheirExtrasAndBackCloses() {
        TheTicketActivity activity = Robolectric.buildActivity(TheTicketActivity.class).setup().get();
        View towArrow = activity.findViewById(R.id.towArrowImage);
        View towExtend = activity.findViewById(R.id.towExtendLayout);
        // The extra section starts hidden.
        assertEquals(View.GONE, towExtend.getVisibility());

        towArrow.performClick();
        assertEquals(View.VISIBLE, towExtend.getVisibility());
        // After opening, the arrow's drawable is created from ic_arrow_up. The field towArrowImage
        // is read directly.
        assertEquals(R.drawable.ic_arrow_up, shadowOf(activity.towArrowImage.getDrawable()).getCreatedFromResId());
        // The second click on the same arrow is only taken after the main looper has run.
        ShadowLooper.idleMainLooper();
        towArrow.performClick();
        assertEquals(View.GONE, towExtend.getVisibility());

        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.backLayout).performClick();
        // Back finishes the activity.
        assertTrue(activity.isFinishing());
        ShadowLooper.idleMainLooper(); // ButterKnife takes clicks again once the main looper runs
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void plusButtonsRaiseTheCounts() throws Exception {
        // This test starts its own server; the finally block stops it even when an assertion
        // fails.
        MuseumServer server = MuseumServer.start(0);
        System.setProperty("watermuseum.server", "http://127.0.0.1:" + server.port());
        try {
            TheTicketActivity ticket = Robolectric.buildActivity(TheTicketActivity.class).setup().get();
            raises(ticket, R.id.plusLayout, R.id.number);
            raises(ticket, R.id.halfPriceTicketPlusLayout, R.id.halfPriceTicketNumber);
            // OnlineBookingActivity is given an "id" extra of "1".
            OnlineBookingActivity booking = Robolectric.buildActivity(OnlineBookingActivity.class,
                    new Intent().putExtra("id", "1")).setup().get();
            raises(booking, R.id.plusLayout, R.id.number);
            raises(booking, R.id.halfPriceTicketPlusLayout, R.id.halfPriceTicketNumber);
            GuideServiceActivity guide = Robolectric.buildActivity(GuideServiceActivity.class).setup().get();
            raises(guide, R.id.mandarinExplanationPlusLayout, R.id.mandarinExplanationNumber);
            raises(guide, R.id.foreignLanguageExplanationPlusLayout, R.id.foreignLanguageExplanationNumber);
        } finally {
            server.stop();
        }
    }

    /** Taps the plus button once its kind has come from the server: the count goes from 0 to 1. */
    private static void raises(Activity screen, int plus, int number) throws Exception {
        // until polls until the plus button is shown, i.e. until the server's data has filled that
        // row.
        until(() -> screen.findViewById(plus).isShown());
        tap(screen.findViewById(plus));
        assertEquals("1", ((TextView) screen.findViewById(number)).getText().toString());
    }
}
