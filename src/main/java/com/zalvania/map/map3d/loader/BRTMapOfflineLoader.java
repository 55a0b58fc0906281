/*
 * Reads a building's map in one synchronous pass. start() loads the asset text and parses the
 * building, floors and features with Gson and GeoJSON. It reprojects each feature's geometry from
 * Mercator metres to longitude and latitude and hands a GeoJsonSource, under the building source
 * id, to onFinish. A missing asset ends in onError with ERROR_NO_DATA; any parse, conversion or
 * content failure ends with ERROR_BAD_DATA.
 */
package com.zalvania.map.map3d.loader;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.zalvania.map.map3d.entity.BRTFloorInfo;
import com.zalvania.map.map3d.layer.BRTVectorTiledMapLayersManager;
import com.zalvania.map.map3d.utils.AssetsUtils;
import com.zalvania.map.map3d.utils.BRTConvert;
import com.zalvania.map.network.entity.building.MapInfo;
import com.zalvania.mapdata.BRTBuilding;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a building's map from the app's assets: buildings/&lt;buildingID&gt;.json holds the
 * building, its floors (as the map info service gives them) and its features as GeoJSON whose
 * coordinates are EPSG:3857 metres. The features are handed on in longitude and latitude, as a
 * GeoJSON source of the map. The loader reads at once and calls back on the calling thread.
 */
public class BRTMapOfflineLoader {
    /** There is no map data for the building. */
    public static final int ERROR_NO_DATA = 1;
    /** The building's map data can't be read. */
    public static final int ERROR_BAD_DATA = 2;

    /**
     * Folder relative to the assets root; the file name is the building id plus .json.
     */
    static final String DATA_FOLDER = "buildings/";

    private final Context context;
    private final String buildingID;
    private final BRTMapOfflineLoadCallback callback;

    /**
     * @param appKey    the building's id, as the map view is given it
     * @param appSecret the app's key of the map services (the data shipped with the app needs none)
     */
    public BRTMapOfflineLoader(Context context, String appKey, String appSecret, BRTMapOfflineLoadCallback callback) {
        this.context = context;
        // The appKey argument becomes the building id; appSecret is not kept.
        this.buildingID = appKey;
        this.callback = callback;
    }

    public interface BRTMapOfflineLoadCallback {
        void onFinish(BRTMapOfflineLoader loader, BRTMapOfflineResult result);

        void onError(BRTMapOfflineLoader loader, int code, int subCode, Exception e);
    }

    public void start() {
        // A null building id skips the read. A null text, from either cause, is reported as
        // ERROR_NO_DATA.
        String text = buildingID == null ? null : AssetsUtils.getText(context, DATA_FOLDER + buildingID + ".json");
        if (text == null) {
            callback.onError(this, ERROR_NO_DATA, 0, new Exception("no map data for building " + buildingID));
            return;
        }

        BRTMapOfflineResult result;
        try {
            // Any exception in this block, such as malformed JSON, a missing features member or an
            // unsupported geometry, is passed on as ERROR_BAD_DATA with that exception.
            JsonObject data = new JsonParser().parse(text).getAsJsonObject();
            Gson gson = new Gson();
            BRTBuilding building = gson.fromJson(data.get("building"), BRTBuilding.class);
            MapInfo[] mapInfos = gson.fromJson(data.get("floors"), MapInfo[].class);
            // An empty floors array is refused just like a missing one, so a result always holds
            // at least one floor.
            if (building == null || mapInfos == null || mapInfos.length == 0) {
                throw new IllegalArgumentException("the map data of building " + buildingID + " has no building or floors");
            }
            List<BRTFloorInfo> floors = new ArrayList<>();
            for (MapInfo mapInfo : mapInfos) {
                floors.add(BRTFloorInfo.from(mapInfo));
            }

            List<Feature> features = new ArrayList<>();
            for (Feature feature : FeatureCollection.fromJson(data.get("features").toString()).features()) {
                // Properties pass over unchanged; only the geometry is reprojected.
                features.add(Feature.fromGeometry(toLngLat(feature.geometry()), feature.properties()));
            }
            // The source takes the id the building layers read, so adding it to the style feeds
            // those layers.
            GeoJsonSource source = new GeoJsonSource(BRTVectorTiledMapLayersManager.SOURCE_ID_BUILDING,
                    FeatureCollection.fromFeatures(features));
            result = new BRTMapOfflineResult(building, floors, source);
        } catch (Exception e) {
            callback.onError(this, ERROR_BAD_DATA, 0, e);
            return;
        }
        // Called outside the try, so an exception thrown by onFinish is not reported back as bad
        // data.
        callback.onFinish(this, result);
    }

    /**
     * Only points, line strings and polygons are handled; any other type, or a null geometry,
     * throws and fails the load.
     */
    private static Geometry toLngLat(Geometry geometry) {
        if (geometry instanceof Point) {
            return toLngLat((Point) geometry);
        }
        if (geometry instanceof LineString) {
            return LineString.fromLngLats(toLngLat(((LineString) geometry).coordinates()));
        }
        if (geometry instanceof Polygon) {
            List<List<Point>> rings = new ArrayList<>();
            // Each ring, outer and holes alike, is reprojected on its own, so the polygon keeps
            // its ring structure.
            for (List<Point> ring : ((Polygon) geometry).coordinates()) {
                rings.add(toLngLat(ring));
            }
            return Polygon.fromLngLats(rings);
        }
        throw new IllegalArgumentException("unsupported geometry " + (geometry == null ? null : geometry.type()));
    }

    private static List<Point> toLngLat(List<Point> points) {
        List<Point> result = new ArrayList<>(points.size());
        for (Point point : points) {
            result.add(toLngLat(point));
        }
        return result;
    }

    /**
     * The GeoJSON point's longitude and latitude slots carry Mercator x and y metres here, and
     * they are passed to BRTConvert.toLatLng in that order.
     */
    private static Point toLngLat(Point mercator) {
        LatLng latLng = BRTConvert.toLatLng(mercator.longitude(), mercator.latitude());
        return Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude());
    }
}
