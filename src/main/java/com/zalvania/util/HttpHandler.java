/*
 * Posts the statistics form with OkHttp and reports the outcome through XUtils3Callback. On every
 * call the system property zalvania.server, when set and non-empty, replaces the given address;
 * StartApp and AppStartTest set it to their loopback server. A missing address or body is reported
 * at once on the caller's thread, while network and HTTP outcomes arrive later on an OkHttp worker
 * thread.
 */
package com.zalvania.util;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * HTTP requests of the map SDK's statistics.
 */
public class HttpHandler {

    /**
     * Answer of a request.
     */
    public interface XUtils3Callback<T> {
        void onSuccess(T result);

        /**
         * errorCode is -1 for a missing address or body, -2 for a network failure, and otherwise
         * the HTTP status code.
         */
        void onError(String errorMsg, Integer errorCode);
    }

    /** The path of the statistics upload on the replacement server that zalvania.server names. */
    static final String STATISTIC_PATH = "/statistic/upload";

    /**
     * Posts the encrypted statistics as the form fields data and t, to the given address, or, when
     * the system property zalvania.server is set, to that server. Without a valid address the
     * callback is told at once.
     */
    public static void uploadStatistic(String url, String body, String t, final XUtils3Callback<String> callback) {
        String server = System.getProperty("zalvania.server");
        if (server != null && !server.isEmpty()) {
            // Trailing slashes are stripped before the path is appended, so a server value ending
            // in one or more slashes still yields exactly one slash before statistic/upload.
            url = server.replaceAll("/+$", "") + STATISTIC_PATH;
        }
        // HttpUrl.parse returns null for text it can't parse, so a malformed address takes the
        // same error path as a missing one.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null || body == null) {
            callback.onError("no statistics address or body", -1);
            return;
        }
        // A new client is built for each upload with a ten-second connect timeout; the other
        // timeouts keep OkHttp's defaults.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).build();
        Request request = new Request.Builder().url(httpUrl)
                .post(new FormBody.Builder().add("data", body).add("t", t).build()).build();
        // enqueue returns at once, and one of the two methods below runs later on OkHttp's
        // dispatcher thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e.getMessage(), -2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status is checked, so the error callback also gets
                // the server's text; string() also closes the body.
                String result = response.body().string();
                if (response.isSuccessful()) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(result, response.code());
                }
            }
        });
    }
}
