/*
 * Runs as a started foreground service that fetches two minor lists, then ranges every beacon with
 * the AltBeacon library and broadcasts which known minors are close. onCreate calls getMinorList,
 * which retries every 60 seconds on failure or when both lists are empty, and calls initScan once
 * either list has entries. initScan binds the BeaconManager, and its connect callback registers
 * rangeNotifier and starts ranging. Each ranging cycle diffs the beacons against lastRangeBeacons,
 * sorts them by signal, and onUpdateBeacons filters them against exhibitMinors and warningMinors.
 */
package com.braletor.watermuseum.services;

import android.app.Notification;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.braletor.watermuseum.down.NotificationUtils;
import com.braletor.watermuseum.model.MinorListEntity;
import com.braletor.watermuseum.utils.OkHttpClientManager;
import com.braletor.watermuseum.utils.SplicingString;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;
import org.altbeacon.beacon.service.RssiFilter;

/**
 * Foreground service that ranges iBeacons. Scanning starts only after the server's minor lists
 * load, and matching minors are broadcast with the action "com.braletor.watermuseum".
 */
public class BeaconService extends Service implements BeaconConsumer {

    private static final String TAG = "BeaconService";
    /**
     * Unique id of the catch-all ranging region. rangeNotifier ignores callbacks for any other
     * region, and onDestroy builds a Region with this id to stop ranging.
     */
    public static final String RANGING_REGION_UUID = "ranging_region_uuid";
    /**
     * AltBeacon layout with a matched prefix, three identifier fields and a power field;
     * onUpdateBeacons reads the third identifier as the minor.
     */
    public static final String IBEACON_FORMAT = "m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24";
    private BeaconManager beaconManager;
    private BluetoothAdapter adapter;
    private Beacon mZalvaNia;
    private Beacon subBeacon;
    /**
     * Keyed by the minor as a decimal string; the value "1" only marks presence. Filled by
     * getMinorList and read on every ranging cycle.
     */
    private HashMap<String, String> exhibitMinors = new HashMap<>();
    private HashMap<String, String> warningMinors = new HashMap<>();
    private Handler handler;
    private Notification.Builder notification26;
    private NotificationCompat.Builder notification25;

    // Uses the latest RSSI reading directly instead of averaging
    public static class RunningImmediateRssiFilter implements RssiFilter {
        /**
         * 0 doubles as the no-reading marker. Each addMeasurement overwrites the value, so the
         * reported count is at most 1.
         */
        private int rssi = 0;

        @Override
        public boolean noMeasurementsAvailable() {
            return rssi == 0;
        }

        @Override
        public void addMeasurement(Integer integer) {
            this.rssi = integer.intValue();
        }

        @Override
        public double calculateRssi() {
            return this.rssi;
        }

        @Override
        public int getMeasurementCount() {
            return this.rssi == 0 ? 0 : 1;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The handler must exist before getMinorList runs, since a failed request schedules its
        // retry on it.
        handler = new Handler();
        getMinorList();
    }

    private void initScan() {
        Log.d(TAG, "initScan: ");
        adapter = BluetoothAdapter.getDefaultAdapter();
        // The filter class is set before the manager is obtained, so ranging reports the latest
        // RSSI instead of an average.
        BeaconManager.setRssiFilterImplClass(RunningImmediateRssiFilter.class);
        beaconManager = BeaconManager.getInstanceForApplication(this);
        BeaconParser mBeaconParser = new BeaconParser()
                .setBeaconLayout(IBEACON_FORMAT);
        beaconManager.getBeaconParsers().add(mBeaconParser);
        // A beacon missed in a scan stays in the ranged set for up to 8 s, so brief dropouts don't
        // read as gone. Both scan periods are 3 s.
        beaconManager.setMaxTrackingAge(8000);
        beaconManager.setForegroundScanPeriod(3000L);
        beaconManager.setBackgroundScanPeriod(3000L);
        // bind is asynchronous; ranging starts only in onBeaconServiceConnect.
        beaconManager.bind(BeaconService.this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
        // beaconManager stays null until the lists load and initScan runs, so before that there is
        // nothing to stop.
        if (beaconManager == null) {
            return;
        }
        beaconManager.removeRangeNotifier(rangeNotifier);
        try {
            // AltBeacon matches regions by unique id, so a fresh Region with the same id stops the
            // one started in onBeaconServiceConnect.
            beaconManager.stopRangingBeaconsInRegion(new Region(RANGING_REGION_UUID, null, null, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
        beaconManager.unbind(BeaconService.this);
    }

    /**
     * Uses the start id as the notification id. API 26 and up use the framework builder from
     * NotificationUtils; older versions use the support-library builder.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationUtils notificationUtils = new NotificationUtils(this);
        //创建通知
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification26 = notificationUtils.sendNotification26("中国水博", "后台正在使用");
            startForeground(startId, notification26.build());
        } else {
            notification25 = notificationUtils.sendNotification25("中国水博", "后台正在使用");
            startForeground(startId, notification25.build());
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Binding is rejected; the service can only be started.
     */
    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException();
    }

    /**
     * Beacons from the previous ranging callback, used to work out which arrived and which left.
     */
    private Collection<Beacon> lastRangeBeacons = new HashSet<Beacon>();
    private RangeNotifier rangeNotifier = new RangeNotifier() {
        @Override
        public void didRangeBeaconsInRegion(Collection<Beacon> beacons, Region region) {
            if (!RANGING_REGION_UUID.equals(region.getUniqueId())) {
                return;
            }
            HashSet<Beacon> changedBeacons = new HashSet<Beacon>();
            changedBeacons.addAll(beacons);
            // Set difference by Beacon.equals. With last {A, B} and now {B, C}, this leaves {C} as
            // new, and the reverse pass below leaves {A} as gone.
            changedBeacons.removeAll(lastRangeBeacons);
            if (!changedBeacons.isEmpty()) {
                onNewBeacon(new ArrayList<Beacon>(changedBeacons));
            }
            changedBeacons.clear();
            changedBeacons.addAll(lastRangeBeacons);
            changedBeacons.removeAll(beacons);
            if (!changedBeacons.isEmpty()) {

                onGoneBeacon(new ArrayList<Beacon>(changedBeacons));
            }
            if (!beacons.isEmpty()) {
                List<Beacon> list = new ArrayList<Beacon>();
                list.addAll(beacons);
                Collections.sort(list, new Comparator<Beacon>() {
                    @Override
                    public int compare(Beacon lhs, Beacon rhs) {
                        // Sorts by descending RSSI: -60 comes before -80 because -80 - (-60) is
                        // negative.
                        return rhs.getRssi() - lhs.getRssi();
                    }
                });
                onUpdateBeacons(list);
            }
            // Replaced only after both diffs, since the gone pass still needs the previous set.
            lastRangeBeacons.clear();
            lastRangeBeacons.addAll(beacons);
        }
    };


    @Override
    public void onBeaconServiceConnect() {
        beaconManager.addRangeNotifier(rangeNotifier);
        try {
            // Null identifiers make the region match any beacon; filtering by minor happens later
            // in onUpdateBeacons.
            beaconManager.startRangingBeaconsInRegion(new Region(RANGING_REGION_UUID, null, null, null));
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    private void onUpdateBeacons(List<Beacon> list) {
        Log.d(TAG, "onUpdateBeacons-----------------------");
        // Bluetooth state is only logged and does not change what is broadcast.
        if (adapter.isEnabled()){
            Log.d(TAG, "onUpdateBeacons: 蓝牙打开");
        }else {
            Log.d(TAG, "onUpdateBeacons: 蓝牙关闭");
        }
        Intent intent = new Intent("com.braletor.watermuseum");
        boolean isWarring = false;
        // Set to false up front so every broadcast carries the extra; it is overwritten with true
        // when a warning beacon is close.
        intent.putExtra("isWarring", isWarring);
        StringBuffer sb = new StringBuffer();
        for (Beacon beacon : list) {
            Log.d(TAG, "onUpdateBeacons: "+beacon.getId3().toInt());
            // Beacons with no Bluetooth name, or with RSSI at or below -85, are skipped.
            if (beacon.getBluetoothName() != null && beacon.getRssi() > -85) {
                // Matching exhibit minors are joined in signal order. For example, minor 30 at -60
                // and minor 12 at -80 give "30,12".
                if (!exhibitMinors.isEmpty() && exhibitMinors.get(String.valueOf(beacon.getId3().toInt())) != null) {
                    Log.d(TAG, "onUpdateBeacons: "+beacon.getId3().toInt()+":"+beacon.getRssi());
                    if (sb.length() > 0)
                        sb.append(",");
                    sb.append(beacon.getId3().toInt());
                }
                // A warning needs a stronger signal than an exhibit: a warning minor at -75 passes
                // the -85 gate but not -70, so it sets nothing.
                if (!warningMinors.isEmpty() && warningMinors.get(String.valueOf(beacon.getId3().toInt())) != null && beacon.getRssi() > -70) {
                    isWarring = true;
                    intent.putExtra("isWarring", isWarring);
                }
            }
        }
        // Broadcasts only if an exhibit matched or a warning fired. With only a warning, minor is
        // the empty string.
        if (sb != null && sb.length() > 0) {
            intent.putExtra("minor", sb.toString());
            sendBroadcast(intent);
        } else if (isWarring) {
            intent.putExtra("minor", "");
            sendBroadcast(intent);
        }
    }

    private void onNewBeacon(List<Beacon> newBeacons) {

        for (Beacon beacon : newBeacons) {
        }

    }

    private void onGoneBeacon(List<Beacon> goneBeacons) {

        for (Beacon beacon : goneBeacons) {
        }
    }

    /**
     * Loads the exhibit and warning minor lists. Its callbacks either start scanning or schedule
     * another attempt.
     */
    private void getMinorList() {
        OkHttpClientManager.getAsyn(new SplicingString().getMinorList(), new OkHttpClientManager.ResultCallback<MinorListEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // Clearing pending messages first keeps at most one retry queued.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getMinorList();
                    }
                }, 60000L);
            }

            @Override
            public void onResponse(MinorListEntity response) {
                // Both maps are rebuilt only on retcode 0; otherwise, or with no body, they keep
                // their earlier contents.
                if (response != null && response.getRetcode() == 0) {
                    exhibitMinors.clear();
                    warningMinors.clear();
                    // getMlist entries fill exhibitMinors and getWlist entries fill warningMinors.
                    // Duplicate minors collapse, since only the key matters.
                    for (int i = 0; i < response.getMlist().size(); i++) {
                        exhibitMinors.put(response.getMlist().get(i).getMinor(), "1");
                        Log.d(TAG, "onResponse: " + response.getMlist().get(i).getMinor());
                    }
                    for (int i = 0; i < response.getWlist().size(); i++) {
                        warningMinors.put(response.getWlist().get(i).getMinor(), "1");
                        Log.d(TAG, "onResponse: " + response.getWlist().get(i).getMinor());

                    }
                }
                Log.d(TAG, "onResponse: " + (!exhibitMinors.isEmpty()) + "," + (!warningMinors.isEmpty()));
                // Retries in 60 s while both maps are empty, including after a non-zero retcode
                // when nothing was loaded before.
                if (exhibitMinors.isEmpty() && warningMinors.isEmpty()) {
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getMinorList();
                        }
                    }, 60000L);
                } else {
                    // No further request is scheduled after this point, so the lists loaded now
                    // serve for the life of the service.
                    initScan();
                }
            }
        });
    }

}
