/*
 * Drives the app's service classes against a MuseumServer started on a free port. Each service
 * gets a dynamic-proxy callback that queues every on... call with its first argument. answer pumps
 * the main looper until the next call is queued, asserts its name and returns its argument, so
 * each test reads the answers strictly in the order it made the calls. login and addOrder build on
 * this to get a visitor id and an order id. The tests then walk an order through payment, refund
 * and cancellation, read account and museum data, and check the error callbacks with the server
 * stopped.
 */
package com.braletor.watermuseum.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.braletor.watermuseum.callback.CouponCallBack;
import com.braletor.watermuseum.callback.FreeWifiCallBack;
import com.braletor.watermuseum.callback.GuideServiceCallBack;
import com.braletor.watermuseum.callback.HomePageCallBack;
import com.braletor.watermuseum.callback.LoginCallBack;
import com.braletor.watermuseum.callback.MainCallBack;
import com.braletor.watermuseum.callback.MeCallBack;
import com.braletor.watermuseum.callback.OnlineBookingCallBack;
import com.braletor.watermuseum.callback.OrderConfirmationCallBack;
import com.braletor.watermuseum.callback.QRCodeCallBack;
import com.braletor.watermuseum.callback.RecordsOfConsumptionCallBack;
import com.braletor.watermuseum.callback.TheTicketCallBack;
import com.braletor.watermuseum.callback.TicketDetailsCallBack;
import com.braletor.watermuseum.domain.AdvertisingPicture;
import com.braletor.watermuseum.domain.AttractionInformation;
import com.braletor.watermuseum.domain.CloseDate;
import com.braletor.watermuseum.domain.Coupon;
import com.braletor.watermuseum.domain.GuideService;
import com.braletor.watermuseum.domain.Order;
import com.braletor.watermuseum.domain.QRCode;
import com.braletor.watermuseum.model.AddOrderEntity;
import com.braletor.watermuseum.model.GetOrderInfoEntity;
import com.braletor.watermuseum.model.GetWiFiEntity;
import com.braletor.watermuseum.model.IntentBuyTicketEntity;
import com.braletor.watermuseum.model.LoginEntity;
import com.braletor.watermuseum.model.RefundEntity;
import com.braletor.watermuseum.model.RepayEntity;
import com.braletor.watermuseum.model.VersionEntity;
import com.braletor.watermuseum.model.YqInfoEntity;

import museumserver.MuseumServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;

/**
 * The services against the replacement museum server, called as the controllers call them: each
 * answer reaches the callback with the server's values, or the error callback.
 */
@RunWith(RobolectricTestRunner.class)
public class MuseumServicesTest {
    /**
     * Each test starts its own server on a new port.
     */
    private MuseumServer server;
    /** The answer callbacks (on...) as they arrive: name, first argument. */
    private final List<Object[]> answers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = MuseumServer.start(0);
        // Points every service request in this test at this server.
        System.setProperty("watermuseum.server", "http://127.0.0.1:" + server.port());
    }

    @After
    public void stopServer() {
        // PayTask.setAnswerPaid is a static flag, so it is reset here. Otherwise a test that set
        // it would make later pay calls answer as paid.
        PayTask.setAnswerPaid(false);
        server.stop();
    }

    @Test
    public void aVisitorBooksPaysRefundsAndCancels() {
        // The returned visitor id is the wid that every later call for this visitor passes.
        String wid = login("13800005678");
        new TheTicketServiceImpl().getAttrList(callback(TheTicketCallBack.class));
        // answer fails unless the success callback, not an error one, came next. It returns the
        // parsed entity.
        IntentBuyTicketEntity attrs = answer("onSuccessResponse");
        assertEquals("水文化园", attrs.getInfolist().get(1).getName());
        assertEquals(10f, attrs.getInfolist().get(1).getTicketList().get(2).getPrice(), 0f);
        new OnlineBookingServiceImpl().getAttrInfo("3", callback(OnlineBookingCallBack.class));
        AttractionInformation cinema = answer("onSuccessResponse");
        assertEquals("4D影院 25", cinema.getName() + " " + cinema.getTickets().get(1).getPrice());
        new OnlineBookingServiceImpl().getCloseDate(callback(OnlineBookingCallBack.class));
        assertEquals("1", this.<List<CloseDate>>answer("onCloseDateSuccessResponse").get(0).getValue());
        new TheTicketServiceImpl().getUseryhList(wid, "2", callback(TheTicketCallBack.class));
        List<Coupon> coupons = answer("onGetCouponSuccessResponse");
        assertEquals(1, coupons.size());
        assertEquals("10", coupons.get(0).getPrice());

        // A half-price garden ticket (10) less the coupon (10) costs nothing, yet only a paid answer pays it.
        String free = addOrder(wid, "23", "1", coupons.get(0).getId());
        TicketDetailsServiceImpl details = new TicketDetailsServiceImpl();
        // Before payment the order has no unused tickets, so the refund-list query ends in its
        // error callback with the server's message.
        details.getNotUsedTicketList(free, callback(TicketDetailsCallBack.class));
        assertEquals("没有票可退了!", answer("onRefundOrderInfoError"));
        details.repay(free, callback(TicketDetailsCallBack.class));
        // The flag is set before pay, so pay returns a result starting with resultStatus={9000},
        // which is asserted next.
        PayTask.setAnswerPaid(true);
        String paid = new PayTask(null).pay(this.<RepayEntity>answer("onRepaySuccess").getReqData(), true);
        assertTrue(paid.startsWith("resultStatus={9000}"));
        // After the paid answer, the same query lists the order's ticket as unused, with the name,
        // ticket type and count that were booked.
        details.getNotUsedTicketList(free, callback(TicketDetailsCallBack.class));
        RefundEntity.TicketlistBean unused = this.<RefundEntity>answer("onRefundOrderINfoSuccess").getTicketlist().get(0);
        assertEquals("水文化园 半价票 1", unused.getName() + " " + unused.getTickettypename() + " " + unused.getNum());
        new MQRCodeServiceImpl().getQRCode(unused.getGid(), callback(QRCodeCallBack.class));
        assertEquals("2", this.<List<QRCode>>answer("onSuccessResponse").get(0).getTicket_status());
        // The first refund request is accepted. A repeat for the same ticket gets the server's
        // duplicate-request message, and afterwards the order has no unused tickets again.
        details.refundTicket(free, unused.getGid(), "1", callback(TicketDetailsCallBack.class));
        answer("onRefundOrderSuccess");
        details.refundTicket(free, unused.getGid(), "1", callback(TicketDetailsCallBack.class));
        assertEquals("退款申请已提交，请勿重复申请！", answer("onRefundOrderError"));
        details.getNotUsedTicketList(free, callback(TicketDetailsCallBack.class));
        assertEquals("没有票可退了!", answer("onRefundOrderInfoError"));

        // Two tickets of type 11 with an empty coupon id, left unpaid so the order can be
        // cancelled later.
        String unpaid = addOrder(wid, "11", "2", "");
        details.getOrderInfo(unpaid, callback(TicketDetailsCallBack.class));
        GetOrderInfoEntity info = answer("onOrderInfoSuccess");
        // The amount comes back as a two-decimal string, 80.00 for this order.
        assertEquals("主展馆门票 80.00 待支付", info.getInfo().getOrder_name() + " "
                + info.getInfo().getOrder_amount() + " " + info.getInfo().getStatus());
        details.repay(unpaid, callback(TicketDetailsCallBack.class));
        // repay's request data carries the same total as the order.
        assertTrue(this.<RepayEntity>answer("onRepaySuccess").getReqData().contains("total_amount=80.00"));
        details.getNotUsedTicketList(unpaid, callback(TicketDetailsCallBack.class));
        assertEquals("没有票可退了!", answer("onRefundOrderInfoError"));
        // The first cancel succeeds, and repeating it on the same order ends in the error
        // callback.
        details.cancelOrder(unpaid, callback(TicketDetailsCallBack.class));
        answer("onCancelOrderSuccess");
        details.cancelOrder(unpaid, callback(TicketDetailsCallBack.class));
        answer("onCancelOrderError");

        // Page 1 with 10 per page. Index 0 is expected to be the cancelled unpaid order and index
        // 1 the refunded one, each with its status string.
        new RecordsOfConsumptionServiceImpl().getOrderList(wid, "1", "10", callback(RecordsOfConsumptionCallBack.class));
        List<Order> orders = answer("onSiccessResponse");
        assertEquals("已取消 退款审核中", orders.get(0).getStatus() + " " + orders.get(1).getStatus());
    }

    @Test
    public void aVisitorsAccountAndWhatTheMuseumOffers() {
        String wid = login("13800005678");
        // The answer carries the updated profile, so the new nickname is checked without a second
        // read.
        new MeServiceImpl().updateWebuser(wid, "小水滴", callback(MeCallBack.class));
        assertEquals("小水滴", this.<LoginEntity>answer("onUpdateWebuserSuccess").getNickname());
        new FreeWifiServiceImpl().getWiFi(wid, callback(FreeWifiCallBack.class));
        assertEquals("YZ-LINK", this.<GetWiFiEntity>answer("onGetWiFiSuccess").getUsername());
        new CouponServiceImpl().getUseryhList(wid, "", callback(CouponCallBack.class));
        assertEquals("开馆纪念券", this.<List<Coupon>>answer("onSiccessResponse").get(1).getName());

        MainServiceImpl main = new MainServiceImpl();
        // Beacon minors are sent as one comma-separated string. The answer holds one entry per
        // requested minor, checked here by the first entry's audio file and the second entry's
        // type.
        main.getYqInfo(callback(MainCallBack.class), "101,201");
        List<YqInfoEntity.InfolistBean> beacons = this.<YqInfoEntity>answer("onSuccessResponse").getInfolist();
        assertEquals("exhibit101.wav 2", beacons.get(0).getYpwj() + " " + beacons.get(1).getType());
        main.getAdList(callback(MainCallBack.class));
        assertEquals("ad.png", this.<List<AdvertisingPicture>>answer("onGetAdSuccess").get(0).getAd_code());
        main.getAppVersion(callback(MainCallBack.class));
        assertEquals("1.1", this.<VersionEntity>answer("onGetVersion").getInfo().getVername());
        new GuideServiceServiceImpl().getExplainList("", callback(GuideServiceCallBack.class));
        assertEquals("200", this.<List<GuideService>>answer("onSuccessResponse").get(1).getPrice());
    }

    @Test
    public void aServerThatIsDownEndsInTheErrorCallbacks() {
        // Stopped before any call, so every request fails. Each service must end in its error
        // callback, and the refund one passes a fixed message.
        server.stop();
        new LoginServiceImpl().getCode("13800005678", callback(LoginCallBack.class));
        answer("onGetCodeError");
        new HomePageServiceImpl().getActivityList("1", "10", "", callback(HomePageCallBack.class));
        answer("onErrorResponse");
        new TicketDetailsServiceImpl().refundTicket("1", "2", "1", callback(TicketDetailsCallBack.class));
        assertEquals("请求失败，请稍后再试！", answer("onRefundOrderError"));
    }

    /** Logs a visitor in with the code from the server's log; the visitor's id. */
    private String login(String phone) {
        LoginServiceImpl service = new LoginServiceImpl();
        service.getCode(phone, callback(LoginCallBack.class));
        answer("onGetCodeSuccess");
        // The server logs the verification code it sends. It is the text after the last space of
        // the newest log line.
        List<String> log = server.log();
        String sms = log.get(log.size() - 1);
        service.login(phone, sms.substring(sms.lastIndexOf(' ') + 1), callback(LoginCallBack.class));
        return this.<LoginEntity>answer("onLoginSuccess").getId();
    }

    /** Books tickets for the next Tuesday (an open day), paid by Alipay; the order's id. */
    private String addOrder(String wid, String ticket, String num, String coupon) {
        // TemporalAdjusters.next is strictly after the date, so the result is never today. For
        // example, on a Tuesday it gives the Tuesday one week later.
        String tuesday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.TUESDAY)).toString();
        // The coupon argument is a coupon id, or an empty string when none is used.
        new OrderConfirmationServiceImpl().addOrder(wid, "1", ticket, num, tuesday, coupon, "1", "", "游客",
                "13800005678", "", "0", callback(OrderConfirmationCallBack.class));
        return this.<AddOrderEntity>answer("onAddOrderSuccess").getOrder_id();
    }

    /** A callback that records its answer calls (on...) and ignores the progress calls. */
    @SuppressWarnings("unchecked")
    private <T> T callback(Class<T> type) {
        // A JDK dynamic proxy implements whichever callback interface is given. It returns null
        // from every method, so it fits interfaces whose methods return nothing.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            // Only on... methods are queued, so progress calls stay out and each request adds
            // exactly one answer.
            if (method.getName().startsWith("on")) {
                // A callback with no arguments is queued with a null argument.
                answers.add(new Object[] {method.getName(), args == null ? null : args[0]});
            }
            return null;
        });
    }

    /** Waits for the next answer, checks that it is the named callback and gives its argument. */
    @SuppressWarnings("unchecked")
    private <T> T answer(String name) {
        long end = System.currentTimeMillis() + 10000;
        // Waits until an answer is queued or ten seconds pass, running main-looper tasks so the
        // callbacks can arrive.
        while (answers.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // Takes the oldest answer. If none came in time the list is empty, and remove(0) throws,
        // failing the test.
        Object[] answer = answers.remove(0);
        assertEquals(name, answer[0]);
        // The cast is unchecked: a caller asking for the wrong type gets a ClassCastException
        // where it uses the value.
        return (T) answer[1];
    }
}
