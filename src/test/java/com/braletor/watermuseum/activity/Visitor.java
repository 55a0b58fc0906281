package com.braletor.watermuseum.activity;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.braletor.watermuseum.utils.SharePreferenceUtil;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import museumserver.MuseumServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the screen tests do as a visitor: log in, tap, wait for the server's answers. */
final class Visitor {
    private Visitor() {
    }

    /** Asks the museum's web service; its JSON answer. */
    static JSONObject ask(MuseumServer server, String operation) throws Exception {
        URL url = new URL("http://127.0.0.1:" + server.port() + "/sl_servise/webService/webService_index.action?method="
                + operation);
        try (Scanner in = new Scanner(url.openStream(), "UTF-8")) {
            return new JSONObject(in.useDelimiter("\\A").next());
        }
    }

    /** Logs the phone in with the code from the server's log, kept as LoginActivity keeps it; the visitor's id. */
    static String logIn(MuseumServer server, String phone) throws Exception {
        ask(server, "getCode&phone=" + phone);
        List<String> log = server.log();
        String sms = log.get(log.size() - 1);
        String code = sms.substring(sms.lastIndexOf(' ') + 1);
        String id = ask(server, "login&phone=" + phone + "&code=" + code).getString("id");
        SharePreferenceUtil pref = new SharePreferenceUtil(RuntimeEnvironment.getApplication());
        pref.saveData("id", id);
        pref.saveData("usernmae", phone);
        return id;
    }

    /** Taps the view, scrolled into sight: a touch down and up at its middle, dispatched to its window's root. */
    static void tap(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // a list performs its tap once its row was shown pressed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Runs the main looper, its clock going on, until done, for up to ten seconds. */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        } while (!done.call() && System.currentTimeMillis() < end);
        assertTrue(done.call());
    }
}
