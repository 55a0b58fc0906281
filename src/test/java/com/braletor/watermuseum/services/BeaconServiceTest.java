package com.braletor.watermuseum.services;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.braletor.watermuseum.activity.MainActivity;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import museumserver.MuseumServer;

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

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void oneScanInTheRestrictedZoneWarnsAndReportsOnce() throws Exception {
        server = MuseumServer.start(0);
        System.setProperty("watermuseum.server", "http://127.0.0.1:" + server.port());
        System.setProperty("zalvania.server", "http://127.0.0.1:" + server.port());
        Robolectric.buildActivity(MainActivity.class).setup();
        // the beacon service and the positioning service, started as MainActivity starts them, range on one manager
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        Robolectric.buildService(BeaconService.class, new Intent(app, BeaconService.class)).create().startCommand(0, 1);
        Robolectric.buildService(LoactionService.class, new Intent(app, LoactionService.class)).create().startCommand(0, 1);
        BeaconManager beaconManager = BeaconManager.getInstanceForApplication(app);
        for (int i = 0; i < 100 && beaconManager.getRangedRegions().size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // the visitor is placed in the Hall of Water History, then hears the store room (zone 201) close by
        scan(beaconManager, ibeacon(103, -60), ibeacon(106, -60));
        scan(beaconManager, ibeacon(103, -60), ibeacon(106, -60), ibeacon(201, -65));
        for (int i = 0; i < 100 && !server.log().toString().contains("restricted zone"); i++) {
            Thread.sleep(50);
        }
        Thread.sleep(200);

        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("此区域禁止逗留或入内", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.log().toString().split("restricted zone entered").length - 1);
    }

    /** Hands one scan to every notifier for every ranged region, as AltBeacon does. */
    private static void scan(BeaconManager beaconManager, Beacon... beacons) {
        for (Region region : beaconManager.getRangedRegions()) {
            for (RangeNotifier notifier : beaconManager.getRangingNotifiers()) {
                notifier.didRangeBeaconsInRegion(Arrays.asList(beacons), region);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Beacon ibeacon(int minor, int rssi) {
        return new Beacon.Builder().setId1("E2C56DB5-DFFB-48D2-B060-D0F5A71096E0").setId2("10")
                .setId3(String.valueOf(minor)).setRssi(rssi).setTxPower(-59).setBluetoothName("beacon").build();
    }
}
