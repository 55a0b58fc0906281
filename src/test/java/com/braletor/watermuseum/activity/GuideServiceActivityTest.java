/*
 * Books the guide service as a logged-in visitor against a local MuseumServer. The order is
 * followed through OrderConfirmationActivity to ServiceDetailsActivity. Each later screen is built
 * from the intent the previous one tried to start, since Robolectric starts no activity by itself.
 * The total is checked on each screen and finally against the last line of the server's log.
 */
package com.braletor.watermuseum.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.braletor.watermuseum.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import museumserver.MuseumServer;

import static com.braletor.watermuseum.Visitor.logIn;
import static com.braletor.watermuseum.Visitor.shown;
import static com.braletor.watermuseum.Visitor.tap;
import static com.braletor.watermuseum.Visitor.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Booking the guide service as a visitor: the booking, its confirmation and the order's details
 * against the replacement museum server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class GuideServiceActivityTest {
    private MuseumServer server;

    @Before
    public void startServer() throws Exception {
        server = MuseumServer.start(0);
        System.setProperty("watermuseum.server", "http://127.0.0.1:" + server.port());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aGroupsGuideOrderHoldsTheAmountTheConfirmationShowed() throws Exception {
        // logIn returns the visitor's wid, which the server's order log line is expected to name.
        String wid = logIn(server, "13800002468");
        GuideServiceActivity booking = Robolectric.buildActivity(GuideServiceActivity.class).setup().get();
        // Waits for two things: the foreign-language row to show, and at least one of the next two
        // days to be selectable.
        until(() -> booking.findViewById(R.id.foreignLanguageExplanationLayout).isShown()
                && (booking.tomorrowIsSelectable || booking.theDayAfterTomorrowIsSelectable)); // the guides and the open days
        // Taps 12 times on the Mandarin plus and then once on the foreign-language plus.
        for (int i = 0; i < 13; i++) {
            tap(booking.findViewById(i < 12 ? R.id.mandarinExplanationPlusLayout : R.id.foreignLanguageExplanationPlusLayout));
        }
        // Books tomorrow if it is open, otherwise the day after.
        tap(booking.findViewById(booking.tomorrowIsSelectable ? R.id.tomorrowLayout
                : R.id.theDayAfterTomorrowLayout));
        ((EditText) booking.findViewById(R.id.touristNameInput)).setText("王小明");
        tap(booking.findViewById(R.id.isGroup));
        tap(booking.findViewById(R.id.availableCouponsLayout));
        ListView coupons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.list);
        until(() -> coupons.getChildCount() > 0);
        tap(coupons.getChildAt(0)); // the new visitor's coupon of 10
        // The total view must be the view that shows this text in the window.
        assertEquals(booking.findViewById(R.id.total), shown(booking.getWindow().getDecorView(), "￥173.60")); // (100 + 2 x 3 + 200) x 60% - 10
        tap(booking.findViewById(R.id.submitOrderLayout));

        // The confirmation screen is built from the intent the booking screen tried to start.
        OrderConfirmationActivity confirmation = Robolectric.buildActivity(OrderConfirmationActivity.class,
                shadowOf(booking).getNextStartedActivity()).setup().get();
        assertEquals("￥173.60", text(confirmation, R.id.total));
        tap(confirmation.findViewById(R.id.payApplyLayout));
        // Paying is answered by the server, so the test waits until the confirmation screen starts
        // the details screen.
        until(() -> shadowOf(confirmation).peekNextStartedActivity() != null);
        Intent opened = shadowOf(confirmation).getNextStartedActivity();
        ServiceDetailsActivity details = Robolectric.buildActivity(ServiceDetailsActivity.class, opened).setup().get();
        until(() -> text(details, R.id.actualPayment).startsWith("￥"));
        // Gross 306.00; the 40% discount is 122.40 and is shown as -122; the coupon is -10. That
        // leaves 306.00 - 122.40 - 10 = 173.60.
        assertEquals("￥306.00 -10 -122 ￥173.60", text(details, R.id.amount) + " " + text(details, R.id.discount) + " "
                + text(details, R.id.discount_zk) + " " + text(details, R.id.actualPayment));
        // The server's last log line must name the order id from the intent, the visitor's wid and
        // the amount paid.
        assertEquals("order " + opened.getStringExtra("order_id") + " of visitor " + wid + ": 173.60",
                server.log().get(server.log().size() - 1));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
