/*
 * Logs in on LoginActivity against a local MuseumServer, reading the SMS code from the server's
 * log. The tests check the stored profile, the countdown on the code button, the empty-phone
 * warning and the wrong-code error. Helpers set focus before typing and run the main looper before
 * each click. waitFor polls a condition while running the main looper, for up to 10 s. Each test
 * gets a fresh server and activity.
 */
package com.braletor.watermuseum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.utils.SharePreferenceUtil;

import museumserver.MuseumServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/**
 * The login screen against the replacement museum server: the SMS code is read from the server's log.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private MuseumServer server;
    private LoginActivity activity;

    @Before
    public void open() throws Exception {
        server = MuseumServer.start(0);
        System.setProperty("watermuseum.server", "http://127.0.0.1:" + server.port());
        // setup() takes the activity through create, start and resume before each test.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void close() {
        server.stop();
    }

    @Test
    public void aVisitorLogsInWithTheCodeSentToThePhone() throws Exception {
        type(R.id.phoneNumberInput, "13800001234");
        click(R.id.getVerificationCode);
        // code() is called inside the condition, so the log is read again on every round until the
        // line with the latest code appears.
        waitFor(() -> server.log().contains("SMS to 13800001234: code " + code()));
        // While the countdown runs, the button shows a number of seconds such as "59s" and takes
        // no clicks.
        assertTrue(text(R.id.getVerificationCodeText).matches("[0-9]+s"));
        assertFalse(activity.findViewById(R.id.getVerificationCode).isClickable());

        type(R.id.verificationCodeInput, code());
        click(R.id.login);
        waitFor(activity::isFinishing);
        SharePreferenceUtil pref = new SharePreferenceUtil(activity);
        // The profile is stored under the app's own keys, including "usernmae". The nickname is 游客
        // followed by the phone's last four digits, 1234.
        assertEquals("1", pref.getData("id", SharePreferenceUtil.STRING));
        assertEquals("13800001234", pref.getData("usernmae", SharePreferenceUtil.STRING));
        assertEquals("游客1234", pref.getData("nickname", SharePreferenceUtil.STRING));
        assertEquals("1", pref.getData("loginsort", SharePreferenceUtil.STRING));
    }

    @Test
    public void anEmptyPhoneIsWarnedAndAWrongCodeIsTheCodeError() throws Exception {
        // The phone field is still empty, so only the warning appears and no SMS is asked for.
        click(R.id.getVerificationCode);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cellPhoneNumberWarning).getVisibility());
        assertEquals("手机号码不能为空", text(R.id.cellPhoneNumberWarning));

        type(R.id.phoneNumberInput, "13800001234");
        // No code has been requested in this test, so the server refuses 000000.
        type(R.id.verificationCodeInput, "000000");
        click(R.id.login);
        // Waits until a Snackbar has been added to the activity's views.
        waitFor(() -> activity.findViewById(R.id.snackbar_text) != null);
        assertEquals("手机验证码错误或已过期!", text(R.id.snackbar_text));
        // After the refusal the code button offers to send again, and the screen stays open.
        assertEquals("重新发送", text(R.id.getVerificationCodeText));
        assertFalse(activity.isFinishing());
    }

    /** The code of the last SMS in the server's log, or "" before any. */
    private String code() {
        // The last line starting with "SMS to " wins. Its last space-separated word is the code,
        // e.g. "SMS to 13800001234: code 123456" gives "123456".
        String code = "";
        for (String line : server.log()) {
            if (line.startsWith("SMS to ")) {
                code = line.substring(line.lastIndexOf(' ') + 1);
            }
        }
        return code;
    }

    /** A click in a later frame than the last one (ButterKnife drops clicks within one frame). */
    private void click(int id) {
        // Runs the main looper first, so the click lands in a later frame than the previous one.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    private void type(int id, String text) {
        EditText field = (EditText) activity.findViewById(id);
        // Focus is set before typing, as a real tap on the field would.
        shadowOf(activity).setCurrentFocus(field);
        field.setText(text);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // The deadline is 10 s from now. The loop body runs at least once, and yield gives the
        // server's thread room between rounds.
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        } while (!done.call() && System.currentTimeMillis() < end);
        // A condition still false at the deadline fails the test here.
        assertTrue(done.call());
    }
}
