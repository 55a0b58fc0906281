/*
 * Builds HTTP requests for login, building list, building license, route planning, tile source and
 * map drawing configuration services, and pairs each with a callback that decodes the reply. Every
 * public method resolves its endpoint through address, adds query parameters or a JSON body, and
 * creates an OkHttp Call with getMethod or postJsonMethod. It then wraps the caller's callback in
 * an okhttp3 Callback that sends a transport failure to CONNECT_FAILED, a non-2xx status to
 * HTTP_ERROR and a Gson failure to PARSE_ERROR. On success it calls onFinish with the parsed
 * object and the raw body text. Nothing here executes the Call; it and the Callback are handed to
 * the returned request handler. No mutable state is shared between requests.
 */
package com.zalvania.map.network;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.zalvania.map.network.callback.BuildingCBMCallback;
import com.zalvania.map.network.callback.BuildingLicenseCallback;
import com.zalvania.map.network.callback.BuildingsCallback;
import com.zalvania.map.network.callback.LoginCallback;
import com.zalvania.map.network.callback.RouteServiceCallback;
import com.zalvania.map.network.callback.RouteServiceV3Callback;
import com.zalvania.map.network.callback.TileSourceCallback;
import com.zalvania.map.network.entity.BuildingLicenseResult;
import com.zalvania.map.network.entity.BuildingTileSourceResult;
import com.zalvania.map.network.entity.BuildingsResult;
import com.zalvania.map.network.entity.LoginResult;
import com.zalvania.map.network.entity.RouteServiceResult;
import com.zalvania.map.network.entity.RouteServiceV3Result;
import com.zalvania.map.network.entity.building.BuildingCBMResult;
import com.zalvania.map.network.request.BuildingCBMParams;
import com.zalvania.map.network.request.BuildingCBMRequestHandler;
import com.zalvania.map.network.request.BuildingLicenseRequestHandler;
import com.zalvania.map.network.request.BuildingLicenseRequestParams;
import com.zalvania.map.network.request.BuildingTileSourceParams;
import com.zalvania.map.network.request.BuildingTileSourceRequestHandler;
import com.zalvania.map.network.request.BuildingsRequestHandler;
import com.zalvania.map.network.request.BuildingsRequestParams;
import com.zalvania.map.network.request.LoginRequestHandler;
import com.zalvania.map.network.request.LoginRequestParams;
import com.zalvania.map.network.request.RouteServiceParams;
import com.zalvania.map.network.request.RouteServiceRequestHandler;
import com.zalvania.map.network.request.RouteServiceV3Params;
import com.zalvania.map.network.request.RouteServiceV3RequestHandler;
import com.zalvania.map.network.utils.EncryptUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 地图服务网络请求工具.
 */
public class BRTMapHttpClient {

    /**
     * Error codes given to the callbacks' onError; all are negative.
     */
    public static final int URL_INVALID = -1;
    /**
     * Reported from every onFailure, that is, when OkHttp raises an IOException before any
     * response arrives, including a timeout from getHttpClientInstance.
     */
    public static final int CONNECT_FAILED = -2;
    /**
     * Reported when the status is outside 200-299; the exception message carries the code, for
     * example "HTTP CODE: 404".
     */
    public static final int HTTP_ERROR = -3;
    /**
     * Reported when decoding throws. Because onFinish is called inside the same try block, an
     * exception thrown by the caller's own onFinish is also reported as PARSE_ERROR.
     */
    public static final int PARSE_ERROR = -4;
    public static final int RESULT_FAILED = -5;

    /**
     * 服务接口地址.
     */
    public static final String tileSourceURL = "https://web.sdk.map.vendor.example/web/3d/tile";   //获取瓦片地图
    /**
     * Each of these constants passes through address before use, so when the override property is
     * set only its path is kept and its scheme and host are replaced.
     */
    public static final String buildingCBMURL = "https://web.sdk.map.vendor.example/web/mapinfo/getTargetCBM";    //获取地图绘制配置
    public static final String buildingLicenseURL = "https://web.sdk.map.vendor.example/app/user/building/license";   //获取建筑授权信息
    public static final String buildingsURL = "http://open.vendor.example/a/b/ls";    //获取建筑列表
    public static final String loginURL = "https://login.vendor.example/external/applogin"; //登录
    public static final String routeServiceURL = "https://route.map.vendor.example/TYRouteService/route/RouteService";   //路径规划
    public static final String routeServiceV3URL = "https://route.map.vendor.example/TYRouteService/route/RouteServiceV3";   //路径规划(多点)

    /**
     * The charset in this media type makes RequestBody.create encode the JSON string as UTF-8 in
     * postJsonMethod.
     */
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * The address of a map service: the given one, or, when the system property zalvania.server
     * is set, the same path on that server.
     */
    static String address(String defaultURL) {
        // The property is read on every request build, so changing it affects only requests
        // created afterwards.
        String server = System.getProperty("zalvania.server");
        // TextUtils.isEmpty treats null and "" alike, so an unset or blank property keeps the
        // default endpoint.
        if (TextUtils.isEmpty(server)) {
            return defaultURL;
        }
        // Trailing slashes are stripped before the default path is appended: a server value "S//"
        // with buildingsURL gives "S/a/b/ls". The server value must include a scheme, because the
        // caller re-parses the result and HttpUrl.parse returns null for text it cannot parse.
        return server.replaceAll("/+$", "") + HttpUrl.parse(defaultURL).encodedPath();
    }

    /**
     * 登录.
     *
     * @param params   请求接口参数
     * @param callback 请求接口回调
     * @return 请求接口
     */
    public LoginRequestHandler getLoginRequest(@NonNull LoginRequestParams params, @NonNull final LoginCallback callback) {
        // A null here would make the newBuilder call below throw, which can only happen through a
        // malformed override server.
        HttpUrl requestURL = HttpUrl.parse(address(loginURL));

        // addQueryParameter percent-encodes each value. The password goes out as the
        // EncryptUtils.getMD5 value of params.pass, not as typed.
        HttpUrl url = requestURL.newBuilder()
                .addQueryParameter("account", params.account)
                .addQueryParameter("pass", EncryptUtils.getMD5(params.pass))
                .build();

        // Only creates the Call; no network I/O happens until the handler runs it.
        Call call = getMethod(url);

        Callback responseCallback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(CONNECT_FAILED, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // isSuccessful covers status codes 200 to 299; any other code goes to the
                // HTTP_ERROR branch with the body unread.
                if (response.isSuccessful()) {
                    // string() reads the whole body into memory and closes it, so the body can be
                    // consumed only once; the same text is later passed to onFinish as the raw
                    // result.
                    String result = response.body().string();
                    Gson gson = new GsonBuilder().create();

                    try {
                        // An empty body makes Gson return null, which reaches onFinish as a null
                        // result rather than an error.
                        LoginResult loginResult = gson.fromJson(result, LoginResult.class);
                        callback.onFinish(loginResult, result);
                    } catch (Exception e) {
                        callback.onError(PARSE_ERROR, e);
                    }
                } else {
                    callback.onError(HTTP_ERROR, new Exception("HTTP CODE: " + response.code()));
                }
            }
        };

        // The handler receives the original params as well as the Call and its Callback.
        return new LoginRequestHandler(params, call, responseCallback);
    }

    /**
     * 获取用户的建筑列表.
     *
     * @param params   请求接口参数
     * @param callback 请求接口回调
     * @return 请求接口
     */
    public BuildingsRequestHandler getUserBuildings(BuildingsRequestParams params, final BuildingsCallback callback) {
        HttpUrl requestURL = HttpUrl.parse(address(buildingsURL));

        // The id is converted to an Integer so that both the token map and the JSON body carry it
        // as a number rather than a string.
        Integer userId = Integer.valueOf(params.userId);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        // The token is derived only from the userId entry; the same map key and value are repeated
        // in the body so the token can be matched against it.
        String token = EncryptUtils.getToken(map);
        JSONObject json = new JSONObject();
        // JSONObject.put declares a checked JSONException. If it is thrown, the trace is printed
        // and the request is still sent with whatever fields were set.
        try {
            json.put("userId", userId);
            json.put("token", token);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Unlike the other endpoints, this one is a POST with a body such as
        // {"userId":42,"token":"..."} and no query parameters.
        Call call = postJsonMethod(requestURL, json.toString());

        Callback responseCallback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(CONNECT_FAILED, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The decoding and error mapping follow the same pattern as the login callback,
                // with BuildingsResult as the target type.
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    Gson gson = new GsonBuilder().create();

                    try {
                        BuildingsResult buildingsResult = gson.fromJson(result, BuildingsResult.class);
                        callback.onFinish(buildingsResult, result);
                    } catch (Exception e) {
                        callback.onError(PARSE_ERROR, e);
                    }
                } else {
                    callback.onError(HTTP_ERROR, new Exception("HTTP CODE: " + response.code()));
                }
            }
        };

        // The handler receives the original params as well as the Call and its Callback.
        return new BuildingsRequestHandler(params, call, responseCallback);
    }

    /**
     * 获取建筑地图授权.
     *
     * @param params   请求接口参数
     * @param callback 请求接口回调
     * @return 请求接口
     */
    public BuildingLicenseRequestHandler getBuildingLicense(BuildingLicenseRequestParams params, final BuildingLicenseCallback callback) {
        HttpUrl requestURL = HttpUrl.parse(address(buildingLicenseURL));

        // Only the appkey and buildingID query parameters are sent; no token choice is made for
        // this endpoint.
        HttpUrl url = requestURL.newBuilder()
                .addQueryParameter("appkey", params.appkey)
                .addQueryParameter("buildingID", params.buildingID)
                .build();

        Call call = getMethod(url);

        Callback responseCallback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(CONNECT_FAILED, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Same status check and decoding as the other callbacks, targeting
                // BuildingLicenseResult.
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    Gson gson = new GsonBuilder().create();
                    try {
                        BuildingLicenseResult buildingLicenseResult = gson.fromJson(result, BuildingLicenseResult.class);
                        callback.onFinish(buildingLicenseResult, result);
                    } catch (Exception e) {
                        callback.onError(PARSE_ERROR, e);
                    }
                } else {
                    callback.onError(HTTP_ERROR, new Exception("HTTP CODE: " + response.code()));
                }
            }
        };

        return new BuildingLicenseRequestHandler(params, call, responseCallback);
    }

    /**
     * 获取导航路径服务.
     *
     * @param params   请求接口参数
     * @param callback 请求接口回调
     * @return 请求接口
     */
    public RouteServiceRequestHandler getRouteService(RouteServiceParams params, final RouteServiceCallback callback) {
        HttpUrl requestURL = HttpUrl.parse(address(routeServiceURL));

        HttpUrl.Builder builder = requestURL.newBuilder()
                .addQueryParameter("buildingID", params.buildingID)
                .addQueryParameter("startF", String.valueOf(params.startF))
                .addQueryParameter("startX", String.valueOf(params.startX))
                .addQueryParameter("startY", String.valueOf(params.startY))
                .addQueryParameter("endF", String.valueOf(params.endF))
                .addQueryParameter("endX", String.valueOf(params.endX))
                .addQueryParameter("endY", String.valueOf(params.endY));

        // A non-empty token is sent alone. Otherwise appkey and license are sent, and
        // String.valueOf turns a null object into the text "null" rather than omitting the
        // parameter.
        HttpUrl url = (!TextUtils.isEmpty(params.token))
                ? builder.addQueryParameter("token", params.token).build()
                : builder.addQueryParameter("appkey", String.valueOf(params.appkey)).addQueryParameter("license", String.valueOf(params.license)).build();

        // A plain GET: all route data travels in the query string.
        Call call = getMethod(url);

        Callback responseCallback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(CONNECT_FAILED, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    Gson gson = new GsonBuilder().create();
                    try {
                        // A malformed or unexpected JSON shape throws here and becomes
                        // PARSE_ERROR.
                        RouteServiceResult routeServiceResult = gson.fromJson(result, RouteServiceResult.class);
                        callback.onFinish(routeServiceResult, result);
                    } catch (Exception e) {
                        callback.onError(PARSE_ERROR, e);
                    }
                } else {
                    callback.onError(HTTP_ERROR, new Exception("HTTP CODE: " + response.code()));
                }
            }
        };

        return new RouteServiceRequestHandler(params, call, responseCallback);
    }

    /**
     * 获取多点导航路径服务.
     *
     * @param params   请求接口参数
     * @param callback 请求接口回调
     * @return 请求接口
     */
    public RouteServiceV3RequestHandler getRouteService(RouteServiceV3Params params, final RouteServiceV3Callback callback) {
        HttpUrl requestURL = HttpUrl.parse(address(routeServiceV3URL));

        // Both route points are dereferenced immediately, so params must supply a start and an end
        // point.
        RouteServiceV3Params.RoutePoint startPoint = params.getStart();
        RouteServiceV3Params.RoutePoint endPoint = params.getEnd();

        // Each point is written as "x,y,floor"; for example x=12.5, y=30.0 and floor 2 give
        // "12.5,30.0,2".
        String start = "" + startPoint.getX() + ","
                + startPoint.getY() + ","
                + startPoint.getFloorNumber();

        String end = "" + endPoint.getX() + ","
                + endPoint.getY() + ","
                + endPoint.getFloorNumber();

        StringBuilder stopBuilder = new StringBuilder();
        // Each stop is written with a trailing comma: two stops give "1.0,2.0,1,3.0,4.0,2,". The
        // loop requires params.stops to be non-null; an empty list leaves the builder empty.
        for (RouteServiceV3Params.RoutePoint point : params.stops) {
            stopBuilder.append("" + point.getX() + ","
                    + point.getY() + ","
                    + point.getFloorNumber() + ",");
        }

        // 去掉末尾多余的逗号
        String stops = "";
        // Drops only the final comma; with no stops the parameter is sent as an empty value.
        if (stopBuilder.length() > 0) {
            stops = stopBuilder.substring(0, stopBuilder.length() - 1);
        }

        // start and end use addEncodedQueryParameter, so their commas go into the URL verbatim.
        // stops uses addQueryParameter, which percent-escapes its commas as %2C.
        HttpUrl.Builder builder = requestURL.newBuilder()
                .addQueryParameter("buildingID", params.buildingID)
                .addEncodedQueryParameter("start", start)
                .addEncodedQueryParameter("end", end)
                .addQueryParameter("stops", stops)
                .addQueryParameter("rearrangeStops", String.valueOf(params.rearrangeStops))
                .addQueryParameter("vehicle", String.valueOf(params.vehicle))
                .addQueryParameter("ignore", params.ignore)
                .addQueryParameter("sameFloorFirst", String.valueOf(params.sameFloorFirst));


        // Authentication follows the same rule as the single-route request: the token alone, or
        // appkey plus license.
        HttpUrl url = (!TextUtils.isEmpty(params.token))
                ? builder.addQueryParameter("token", params.token).build()
                : builder.addQueryParameter("appkey", String.valueOf(params.appkey)).addQueryParameter("license", String.valueOf(params.license)).build();

        Call call = getMethod(url);

        Callback responseCallback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(CONNECT_FAILED, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Same status check and decoding, targeting RouteServiceV3Result.
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    Gson gson = new GsonBuilder().create();

                    try {
                        RouteServiceV3Result serviceV3Result = gson.fromJson(result, RouteServiceV3Result.class);
                        callback.onFinish(serviceV3Result, result);
                    } catch (Exception e) {
                        callback.onError(PARSE_ERROR, e);
                    }
                } else {
                    callback.onError(HTTP_ERROR, new Exception("HTTP CODE: " + response.code()));
                }
            }
        };

        return new RouteServiceV3RequestHandler(params, call, responseCallback);
    }

    /**
     * 获取建筑内地图瓦片配置接口.
     *
     * @param params   请求接口参数
     * @param callback 请求接口回调
     * @return 请求接口
     */
    public BuildingTileSourceRequestHandler getTileSource(final BuildingTileSourceParams params, final TileSourceCallback callback){
        // Only the building id plus the authentication parameters are sent.
        HttpUrl requestURL = HttpUrl.parse(address(tileSourceURL));

        HttpUrl.Builder builder = requestURL.newBuilder()
                .addQueryParameter("buildingID", params.buildingID);

        // Authentication follows the same rule: the token alone when non-empty, otherwise appkey
        // plus license, with null objects sent as "null".
        HttpUrl url = (!TextUtils.isEmpty(params.token))
                ? builder.addQueryParameter("token",params.token).build()
                : builder.addQueryParameter("appkey",String.valueOf(params.appkey)).addQueryParameter("license",String.valueOf(params.license)).build();

        Call call = getMethod(url);

        Callback responseCallback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(CONNECT_FAILED,e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Same status check and decoding, targeting BuildingTileSourceResult.
                if(response.isSuccessful()){
                    String result = response.body().string();
                    Gson gson = new GsonBuilder().create();

                    try {
                        BuildingTileSourceResult serviceResult = gson.fromJson(result,BuildingTileSourceResult.class);
                        callback.onFinish(serviceResult,result);
                    } catch (Exception e){
                        callback.onError(PARSE_ERROR,e);
                    }
                } else {
                    callback.onError(HTTP_ERROR,new Exception("HTTP CODE: " + response.code()));
                }
            }
        };

        return new BuildingTileSourceRequestHandler(params,call,responseCallback);
    }

    /**
     * 获取建筑内地图绘制相关配置接口.
     *
     * @param params   请求接口参数
     * @param callback 请求接口回调
     * @return 请求接口
     */
    public BuildingCBMRequestHandler getBuildingCBM(final BuildingCBMParams params, final BuildingCBMCallback callback) {
        // Built exactly like the tile source request; only the endpoint path and the result type
        // differ.
        HttpUrl requestURL = HttpUrl.parse(address(buildingCBMURL));

        HttpUrl.Builder builder = requestURL.newBuilder()
                .addQueryParameter("buildingID", params.buildingID);

        // Authentication follows the same token-or-appkey-and-license rule.
        HttpUrl url = (!TextUtils.isEmpty(params.token))
                ? builder.addQueryParameter("token",params.token).build()
                : builder.addQueryParameter("appkey",String.valueOf(params.appkey)).addQueryParameter("license",String.valueOf(params.license)).build();

        Call call = getMethod(url);

        Callback responseCallback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(CONNECT_FAILED,e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Same status check and decoding, targeting BuildingCBMResult.
                if(response.isSuccessful()){
                    String result = response.body().string();
                    Gson gson = new GsonBuilder().create();

                    try {
                        BuildingCBMResult serviceResult = gson.fromJson(result,BuildingCBMResult.class);
                        callback.onFinish(serviceResult,result);
                    } catch (Exception e){
                        callback.onError(PARSE_ERROR,e);
                    }
                } else {
                    callback.onError(HTTP_ERROR,new Exception("HTTP CODE: " + response.code()));
                }
            }
        };

        return new BuildingCBMRequestHandler(params,call,responseCallback);
    }

    /**
     * Builds a new client for every Call. A connection slower than 10 s, a write stall over 10 s
     * or a read gap over 30 s ends in onFailure and so in CONNECT_FAILED.
     */
    private OkHttpClient getHttpClientInstance() {
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Wraps the URL in a GET request. newCall only creates the Call and performs no I/O.
     */
    private Call getMethod(HttpUrl url) {
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        return getHttpClientInstance().newCall(request);
    }

    /**
     * Shared by postJsonMethod; the body's media type becomes the request Content-Type.
     */
    private Call postMethod(HttpUrl url, RequestBody requestBody) {
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();

        return getHttpClientInstance().newCall(request);
    }

    /**
     * The full URL, including any query string, is printed to standard output before the body is
     * built.
     */
    private Call postJsonMethod(HttpUrl url, String json) {
        System.out.println("URL: " + url.toString());
        return postMethod(url, RequestBody.create(MEDIA_TYPE_JSON, json));
    }
}
