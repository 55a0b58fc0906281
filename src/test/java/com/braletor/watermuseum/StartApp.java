/*
 * Walks the app's whole launch chain in Robolectric against a local MuseumServer and prints what
 * the visitor would end up seeing. Both server properties are set before any activity is built, so
 * the app and the map SDK reach the same loopback port. Each launch starts from the package's
 * launch intent and builds each activity that the previous one started, giving each 1.5 seconds of
 * main-looper time. It then lets real time pass so network answers arrive, and prints the visible
 * texts of the last screen.
 */
package com.braletor.watermuseum;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import museumserver.MuseumServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): starts the replacement server on loopback, points the app's settings at it and
 * launches the manifest's launcher activity as a phone does, `launches` times (default 1). After each
 * splash it prints the activity then showing with its visible texts.
 * Run: mvn -q -B test -Dtest=StartApp -Dlaunches=3 -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        MuseumServer server = MuseumServer.start(0);
        // The port is read back from the running server instead of being assumed from the
        // argument.
        String base = "http://127.0.0.1:" + server.port();
        System.setProperty("watermuseum.server", base);
        System.setProperty("zalvania.server", base);
        Application app = RuntimeEnvironment.getApplication();
        // Grants every permission the manifest requests, so runtime permission checks in the
        // activities pass without dialogs.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        for (int i = 0; i < Integer.getInteger("launches", 1); i++) {
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity activity = null;
            // Follows startActivity calls until a screen starts nothing, so a splash that opens
            // the guide, which then waits for a tap, leaves the guide as the screen that is
            // printed.
            while (intent != null) {
                activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup().get();
                // 1.5 seconds of looper time covers a splash delay; a screen that starts its
                // successor later than that is printed as the final screen instead.
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
                intent = shadowOf(activity).getNextStartedActivity();
            }
            for (int wait = 0; wait < 20; wait++) { // two seconds for the screen's requests to be answered
                // The real sleep lets server answers come in on network threads, and idle then
                // runs the callbacks they posted to the main looper.
                Thread.sleep(100);
                shadowOf(android.os.Looper.getMainLooper()).idle();
            }
            StringBuilder texts = new StringBuilder();
            collect(activity.getWindow().getDecorView(), texts);
            System.out.println("Launch " + (i + 1) + ": " + activity.getClass().getSimpleName() + texts);
        }
        server.stop();
    }

    private static void collect(View view, StringBuilder texts) {
        // isShown is false when the view or any of its ancestors is not visible, so a hidden
        // subtree is skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        // Empty TextViews are left out, so each " | " separator is followed by actual text.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
