package com.braletor.watermuseum.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.services.LoactionService;
import com.braletor.watermuseum.utils.SharePreferenceUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import museumserver.MuseumServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: splash, guide or promotion page, then the main screen and its three tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private MuseumServer server;

    @Before
    public void setUp() throws Exception {
        server = MuseumServer.start(0);
        System.setProperty("watermuseum.server", "http://127.0.0.1:" + server.port());
        System.setProperty("zalvania.server", "http://127.0.0.1:" + server.port());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.GET_ACCOUNTS, android.Manifest.permission.BLUETOOTH,
                android.Manifest.permission.BLUETOOTH_ADMIN, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the splash for its second and answers the screen it opens. */
    private Intent splash() {
        Activity splash = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsTheGuideWhoseLastPageEntersTheMainScreen() {
        Intent guide = splash();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        activity.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.enterLayout).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterLaunchShowsThePromotionPageOnceTheAdIsCached() throws Exception {
        new SharePreferenceUtil(RuntimeEnvironment.getApplication()).saveData("firstEnter", true);
        assertEquals(MainActivity.class.getName(), splash().getComponent().getClassName());
        // The splash fixes the ad's path when its class loads, which may be in an earlier test.
        Field path = StartUpActivity.class.getDeclaredField("IMAGE_URL");
        path.setAccessible(true);
        File ad = new File((String) path.get(null));
        ad.getParentFile().mkdirs();
        assertTrue(ad.createNewFile());
        Intent promotion = splash();
        assertEquals(PromotionPageActivity.class.getName(), promotion.getComponent().getClassName());
        PromotionPageActivity page = Robolectric.buildActivity(PromotionPageActivity.class, promotion).setup().get();
        TextView skipTime = page.findViewById(R.id.skipTime);
        assertEquals("跳过4s", skipTime.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("跳过3s", skipTime.getText().toString());
        page.findViewById(R.id.skipLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again once the main looper runs
        assertEquals(MainActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void mainScreenSwitchesItsThreeTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        assertTrue(tabs.get(0).isVisible());
        main.findViewById(R.id.meLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tabs.get(1).isVisible() && !tabs.get(0).isVisible());
        main.findViewById(R.id.gnNavigationLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tabs.get(2).isVisible() && !tabs.get(1).isVisible());
        main.findViewById(R.id.homePageLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tabs.get(0).isVisible() && !tabs.get(2).isVisible());
    }

    @Test
    public void walkingIntoAnExhibitsRoomRaisesTheVisitRecord() throws Exception {
        String wid = Visitor.logIn(server, "13800001357");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent started;
        do {
            started = shadowOf(main).getNextStartedService();
        } while (!LoactionService.class.getName().equals(started.getComponent().getClassName()));
        shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        ServiceController<LoactionService> location = Robolectric.buildService(LoactionService.class, started)
                .create().startCommand(0, 1);

        // beacons 103 and 106 heard alike: the visitor stands in the Hall of Water History
        BeaconManager beaconManager = BeaconManager.getInstanceForApplication(main);
        Region region = beaconManager.getRangedRegions().iterator().next();
        for (RangeNotifier notifier : beaconManager.getRangingNotifiers()) {
            notifier.didRangeBeaconsInRegion(Arrays.asList(ibeacon(103), ibeacon(106)), region);
        }
        Visitor.waitFor(() -> "67".equals(Visitor.ask(server, "getRecord&id=" + wid).getString("percent")));
        location.destroy(); // its ranging would outlive the test in the shared BeaconManager

        // The record of the me tab when the app is opened again: its list's row (the list is laid out
        // 0 high in this layout, so the row is taken from its adapter)
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        Visitor.tap(again.findViewById(R.id.meLayout));
        ListView list = ((PullToRefreshListView) again.findViewById(R.id.listView)).getRefreshableView();
        Visitor.waitFor(() -> "67%".equals(((TextView) list.getAdapter().getView(list.getHeaderViewsCount(), null, list)
                .findViewById(R.id.percent)).getText().toString()));
    }

    private static Beacon ibeacon(int minor) {
        return new Beacon.Builder().setId1("E2C56DB5-DFFB-48D2-B060-D0F5A71096E0").setId2("10")
                .setId3(String.valueOf(minor)).setRssi(-60).setTxPower(-59).build();
    }
}
