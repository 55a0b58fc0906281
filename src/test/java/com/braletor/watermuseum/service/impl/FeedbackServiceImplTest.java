/*
 * Sends one feedback message to a JDK HttpServer on a free local port and records the order of the
 * callbacks. The server keeps the raw query and answers with a fixed JSON body and whatever HTTP
 * status the test stored in status. The watermuseum.server property points the app's requests at
 * that server. send calls the service, then pumps the Robolectric main looper until "hide" is
 * recorded or ten seconds pass, because the callbacks run on the main thread.
 */
package com.braletor.watermuseum.service.impl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.braletor.watermuseum.callback.FeedbackCallBack;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A feedback message through the app's chain: SplicingString builds the URL, OkHttpClientManager
 * sends it and calls back on the main thread in the order onBefore, answer, onAfter.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackServiceImplTest {
    private HttpServer server;
    /**
     * The test thread writes status and the server's handler thread reads it, and query is passed
     * the other way, hence volatile on both.
     */
    private volatile int status;
    private volatile String query;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back for the property below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            query = exchange.getRequestURI().getRawQuery();
            byte[] body = "{\"retcode\":0,\"error\":0}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Set before every test, so each send goes to this test's server.
        System.setProperty("watermuseum.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void aSentMessageIsAnsweredBetweenShowAndHideProgress() {
        status = 200;
        send();
        // The raw query shows the form encoding: '@' becomes %40, the non-ASCII character becomes
        // its UTF-8 bytes in percent form, and the space becomes '+'.
        assertEquals("method=addMessage&phone=13800000000&email=a%40b.cn&content=%E5%A5%BD+ok", query);
        assertEquals("[show, success, hide]", calls.toString());
    }

    @Test
    public void aServerErrorEndsInTheErrorCallbackThenHidesProgress() {
        // The body is the same JSON as in the success case, so only the 500 status sends the call
        // down the error path.
        status = 500;
        send();
        assertEquals("[show, error, hide]", calls.toString());
    }

    private void send() {
        new FeedbackServiceImpl().addMessage("13800000000", "a@b.cn", "好 ok", new FeedbackCallBack() {
            @Override
            public void showProgress() {
                calls.add("show");
            }

            @Override
            public void hideProgress() {
                calls.add("hide");
            }

            @Override
            public void onAddMessageError() {
                calls.add("error");
            }

            @Override
            public void onAddMessageSuccess() {
                calls.add("success");
            }
        });
        // The ten-second cap keeps a lost answer from hanging the test. The assertions then fail
        // instead.
        long end = System.currentTimeMillis() + 10000;
        while (!calls.contains("hide") && System.currentTimeMillis() < end) {
            // Runs the callbacks posted to the main looper. Without this, they would not run while
            // this thread is waiting.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }
}
