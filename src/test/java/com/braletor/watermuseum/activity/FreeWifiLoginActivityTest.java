/*
 * Walks through the free Wi-Fi login against a local MuseumServer. A phone number is typed, the
 * code the server logs as sent is read back and submitted. The test then checks the stored user
 * name, the move to ConnectSuccessActivity and the network the app configured. Scan results are
 * set before the activity is built, so it sees exactly one network, YZ-LINK.
 */
package com.braletor.watermuseum.activity;

import static com.braletor.watermuseum.Visitor.tap;
import static com.braletor.watermuseum.Visitor.until;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.widget.EditText;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.utils.SharePreferenceUtil;

import museumserver.MuseumServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;

import java.util.Collections;

/**
 * The free Wi-Fi login screen against the replacement museum server.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeWifiLoginActivityTest {
    /**
     * Started inside the test itself; stopServer stops it after each test.
     */
    private MuseumServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aVisitorTypesThePhoneAndTheCodeSentToItIsLoggedInAndJoinsTheMuseumsNetwork() throws Exception {
        server = MuseumServer.start(0);
        System.setProperty("watermuseum.server", "http://127.0.0.1:" + server.port());
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // One WPA2-PSK network at 2412 MHz with a signal of -50 dBm.
        shadowOf(wifi).setScanResults(Collections.singletonList(
                ShadowScanResult.newInstance("YZ-LINK", "02:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -50, 2412)));
        FreeWifiLoginActivity activity = Robolectric.buildActivity(FreeWifiLoginActivity.class).setup().get();
        EditText phone = activity.findViewById(R.id.phoneNumberInput);
        tap(phone);
        phone.setText("13800005678");
        tap(activity.findViewById(R.id.getVerificationCode));
        until(() -> server.log().toString().contains("SMS to 13800005678"));
        String log = server.log().toString();
        // Takes the text after the 25-character prefix "SMS to 13800005678: code " and cuts it at
        // the first non-digit. For example, "...code 4821\n..." gives "4821".
        String code = log.substring(log.indexOf("SMS to 13800005678: code ") + 25).replaceAll("[^0-9].*", "");

        EditText verificationCode = activity.findViewById(R.id.verificationCodeInput);
        tap(verificationCode);
        verificationCode.setText(code);
        tap(activity.findViewById(R.id.connect));
        SharePreferenceUtil pref = new SharePreferenceUtil(activity);
        // A stored "usernmae" entry, the key the app uses, is the sign that the login succeeded.
        until(() -> "13800005678".equals(pref.getData("usernmae", SharePreferenceUtil.STRING)));
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ConnectSuccessActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        WifiConfiguration joined = wifi.getConfiguredNetworks().get(0);
        // SSID and preSharedKey hold quoted strings. The joined network must have the scanned name
        // and the guest key.
        assertEquals("\"YZ-LINK\" \"museum-guest\"", joined.SSID + " " + joined.preSharedKey);
    }
}
