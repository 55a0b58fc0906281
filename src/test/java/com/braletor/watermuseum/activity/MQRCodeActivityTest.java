package com.braletor.watermuseum.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.alipay.sdk.app.PayTask;
import com.braletor.watermuseum.R;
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

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

import museumserver.MuseumServer;

import static org.junit.Assert.assertEquals;

/**
 * The admission codes of a paid ticket order's line, with the replacement museum server's images.
 */
@RunWith(RobolectricTestRunner.class)
public class MQRCodeActivityTest {
    private MuseumServer server;

    @Before
    public void startServer() throws Exception {
        server = MuseumServer.start(0);
        System.setProperty("watermuseum.server", "http://127.0.0.1:" + server.port());
    }

    @After
    public void stopServer() {
        PayTask.setAnswerPaid(false);
        server.stop();
    }

    @Test
    public void twoTicketsOfAnOrderShowTwoCodesEachOfItsTicket() throws Exception {
        String wid = Visitor.logIn(server, "13800003579");
        String tuesday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.TUESDAY)).toString();
        JSONObject order = Visitor.ask(server, "addOrder&wid=" + wid + "&type=1&obj_ids=11&obj_nums=2&obj_date="
                + tuesday + "&pay_id=1&is_group=0");
        PayTask.setAnswerPaid(true);
        new PayTask(null).pay(order.getString("reqData"), true);

        JSONObject line = Visitor.ask(server, "getOrderInfo&id=" + order.getString("order_id"))
                .getJSONObject("info").getJSONArray("goodslist").getJSONObject(0);
        // as a paid order's line opens its codes (PaymentAdapter)
        MQRCodeActivity codes = Robolectric.buildActivity(MQRCodeActivity.class,
                new Intent().putExtra("gid", line.getString("id"))).setup().get();
        ViewPager pager = codes.findViewById(R.id.QRCodeViewPager);
        Visitor.waitFor(() -> pager.getChildCount() == 2 && code(pager, 0) != null && code(pager, 1) != null);

        JSONArray tickets = Visitor.ask(server, "getQRCodeList&gid=" + line.getString("id")).getJSONArray("infolist");
        assertEquals(tickets.getJSONObject(0).getString("ticket_no") + " "
                + tickets.getJSONObject(1).getString("ticket_no"), code(pager, 0) + " " + code(pager, 1));
    }

    /** The text of the QR code the pager's page shows, or null while it shows none. */
    private static String code(ViewPager pager, int page) throws Exception {
        ImageView image = (ImageView) pager.getChildAt(page);
        if (!(image.getDrawable() instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }
}
