/*
 * Starts BRTLocationManager in onCreate and stops it in onDestroy, so positioning runs only while
 * the service is started; binding is not supported. Each fix arrives in didUpdateLocation, which
 * converts the local x/y to latitude and longitude for the broadcast point and asks poiAt for the
 * surrounding POI. poiAt tests the raw position against the building's polygons with JTS
 * point-in-polygon checks. The polygons are loaded once from the bundled assets into features.
 * When that data can't be read, features stays null and positions go out without a POI.
 */
package com.braletor.watermuseum.services;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.braletor.watermuseum.base.BaseFragment;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.zalvania.locationengine.ble.BRTLocationManager;
import com.zalvania.locationengine.ble.BRTPublicBeacon;
import com.zalvania.locationengine.ble.ZalvaNia;
import com.zalvania.map.map3d.entity.BRTPoiEntity;
import com.zalvania.map.map3d.entity.BRTPoint;
import com.zalvania.map.map3d.utils.AssetsUtils;
import com.zalvania.map.map3d.utils.BRTConvert;
import com.zalvania.mapdata.BRTLocalPoint;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Positions the visitor from the museum's beacons while it runs. Each position of
 * {@link BRTLocationManager} is broadcast with the action "com.braletor.watermuseum.map": the
 * extra "bundle" holds it as "point" (a {@link BRTPoint}), and the extra "brtPoiEntity" holds the
 * POI of the building's map at that position, when there is one.
 */
public class LoactionService extends Service {

    private static final String TAG = "LoactionService";
    /**
     * Public so receivers can register for this action.
     */
    public static final String ACTION_LOCATION = "com.braletor.watermuseum.map";
    /** The museum's building and the app's key of the map SDK. */
    private static final String BUILDING_ID = BaseFragment.buildingID;
    private static final String MAP_APP_KEY = BaseFragment.mapAppKey;

    /**
     * One factory is reused for every point and polygon built in poiAt.
     */
    private final GeometryFactory geometryFactory = new GeometryFactory();
    private BRTLocationManager locationManager;
    /**
     * Null when the asset could not be read; poiAt then returns null for every position.
     */
    private List<Feature> features;

    @Override
    public void onCreate() {
        super.onCreate();
        // The building's features, read from the map data shipped with the app; their coordinates
        // are EPSG:3857 metres, as the positions are.
        JSONObject data = AssetsUtils.getJsonObject(this, "buildings/" + BUILDING_ID + ".json");
        if (data != null) {
            // The "features" entry is itself parsed as a FeatureCollection; it is turned back into
            // text because fromJson takes a string.
            features = FeatureCollection.fromJson(data.optJSONObject("features").toString()).features();
        }

        // Created after features is loaded, so poiAt already has the polygons when the first fix
        // arrives after startUpdateLocation.
        locationManager = new BRTLocationManager(this, BUILDING_ID, MAP_APP_KEY);
        locationManager.addLocationEngineListener(locationManagerListener);
        // The beacon cap of 6 and the RSSI threshold of -75 are set before updates start.
        locationManager.setLimitBeaconNumber(true);
        locationManager.setMaxBeaconNumberForProcessing(6);
        locationManager.setRssiThreshold(-75);
        locationManager.startUpdateLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the startUpdateLocation in onCreate.
        locationManager.stopUpdateLocation();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null because the service is only ever started, never bound.
        return null;
    }

    /**
     * The POI at a position, picked as the map picks the POIs of a tapped point: rooms, assets and
     * facilities (layers 2 to 4) but no corridor (category 000800), the highest layer first; null
     * when the position is in none.
     */
    private BRTPoiEntity poiAt(BRTLocalPoint position) {
        if (features == null) {
            return null;
        }
        // The position's x and y become a JTS point in the same metre coordinates as the rings
        // built below.
        com.vividsolutions.jts.geom.Point at = geometryFactory.createPoint(new Coordinate(position.getX(), position.getY()));
        Feature found = null;
        for (Feature feature : features) {
            int layer = feature.getNumberProperty("layer").intValue();
            // Skips features outside layers 2 to 4, corridors, features on other floors,
            // non-Polygon geometries, and any feature whose layer is not above the current hit.
            // For example, a layer-2 room containing the point is taken first, a containing
            // layer-3 asset then replaces it, and a later layer-3 feature is skipped; among equal
            // layers the first hit stays.
            if (layer < 2 || layer > 4 || "000800".equals(feature.getStringProperty("CATEGORY_ID"))
                    || feature.getNumberProperty("floor").intValue() != position.getFloor()
                    || !(feature.geometry() instanceof Polygon)
                    || (found != null && found.getNumberProperty("layer").intValue() >= layer)) {
                continue;
            }
            // Only ring 0, the outer boundary, is tested, so inner rings play no part. The
            // longitude and latitude fields carry the x and y metres here.
            List<Coordinate> ring = new ArrayList<>();
            for (Point point : ((Polygon) feature.geometry()).coordinates().get(0)) {
                ring.add(new Coordinate(point.longitude(), point.latitude()));
            }
            // JTS requires a closed ring, with the first and last coordinates equal, which GeoJSON
            // polygon rings are.
            if (geometryFactory.createPolygon(ring.toArray(new Coordinate[0])).contains(at)) {
                found = feature;
            }
        }
        if (found == null) {
            return null;
        }
        // Copies the hit's properties into the same entity type the map uses for a picked POI.
        BRTPoiEntity poi = new BRTPoiEntity();
        poi.setPoiId(found.getStringProperty("POI_ID"));
        poi.setBuildingId(BUILDING_ID);
        poi.setName(found.getStringProperty("NAME"));
        // The category string is parsed to an int, so leading zeros are lost, e.g. "000123"
        // becomes 123.
        poi.setCategoryId(Integer.parseInt(found.getStringProperty("CATEGORY_ID")));
        poi.setLabelX(found.getNumberProperty("LABEL_X").doubleValue());
        poi.setLabelY(found.getNumberProperty("LABEL_Y").doubleValue());
        // Taken from the position, which the floor check above makes equal to the feature's floor.
        poi.setFloorNumber(position.getFloor());
        poi.setLayer(found.getNumberProperty("layer").intValue());
        return poi;
    }

    private BRTLocationManager.BRTLocationManagerListener locationManagerListener = new BRTLocationManager.BRTLocationManagerListener() {
        @Override
        public void didUpdateLocation(BRTLocationManager locationManager, BRTLocalPoint localPoint) {
            // Only the broadcast point is converted to latitude and longitude; poiAt gets the raw
            // local point because the features use local metres.
            LatLng latLng = BRTConvert.toLatLng(localPoint.getX(), localPoint.getY());
            Bundle bundle = new Bundle();
            bundle.putParcelable("point", new BRTPoint(localPoint.getFloor(), latLng.getLatitude(), latLng.getLongitude()));
            Intent intent = new Intent(ACTION_LOCATION);
            intent.putExtra("bundle", bundle);
            // The POI extra is added only when one is found, so receivers must treat brtPoiEntity
            // as optional.
            BRTPoiEntity poi = poiAt(localPoint);
            if (poi != null) {
                intent.putExtra("brtPoiEntity", poi);
            }
            // Sent on every fix, to every receiver registered for ACTION_LOCATION.
            sendBroadcast(intent);
        }

        // Immediate positions, heading and ranged beacons are ignored; only didUpdateLocation
        // broadcasts.
        @Override
        public void didUpdateImmediateLocation(BRTLocationManager locationManager, BRTLocalPoint localPoint) {
        }

        @Override
        public void didUpdateDeviceHeading(BRTLocationManager locationManager, double heading) {
        }

        @Override
        public void didFailUpdateLocation(BRTLocationManager locationManager, Error error) {
            // Failures are only logged; nothing is broadcast, so receivers see no position until
            // the next fix.
            Log.d(TAG, "didFailUpdateLocation: " + error.getMessage());
        }

        @Override
        public void didRangedLocationBeacons(BRTLocationManager locationManager, List<BRTPublicBeacon> beacons) {
        }

        @Override
        public void didRangedBeacons(BRTLocationManager locationManager, List<ZalvaNia> beacons) {
        }
    };
}
