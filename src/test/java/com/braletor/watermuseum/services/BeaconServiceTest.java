/*
 * Starts MainActivity, then the beacon and positioning services, against a MuseumServer, and
 * simulates what the phone hears with the Visitor helpers. First two beacons are heard until the
 * positioning service broadcasts a location. Then beacon 201 is added until the beacon service
 * shows a toast and the server logs a restricted-zone report. After a short pause the test asserts
 * exactly one toast and one report, so repeated scans in the zone neither warn nor report again.
 */
package com.braletor.watermuseum.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import com.braletor.watermuseum.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import museumserver.MuseumServer;

import static com.braletor.watermuseum.Visitor.beacon;
import static com.braletor.watermuseum.Visitor.hears;
import static com.braletor.watermuseum.Visitor.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The beacon service and the positioning service started as MainActivity starts them, with the
 * replacement museum server's minor lists.
 */
@RunWith(RobolectricTestRunner.class)
public class BeaconServiceTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private MuseumServer server;

    /** Their ranging would outlive the test in the shared BeaconManager. */
    private final List<ServiceController<?>> services = new ArrayList<>();

    @After
    public void stopServer() {
        // Each started service is destroyed before the server stops, ending its ranging.
        for (ServiceController<?> service : services) {
            service.destroy();
        }
        server.stop();
    }

    @Test
    public void oneScanInTheRestrictedZoneWarnsAndReportsOnce() throws Exception {
        server = MuseumServer.start(0);
        System.setProperty("watermuseum.server", "http://127.0.0.1:" + server.port());
        // Both server properties name the same local server, which answers the app's requests and
        // the positioning requests.
        System.setProperty("zalvania.server", "http://127.0.0.1:" + server.port());
        Robolectric.buildActivity(MainActivity.class).setup();
        // the beacon service and the positioning service, started as MainActivity starts them, range on one manager
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // startCommand(0, 1) delivers onStartCommand with flags 0 and start id 1. The controller
        // is kept so that stopServer can destroy the service.
        services.add(Robolectric.buildService(BeaconService.class, new Intent(app, BeaconService.class)).create().startCommand(0, 1));
        services.add(Robolectric.buildService(LoactionService.class, new Intent(app, LoactionService.class)).create().startCommand(0, 1));
        final List<Intent> located = new ArrayList<>();
        // Collects every location broadcast. The first one shows the positioning service has
        // placed the visitor.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                located.add(intent);
            }
        }, new IntentFilter(LoactionService.ACTION_LOCATION));

        // the visitor is placed in the Hall of Water History, then hears the store room (zone 201) close by
        until(() -> {
            // Each poll repeats the scan, since one scan may arrive before the services are ready
            // to use it.
            hears(app, beacon(103, -60), beacon(106, -60));
            return !located.isEmpty();
        });
        until(() -> {
            hears(app, beacon(103, -60), beacon(106, -60), beacon(201, -65));
            return ShadowToast.shownToastCount() > 0; // once the service has the server's zones
        });
        // The report reaches the server separately from the toast, so the test waits for it on its
        // own.
        until(() -> server.log().toString().contains("restricted zone"));
        // The pause gives any second toast or report time to appear before they are counted.
        Thread.sleep(200);

        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("此区域禁止逗留或入内", ShadowToast.getTextOfLatestToast());
        // Splitting on the phrase and subtracting one counts how often it occurs. For example, one
        // occurrence splits the log into two pieces.
        assertEquals(1, server.log().toString().split("restricted zone entered").length - 1);
    }
}
