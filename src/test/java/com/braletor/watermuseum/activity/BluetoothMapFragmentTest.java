/*
 * Drives the map tab inside a bare FragmentActivity under Robolectric. The tab is pointed at a
 * local MuseumServer through the zalvania.server system property. Setup records every
 * mapViewDidLoad result in loads and runs the main looper until the first result arrives, so each
 * test starts after the online load has been answered. openBehindTheCheck then loads the map in
 * offline mode. The tests cover floor switching, the beacon-driven location dot and the encrypted
 * statistics upload. Each test gets a fresh server and activity, and the server is stopped after
 * it.
 */
package com.braletor.watermuseum.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.util.Base64;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.services.LoactionService;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.zalvania.map.map3d.BRTMapView;
import com.zalvania.map.map3d.entity.BRTFloorInfo;
import com.zalvania.map.map3d.entity.BRTPoi;
import com.zalvania.map.map3d.entity.BRTPoiEntity;
import com.zalvania.map.map3d.entity.BRTPoint;
import com.zalvania.map.map3d.utils.BRTConvert;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import museumserver.MapVendorReplacement;
import museumserver.MuseumServer;

import static com.braletor.watermuseum.Visitor.beacon;
import static com.braletor.watermuseum.Visitor.hears;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The map tab hosted as MainActivity hosts it, with the replacement servers behind the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothMapFragmentTest {
    private MuseumServer server;
    private ActivityController<FragmentActivity> controller;
    private View view;
    private BRTMapView mapView;
    /**
     * Holds the errors passed to mapViewDidLoad, in order of arrival. An entry is added for every
     * finished load, null or not, so isEmpty means no load has finished yet.
     */
    private final List<Error> loads = new ArrayList<>();

    @Before
    public void hostTheMapTab() throws Exception {
        // Port 0 lets the server take any free port, so the address below has to be built from
        // port() after start.
        server = MuseumServer.start(0);
        // Set before the fragment is added, so any address read while the map view is created
        // already points at the local server.
        System.setProperty("zalvania.server", "http://127.0.0.1:" + server.port());
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        BluetoothMapFragment fragment = BluetoothMapFragment.newInstance(-1);
        // commitNow runs the transaction at once, so getView below already returns the inflated
        // layout.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        view = fragment.getView();
        mapView = (BRTMapView) view.findViewById(R.id.mapView);
        mapView.addMapListener(new BRTMapView.BRTMapViewListener() {
            @Override
            public void mapViewDidLoad(BRTMapView map, Error error) {
                loads.add(error);
            }

            @Override
            public void onClickAtPoint(BRTMapView map, BRTPoint point) {
            }

            @Override
            public void onFinishLoadingFloor(BRTMapView map, BRTFloorInfo floor) {
            }

            @Override
            public void onPoiSelected(BRTMapView map, List<BRTPoi> pois) {
            }
        });
        // Polls up to 100 rounds of 50 ms, about 5 s. The load is answered on another thread, and
        // idling the paused main looper after each sleep lets its posted callback run. The loop
        // stops at the first entry, so the tests can read loads.get(0) as the online load.
        for (int i = 0; i < 100 && loads.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Loads the map through the SDK's offline path, behind the licence check. */
    private void openBehindTheCheck() {
        // Offline load with the same building id the statistics test later finds in the upload.
        // idle() runs what the load posts to the main looper, so the floors are set when this
        // method returns.
        mapView.init("W0001", "watermuseum", BRTMapView.MAP_LOAD_MODE_OFFLINE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void onlineLoadIsRefusedAndTheFloorsWorkFromBehindTheCheck() {
        // The load started with the fragment must have failed with the server's licence refusal.
        // The message is also the assertion text, so a failure shows what actually came back.
        assertTrue(loads.get(0).getMessage(), loads.get(0).getMessage().contains("licence refused"));
        // After the refusal the top bar and the progress bar stay visible and no floor is set.
        assertEquals(View.VISIBLE, view.findViewById(R.id.top).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.mapProgressBar).getVisibility());
        assertEquals(null, mapView.getCurrentFloor());

        openBehindTheCheck();
        // Only the offline load hides the progress bar and makes F1 the current floor.
        assertEquals(View.GONE, view.findViewById(R.id.mapProgressBar).getVisibility());
        assertEquals("F1", mapView.getCurrentFloor().getFloorName());
        view.findViewById(R.id.mapFloor).performClick();
        // Robolectric keeps the latest PopupWindow shown by the application, which is how the
        // floor list opened by the click is reached.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView().findViewById(R.id.listView)).performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again once the main looper runs

        // Picking position 1 of the list must update both the label and the map's current floor to
        // F2.
        assertEquals("F2", ((TextView) view.findViewById(R.id.mapFloor)).getText().toString());
        assertEquals("F2", mapView.getCurrentFloor().getFloorName());
        // The location layer's filter must now compare each feature's floor property with 2, so
        // only dots on the chosen floor are drawn.
        assertEquals("[\"==\", [\"get\", \"floor\"], 2]", mapView.getMap().getLayer("brt-location").getFilter().toString());
    }

    @Test
    public void rangedBeaconsPutTheDotOnTheMapAtItsPlaceAndFloor() {
        openBehindTheCheck();
        final List<BRTPoiEntity> pois = new ArrayList<>();
        // as MainActivity's LocationBroadcast reads the position and the POI
        controller.get().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Reads the point the same way the app does, so a point that cannot be read out of
                // the bundle shows up during the test.
                intent.getBundleExtra("bundle").getParcelable("point");
                pois.add((BRTPoiEntity) intent.getParcelableExtra("brtPoiEntity"));
            }
        }, new IntentFilter("com.braletor.watermuseum.map"));
        // Reports Bluetooth LE as present before the service is created.
        shadowOf(controller.get().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // create() followed by startCommand(0, 1) takes the service through the same calls the
        // system makes on startService.
        ServiceController<LoactionService> service = Robolectric.buildService(LoactionService.class,
                new Intent(controller.get(), LoactionService.class)).create().startCommand(0, 1);
        // two beacons of the first floor, 20 m apart in the Hall of Water History, heard alike
        hears(controller.get(), beacon(103, -60), beacon(106, -60));
        service.destroy(); // its ranging would outlive the test in the shared BeaconManager

        // Looks up the GeoJSON source by its id. Its first feature is the dot placed from the two
        // beacon readings.
        GeoJsonSource location = (GeoJsonSource) mapView.getMap().getSource("e0afb398-944d-411b-aa96-ded35ba7a0f8");
        Feature dot = location.querySourceFeatures(null).get(0);
        // The expected place is this projected coordinate converted with BRTConvert.toLatLng.
        // Latitude and longitude must each match within 1e-7 degrees.
        LatLng expected = BRTConvert.toLatLng(13393127.87, 3536892.99);
        assertEquals(expected.getLatitude(), ((Point) dot.geometry()).latitude(), 1e-7);
        assertEquals(expected.getLongitude(), ((Point) dot.geometry()).longitude(), 1e-7);
        // The dot carries floor 1, the floor of both beacons. The broadcast names the POI of the
        // room the position falls in.
        assertEquals(1, dot.getNumberProperty("floor").intValue());
        assertEquals("W0001F1R02", pois.get(0).getPoiId());
    }

    @Test
    public void mapLoadsAreUploadedEncryptedToTheReplacement() throws Exception {
        // The statistics list persists across tests, so the entry this test produces is the one at
        // index before.
        int before = MapVendorReplacement.statistics().size();
        openBehindTheCheck();

        // The upload is awaited only after the activity goes through pause, stop and destroy. The
        // loop gives it up to about 5 s.
        controller.pause().stop().destroy();
        for (int i = 0; i < 100 && MapVendorReplacement.statistics().size() == before; i++) {
            Thread.sleep(50);
        }

        String data = MapVendorReplacement.statistics().get(before);
        // Reverses the upload: Base64 without line wrapping, then AES in ECB mode with PKCS5
        // padding keyed with the literal's UTF-8 bytes. The plaintext is then parsed as JSON.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("BRTStatistic-map".getBytes(StandardCharsets.UTF_8), "AES"));
        JSONObject json = new JSONObject(new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8));
        // The first element of array b must carry, as bi, the building id given to init.
        assertEquals("W0001", json.getJSONArray("b").getJSONObject(0).getString("bi"));
    }
}
