/*
 * Billing stand-in for the UnionPay SDK's payment call (com.unionpay.UPPayAssistEx), which can't
 * be had. The payment screen (com.unionpay.uppay.PayActivity) answers the caller's
 * onActivityResult with the extra "pay_result" = "cancel". Only a test's own call to
 * setAnswerPaid(true) makes it answer paid: startPay then tells the museum server, on a worker
 * thread, that the order whose id is the transaction number (tn) is paid, and the answer is
 * "success"; the caller then polls the order until the server shows it paid.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Starts a payment whose result comes back through onActivityResult.
 */
public class UPPayAssistEx {

    /** Request code of the payment screen. */
    public static final int REQUEST_CODE = 10;

    private static volatile boolean answerPaid;

    private UPPayAssistEx() {
    }

    /**
     * Makes later payments answer paid (true) or unpaid (false). For tests only: no app code
     * calls it.
     */
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    /**
     * Opens the payment screen for the transaction number tn (the order id); its result is the
     * extra "pay_result": "success" when set paid, else "cancel".
     */
    public static void startPay(Activity activity, String spId, String sysProvider, final String tn, String mode) {
        // spId, sysProvider and mode are ignored here, while in UnionPay's SDK mode picks the live
        // or the test environment.
        boolean paid = answerPaid && tn != null && tn.length() > 0;
        if (paid) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    notifyPaid(tn);
                }
            }).start();
        }
        Intent intent = new Intent(activity, PayActivity.class);
        // The answer is settled before the payNotify call ends and does not wait for its result;
        // unlike UnionPay's screen, it never answers "fail".
        intent.putExtra(PayActivity.EXTRA_PAY_RESULT, paid ? "success" : "cancel");
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /** Sends payNotify for the order; true when the server answers retcode 0. */
    private static boolean notifyPaid(String orderId) {
        HttpURLConnection connection = null;
        try {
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
