package com.braletor.watermuseum.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import museumserver.MuseumServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The beacon service started as MainActivity starts it, with the replacement museum server's
 * minor lists.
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
    public void restrictedZoneBeaconIsBroadcastAsAWarning() throws Exception {
        server = MuseumServer.start(0);
        System.setProperty("watermuseum.server", "http://127.0.0.1:" + server.port());
        final List<String> heard = new ArrayList<>();
        // as MainActivity's WarringBroadcast reads it
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getStringExtra("minor") + " " + intent.getBooleanExtra("isWarring", false));
            }
        }, new IntentFilter("com.braletor.watermuseum"));
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        Robolectric.buildService(BeaconService.class, new Intent(app, BeaconService.class)).create().startCommand(0, 1);
        BeaconManager beaconManager = BeaconManager.getInstanceForApplication(app);
        for (int i = 0; i < 100 && beaconManager.getRangedRegions().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // the store room (zone 201) heard close, the water wheel exhibit (101) further off
        List<Beacon> beacons = Arrays.asList(ibeacon(101, -80), ibeacon(201, -65));
        Region region = beaconManager.getRangedRegions().iterator().next();
        for (RangeNotifier notifier : beaconManager.getRangingNotifiers()) {
            notifier.didRangeBeaconsInRegion(beacons, region);
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[101 true]", heard.toString());
    }

    private static Beacon ibeacon(int minor, int rssi) {
        return new Beacon.Builder().setId1("E2C56DB5-DFFB-48D2-B060-D0F5A71096E0").setId2("10")
                .setId3(String.valueOf(minor)).setRssi(rssi).setTxPower(-59).setBluetoothName("beacon").build();
    }
}
