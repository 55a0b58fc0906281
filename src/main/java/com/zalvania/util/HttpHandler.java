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

        void onError(String errorMsg, Integer errorCode);
    }

    /**
     * Posts the encrypted statistics as the form fields data and t. Without a valid address the
     * callback is told at once.
     */
    public static void uploadStatistic(String url, String body, String t, final XUtils3Callback<String> callback) {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null || body == null) {
            callback.onError("no statistics address or body", -1);
            return;
        }
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).build();
        Request request = new Request.Builder().url(httpUrl)
                .post(new FormBody.Builder().add("data", body).add("t", t).build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e.getMessage(), -2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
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
