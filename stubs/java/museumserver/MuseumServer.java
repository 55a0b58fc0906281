/*
 * A replacement for the museum's server, which can't be had: a small HTTP server on loopback that
 * answers the museum's web service (Museum), its /web/*.html pages, the files under /sl/upload/ and
 * the Wi-Fi portal page. The SMS gateway is its log: the codes it sends are log lines.
 */
package museumserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * The replacement museum server. {@link #start(int)} binds it to 127.0.0.1; {@link #log()} holds its
 * log lines, among them {@code SMS to <phone>: code <code>} for each code it sends.
 */
public final class MuseumServer {

    /** The path of the web service; {@code method} selects the operation. */
    static final String SERVICE = "/sl_servise/webService/webService_index.action";

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern SAFE_NAME = Pattern.compile("[A-Za-z0-9_-][A-Za-z0-9._-]*");

    private final List<String> log = new ArrayList<>();
    private final Museum museum = new Museum(this::log);
    private final HttpServer http;

    private MuseumServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        MapVendorReplacement.register(http);
        http.start();
    }

    /**
     * Starts a server on 127.0.0.1.
     *
     * @param port the port, or 0 for a free one
     */
    public static MuseumServer start(int port) throws IOException {
        return new MuseumServer(port);
    }

    /** The port the server listens on. */
    public int port() {
        return http.getAddress().getPort();
    }

    /** Stops the server. */
    public void stop() {
        http.stop(0);
    }

    /** A copy of the server's log lines, oldest first. */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    private void log(String line) {
        synchronized (log) {
            log.add(line);
        }
        System.out.println("[museum server] " + line);
    }

    /** Starts the server alone: {@code MuseumServer [port]} (0 or none: a free port). */
    public static void main(String[] args) throws IOException {
        MuseumServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Museum server on http://127.0.0.1:" + server.port()
                + " (run the app with -Dwatermuseum.server=http://127.0.0.1:" + server.port() + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            Map<String, String> query = parameters(exchange.getRequestURI().getRawQuery());
            if (path.equals(SERVICE)) {
                service(exchange, query, base);
            } else if (path.startsWith("/web/") || path.equals("/appfreeauth.html")) {
                String page = page(path.substring(path.lastIndexOf('/') + 1), query);
                send(exchange, page == null ? 404 : 200, "text/html; charset=utf-8",
                        (page == null ? html("Not found", "<p>No such page.</p>") : page)
                                .getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/sl/upload/")) {
                byte[] file = upload(path.substring("/sl/upload/".length()));
                if (file == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, contentType(path), file);
                }
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            log("error: " + e);
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void service(HttpExchange exchange, Map<String, String> query, String base) throws IOException {
        Map<String, String> params = new HashMap<>(query);
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonObject answer;
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            Map<String, String> fileNames = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            multipart(body, contentType, params, fileNames, files);
            answer = "updateLogo".equals(params.get("method"))
                    ? museum.updateLogo(params.get("id"), fileNames.get("pic"), files.get("pic"))
                    : museum.call(params.get("method"), params, base);
        } else {
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(parameters(new String(body, StandardCharsets.UTF_8)));
            }
            answer = museum.call(params.get("method"), params, base);
        }
        send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---- pages ----

    private String page(String name, Map<String, String> q) {
        JsonObject data = museum.data();
        StringBuilder b = new StringBuilder();
        switch (name) {
            case "activities.html": {
                JsonObject news = Museum.find(data.getAsJsonArray("news"), "id", q.get("id"));
                if (news == null) {
                    return null;
                }
                b.append("<p>").append(esc(news.get("cdate").getAsString())).append("</p>")
                        .append("<img src=\"../sl/upload/news/").append(esc(news.get("picture").getAsString()))
                        .append("\" alt=\"\"><p>").append(esc(news.get("text").getAsString())).append("</p>");
                return html(news.get("title").getAsString(), b.toString());
            }
            case "exhibition.html": {
                JsonObject exhibit = Museum.find(data.getAsJsonArray("exhibits"), "id", q.get("id"));
                if (exhibit == null) {
                    return null;
                }
                museum.visit(q.get("wid"), q.get("id"));
                b.append("<p>").append(esc(exhibit.get("text").getAsString())).append("</p>")
                        .append("<audio controls src=\"../sl/upload/file/")
                        .append(esc(exhibit.get("ypwj").getAsString())).append("\"></audio>");
                return html(exhibit.get("name").getAsString(), b.toString());
            }
            case "sbgk.html": {
                b.append("<p>").append(esc(data.get("intro").getAsString())).append("</p><ul>");
                for (JsonElement e : data.getAsJsonArray("attractions")) {
                    JsonObject a = e.getAsJsonObject();
                    b.append("<li><img src=\"../sl/upload/jd/").append(esc(a.get("pic").getAsString()))
                            .append("\" alt=\"\" width=\"48\"> ").append(esc(a.get("name").getAsString()))
                            .append("</li>");
                }
                b.append("</ul><p>闭馆：每周一</p>");
                return html("展馆概况", b.toString());
            }
            case "wj.html": {
                String id = q.get("id") == null ? "" : q.get("id");
                if (q.containsKey("answer")) {
                    if (!museum.answerQuestionnaire(id, q.get("answer"))) {
                        return html("问卷", "<p>请先登录。</p>");
                    }
                    return html("问卷", "<p>感谢您的参与！</p>"
                            + "<script>if (window.sl) { window.sl.onAnsweredWj(); }</script>");
                }
                b.append("<form action=\"wj.html\"><input type=\"hidden\" name=\"id\" value=\"")
                        .append(esc(id)).append("\"><p>您对本次参观满意吗？</p>");
                for (String choice : new String[] {"满意", "一般", "不满意"}) {
                    b.append("<label><input type=\"radio\" name=\"answer\" value=\"").append(choice)
                            .append("\">").append(choice).append("</label><br>");
                }
                b.append("<button type=\"submit\">提交</button></form>");
                return html("问卷", b.toString());
            }
            case "download.html": {
                JsonObject version = data.getAsJsonObject("version");
                b.append("<p>版本 ").append(esc(version.get("vername").getAsString())).append("</p>")
                        .append("<a href=\"../sl/upload/file/").append(esc(version.get("file").getAsString()))
                        .append("\">下载安装包</a>");
                return html("下载水博物馆导览", b.toString());
            }
            case "appfreeauth.html": {
                log("Wi-Fi portal: access granted (x=" + q.get("x") + ")");
                return html("免费Wi-Fi", "<p>已接入 " + esc(data.getAsJsonObject("wifi").get("username").getAsString())
                        + "，祝您参观愉快。</p>");
            }
            default:
                return null;
        }
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title) + "</title></head>"
                + "<body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- files ----

    /** A file under /sl/upload/ (folder/name), or null. */
    private byte[] upload(String file) throws IOException {
        int slash = file.indexOf('/');
        if (slash < 0 || !SAFE_NAME.matcher(file.substring(0, slash)).matches()
                || !SAFE_NAME.matcher(file.substring(slash + 1)).matches()) {
            return null;
        }
        String folder = file.substring(0, slash);
        String name = file.substring(slash + 1);
        if (folder.equals("logo")) {
            return museum.logo(name);
        }
        String ticketNo = folder.equals("ewm") ? museum.ticketNo(name) : null;
        if (ticketNo != null) {
            return qrCode(ticketNo);
        }
        JsonObject version = museum.data().getAsJsonObject("version");
        if (folder.equals("file") && name.equals(version.get("file").getAsString())) {
            return appFile(version.get("vername").getAsString());
        }
        InputStream in = MuseumServer.class.getResourceAsStream("upload/" + folder + "/" + name);
        if (in == null) {
            return null;
        }
        try (InputStream stream = in) {
            return readAll(stream);
        }
    }

    /** A ticket's admission code: a QR code of its number, as a PNG. */
    private static byte[] qrCode(String ticketNo) throws IOException {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(ticketNo, BarcodeFormat.QR_CODE, 200, 200);
        } catch (WriterException e) {
            throw new IOException(e);
        }
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        return bytes.toByteArray();
    }

    /** The app file an update downloads: a small zip that names its version. */
    private static byte[] appFile(String version) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(("Water museum guide " + version + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    private static String contentType(String path) {
        if (path.endsWith(".png")) {
            return "image/png";
        } else if (path.endsWith(".jpg")) {
            return "image/jpeg";
        } else if (path.endsWith(".wav")) {
            return "audio/wav";
        } else if (path.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        }
        return "application/octet-stream";
    }

    // ---- HTTP helpers ----

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parameters(String raw) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } else if (!pair.isEmpty()) {
                    params.put(URLDecoder.decode(pair, "UTF-8"), "");
                }
            }
        }
        return params;
    }

    /** Splits a multipart/form-data body into its fields and files. */
    private static void multipart(byte[] body, String contentType, Map<String, String> fields,
                                  Map<String, String> fileNames, Map<String, byte[]> files) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        String boundary = "--" + contentType.substring(at + "boundary=".length()).replace("\"", "").trim();
        // ISO-8859-1 maps each byte to one char, so the file bytes come back unchanged.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (part.startsWith("--") || headersEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headersEnd);
            String content = part.substring(headersEnd + 4, Math.max(headersEnd + 4, part.length() - 2));
            Matcher name = NAME.matcher(headers);
            if (!name.find()) {
                continue;
            }
            Matcher fileName = FILE_NAME.matcher(headers);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName.find()) {
                fileNames.put(name.group(1), fileName.group(1));
                files.put(name.group(1), bytes);
            } else {
                fields.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
