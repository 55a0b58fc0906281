package com.braletor.watermuseum.activity;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.braletor.watermuseum.utils.SharePreferenceUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.util.Scanner;

import museumserver.MuseumServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The me tab's orders list, hosted on its own in an activity, against the replacement museum server.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordsOfConsumptionFragmentTest {
    private MuseumServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aTappedOrderRowOpensThatOrder() throws Exception {
        server = MuseumServer.start(0);
        System.setProperty("watermuseum.server", "http://127.0.0.1:" + server.port());
        call("getCode&phone=13800001234");
        String code = server.log().get(server.log().size() - 1).replaceAll(".* ", "");
        String visitor = call("login&phone=13800001234&code=" + code).getString("id");
        String order = "addOrder&wid=" + visitor + "&obj_nums=1&obj_date=2099-06-02&pay_id=1";
        String ticket = call(order + "&type=1&obj_ids=11").getString("order_id");
        call(order + "&type=2&obj_ids=1"); // the guide service, the newest order, is the first row

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new SharePreferenceUtil(host).saveData("id", visitor);
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new RecordsOfConsumptionFragment()).commitNow();
        Taps.tap(host, Taps.shown(host, "主展馆门票"));

        Intent details = shadowOf(host).getNextStartedActivity();
        assertEquals(TicketDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(ticket, details.getStringExtra("order_id"));
    }

    /** Calls an operation of the server's web service, as the phone that books the orders does. */
    private JSONObject call(String operation) throws Exception {
        URL url = new URL("http://127.0.0.1:" + server.port()
                + "/sl_servise/webService/webService_index.action?method=" + operation);
        try (Scanner in = new Scanner(url.openStream(), "UTF-8")) {
            return new JSONObject(in.useDelimiter("\\A").next());
        }
    }
}
