/*
 * Static helpers that drive the app in Robolectric as a visitor would, against a MuseumServer on
 * loopback. ask reads the server's web-service JSON directly, and logIn combines it with the
 * server log to obtain a visitor id, which it stores in SharePreferenceUtil. tap and shown act
 * only on views that lie on the screen, and until runs the main looper while real threads deliver
 * answers. hears passes beacons straight to the ranging notifiers the app has registered, without
 * any Bluetooth scanning.
 */
package com.braletor.watermuseum;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.braletor.watermuseum.utils.SharePreferenceUtil;

import museumserver.MuseumServer;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

/** What the screen tests do as a visitor: log in, tap a view where it lies on the screen, find a text shown there, hear beacons. */
public final class Visitor {
    private Visitor() {
    }

    /** Asks the museum's web service; its JSON answer. */
    public static JSONObject ask(MuseumServer server, String operation) throws Exception {
        URL url = new URL("http://127.0.0.1:" + server.port() + "/sl_servise/webService/webService_index.action?method="
                + operation);
        try (Scanner in = new Scanner(url.openStream(), "UTF-8")) {
            // The \A delimiter matches only the start of the input, so next() returns the whole
            // response body as a single token.
            return new JSONObject(in.useDelimiter("\\A").next());
        }
    }

    /** Logs the phone in with the code from the server's log, kept as LoginActivity keeps it; the visitor's id. */
    public static String logIn(MuseumServer server, String phone) throws Exception {
        ask(server, "getCode&phone=" + phone);
        List<String> log = server.log();
        // The last log line is taken to be the SMS for this phone, and the text after its last
        // space is the code; this relies on getCode's message being the newest entry in the log.
        String sms = log.get(log.size() - 1);
        JSONObject visitor = ask(server, "login&phone=" + phone + "&code=" + sms.substring(sms.lastIndexOf(' ') + 1));
        SharePreferenceUtil pref = new SharePreferenceUtil(RuntimeEnvironment.getApplication());
        for (String key : new String[] {"id", "nickname", "loginsort"}) {
            pref.saveData(key, visitor.getString(key));
        }
        pref.saveData("usernmae", phone);
        return visitor.getString("id");
    }

    /** Touch down and up at the middle of the view, scrolled into sight, sent to its window's root view. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again once the main looper runs
        // Asks the scrolling ancestors to bring the whole view rect into sight; immediate true
        // skips the animation, so the location read next is already final.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        // Fails rather than dispatch to a point outside the window, where the touch would reach
        // nothing or another view.
        assertTrue("no finger reaches " + view, onScreen(view));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre in window coordinates: a view at (20, 300) that is 100 by 40 is touched at (70,
        // 320).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Sent to the root view so normal hit-testing picks the target, as with a real finger,
        // rather than calling performClick; the up follows the down by 50 ms, well short of a long
        // press.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        frames(view.getRootView());
    }

    /** A second of the screen's frames: drawing them moves what slides (the host draws none itself). */
    private static void frames(View root) {
        // Frames are drawn into an offscreen bitmap the size of the root view.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms cover about a second, and each draw lets running animations step to
        // the advanced clock.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    /** The view on the screen that shows the text, waiting for the app's answers to show it. */
    public static View shown(final View root, final String text) throws Exception {
        final ArrayList<View> found = new ArrayList<>();
        until(() -> {
            // findViewsWithText appends to the list, so it is cleared before every attempt.
            found.clear();
            // With FIND_VIEWS_WITH_TEXT, a TextView matches when its text contains the searched
            // text, ignoring case.
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            // Matches that are laid out off the screen are dropped, so text in a hidden tab or
            // beyond the scroll doesn't count.
            found.removeIf(view -> !onScreen(view));
            return !found.isEmpty();
        });
        // The first on-screen match in tree order is returned.
        return found.get(0);
    }

    /** Waits, running the main looper, until the app's answers make done true. */
    public static void until(Callable<Boolean> done) throws Exception {
        // A ten-second wall-clock limit; on timeout the last check alone decides the assertion.
        long end = System.currentTimeMillis() + 10000;
        boolean isDone;
        // done is checked before each wait, so a condition that is already true returns without
        // running the looper.
        while (!(isDone = done.call()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep gives server and network threads time, and the next loop's idle
            // delivers what they posted.
            Thread.sleep(20);
        }
        assertTrue(isDone);
    }

    /** An iBeacon of the museum's positioning beacons (major 10), heard at the RSSI. */
    public static Beacon beacon(int minor, int rssi) {
        // Only minor and RSSI vary between calls; UUID, major, txPower and name are the same for
        // every beacon built here.
        return new Beacon.Builder().setId1("E2C56DB5-DFFB-48D2-B060-D0F5A71096E0").setId2("10")
                .setId3(String.valueOf(minor)).setRssi(rssi).setTxPower(-59).setBluetoothName("beacon").build();
    }

    /** The phone hears one scan: every notifier gets it for every ranged region, as AltBeacon hands it on. */
    public static void hears(Context context, Beacon... beacons) {
        BeaconManager beaconManager = BeaconManager.getInstanceForApplication(context);
        // Each notifier gets the full beacon list once per ranged region with no filtering, so two
        // ranged regions mean two calls per notifier.
        for (Region region : beaconManager.getRangedRegions()) {
            for (RangeNotifier notifier : beaconManager.getRangingNotifiers()) {
                notifier.didRangeBeaconsInRegion(Arrays.asList(beacons), region);
            }
        }
        // Runs whatever the notifiers posted to the main thread before the caller checks its
        // results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        // Requires a shown, non-empty view whose top-left lies inside the window and whose centre
        // lies before the root's right and bottom edges, which is where tap touches. In a 360-wide
        // root a 100-wide view at x 300 has its centre at 350 and passes, while at x 320 the
        // centre at 370 fails.
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() / 2 < root.getWidth() && at[1] + view.getHeight() / 2 < root.getHeight();
    }
}
