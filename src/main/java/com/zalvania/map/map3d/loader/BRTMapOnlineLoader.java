/*
 * Chains three service requests, each one started from the previous one's success callback: the
 * licence, then the building and its floors, then the tile URL. The licence is passed into the
 * last two requests. A failed check or transport error at any step calls onError once, with that
 * step's code, and ends the chain. Only when all three succeed is onFinish called, with a
 * VectorSource under the building source id.
 */
package com.zalvania.map.map3d.loader;

import android.content.Context;
import android.text.TextUtils;

import com.mapbox.mapboxsdk.style.sources.VectorSource;
import com.zalvania.map.map3d.entity.BRTFloorInfo;
import com.zalvania.map.map3d.layer.BRTVectorTiledMapLayersManager;
import com.zalvania.map.network.BRTMapHttpClient;
import com.zalvania.map.network.callback.BuildingCBMCallback;
import com.zalvania.map.network.callback.BuildingLicenseCallback;
import com.zalvania.map.network.callback.TileSourceCallback;
import com.zalvania.map.network.entity.BuildingLicenseResult;
import com.zalvania.map.network.entity.BuildingTileSourceResult;
import com.zalvania.map.network.entity.building.BuildingCBMResult;
import com.zalvania.map.network.entity.building.MapInfo;
import com.zalvania.map.network.request.BuildingCBMParams;
import com.zalvania.map.network.request.BuildingLicenseRequestParams;
import com.zalvania.map.network.request.BuildingTileSourceParams;
import com.zalvania.mapdata.BRTBuilding;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a building's map from the map services: first the building licence for the app key, then,
 * with that licence, the floors (map info) and the address of the vector tiles. Without a licence
 * the load stops with {@link #ERROR_LICENSE}. Calls back on the network thread.
 */
public class BRTMapOnlineLoader {
    /** The building licence was refused or could not be asked for. */
    public static final int ERROR_LICENSE = 1;
    /** The floors could not be had. */
    public static final int ERROR_MAP_INFO = 2;
    /** The tile address could not be had. */
    public static final int ERROR_TILE_SOURCE = 3;

    private final String buildingID;
    private final String appKey;
    private final BRTMapOnlineLoadCallback callback;
    /**
     * One client serves every request of a load.
     */
    private final BRTMapHttpClient client = new BRTMapHttpClient();

    /**
     * @param appKey    the building's id, as the map view is given it
     * @param appSecret the app's key of the map services
     */
    public BRTMapOnlineLoader(Context context, String appKey, String appSecret, BRTMapOnlineLoadCallback callback) {
        // The appKey argument is kept as buildingID, and appSecret as appKey, which every request
        // sends as its appkey.
        this.buildingID = appKey;
        this.appKey = appSecret;
        this.callback = callback;
    }

    public interface BRTMapOnlineLoadCallback {
        void onFinish(BRTMapOnlineLoader loader, BRTMapOnlineResult result);

        /**
         * @param code    which step failed: {@link #ERROR_LICENSE}, {@link #ERROR_MAP_INFO} or
         *                {@link #ERROR_TILE_SOURCE}
         * @param subCode the service's code, or the client's error code
         */
        void onError(BRTMapOnlineLoader loader, int code, int subCode, Exception e);
    }

    public void start() {
        BuildingLicenseRequestParams params = new BuildingLicenseRequestParams();
        params.appkey = appKey;
        params.buildingID = buildingID;
        // The chain goes on only from this onFinish; nothing else calls loadMapInfo.
        client.getBuildingLicense(params, new BuildingLicenseCallback() {
            @Override
            public void onFinish(BuildingLicenseResult result, String json) {
                // A response counts as a licence only if it exists, reports success and carries a
                // non-empty licence. Otherwise subCode is the service's code, or 0 with no
                // response, and the message then holds the raw JSON.
                if (result == null || !result.isSuccess() || TextUtils.isEmpty(result.getLicense())) {
                    fail(ERROR_LICENSE, result == null ? 0 : result.getCode(),
                            "building licence refused: " + (result == null ? json : result.getMsg()));
                    return;
                }
                loadMapInfo(result.getLicense());
            }

            @Override
            public void onError(int code, Exception e) {
                // Transport errors pass the client's code and exception through unchanged.
                callback.onError(BRTMapOnlineLoader.this, ERROR_LICENSE, code, e);
            }
        }).start();
    }

    private void loadMapInfo(final String license) {
        BuildingCBMParams params = new BuildingCBMParams();
        params.buildingID = buildingID;
        params.appkey = appKey;
        params.license = license;
        client.getBuildingCBM(params, new BuildingCBMCallback() {
            @Override
            public void onFinish(BuildingCBMResult result, String json) {
                // A building and at least one floor are required, so the result never has an empty
                // floor list.
                if (result == null || !result.isSuccess() || result.getBuilding() == null
                        || result.getMapInfos() == null || result.getMapInfos().isEmpty()) {
                    fail(ERROR_MAP_INFO, result == null ? 0 : result.getCode(), "no floors for building " + buildingID);
                    return;
                }
                List<BRTFloorInfo> floors = new ArrayList<>();
                for (MapInfo mapInfo : result.getMapInfos()) {
                    floors.add(BRTFloorInfo.from(mapInfo));
                }
                // The licence, building and floors are passed along as arguments; the loader keeps
                // no state between steps.
                loadTileSource(license, result.getBuilding(), floors);
            }

            @Override
            public void onError(int code, Exception e) {
                callback.onError(BRTMapOnlineLoader.this, ERROR_MAP_INFO, code, e);
            }
        }).start();
    }

    private void loadTileSource(String license, final BRTBuilding building, final List<BRTFloorInfo> floors) {
        BuildingTileSourceParams params = new BuildingTileSourceParams();
        params.buildingID = buildingID;
        params.appkey = appKey;
        params.license = license;
        client.getTileSource(params, new TileSourceCallback() {
            @Override
            public void onFinish(BuildingTileSourceResult result, String json) {
                if (result == null || !result.isSuccess() || TextUtils.isEmpty(result.getUrl())) {
                    fail(ERROR_TILE_SOURCE, result == null ? 0 : result.getCode(), "no tiles for building " + buildingID);
                    return;
                }
                // The service's tile URL becomes the building source, under the id the style's
                // building layers read.
                VectorSource source = new VectorSource(BRTVectorTiledMapLayersManager.SOURCE_ID_BUILDING, result.getUrl());
                callback.onFinish(BRTMapOnlineLoader.this, new BRTMapOnlineResult(building, floors, source));
            }

            @Override
            public void onError(int code, Exception e) {
                callback.onError(BRTMapOnlineLoader.this, ERROR_TILE_SOURCE, code, e);
            }
        }).start();
    }

    /**
     * Wraps the message in an Exception so onError always receives one.
     */
    private void fail(int code, int subCode, String message) {
        callback.onError(this, code, subCode, new Exception(message));
    }
}
