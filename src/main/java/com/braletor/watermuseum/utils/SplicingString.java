/*
 * Builds GET URLs for the museum server's web-service operations. Each public method passes an
 * operation name and key, value pairs to operation. operation starts from the base chosen by
 * address, appends the fixed endpoint and method=name, then adds each pair with its value
 * URL-encoded in UTF-8. The methods only return strings and leave sending to the caller;
 * setHeadImage instead returns a hex digest.
 */
package com.braletor.watermuseum.utils;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Builds the URLs of the museum server's operations: a GET on the web service endpoint with
 * method=&lt;op&gt; and the operation's parameters, in the order the server reads them, each
 * value URL-encoded.
 */
public class SplicingString {
    /**
     * The system property that points every museum address at one base (scheme, host, port).
     */
    private static final String SERVER_PROPERTY = "watermuseum.server";

    /**
     * Default base, used by operation when the system property is unset.
     */
    private static final String API_BASE = "http://203.0.113.10:8082";
    /**
     * Path and query start shared by every operation; it ends in '?', so method= follows it
     * directly.
     */
    private static final String ENDPOINT = "/sl_servise/webService/webService_index.action?";

    /**
     * The base of a museum address: the setting when it is set, else the given default.
     */
    public static String address(String defaultBase) {
        // An empty property counts as unset, so the default base is used.
        String server = System.getProperty(SERVER_PROPERTY);
        return server == null || server.isEmpty() ? defaultBase : server;
    }

    /**
     * The URL of one operation; params are key, value pairs.
     */
    private String operation(String method, String... params) {
        // method always comes first, so an operation with no parameters ends at method=name.
        StringBuilder url = new StringBuilder(address(API_BASE)).append(ENDPOINT).append("method=").append(method);
        // params must alternate key and value, since an odd count makes params[i + 1] throw
        // ArrayIndexOutOfBoundsException. Keys are appended as they stand and values are encoded:
        // ("phone", "a b") adds "&phone=a+b".
        for (int i = 0; i < params.length; i += 2) {
            url.append('&').append(params[i]).append('=').append(encode(params[i + 1]));
        }
        return url.toString();
    }

    private static String encode(String value) {
        try {
            // null becomes an empty value, so a missing id gives "id=" rather than "id=null".
            // UTF-8 is always supported, so the catch only satisfies the checked exception.
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getCode(String phone) {
        return operation("getCode", "phone", phone);
    }

    public String login(String phone, String code) {
        return operation("login", "phone", phone, "code", code);
    }

    public String updateWebuser(String id, String nickname, String userType) {
        return operation("updateWebuser", "id", id, "nickname", nickname, "user_type", userType);
    }

    /**
     * The sign field of the avatar upload: the MD5 of the user id in hex. The museum's own
     * signing rule is not in the code; the server checks none.
     */
    public String setHeadImage(String id) {
        try {
            // A null id is hashed as the empty string; the id's UTF-8 bytes give a 16-byte digest.
            byte[] digest = MessageDigest.getInstance("MD5").digest((id == null ? "" : id).getBytes("UTF-8"));
            // BigInteger(1, …) reads the digest as unsigned, and %032x pads with leading zeros, so
            // a digest that starts with a zero byte still yields 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getWiFi(String id) {
        return operation("getWiFi", "id", id);
    }

    public String getAdList() {
        return operation("getAdList");
    }

    public String getAppVersion() {
        return operation("getAppVersion");
    }

    public String getActivityList(String pageNum, String pageSize, String id) {
        return operation("getActivityList", "pageNum", pageNum, "pageSize", pageSize, "id", id);
    }

    public String getAttrList() {
        return operation("getAttrList");
    }

    public String getAttrInfo(String id) {
        return operation("getAttrInfo", "id", id);
    }

    public String getCloseDate() {
        return operation("getCloseDate");
    }

    public String getExplainList(String id) {
        return operation("getExplainList", "id", id);
    }

    public String getUseryhList(String id, String status) {
        return operation("getUseryhList", "id", id, "status", status);
    }

    public String addOrder(String wid, String type, String objIds, String objNums, String objDate, String useryhId,
                           String payId, String amount, String personname, String phone, String jdId, String isGroup) {
        // Parameters are sent in this fixed order under the server's snake_case keys, which differ
        // from the Java names; for example, objIds is sent as obj_ids.
        return operation("addOrder", "wid", wid, "type", type, "obj_ids", objIds, "obj_nums", objNums,
                "obj_date", objDate, "useryh_id", useryhId, "pay_id", payId, "amount", amount,
                "personname", personname, "phone", phone, "jd_id", jdId, "is_group", isGroup);
    }

    public String getOrderInfo(String id) {
        return operation("getOrderInfo", "id", id);
    }

    public String cancelOrder(String id) {
        return operation("cancelOrder", "id", id);
    }

    public String repay(String id) {
        return operation("repay", "id", id);
    }

    public String getNotUsedTicketList(String id) {
        return operation("getNotUsedTicketList", "id", id);
    }

    public String refundTicket(String id, String gids, String nums) {
        return operation("refundTicket", "id", id, "gids", gids, "nums", nums);
    }

    public String getQRCodeList(String gid) {
        return operation("getQRCodeList", "gid", gid);
    }

    /**
     * Unlike getActivityList, this method puts id ahead of the paging fields.
     */
    public String getOrderList(String id, String pageNum, String pageSize) {
        return operation("getOrderList", "id", id, "pageNum", pageNum, "pageSize", pageSize);
    }

    public String getRecord(String id) {
        return operation("getRecord", "id", id);
    }

    /**
     * addNum: a visitor entered a point of interest (type "1") or a warning zone (type "2").
     */
    public String getAddNum(String poiId, String phone, String lnglat, String type) {
        // The public name getAddNum sends method=addNum.
        return operation("addNum", "poi_id", poiId, "phone", phone, "lnglat", lnglat, "type", type);
    }

    public String getYpInfo(String minors) {
        return operation("getYpInfo", "minors", minors);
    }

    public String getMinorList() {
        return operation("getMinorList");
    }

    public String addMessage(String phone, String email, String content) {
        return operation("addMessage", "phone", phone, "email", email, "content", content);
    }
}
