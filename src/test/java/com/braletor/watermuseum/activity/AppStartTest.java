/*
 * Runs the app's start and main screens under Robolectric against a local MuseumServer, which is
 * started fresh for each test and whose address reaches the app through system properties. Each
 * test builds activities and taps views, either through the Visitor helpers or with performClick.
 * It then runs the main looper so that posted work and timers fire, and checks the Intent the
 * activity started next. Server-side state, such as logins, orders, payments and visit records, is
 * set up through logIn, order and pay and read back with ask. Conditions that only hold after
 * background work are handed to until.
 */
package com.braletor.watermuseum.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.braletor.watermuseum.R;
import com.braletor.watermuseum.services.LoactionService;
import com.braletor.watermuseum.utils.SharePreferenceUtil;
import com.braletor.watermuseum.widget.EditPromoteDialog;
import com.braletor.watermuseum.zxing.MipcaActivityCapture;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.List;

import museumserver.MuseumServer;

import static com.braletor.watermuseum.Visitor.ask;
import static com.braletor.watermuseum.Visitor.beacon;
import static com.braletor.watermuseum.Visitor.hears;
import static com.braletor.watermuseum.Visitor.logIn;
import static com.braletor.watermuseum.Visitor.shown;
import static com.braletor.watermuseum.Visitor.tap;
import static com.braletor.watermuseum.Visitor.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: splash, guide or promotion page, then the main screen, its three tabs and the
 * screens they open, tapped as a finger does on a 360x640dp phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AppStartTest {
    /**
     * Created in setUp and stopped in tearDown, so logins and orders made in one test are not seen
     * by the next.
     */
    private MuseumServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port, which port() reports for both addresses
        // below.
        server = MuseumServer.start(0);
        // Both server addresses the app reads point at the same local server.
        System.setProperty("watermuseum.server", "http://127.0.0.1:" + server.port());
        System.setProperty("zalvania.server", "http://127.0.0.1:" + server.port());
        // Granted before any activity is built, so the permission checks in the screens under test
        // pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.GET_ACCOUNTS, android.Manifest.permission.BLUETOOTH,
                android.Manifest.permission.BLUETOOTH_ADMIN, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        // JUnit runs this after failed tests too, so each server's port is released.
        server.stop();
    }

    /** Runs the splash for its second and answers the screen it opens. */
    private Intent splash() {
        // setup() drives the activity through create, start and resume.
        Activity splash = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        // Idling 1100 ms runs just past the splash's one-second delay, after which it must have
        // finished and started its next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsTheGuideWhoseLastPageEntersTheMainScreen() {
        // No firstEnter flag is saved yet, so the splash treats this as the first launch.
        Intent guide = splash();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        // Index 2 is the page the test treats as last; idling applies the page change before the
        // click.
        activity.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.enterLayout).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterLaunchShowsThePromotionPageOnceTheAdIsCached() throws Exception {
        // With firstEnter saved and no ad file yet, the splash goes straight to the main screen.
        new SharePreferenceUtil(RuntimeEnvironment.getApplication()).saveData("firstEnter", true);
        assertEquals(MainActivity.class.getName(), splash().getComponent().getClassName());
        // The splash fixes the ad's path when its class loads, which may be in an earlier test.
        Field path = StartUpActivity.class.getDeclaredField("IMAGE_URL");
        path.setAccessible(true);
        // An empty file at that path is enough for the next splash to open the promotion page
        // instead.
        File ad = new File((String) path.get(null));
        ad.getParentFile().mkdirs();
        assertTrue(ad.createNewFile());
        Intent promotion = splash();
        assertEquals(PromotionPageActivity.class.getName(), promotion.getComponent().getClassName());
        PromotionPageActivity page = Robolectric.buildActivity(PromotionPageActivity.class, promotion).setup().get();
        TextView skipTime = page.findViewById(R.id.skipTime);
        // The countdown shows 4 s at start and drops by one for each 1000 ms the looper advances.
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
    public void aPromotionPageLeftByBackOpensNothingLater() {
        // Built with no intent; back is pressed before the countdown ends, then the activity is
        // torn down.
        ActivityController<PromotionPageActivity> page = Robolectric.buildActivity(PromotionPageActivity.class).setup();
        page.get().onBackPressed();
        page.pause().stop().destroy();
        // 5000 ms runs past the whole countdown, so any timer left pending would have started a
        // screen by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertNull(shadowOf(page.get()).getNextStartedActivity());
    }

    @Test
    public void aRecreatedMainScreenHoldsEachTabOnce() {
        // recreate() destroys and rebuilds the activity as on a configuration change; the manager
        // must then still hold three fragments, not a second set.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        assertEquals(3, tabs.size());
        tap(main.findViewById(R.id.meLayout));
        // Index 1 in the manager's list is the fragment the me tab shows.
        assertTrue(tabs.get(1).isVisible() && !tabs.get(0).isVisible());
    }

    @Test
    public void mainScreenSwitchesItsThreeTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        assertTrue(tabs.get(0).isVisible());
        // Colours are ARGB ints: the selected tab's label is 0xffffe2b1 and an unselected one is
        // opaque white.
        assertEquals(0xffffe2b1, ((TextView) main.findViewById(R.id.homePageText)).getCurrentTextColor());
        assertEquals(0xffffffff, ((TextView) main.findViewById(R.id.meText)).getCurrentTextColor());
        main.findViewById(R.id.meLayout).performClick();
        // The fragment transaction commits only when the main looper runs, so each click is
        // followed by an idle.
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
        // The row is found by its text from the server's news data; its id 1 must reach the
        // details screen as a string extra.
        tap(shown(main.getWindow().getDecorView(), "冬季开放时间调整"));
        Intent news = shadowOf(main).getNextStartedActivity();
        assertEquals(EventDetailsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("1", news.getStringExtra("id"));
    }

    @Test
    public void theBookingListOpensTheTappedAttractionTheGuideServiceAndTheScannedAttraction() throws Exception {
        new SharePreferenceUtil(RuntimeEnvironment.getApplication()).saveData("id", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.buyTicketLayout));
        // The started Intent is replayed into a real BuyTicketActivity so that its list can be
        // tapped.
        BuyTicketActivity booking = Robolectric.buildActivity(BuyTicketActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        View list = booking.getWindow().getDecorView();
        tap(shown(list, "水文化园"));
        Intent attraction = shadowOf(booking).getNextStartedActivity();
        assertEquals(OnlineBookingActivity.class.getName(), attraction.getComponent().getClassName());
        assertEquals("2", attraction.getStringExtra("id"));
        tap(shown(list, "讲解服务"));
        assertEquals(GuideServiceActivity.class.getName(),
                shadowOf(booking).getNextStartedActivity().getComponent().getClassName());

        tap(shown(list, "扫码购票"));
        Intent scan = shadowOf(booking).getNextStartedActivity();
        assertEquals(MipcaActivityCapture.class.getName(), scan.getComponent().getClassName());
        // receiveResult delivers the scanner's reply to the booking screen; for result "site:3"
        // the part after the colon, 3, must become the id of the booking screen it opens.
        shadowOf(booking).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "site:3"));
        Intent scanned = shadowOf(booking).getNextStartedActivity();
        assertEquals(OnlineBookingActivity.class.getName(), scanned.getComponent().getClassName());
        assertEquals("3", scanned.getStringExtra("id"));
    }

    @Test
    public void homeTilesOpenTheirScreens() throws Exception {
        // The tiles are tapped as a logged-in visitor.
        logIn(server, "13800001234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tiles live in the view of fragment 0, the home tab.
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        int[] tiles = {R.id.buyTicketLayout, R.id.scanCodeLayout, R.id.routeLayout, R.id.wifiLayout, R.id.bluetoothOnLayout};
        Class<?>[] screens = {BuyTicketActivity.class, MipcaActivityCapture.class, VisitorRouteActivity.class,
                WifiConnectActivity.class, BluetoothActivity.class};
        // tiles and screens are paired by index, and each tap's next started activity must be the
        // screen at the same index.
        for (int i = 0; i < tiles.length; i++) {
            tap(home.findViewById(tiles[i]));
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void meTabOpensRenameAndSettingsAndShowsItsThreePages() throws Exception {
        // A type-1 order of one of object 11; its order_id is what the orders page must pass on.
        String ticket = order(logIn(server, "13800001234"), "1", "11", "1").getString("order_id");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.meLayout));
        // While logged in, this row opens an EditPromoteDialog; it is dismissed so that later taps
        // reach the tab.
        tap(main.findViewById(R.id.clickLoginLayout));
        assertTrue(ShadowDialog.getLatestDialog() instanceof EditPromoteDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        tap(main.findViewById(R.id.settingLayout));
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The tab's pages share the main window, so each text is searched from the decor view.
        View root = main.getWindow().getDecorView();
        tap(main.findViewById(R.id.recordsOfConsumptionLayout));
        tap(shown(root, "主展馆门票"));
        Intent order = shadowOf(main).getNextStartedActivity();
        assertEquals(TicketDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(ticket, order.getStringExtra("order_id"));
        tap(main.findViewById(R.id.couponLayout));
        shown(root, "新游客优惠券");
        tap(main.findViewById(R.id.visitRecordLayout));
        // Nothing has been visited yet, so the visit record shows 0%.
        shown(root, "0%");
    }

    @Test
    public void loggingInFromTheCouponPageFillsIt() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        tap(main.findViewById(R.id.meLayout));
        tap(main.findViewById(R.id.couponLayout));
        View page = main.findViewById(R.id.noCouponLayout);
        // Climbs from the no-coupon layout to the ViewPager's direct child, so the login row is
        // looked up only within the coupon page.
        while (!(page.getParent() instanceof ViewPager)) {
            page = (View) page.getParent();
        }
        tap(page.findViewById(R.id.loginLayout));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The login is made on the server directly, not through the login screen.
        logIn(server, "13800001234");
        controller.pause().stop().restart().start().resume(); // back from the login screen
        shown(main.getWindow().getDecorView(), "新游客优惠券");
    }

    @Test
    public void loggingInFromTheSettingsLetsTheVisitorLogOutThere() throws Exception {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        tap(settings.findViewById(R.id.loginLayout));
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        logIn(server, "13800001234");
        controller.pause().stop().restart().start().resume(); // back from the login screen
        // After the resume the logout row must be shown, and tapping it must open a dialog.
        tap(shown(settings.getWindow().getDecorView(), "退出登录"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void paidOrdersShowTheirLinesCodesAndRefundCounts() throws Exception {
        String wid = logIn(server, "13800001234");
        // ids and nums are comma lists paired by position: two of object 11 and two of object 13.
        JSONObject tickets = order(wid, "1", "11,13", "2,2");
        JSONObject guides = order(wid, "2", "1", "1");
        // Both orders are paid before their screens open.
        pay(tickets);
        pay(guides);
        // The orders page opens an order's screen with its id, as here.
        TicketDetailsActivity details = Robolectric.buildActivity(TicketDetailsActivity.class,
                new Intent().putExtra("order_id", tickets.getString("order_id"))).setup().get();
        View page = details.getWindow().getDecorView();
        shown(page, "主展馆 半价票");
        shown(page, "主展馆 成人票");
        tap(shown(page, "二维码")); // two tickets on each line
        MQRCodeActivity codes = Robolectric.buildActivity(MQRCodeActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        ViewPager pager = codes.findViewById(R.id.QRCodeViewPager);
        // The codes are drawn after a server answer, so the test waits until both pages hold a
        // decodable QR bitmap.
        until(() -> pager.getChildCount() == 2 && code(pager, 0) != null && code(pager, 1) != null);
        // The gid that the details screen passed on is asked of the server; the ticket numbers in
        // its infolist, in order, must match the two codes.
        JSONArray line = ask(server, "getQRCodeList&gid=" + codes.getIntent().getStringExtra("gid")).getJSONArray("infolist");
        assertEquals(line.getJSONObject(0).getString("ticket_no") + " " + line.getJSONObject(1).getString("ticket_no"),
                code(pager, 0) + " " + code(pager, 1));

        tap(details.findViewById(R.id.cancelTicketLayout));
        // The refund sheet appears only after background work, hence the wait.
        until(() -> ShadowDialog.getLatestDialog() != null);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The label's grandparent is the whole row holding its count and its reduce and plus
        // buttons.
        View row = (View) shown(sheet, "半价票").getParent().getParent();
        TextView count = row.findViewById(R.id.refundItemNumber);
        tap(row.findViewById(R.id.refundItemReduceLayout));
        // The row starts at the line's 2 tickets, so one reduce gives 1 and one plus brings it
        // back to 2.
        assertEquals("1", count.getText().toString());
        tap(row.findViewById(R.id.refundItemPlusLayout));
        assertEquals("2", count.getText().toString());

        ServiceDetailsActivity service = Robolectric.buildActivity(ServiceDetailsActivity.class,
                new Intent().putExtra("order_id", guides.getString("order_id"))).setup().get();
        shown(service.getWindow().getDecorView(), "中文讲解");
    }

    @Test
    public void walkingIntoAnExhibitsRoomRaisesTheVisitRecord() throws Exception {
        String wid = logIn(server, "13800001357");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent started;
        // Started services are drained until the location service's intent turns up; any other
        // services the main screen started are skipped.
        do {
            started = shadowOf(main).getNextStartedService();
        } while (!LoactionService.class.getName().equals(started.getComponent().getClassName()));
        // Bluetooth LE is declared present on the shadow package manager so that the service's
        // beacon path runs.
        shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // startCommand(0, 1) delivers the intent with flags 0 and start id 1.
        ServiceController<LoactionService> location = Robolectric.buildService(LoactionService.class, started)
                .create().startCommand(0, 1);

        // beacons 103 and 106 heard alike: the visitor stands in the Hall of Water History
        hears(main, beacon(103, -60), beacon(106, -60));
        // Waits until the server has recorded the room and reports the visit at 67 percent.
        until(() -> "67".equals(ask(server, "getRecord&id=" + wid).getString("percent")));
        location.destroy(); // its ranging would outlive the test in the shared BeaconManager

        // the record of the me tab when the app is opened again
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(again.findViewById(R.id.meLayout));
        // A new main screen must read the raised record, 67%, for this visitor.
        shown(again.getWindow().getDecorView(), "67%");
    }

    /** Books tickets (type 1) or guides (type 2) for next Tuesday; the server's answer. */
    private JSONObject order(String wid, String type, String ids, String nums) throws Exception {
        // TemporalAdjusters.next gives the Tuesday strictly after today; on a Tuesday it gives the
        // one a week later.
        String tuesday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.TUESDAY)).toString();
        return ask(server, "addOrder&wid=" + wid + "&type=" + type + "&obj_ids=" + ids + "&obj_nums=" + nums
                + "&obj_date=" + tuesday + "&pay_id=1");
    }

    /** Pays the order through the Alipay stand-in, which a test alone lets answer paid. */
    private static void pay(JSONObject order) throws Exception {
        // The flag is reset in finally, so a failed assertion cannot leave later tests answering
        // paid.
        PayTask.setAnswerPaid(true);
        try {
            // A reply starting with resultStatus={9000} is what this check counts as paid.
            assertTrue(new PayTask(null).pay(order.getString("reqData"), true).startsWith("resultStatus={9000}"));
        } finally {
            PayTask.setAnswerPaid(false);
        }
    }

    /** The text of the QR code the pager's page shows, or null while it shows none. */
    private static String code(ViewPager pager, int page) throws Exception {
        ImageView image = (ImageView) pager.getChildAt(page);
        // Returns null while the page has no bitmap yet, so until keeps waiting.
        if (!(image.getDrawable() instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // Pixels are read as ARGB ints row by row, with the stride equal to the width, the layout
        // RGBLuminanceSource takes.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // QRCodeReader.decode throws when it finds no code, which fails the caller.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }
}
