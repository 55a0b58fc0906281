/*
 * A replacement for the museum's server, which can't be had: the museum's state and the operations of
 * its web service, kept in memory and seeded from museumserver/museum.json. MuseumServer answers them
 * over HTTP.
 */
package museumserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Consumer;

/**
 * The museum: visitors, their codes, coupons, orders, tickets, visits, reports and feedback. Every
 * operation answers a JSON object with {@code retcode} 0 on success, or {@code retcode} 1 and an
 * {@code error} code.
 */
final class Museum {

    /** A parameter is missing or malformed, or the operation is unknown. */
    static final int BAD_REQUEST = 100;
    /** The login code is wrong or expired. */
    static final int WRONG_CODE = 103;
    /** No visitor has this id. */
    static final int NO_VISITOR = 104;
    /** No attraction, ticket kind, guide service, order, goods line or beacon has this id. */
    static final int NOT_FOUND = 105;
    /** The day is closed or the ticket kind is sold out. */
    static final int NOT_ON_SALE = 106;
    /** A refund of this order is already asked. */
    static final int REFUND_ASKED = 107;
    /** The coupon is not the visitor's, or is used or expired. */
    static final int COUPON_UNUSABLE = 108;
    /** The order's state does not allow the operation. */
    static final int WRONG_STATE = 109;
    /** The visitor is barred from the free Wi-Fi. */
    static final int BARRED = 110;
    /** The order is not a paid ticket order: nothing to refund. */
    static final int NOT_REFUNDABLE = 111;
    /** The order has no unused tickets left to refund. */
    static final int NOTHING_LEFT = 201;

    /** How long a login code stays valid. */
    private static final long CODE_MILLIS = 5 * 60 * 1000;

    private final JsonObject data;
    private final Consumer<String> log;
    private final Random random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> codeExpiry = new HashMap<>();
    private final Map<String, JsonObject> visitors = new LinkedHashMap<>();
    private final Map<String, String> lastLoginDay = new HashMap<>();
    private final List<JsonObject> coupons = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final Map<String, JsonObject> goods = new HashMap<>();
    private final Map<String, List<JsonObject>> tickets = new HashMap<>();
    private final Map<String, Set<String>> visits = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final Map<String, String> answers = new HashMap<>();
    private final Map<String, byte[]> logos = new HashMap<>();
    private int lastId;
    private String loginDay = "";
    private int loginsToday;

    Museum(Consumer<String> log) {
        this.log = log;
        try (Reader in = new InputStreamReader(
                Museum.class.getResourceAsStream("museum.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("museumserver/museum.json can't be read", e);
        }
    }

    /** The seed data of the museum. */
    JsonObject data() {
        return data;
    }

    /**
     * Runs one operation of the web service.
     *
     * @param op   the {@code method} parameter
     * @param p    the other parameters
     * @param base the address the caller reached this server at, for the addresses in answers
     */
    synchronized JsonObject call(String op, Map<String, String> p, String base) {
        switch (op == null ? "" : op) {
            case "getCode": return getCode(p.get("phone"));
            case "login": return login(p.get("phone"), p.get("code"));
            case "updateWebuser": return updateWebuser(p.get("id"), p.get("nickname"), p.get("user_type"));
            case "getWiFi": return getWiFi(p.get("id"));
            case "getAdList": return getAdList(base);
            case "getAppVersion": return getAppVersion(base);
            case "getActivityList": return page(news(), p.get("pageNum"), p.get("pageSize"));
            case "getAttrList": return getAttrList();
            case "getAttrInfo": return getAttrInfo(p.get("id"));
            case "getCloseDate": return getCloseDate();
            case "getExplainList": return list(data.getAsJsonArray("guides"));
            case "getUseryhList": return getUseryhList(p.get("id"), p.get("status"));
            case "addOrder": return addOrder(p);
            case "getOrderInfo": return getOrderInfo(p.get("id"));
            case "cancelOrder": return cancelOrder(p.get("id"));
            case "repay": return repay(p.get("id"));
            case "getNotUsedTicketList": return getNotUsedTicketList(p.get("id"));
            case "refundTicket": return refundTicket(p.get("id"), p.get("gids"), p.get("nums"));
            case "getQRCodeList": return getQRCodeList(p.get("gid"));
            case "getOrderList": return getOrderList(p.get("id"), p.get("pageNum"), p.get("pageSize"));
            case "getRecord": return getRecord(p.get("id"));
            case "addNum": return addNum(p.get("poi_id"), p.get("phone"), p.get("lnglat"), p.get("type"));
            case "getYpInfo": return getYpInfo(p.get("minors"));
            case "getMinorList": return getMinorList();
            case "addMessage": return addMessage(p.get("phone"), p.get("email"), p.get("content"));
            case "payNotify": return payNotify(p.get("id"));
            default: return fail(BAD_REQUEST);
        }
    }

    // ---- visitors ----

    private JsonObject getCode(String phone) {
        if (!isPhone(phone)) {
            return fail(BAD_REQUEST);
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        codeExpiry.put(phone, System.currentTimeMillis() + CODE_MILLIS);
        // The code goes only to the log, so no text message reaches the phone and a tester reads
        // the code there.
        log.accept("SMS to " + phone + ": code " + code);
        return ok();
    }

    private JsonObject login(String phone, String code) {
        Long expiry = codeExpiry.get(phone);
        if (code == null || !code.equals(codes.get(phone)) || expiry < System.currentTimeMillis()) {
            return fail(WRONG_CODE);
        }
        codes.remove(phone);
        codeExpiry.remove(phone);
        JsonObject visitor = visitorByPhone(phone);
        if (visitor == null) {
            visitor = new JsonObject();
            visitor.addProperty("id", nextId());
            visitor.addProperty("username", phone);
            visitor.addProperty("nickname", "游客" + phone.substring(phone.length() - 4));
            visitor.addProperty("pic", "");
            visitor.addProperty("user_type", "");
            visitor.addProperty("wifi_type", "0");
            visitor.addProperty("wj", "");
            visitors.put(visitor.get("id").getAsString(), visitor);
            for (JsonElement seed : data.getAsJsonArray("coupons")) {
                JsonObject coupon = seed.getAsJsonObject().deepCopy();
                coupon.addProperty("id", nextId());
                coupon.addProperty("status", "2");
                coupon.addProperty("wid", visitor.get("id").getAsString());
                coupons.add(coupon);
            }
            log.accept("new visitor " + visitor.get("id").getAsString() + " for " + phone);
        }
        String id = visitor.get("id").getAsString();
        String today = LocalDate.now().toString();
        if (!today.equals(lastLoginDay.get(id))) {
            if (!today.equals(loginDay)) {
                loginDay = today;
                loginsToday = 0;
            }
            lastLoginDay.put(id, today);
            visitor.addProperty("loginsort", String.valueOf(++loginsToday));
        }
        return merge(ok(), visitor);
    }

    private JsonObject updateWebuser(String id, String nickname, String userType) {
        JsonObject visitor = visitors.get(id);
        if (visitor == null) {
            return fail(NO_VISITOR);
        }
        if (!isEmpty(nickname)) {
            visitor.addProperty("nickname", nickname);
        }
        if (!isEmpty(userType)) {
            visitor.addProperty("user_type", userType);
        }
        return merge(ok(), visitor);
    }

    /** Keeps the uploaded head image of a visitor; it is served under /sl/upload/logo/. */
    synchronized JsonObject updateLogo(String id, String fileName, byte[] file) {
        JsonObject visitor = visitors.get(id);
        if (visitor == null) {
            return fail(NO_VISITOR);
        }
        if (file == null || file.length == 0) {
            return fail(BAD_REQUEST);
        }
        String ext = fileName != null && fileName.toLowerCase().endsWith(".jpg") ? ".jpg" : ".png";
        String name = "logo" + id + "_" + nextId() + ext;
        logos.put(name, file);
        visitor.addProperty("pic", name);
        JsonObject answer = ok();
        answer.addProperty("pic", name);
        return answer;
    }

    /** An uploaded head image, or null. */
    synchronized byte[] logo(String name) {
        return logos.get(name);
    }

    private JsonObject getWiFi(String id) {
        JsonObject visitor = visitors.get(id);
        if (visitor == null) {
            return fail(NO_VISITOR);
        }
        if ("2".equals(visitor.get("user_type").getAsString())) {
            return fail(BARRED);
        }
        return merge(ok(), data.getAsJsonObject("wifi"));
    }

    /** Stores the questionnaire answer of a visitor; false when no visitor has the id. */
    synchronized boolean answerQuestionnaire(String id, String answer) {
        JsonObject visitor = visitors.get(id);
        if (visitor == null) {
            return false;
        }
        answers.put(id, answer);
        visitor.addProperty("wj", "1");
        log.accept("questionnaire of visitor " + id + ": " + answer);
        return true;
    }

    // ---- what the museum offers ----

    private JsonObject getAdList(String base) {
        JsonObject ad = data.getAsJsonObject("ad").deepCopy();
        ad.addProperty("ad_link", base + "/web/" + ad.get("ad_link").getAsString());
        JsonArray list = new JsonArray();
        list.add(ad);
        return list(list);
    }

    private JsonObject getAppVersion(String base) {
        JsonObject version = data.getAsJsonObject("version");
        JsonObject info = new JsonObject();
        info.addProperty("vername", version.get("vername").getAsString());
        info.addProperty("filepath", base + "/sl/upload/file/" + version.get("file").getAsString());
        JsonObject answer = ok();
        answer.add("info", info);
        return answer;
    }

    private JsonArray news() {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("news")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            n.remove("text");
            list.add(n);
        }
        return list;
    }

    private JsonObject getAttrList() {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("attractions")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            JsonArray kinds = (JsonArray) a.remove("tickets");
            for (JsonElement k : kinds) {
                k.getAsJsonObject().add("attr_id", a.get("id"));
            }
            a.add("ticketList", kinds);
            list.add(a);
        }
        return list(list);
    }

    private JsonObject getAttrInfo(String id) {
        JsonObject attraction = find(data.getAsJsonArray("attractions"), "id", id);
        if (attraction == null) {
            return fail(NOT_FOUND);
        }
        JsonObject answer = ok();
        answer.add("info", attraction);
        return answer;
    }

    private JsonObject getCloseDate() {
        JsonArray list = new JsonArray();
        list.add(pair("code", "1003", "value", data.get("closedWeekdays").getAsString()));
        list.add(pair("code", "1004", "value", data.get("closedDates").getAsString()));
        return list(list);
    }

    private boolean isClosed(LocalDate day) {
        String weekday = String.valueOf(day.getDayOfWeek().getValue() % 7);
        return split(data.get("closedWeekdays").getAsString()).contains(weekday)
                || split(data.get("closedDates").getAsString()).contains(day.toString());
    }

    private JsonObject getUseryhList(String id, String status) {
        if (!visitors.containsKey(id)) {
            return fail(NO_VISITOR);
        }
        JsonArray list = new JsonArray();
        for (JsonObject coupon : coupons) {
            expire(coupon);
            if (id.equals(coupon.get("wid").getAsString())
                    && (isEmpty(status) || status.equals(coupon.get("status").getAsString()))) {
                list.add(coupon);
            }
        }
        return list(list);
    }

    private void expire(JsonObject coupon) {
        if ("2".equals(coupon.get("status").getAsString())
                && coupon.get("endtime").getAsString().compareTo(LocalDate.now().toString()) < 0) {
            coupon.addProperty("status", "3");
        }
    }

    // ---- orders ----

    private JsonObject addOrder(Map<String, String> p) {
        String wid = p.get("wid");
        String type = p.get("type");
        JsonObject visitor = visitors.get(wid);
        if (visitor == null) {
            return fail(NO_VISITOR);
        }
        List<String> ids = split(p.get("obj_ids"));
        List<String> nums = split(p.get("obj_nums"));
        LocalDate day;
        try {
            day = LocalDate.parse(p.get("obj_date") == null ? "" : p.get("obj_date"));
        } catch (DateTimeParseException e) {
            return fail(BAD_REQUEST);
        }
        if (!("1".equals(type) || "2".equals(type)) || ids.isEmpty() || ids.size() != nums.size()
                || !("1".equals(p.get("pay_id")) || "2".equals(p.get("pay_id")))
                || day.isBefore(LocalDate.now())) {
            return fail(BAD_REQUEST);
        }
        if (isClosed(day)) {
            return fail(NOT_ON_SALE);
        }
        JsonArray lines = new JsonArray();
        BigDecimal sum = BigDecimal.ZERO;
        for (int i = 0; i < ids.size(); i++) {
            int num;
            try {
                num = Integer.parseInt(nums.get(i));
            } catch (NumberFormatException e) {
                return fail(BAD_REQUEST);
            }
            if (num <= 0) {
                return fail(BAD_REQUEST);
            }
            JsonObject line = new JsonObject();
            BigDecimal price;
            if ("1".equals(type)) {
                JsonObject attraction = null;
                JsonObject kind = null;
                for (JsonElement a : data.getAsJsonArray("attractions")) {
                    JsonObject k = find(a.getAsJsonObject().getAsJsonArray("tickets"), "id", ids.get(i));
                    if (k != null) {
                        attraction = a.getAsJsonObject();
                        kind = k;
                    }
                }
                if (kind == null) {
                    return fail(NOT_FOUND);
                }
                if ("2".equals(kind.get("is_buy").getAsString())) {
                    return fail(NOT_ON_SALE);
                }
                price = kind.get("price").getAsBigDecimal();
                line.addProperty("obj_name", attraction.get("name").getAsString() + " "
                        + kindName(kind.get("tickettype").getAsString()));
                line.addProperty("tickettypename", kindName(kind.get("tickettype").getAsString()));
                line.addProperty("attr_id", attraction.get("id").getAsString());
            } else {
                JsonObject guide = find(data.getAsJsonArray("guides"), "id", ids.get(i));
                if (guide == null) {
                    return fail(NOT_FOUND);
                }
                // A guide kind costs its price once, plus its extra for each visitor above 10.
                price = guide.get("price").getAsBigDecimal().add(guide.get("extraAbove10").getAsBigDecimal()
                        .multiply(BigDecimal.valueOf(Math.max(0, num - 10))));
                line.addProperty("obj_name", guide.get("name").getAsString());
            }
            line.addProperty("obj_id", ids.get(i));
            line.addProperty("num", num);
            line.addProperty("price", price);
            lines.add(line);
            sum = sum.add("1".equals(type) ? price.multiply(BigDecimal.valueOf(num)) : price);
        }
        JsonObject coupon = null;
        BigDecimal couponFee = BigDecimal.ZERO;
        if (!isEmpty(p.get("useryh_id"))) {
            coupon = find(coupons, "id", p.get("useryh_id"));
            if (coupon != null) {
                expire(coupon);
            }
            if (coupon == null || !wid.equals(coupon.get("wid").getAsString())
                    || !"2".equals(coupon.get("status").getAsString())) {
                return fail(COUPON_UNUSABLE);
            }
            couponFee = coupon.get("price").getAsBigDecimal();
        }
        BigDecimal groupFee = "1".equals(p.get("is_group"))
                ? sum.multiply(data.get("groupDiscount").getAsBigDecimal())
                : BigDecimal.ZERO;
        BigDecimal amount = sum.subtract(couponFee).subtract(groupFee).max(BigDecimal.ZERO);

        for (JsonElement line : lines) {
            line.getAsJsonObject().addProperty("id", nextId());
        }
        String id = nextId();
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("wid", wid);
        order.addProperty("type", type);
        order.addProperty("sn", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
        order.addProperty("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        order.addProperty("order_name", "1".equals(type)
                ? lines.get(0).getAsJsonObject().get("obj_name").getAsString().split(" ")[0] + "门票"
                : "讲解服务");
        order.addProperty("yxdate", day.toString());
        order.addProperty("personname", nonNull(p.get("personname")));
        order.addProperty("phone", nonNull(p.get("phone")));
        order.addProperty("jd_id", nonNull(p.get("jd_id")));
        order.addProperty("pay_id", p.get("pay_id"));
        order.addProperty("is_group", "1".equals(p.get("is_group")) ? "1" : "0");
        order.addProperty("useryh_id", coupon == null ? "" : coupon.get("id").getAsString());
        order.add("goodslist", lines);
        order.addProperty("totoal_amount", money(sum));
        order.addProperty("yh_fee", couponFee.setScale(0, RoundingMode.HALF_UP).toPlainString());
        order.addProperty("discount_fee", groupFee.setScale(0, RoundingMode.HALF_UP).toPlainString());
        order.addProperty("order_amount", money(amount));
        setState(order, "1", "2");
        orders.add(order);
        for (JsonElement line : lines) {
            goods.put(line.getAsJsonObject().get("id").getAsString(), order);
        }
        if (coupon != null) {
            coupon.addProperty("status", "1");
        }
        log.accept("order " + id + " of visitor " + wid + ": " + money(amount));
        JsonObject answer = ok();
        answer.addProperty("order_id", id);
        answer.addProperty("reqData", payRequest(order));
        return answer;
    }

    private JsonObject getOrderInfo(String id) {
        JsonObject order = find(orders, "id", id);
        if (order == null) {
            return fail(NOT_FOUND);
        }
        JsonObject answer = ok();
        answer.add("info", order);
        return answer;
    }

    private JsonObject getOrderList(String id, String pageNum, String pageSize) {
        if (!visitors.containsKey(id)) {
            return fail(NO_VISITOR);
        }
        JsonArray list = new JsonArray();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i);
            if (id.equals(order.get("wid").getAsString())) {
                JsonObject row = new JsonObject();
                for (String key : new String[] {"id", "type", "order_name", "yxdate", "order_amount", "status"}) {
                    row.add(key, order.get(key));
                }
                list.add(row);
            }
        }
        return page(list, pageNum, pageSize);
    }

    private JsonObject cancelOrder(String id) {
        JsonObject order = find(orders, "id", id);
        if (order == null) {
            return fail(NOT_FOUND);
        }
        String state = order.get("order_status").getAsString();
        if ("1".equals(state)) {
            setState(order, "2", "2");
            JsonObject coupon = find(coupons, "id", order.get("useryh_id").getAsString());
            if (coupon != null) {
                coupon.addProperty("status", "2");
            }
        } else if ("7".equals(state)) {
            setState(order, "3", "1");
        } else {
            return fail(WRONG_STATE);
        }
        log.accept("order " + id + " cancelled");
        return ok();
    }

    private JsonObject repay(String id) {
        JsonObject order = find(orders, "id", id);
        if (order == null) {
            return fail(NOT_FOUND);
        }
        if (!"1".equals(order.get("order_status").getAsString())) {
            return fail(WRONG_STATE);
        }
        JsonObject answer = ok();
        answer.addProperty("reqData", payRequest(order));
        return answer;
    }

    private JsonObject payNotify(String id) {
        JsonObject order = find(orders, "id", id);
        if (order == null) {
            return fail(NOT_FOUND);
        }
        if (!"1".equals(order.get("order_status").getAsString())) {
            return fail(WRONG_STATE);
        }
        markPaid(order);
        return ok();
    }

    /** Marks an order paid; a ticket order gets one code per ticket. */
    private void markPaid(JsonObject order) {
        boolean ticketOrder = "1".equals(order.get("type").getAsString());
        setState(order, ticketOrder ? "5" : "7", "1");
        if (ticketOrder) {
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            for (JsonElement e : order.getAsJsonArray("goodslist")) {
                JsonObject line = e.getAsJsonObject();
                List<JsonObject> codes = new ArrayList<>();
                for (int n = 1; n <= line.get("num").getAsInt(); n++) {
                    String ticketNo = order.get("sn").getAsString() + "-" + line.get("id").getAsString() + "-" + n;
                    JsonObject ticket = new JsonObject();
                    ticket.addProperty("id", Integer.parseInt(nextId()));
                    ticket.addProperty("attr_id", line.get("attr_id").getAsString());
                    ticket.addProperty("attr_ticket_id", line.get("obj_id").getAsString());
                    ticket.addProperty("oid", order.get("id").getAsString());
                    ticket.addProperty("gid", line.get("id").getAsString());
                    ticket.addProperty("ticket_no", ticketNo);
                    ticket.addProperty("ticket_status", "2");
                    ticket.addProperty("ewm", ticketNo + ".png");
                    ticket.addProperty("addtime", now);
                    codes.add(ticket);
                }
                tickets.put(line.get("id").getAsString(), codes);
            }
        }
        log.accept("order " + order.get("id").getAsString() + " paid");
    }

    /** The number of the ticket whose code image has this file name, or null. */
    synchronized String ticketNo(String fileName) {
        for (List<JsonObject> codes : tickets.values()) {
            JsonObject ticket = find(codes, "ewm", fileName);
            if (ticket != null) {
                return ticket.get("ticket_no").getAsString();
            }
        }
        return null;
    }

    private JsonObject getQRCodeList(String gid) {
        if (!goods.containsKey(gid)) {
            return fail(NOT_FOUND);
        }
        JsonArray list = new JsonArray();
        List<JsonObject> codes = tickets.get(gid);
        if (codes != null) {
            for (JsonObject ticket : codes) {
                list.add(ticket);
            }
        }
        return list(list);
    }

    private JsonObject getNotUsedTicketList(String id) {
        JsonObject order = find(orders, "id", id);
        if (order == null || !isPaidTicketOrder(order)) {
            return fail(NOT_REFUNDABLE);
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("goodslist")) {
            JsonObject line = e.getAsJsonObject();
            int unused = unused(line.get("id").getAsString()).size();
            if (unused > 0) {
                JsonObject row = new JsonObject();
                row.addProperty("gid", line.get("id").getAsString());
                row.addProperty("num", unused);
                row.add("price", line.get("price"));
                row.addProperty("name", line.get("obj_name").getAsString().split(" ")[0]);
                row.add("tickettypename", line.get("tickettypename"));
                list.add(row);
            }
        }
        if (list.size() == 0) {
            return fail(NOTHING_LEFT);
        }
        JsonObject answer = ok();
        answer.add("ticketlist", list);
        return answer;
    }

    private JsonObject refundTicket(String id, String gids, String nums) {
        JsonObject order = find(orders, "id", id);
        if (order == null || !isPaidTicketOrder(order)) {
            return fail(NOT_REFUNDABLE);
        }
        if ("6".equals(order.get("order_status").getAsString())) {
            return fail(REFUND_ASKED);
        }
        List<String> lines = split(gids);
        List<String> counts = split(nums);
        if (lines.isEmpty() || lines.size() != counts.size()) {
            return fail(BAD_REQUEST);
        }
        List<JsonObject> refunded = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) {
            if (goods.get(lines.get(i)) != order || !counts.get(i).matches("[1-9][0-9]*")) {
                return fail(BAD_REQUEST);
            }
            List<JsonObject> unused = unused(lines.get(i));
            int count = Integer.parseInt(counts.get(i));
            if (count > unused.size()) {
                return fail(NOTHING_LEFT);
            }
            refunded.addAll(unused.subList(0, count));
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (JsonObject ticket : refunded) {
            ticket.addProperty("ticket_status", "4");
            ticket.addProperty("refundtime", now);
        }
        setState(order, "6", "1");
        log.accept("refund of " + refunded.size() + " tickets of order " + id + " asked");
        return ok();
    }

    private boolean isPaidTicketOrder(JsonObject order) {
        String state = order.get("order_status").getAsString();
        return "1".equals(order.get("type").getAsString()) && ("5".equals(state) || "6".equals(state));
    }

    private List<JsonObject> unused(String gid) {
        List<JsonObject> unused = new ArrayList<>();
        List<JsonObject> codes = tickets.get(gid);
        if (codes != null) {
            for (JsonObject ticket : codes) {
                if ("2".equals(ticket.get("ticket_status").getAsString())) {
                    unused.add(ticket);
                }
            }
        }
        return unused;
    }

    private void setState(JsonObject order, String orderStatus, String payStatus) {
        order.addProperty("order_status", orderStatus);
        order.addProperty("pay_status", payStatus);
        String text;
        switch (orderStatus) {
            case "1": text = "待支付"; break;
            case "2": text = "已取消"; break;
            case "3": text = "已取消，已退款"; break;
            case "6": text = "退款审核中"; break;
            default: text = "已支付";
        }
        order.addProperty("status", text);
    }

    /** What the payment SDK is handed: an order string (Alipay) or a transaction number (UnionPay). */
    private String payRequest(JsonObject order) {
        String id = order.get("id").getAsString();
        // For Alipay this string holds only the order fields, without the app id and signature
        // that Alipay's SDK needs in an order string. For UnionPay the order id serves as the
        // transaction number, which UnionPay's backend would otherwise issue.
        return "1".equals(order.get("pay_id").getAsString())
                ? "order_id=" + id + "&out_trade_no=" + order.get("sn").getAsString() + "&total_amount="
                        + order.get("order_amount").getAsString() + "&subject=" + order.get("order_name").getAsString()
                : id;
    }

    // ---- visits, beacons, reports and feedback ----

    /** Records that a visitor saw an exhibit; false when the visitor or the exhibit is unknown. */
    synchronized boolean visit(String wid, String exhibitId) {
        if (!visitors.containsKey(wid) || find(data.getAsJsonArray("exhibits"), "id", exhibitId) == null) {
            return false;
        }
        Set<String> seen = visits.get(wid);
        if (seen == null) {
            seen = new LinkedHashSet<>();
            visits.put(wid, seen);
        }
        seen.add(exhibitId);
        return true;
    }

    private JsonObject getRecord(String id) {
        if (!visitors.containsKey(id)) {
            return fail(NO_VISITOR);
        }
        int seen = visits.containsKey(id) ? visits.get(id).size() : 0;
        int all = data.getAsJsonArray("exhibits").size();
        JsonObject answer = ok();
        answer.addProperty("percent", String.valueOf(Math.round(seen * 100f / all)));
        return answer;
    }

    private JsonObject addNum(String poiId, String phone, String lnglat, String type) {
        if (!("1".equals(type) && !isEmpty(poiId) || "2".equals(type) && !isEmpty(lnglat))) {
            return fail(BAD_REQUEST);
        }
        JsonObject report = new JsonObject();
        report.addProperty("poi_id", nonNull(poiId));
        report.addProperty("phone", nonNull(phone));
        report.addProperty("lnglat", nonNull(lnglat));
        report.addProperty("type", type);
        report.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        reports.add(report);
        if ("1".equals(type)) {
            JsonObject visitor = visitorByPhone(phone);
            for (JsonElement exhibit : data.getAsJsonArray("exhibits")) {
                if (visitor != null && poiId.equals(exhibit.getAsJsonObject().get("poi").getAsString())) {
                    visit(visitor.get("id").getAsString(), exhibit.getAsJsonObject().get("id").getAsString());
                }
            }
        } else {
            log.accept("restricted zone entered at " + lnglat + " by " + phone);
        }
        return ok();
    }

    private JsonObject getYpInfo(String minors) {
        JsonArray list = new JsonArray();
        for (String minor : split(minors)) {
            JsonObject exhibit = find(data.getAsJsonArray("exhibits"), "minor", minor);
            JsonObject zone = find(data.getAsJsonArray("zones"), "minor", minor);
            if (exhibit != null) {
                JsonObject row = pair("type", "1", "ypwj", exhibit.get("ypwj").getAsString());
                row.add("name", exhibit.get("name"));
                row.addProperty("minor", minor);
                list.add(row);
            } else if (zone != null) {
                JsonObject row = pair("type", "2", "ypwj", "");
                row.add("name", zone.get("name"));
                row.addProperty("minor", minor);
                list.add(row);
            }
        }
        return list.size() == 0 ? fail(NOT_FOUND) : list(list);
    }

    private JsonObject getMinorList() {
        JsonObject answer = ok();
        answer.add("mlist", minors("exhibits"));
        answer.add("wlist", minors("zones"));
        return answer;
    }

    private JsonArray minors(String key) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(key)) {
            JsonObject row = new JsonObject();
            row.add("minor", e.getAsJsonObject().get("minor"));
            list.add(row);
        }
        return list;
    }

    private JsonObject addMessage(String phone, String email, String content) {
        if (isEmpty(content)) {
            return fail(BAD_REQUEST);
        }
        JsonObject message = pair("phone", nonNull(phone), "email", nonNull(email));
        message.addProperty("content", content);
        messages.add(message);
        log.accept("feedback from " + phone + " <" + email + ">: " + content);
        return ok();
    }

    // ---- helpers ----

    private JsonObject visitorByPhone(String phone) {
        return find(visitors.values(), "username", phone);
    }

    private String nextId() {
        return String.valueOf(++lastId);
    }

    private static JsonObject page(JsonArray all, String pageNum, String pageSize) {
        int page;
        int size;
        try {
            page = Integer.parseInt(pageNum);
            size = isEmpty(pageSize) ? 10 : Integer.parseInt(pageSize);
        } catch (NumberFormatException e) {
            return fail(BAD_REQUEST);
        }
        if (page < 1 || size < 1) {
            return fail(BAD_REQUEST);
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i));
        }
        return list(list);
    }

    static JsonObject find(Iterable<? extends JsonElement> items, String key, String value) {
        for (JsonElement e : items) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (value != null && v != null && !v.isJsonNull() && value.equals(v.getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<String> split(String commaList) {
        List<String> items = new ArrayList<>();
        if (commaList != null) {
            for (String s : commaList.split(",")) {
                if (!s.trim().isEmpty()) {
                    items.add(s.trim());
                }
            }
        }
        return items;
    }

    private static String kindName(String tickettype) {
        return "1".equals(tickettype) ? "成人票" : "2".equals(tickettype) ? "团体票" : "半价票";
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static boolean isPhone(String phone) {
        return phone != null && phone.matches("1[0-9]{10}");
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private static JsonObject pair(String k1, String v1, String k2, String v2) {
        JsonObject o = new JsonObject();
        o.addProperty(k1, v1);
        o.addProperty(k2, v2);
        return o;
    }

    private static JsonObject merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            into.add(e.getKey(), e.getValue());
        }
        return into;
    }

    private static JsonObject list(JsonArray list) {
        JsonObject answer = ok();
        answer.add("infolist", list);
        return answer;
    }

    private static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("retcode", 0);
        answer.addProperty("error", 0);
        return answer;
    }

    private static JsonObject fail(int error) {
        JsonObject answer = new JsonObject();
        answer.addProperty("retcode", 1);
        answer.addProperty("error", error);
        return answer;
    }
}
