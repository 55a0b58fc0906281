/*
 * Replacement for the map vendor's servers that BRTMapHttpClient asks (login, building list,
 * building licence, tiles, map info, route service) and of the SDK's statistics upload, which
 * can't be had. The museum's replacement server calls register to add these paths. No licence is
 * ever granted: the licence request is always refused, and every request that needs a licence or
 * a login token is refused for want of one. So the app's online map load is refused; only the
 * SDK's offline mode reads the map data shipped with the app.
 */
package museumserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The map vendor's request paths, each answering a refusal as the SDK reads it:
 * {"success":false,"code":...,"msg":...}.
 */
public final class MapVendorReplacement {
    /** Code of the licence refusal. */
    static final int NO_LICENSE = 403;
    /** Code of a request without a valid licence or token. */
    static final int NOT_AUTHORIZED = 401;

    /** The data fields of the statistics uploads received, oldest first. */
    private static final List<String> statistics = new ArrayList<>();

    private MapVendorReplacement() {
    }

    /** A copy of the (encrypted) statistics received so far. */
    public static List<String> statistics() {
        synchronized (statistics) {
            return new ArrayList<>(statistics);
        }
    }

    /**
     * Adds the vendor's paths to the server.
     */
    public static void register(HttpServer server) {
        server.createContext("/app/user/building/license",
                refusal(NO_LICENSE, "no licence is granted for this app key and building"));
        String needsLicence = "a valid licence or token is needed";
        server.createContext("/web/3d/tile", refusal(NOT_AUTHORIZED, needsLicence));
        server.createContext("/web/mapinfo/getTargetCBM", refusal(NOT_AUTHORIZED, needsLicence));
        server.createContext("/TYRouteService/route/RouteService", refusal(NOT_AUTHORIZED, needsLicence));
        server.createContext("/TYRouteService/route/RouteServiceV3", refusal(NOT_AUTHORIZED, needsLicence));
        server.createContext("/a/b/ls", refusal(NOT_AUTHORIZED, needsLicence));
        server.createContext("/external/applogin", refusal(NOT_AUTHORIZED, "unknown account or password"));
        // The statistics upload (the path the SDK's HttpHandler posts to when zalvania.server is
        // set): stores the form field data and answers success.
        server.createContext("/statistic/upload", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String form = new String(MuseumServer.readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
                for (String field : form.split("&")) {
                    if (field.startsWith("data=")) {
                        synchronized (statistics) {
                            statistics.add(URLDecoder.decode(field.substring(5), "UTF-8"));
                        }
                    }
                }
                byte[] body = "{\"success\":true}".getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
    }

    private static HttpHandler refusal(final int code, final String message) {
        return new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = ("{\"success\":false,\"code\":" + code + ",\"msg\":\"" + message + "\"}")
                        .getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        };
    }
}
