package com.braletor.watermuseum.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.utils.SharePreferenceUtil;
import com.braletor.watermuseum.zxing.MipcaActivityCapture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import museumserver.MuseumServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: splash, guide or promotion page, then the main screen, its three tabs and the
 * lists they open.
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
    public void aTappedNewsRowOpensThatNews() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Taps.tap(main, Taps.shown(main, "冬季开放时间调整"));
        Intent news = shadowOf(main).getNextStartedActivity();
        assertEquals(EventDetailsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("1", news.getStringExtra("id"));
    }

    @Test
    public void theBookingListOpensTheTappedAttractionTheGuideServiceAndTheScannedAttraction() throws Exception {
        new SharePreferenceUtil(RuntimeEnvironment.getApplication()).saveData("id", "1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Taps.tap(main, main.findViewById(R.id.buyTicketLayout));
        BuyTicketActivity booking = Robolectric.buildActivity(BuyTicketActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Taps.tap(booking, Taps.shown(booking, "水文化园"));
        Intent attraction = shadowOf(booking).getNextStartedActivity();
        assertEquals(OnlineBookingActivity.class.getName(), attraction.getComponent().getClassName());
        assertEquals("2", attraction.getStringExtra("id"));
        Taps.tap(booking, Taps.shown(booking, "讲解服务"));
        assertEquals(GuideServiceActivity.class.getName(),
                shadowOf(booking).getNextStartedActivity().getComponent().getClassName());

        Taps.tap(booking, Taps.shown(booking, "扫码购票"));
        Intent scan = shadowOf(booking).getNextStartedActivity();
        assertEquals(MipcaActivityCapture.class.getName(), scan.getComponent().getClassName());
        shadowOf(booking).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "site:3"));
        Intent scanned = shadowOf(booking).getNextStartedActivity();
        assertEquals(OnlineBookingActivity.class.getName(), scanned.getComponent().getClassName());
        assertEquals("3", scanned.getStringExtra("id"));
    }
}
