/*
 * Checks that a map load stored while an upload is in flight survives that upload. A local
 * HttpServer holds its reply on a latch until the second load is stored, and the test then waits
 * for the stored records to drop below two. Only the later record, W0002, may be left.
 */
package com.zalvania.statistic;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import static com.braletor.watermuseum.Visitor.until;
import static org.junit.Assert.assertEquals;

/**
 * The map's statistics as the map hands them on: stored, then uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticUploaderTest {

    @Test
    public void aMapLoadStoredWhileAnUploadRunsIsKeptForTheNextUpload() throws Exception {
        final CountDownLatch stored = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/statistic/upload", exchange -> {
            try {
                stored.await(); // the upload is answered once the second load is stored
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("zalvania.server", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            // Reads back the same stored statistics that BRTStatistic writes.
            final StatisticDatabase database = new StatisticDatabase(null);
            BRTStatistic.stastisticMapLoadTimes("W0001");
            BRTStatistic.uploadTodayStatistic();
            // The short sleep lets the upload begin before the second load is stored.
            Thread.sleep(5);
            BRTStatistic.stastisticMapLoadTimes("W0002");
            stored.countDown();
            until(() -> database.getTodayStatistc().size() < 2);
            List<StatisticRecord> left = database.getTodayStatistc();
            assertEquals(1, left.size());
            assertEquals("W0002", left.get(0).getBuildingID());
        } finally {
            // Cleared in finally, so the server address does not reach later tests.
            System.clearProperty("zalvania.server");
            server.stop(0);
        }
    }
}
