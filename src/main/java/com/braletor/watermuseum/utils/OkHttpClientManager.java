/*
 * Runs HTTP calls on one shared OkHttp client and hands each outcome to a ResultCallback on the
 * main thread. Every request goes through enqueue, whether it is a GET from getAsyn or a multipart
 * POST from UploadDelegate. enqueue calls onBefore synchronously, sends the call in the
 * background, and then posts either deliverResponse or deliverError to the main-looper Handler.
 * The type argument captured when the callback is built decides whether the body is handed over as
 * text or parsed with Gson. The client, Gson and the Handler live in the lazily created singleton
 * and are shared by all calls.
 */
package com.braletor.watermuseum.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Sends the app's HTTP requests with one OkHttp client and hands the answers to a
 * {@link ResultCallback} on the main thread: onBefore, then onResponse or onError, then onAfter.
 * A body is parsed with Gson into the callback's type; a String callback gets the raw body.
 */
public class OkHttpClientManager {
    private static OkHttpClientManager instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    private final Handler delivery = new Handler(Looper.getMainLooper());
    private final UploadDelegate uploadDelegate = new UploadDelegate();

    private OkHttpClientManager() {
    }

    /**
     * Creates the single instance on first use; synchronized, so two threads calling at once
     * cannot each build their own client.
     */
    private static synchronized OkHttpClientManager getInstance() {
        if (instance == null) {
            instance = new OkHttpClientManager();
        }
        return instance;
    }

    /**
     * Sends a GET to url in the background.
     */
    public static void getAsyn(String url, ResultCallback<?> callback) {
        getInstance().enqueue(new Request.Builder().url(url).build(), callback);
    }

    public static UploadDelegate getUploadDelegate() {
        return getInstance().uploadDelegate;
    }

    private void enqueue(Request request, final ResultCallback<?> callback) {
        // Runs synchronously on the calling thread, before the call is queued.
        callback.onBefore(request);
        // OkHttp invokes onFailure or onResponse on one of its background threads, which is why
        // both paths post their results to the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request failed, IOException e) {
                deliverError(callback, failed, e);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    // A non-2xx status becomes an IOException such as "HTTP 404", so it reaches
                    // onError in the same way as a network failure and is never parsed.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    String body = response.body().string();
                    // A String callback gets the body untouched; any other type is parsed as JSON,
                    // and a malformed body raises JsonParseException into the catch below.
                    Object result = callback.type == String.class ? body : gson.fromJson(body, callback.type);
                    deliverResponse(callback, result);
                } catch (IOException | JsonParseException e) {
                    deliverError(callback, response.request(), e);
                }
            }
        });
    }

    /**
     * onAfter runs right after onError, inside the same main-thread task.
     */
    private void deliverError(final ResultCallback<?> callback, final Request request, final Exception e) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
                callback.onAfter();
            }
        });
    }

    /**
     * The raw ResultCallback type lets the parsed Object go to onResponse(T) without a cast; the
     * object matches T because it was parsed with callback.type.
     */
    private void deliverResponse(final ResultCallback callback, final Object result) {
        delivery.post(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                callback.onResponse(result);
                callback.onAfter();
            }
        });
    }

    /**
     * Receives the answer of one request on the main thread. T is read from the subclass, so
     * callers write {@code new ResultCallback<Entity>() { ... }}.
     */
    public static abstract class ResultCallback<T> {
        /**
         * The Type that enqueue parses the body into; String.class selects the raw body text
         * instead.
         */
        final Type type;

        public ResultCallback() {
            // For an anonymous subclass such as new ResultCallback<List<Entity>>() {}, this is
            // ResultCallback<List<Entity>>, whose first argument, List<Entity>, keeps its generics
            // for Gson. A raw subclass has a plain Class here and is rejected.
            Type superclass = getClass().getGenericSuperclass();
            if (!(superclass instanceof ParameterizedType)) {
                throw new IllegalStateException("ResultCallback needs a type argument");
            }
            type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }

        /**
         * Called on the caller's thread before the request is sent.
         */
        public void onBefore(Request request) {
        }

        /**
         * Called after onResponse and after onError.
         */
        public void onAfter() {
        }

        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }

    /**
     * A form field of an upload.
     */
    public static class Param {
        final String key;
        final String value;

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * Multipart uploads.
     */
    public class UploadDelegate {
        /**
         * POSTs the form fields and the file (as field fileKey) to url.
         */
        public void postAsyn(String url, String fileKey, File file, Param[] params, ResultCallback<?> callback, Object tag) {
            MultipartBuilder body = new MultipartBuilder().type(MultipartBuilder.FORM);
            // params may be empty but not null; each one becomes a text form field placed ahead of
            // the file part.
            for (Param param : params) {
                body.addFormDataPart(param.key, param.value);
            }
            body.addFormDataPart(fileKey, file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
            // The tag is set on the request, which then takes the same enqueue path as a GET, with
            // the same callback order.
            enqueue(new Request.Builder().url(url).post(body.build()).tag(tag).build(), callback);
        }
    }
}
