/*
 * Billing stand-in for the Alipay SDK's payment call (com.alipay.sdk.app.PayTask), which can't be
 * had. It answers unpaid ("6001", cancelled by the user). Only a test's own call to
 * setAnswerPaid(true) makes it answer paid; it then tells the museum server that the order named
 * in the order string (its order_id=<id> field) is paid, and answers "9000".
 */
package com.alipay.sdk.app;

import android.app.Activity;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * Pays one order string. Blocks, so callers run it on a worker thread.
 */
public class PayTask {

    private static volatile boolean answerPaid;

    /**
     * The activity is ignored here; the SDK uses it to show its payment pages.
     */
    public PayTask(Activity activity) {
    }

    /**
     * Makes later payments answer paid (true) or unpaid (false). For tests only: no app code
     * calls it.
     */
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    /**
     * Pays the order string and answers in the SDK's form
     * {@code resultStatus={code};memo={text};result={text}}: 9000 paid, 6001 cancelled, 4000 failed
     * (no order_id in the string, or the server did not take the notice).
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        // Without setAnswerPaid(true) this stub answers cancelled at once, while the SDK waits for
        // the user in Alipay's payment pages.
        if (!answerPaid) {
            return "resultStatus={6001};memo={用户中途取消};result={}";
        }
        String orderId = orderId(orderInfo);
        if (orderId == null || !notifyPaid(orderId)) {
            return "resultStatus={4000};memo={订单支付失败};result={}";
        }
        return "resultStatus={9000};memo={};result={order_id=" + orderId + "}";
    }

    /** The value of the order_id field of an "&"-joined order string, or null. */
    private static String orderId(String orderInfo) {
        if (orderInfo == null) {
            return null;
        }
        for (String field : orderInfo.split("&")) {
            if (field.startsWith("order_id=")) {
                String value = field.substring("order_id=".length()).replace("\"", "");
                try {
                    value = URLDecoder.decode(value, "UTF-8");
                } catch (Exception e) {
                    return null;
                }
                return value.length() > 0 ? value : null;
            }
        }
        return null;
    }

    /** Sends payNotify for the order; true when the server answers retcode 0. */
    private static boolean notifyPaid(String orderId) {
        HttpURLConnection connection = null;
        try {
            // The stub itself tells the museum server the order is paid; the SDK's pay makes no
            // such call.
            String base = System.getProperty("watermuseum.server", "http://203.0.113.10:8082");
            URL url = new URL(base + "/sl_servise/webService/webService_index.action?method=payNotify&id="
                    + URLEncoder.encode(orderId, "UTF-8"));
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                body.write(buffer, 0, n);
            }
            in.close();
            return new JSONObject(body.toString("UTF-8")).optInt("retcode", -1) == 0;
        } catch (Exception e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
