package com.braletor.watermuseum.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.utils.SharePreferenceUtil;

import museumserver.MuseumServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The free Wi-Fi login screen against the replacement museum server.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeWifiLoginActivityTest {
    private MuseumServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aVisitorTypesThePhoneAndTheCodeSentToItAndIsLoggedIn() throws Exception {
        server = MuseumServer.start(0);
        System.setProperty("watermuseum.server", "http://127.0.0.1:" + server.port());
        FreeWifiLoginActivity activity = Robolectric.buildActivity(FreeWifiLoginActivity.class).setup().get();
        EditText phone = activity.findViewById(R.id.phoneNumberInput);
        Taps.tap(activity, phone);
        phone.setText("13800005678");
        Taps.tap(activity, activity.findViewById(R.id.getVerificationCode));
        for (int i = 0; i < 100 && !server.log().toString().contains("SMS to 13800005678"); i++) {
            Thread.sleep(50);
        }
        String log = server.log().toString();
        String code = log.substring(log.indexOf("SMS to 13800005678: code ") + 25).replaceAll("[^0-9].*", "");

        EditText verificationCode = activity.findViewById(R.id.verificationCodeInput);
        Taps.tap(activity, verificationCode);
        verificationCode.setText(code);
        Taps.tap(activity, activity.findViewById(R.id.connect));
        SharePreferenceUtil pref = new SharePreferenceUtil(activity);
        for (int i = 0; i < 100 && "".equals(pref.getData("id", SharePreferenceUtil.STRING)); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("13800005678", pref.getData("usernmae", SharePreferenceUtil.STRING));
    }
}
