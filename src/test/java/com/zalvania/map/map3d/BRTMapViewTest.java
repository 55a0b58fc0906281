/*
 * Robolectric tests that build an activity, set up the map environment, show a BRTMapView in it
 * and attach a listener. The listener records the load, floor, click and POI-selection callbacks
 * into the test's lists. Each test opens a building offline and idles the main looper so the load
 * runs to its end. Results are then read back through the view's Mapbox map: layers, sources,
 * images and camera. On a good load the listener repeats the app's opening steps, so the
 * assertions see the icons, background, floor and zoom those steps set.
 */
package com.zalvania.map.map3d;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.braletor.watermuseum.R;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.zalvania.map.map3d.entity.BRTFloorInfo;
import com.zalvania.map.map3d.entity.BRTPoi;
import com.zalvania.map.map3d.entity.BRTPoint;
import com.zalvania.map.map3d.utils.BRTConvert;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The indoor map of the museum's building, shown by BRTMapView in an activity and read back from
 * the map it keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class BRTMapViewTest {
    private ActivityController<Activity> controller;
    private BRTMapView mapView;
    /**
     * Callbacks are recorded in order as strings, so one toString comparison checks both which
     * callbacks came and in what order.
     */
    private final List<String> events = new ArrayList<>();
    private final List<BRTPoint> clicks = new ArrayList<>();
    private final List<List<BRTPoi>> selections = new ArrayList<>();
    /**
     * The error given to mapViewDidLoad; it stays null after a good load.
     */
    private Error loadError;

    @Before
    public void showMapView() {
        controller = Robolectric.buildActivity(Activity.class).create();
        BRTMapEnvironment.initMapEnvironment(controller.get());
        mapView = new BRTMapView(controller.get());
        controller.get().setContentView(mapView);
        controller.start().resume().visible();
        // The listener is attached before any init call, so no load callback can be missed.
        mapView.addMapListener(new BRTMapView.BRTMapViewListener() {
            @Override
            public void mapViewDidLoad(BRTMapView view, Error error) {
                events.add("loaded");
                loadError = error;
                if (error == null) {
                    // as BluetoothMapFragment.mapViewDidLoad opens the map
                    view.setLogoVisible(1);
                    view.setMapBackground(view.getResources().getColor(R.color.blue_btn_bg_color));
                    HashMap<String, Bitmap> icons = new HashMap<>();
                    icons.put("160003", BitmapFactory.decodeResource(view.getResources(), R.drawable.category_information_desk));
                    view.setCatergoryIcons(icons);
                    // Opening the first floor here fires onFinishLoadingFloor, which is why a good
                    // load records "loaded" followed by "floor F1".
                    view.setFloor(view.getFloorList().get(0));
                    view.setZoom(17.0);
                }
            }

            @Override
            public void onClickAtPoint(BRTMapView view, BRTPoint point) {
                clicks.add(point);
            }

            @Override
            public void onFinishLoadingFloor(BRTMapView view, BRTFloorInfo floor) {
                events.add("floor " + floor.getFloorName());
            }

            @Override
            public void onPoiSelected(BRTMapView view, List<BRTPoi> poiList) {
                selections.add(poiList);
            }
        });
    }

    private void openOffline(String buildingID) {
        mapView.init(buildingID, "watermuseum", BRTMapView.MAP_LOAD_MODE_OFFLINE);
        // Runs what init left queued on the main looper, so the load callbacks have fired before
        // the test checks events and the map.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Names of the building's features that a layer of the map shows now. */
    private List<String> shownNames(String layerId) {
        MapboxMap map = mapView.getMap();
        Layer layer = map.getLayer(layerId);
        GeoJsonSource source = (GeoJsonSource) map.getSource(layer.getSourceId());
        List<String> names = new ArrayList<>();
        // Querying the layer's source with the layer's own filter counts only the features that
        // layer draws. Each is named by its NAME property.
        for (Feature feature : source.querySourceFeatures(layer.getFilter())) {
            names.add(feature.getStringProperty("NAME"));
        }
        return names;
    }

    @Test
    public void opensTheMuseumOnItsFirstFloorAtZoom17() {
        openOffline("W0001");

        // Exactly two callbacks, load and then the first floor, with no error between them.
        assertEquals("[loaded, floor F1]", events.toString());
        assertNull(loadError);
        assertEquals("W0001", mapView.getBuilding().getBuildingID());
        assertEquals(2, mapView.getFloorList().size());
        assertEquals("F1", mapView.getCurrentFloor().getFloorName());
        assertEquals(17.0, mapView.getMap().getCameraPosition().zoom, 1e-9);
        assertTrue(shownNames("layer_room").contains("Hall of Water History"));
        assertTrue(shownNames("layer_facility").contains("Service desk"));
        assertNotNull("default location image", mapView.getMap().getImage("0bb55ccd-1e00-415d-a615-f5046b5ace70"));
        assertNotNull("sprite image", mapView.getMap().getImage("poi-label"));
        // "160003" is the key put into the icon map in mapViewDidLoad. The facility layer's
        // icon-image of {CATEGORY_ID} picks, per feature, the image named by that property, so
        // features with that category get this icon.
        assertNotNull("category icon", mapView.getMap().getImage("160003"));
        assertEquals("{CATEGORY_ID}", mapView.getMap().getLayer("layer_facility").getProperty("icon-image"));
        // The colour set by setMapBackground in mapViewDidLoad, as Mapbox writes it back in rgba
        // form.
        assertEquals("rgba(214, 234, 248, 1.000)", mapView.getMap().getLayer("background").getProperty("background-color"));
        assertNotNull(mapView.getCompassView());
    }

    @Test
    public void tapReachesTheListenerWithThePoisPicked() {
        openOffline("W0001");
        // the service desk of the first floor stands in the atrium, 15 m east and 10 m north of
        // the building's south-west corner
        BRTFloorInfo floor = mapView.getCurrentFloor();
        LatLng desk = BRTConvert.toLatLng(floor.getXmin() + 15, floor.getYmin() + 10);
        // Turns the desk's map position into screen pixels, so the touch lands on the desk.
        PointF at = mapView.getMap().getProjection().toScreenLocation(desk);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same spot, 50 ms apart, form one tap; it gives exactly one click
        // and one selection.
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));

        assertEquals(1, clicks.size());
        assertEquals(1, clicks.get(0).getFloorNumber());
        // 1e-5 degrees leaves room for the rounding of the screen position.
        assertEquals(desk.getLatitude(), clicks.get(0).getLatitude(), 1e-5);
        assertEquals(1, selections.size());
        List<BRTPoi> pois = selections.get(0);
        // The tap picks two POIs, the desk first and then the atrium that holds it; the desk is on
        // layer 4.
        assertEquals(2, pois.size());
        assertEquals("Service desk", pois.get(0).getName());
        assertEquals(4, pois.get(0).getLayer());
        assertEquals("Atrium", pois.get(1).getName());
    }

    @Test
    public void unknownBuildingReportsLoadError() {
        // A building id that the offline data lacks.
        openOffline("W9999");

        // Only "loaded" is recorded, because the listener opens a floor only when there is no
        // error. The message names the missing building, and the floor list stays empty.
        assertEquals("[loaded]", events.toString());
        assertTrue(loadError.getMessage().contains("W9999"));
        assertTrue(mapView.getFloorList().isEmpty());
    }
}
