/*
 * Robolectric tests that open the museum building offline in a BRTMapView, ask BRTMapRouteManager
 * for routes, and check both the solved parts and what the view draws. The shared listener records
 * each result or error and hands every result to mapView.setRouteResult, so a solved route is
 * drawn as soon as it arrives. Offline requests have answered by the time requestRoute returns;
 * the online one is awaited by polling. Drawn features are read back from the GeoJSON sources
 * whose ids are fixed at the top, and points are given in metres from the first floor's south-west
 * corner.
 */
package com.zalvania.map.map3d.route;

import android.app.Activity;
import android.os.Looper;

import com.braletor.watermuseum.R;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.sun.net.httpserver.HttpServer;
import com.zalvania.map.map3d.BRTMapEnvironment;
import com.zalvania.map.map3d.BRTMapView;
import com.zalvania.map.map3d.entity.BRTFloorInfo;
import com.zalvania.map.map3d.entity.BRTPoint;
import com.zalvania.map.map3d.utils.BRTConvert;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import museumserver.MapVendorReplacement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Routes over the museum's route network, solved offline (BluetoothMapFragment asks online, and
 * the vendor replacement refuses) and drawn by BRTMapView in an activity, read back from the map
 * it keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class BRTMapRouteManagerTest {
    /**
     * Ids of the sources for the route line, the walked part, the floor-switch points, the
     * direction arrows and the start and end markers; shown() reads each by id.
     */
    private static final String ROUTE = "a71320b0-5a37-4229-8c82-540c661bc2f5";
    private static final String ROUTE_PASSED = "64a59030-1ff3-493f-b7c7-e0440c6477ff";
    private static final String ROUTE_SWITCH = "fc0d5189-f300-44f0-aa29-65a790c57810";
    private static final String ROUTE_ARROW = "ebd13828-3787-4505-8933-02bb69cd98c2";
    private static final String ROUTE_MARKER = "0dea1b00-26b4-4030-b8a7-dedb9e13cdb7";

    private BRTMapView mapView;
    private final List<BRTRouteResult> solved = new ArrayList<>();
    private final List<Exception> failed = new ArrayList<>();
    private final BRTMapRouteManager.BRTRouteManagerListener listener = new BRTMapRouteManager.BRTRouteManagerListener() {
        @Override
        public void didSolveRouteWithResult(BRTMapRouteManager routeManager, BRTRouteResult routeResult) {
            solved.add(routeResult);
            mapView.setRouteResult(routeResult);
        }

        @Override
        public void didFailSolveRouteWithError(BRTMapRouteManager routeManager, BRTMapRouteManager.BRTRouteException e) {
            failed.add(e);
        }
    };

    @Before
    public void showMuseumMap() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        BRTMapEnvironment.initMapEnvironment(controller.get());
        mapView = new BRTMapView(controller.get());
        controller.get().setContentView(mapView);
        controller.start().resume().visible();
        mapView.init("W0001", "watermuseum", BRTMapView.MAP_LOAD_MODE_OFFLINE);
        shadowOf(Looper.getMainLooper()).idle();
        mapView.setFloor(mapView.getFloorList().get(0));
        mapView.setZoom(17.0);
        // The walked-part colour that walkedPartTurnsGreenAndCancelClearsTheRoute later finds on
        // the brt-route-passed layer.
        mapView.setRoutePassedColor(mapView.getResources().getColor(R.color.grenn));
    }

    /** A point x and y metres from the building's south-west corner, on a floor. */
    private BRTPoint at(int floor, double x, double y) {
        // The first floor's bounds serve every floor, so the same x and y give the same position
        // on any floor. at(1, 24, 40) and at(2, 24, 40) are the stair's two ends at one spot, and
        // only the floor number differs.
        BRTFloorInfo info = mapView.getFloorList().get(0);
        return new BRTPoint(floor, BRTConvert.toLatLng(info.getXmin() + x, info.getYmin() + y));
    }

    private BRTMapRouteManager offlineManager() {
        // The last argument, false, makes the manager solve offline; the online test passes true.
        BRTMapRouteManager manager = new BRTMapRouteManager(mapView.getBuilding(), "watermuseum", mapView.getFloorList(), false);
        manager.addRouteManagerListener(listener);
        return manager;
    }

    private List<Feature> shown(String sourceId) {
        // A null filter returns every feature of the source.
        return ((GeoJsonSource) mapView.getMap().getSource(sourceId)).querySourceFeatures(null);
    }

    private static void assertAt(BRTPoint expected, Point point) {
        // 1e-7 degrees is about a centimetre on the ground.
        assertEquals(expected.getLatitude(), point.latitude(), 1e-7);
        assertEquals(expected.getLongitude(), point.longitude(), 1e-7);
    }

    @Test
    public void routeFromTheServiceDeskToTheFirstAidRoomGoesUpTheStairAndIsDrawn() {
        BRTPoint desk = at(1, 15, 10);
        BRTPoint firstAid = at(2, 50, 6);
        mapView.setRouteStart(desk);
        mapView.setRouteEnd(firstAid);

        offlineManager().requestRoute(desk, firstAid);

        assertEquals(0, failed.size());
        List<BRTRoutePart> parts = solved.get(0).getAllRouteParts();
        // One part for each floor the route crosses, in order: floor 1, then floor 2.
        assertEquals(2, parts.size());
        assertEquals(1, parts.get(0).getFloorInfo().getFloorNumber());
        assertEquals(2, parts.get(1).getFloorInfo().getFloorNumber());
        // up the spiral stair of the atrium: 39 m + 71.5 m, against 83.5 m + 41 m by the lift
        assertAt(desk, parts.get(0).getFirstPoint());
        assertAt(at(1, 24, 40), parts.get(0).getLastPoint());
        assertAt(at(2, 24, 40), parts.get(1).getFirstPoint());
        assertAt(firstAid, parts.get(1).getLastPoint());
        assertEquals(39 + 71.49, solved.get(0).length, 0.01);

        List<Feature> lines = shown(ROUTE);
        assertEquals(2, lines.size());
        assertEquals(1, lines.get(0).getNumberProperty("floor").intValue());
        // The drawn line of the second part has exactly the part's geometry.
        assertEquals(parts.get(1).getRoute(), (LineString) lines.get(1).geometry());
        List<Feature> switches = shown(ROUTE_SWITCH);
        // Two switch features, the first at the stair's spot on floor 1.
        assertEquals(2, switches.size());
        assertAt(at(1, 24, 40), (Point) switches.get(0).geometry());
        // The start and end markers from setRouteStart and setRouteEnd.
        assertEquals(2, shown(ROUTE_MARKER).size());
        List<Feature> arrows = shown(ROUTE_ARROW);
        // More than two arrows, and every one carries floor 1, the floor shown since setup. The
        // floor-2 part gets none.
        assertTrue(arrows.size() > 2);
        for (Feature arrow : arrows) {
            assertEquals(1, arrow.getNumberProperty("floor").intValue());
        }
        // the first stretch heads north from the desk
        assertEquals(0, arrows.get(0).getNumberProperty("rotate").doubleValue(), 1e-6);
    }

    @Test
    public void walkedPartTurnsGreenAndCancelClearsTheRoute() {
        BRTPoint firstAid = at(2, 50, 6);
        offlineManager().requestRoute(at(1, 15, 10), firstAid);
        BRTRouteResult route = solved.get(0);

        // on the second floor, at the atrium's door to the corridor
        mapView.showRoutePassed(at(2, 30, 16));
        List<Feature> passed = shown(ROUTE_PASSED);
        // Two walked pieces: all of the floor-1 part, which lies wholly behind the position, and
        // the floor-2 part up to the position, ending exactly there.
        assertEquals(2, passed.size());
        assertEquals(route.getAllRouteParts().get(0).getRoute(), (LineString) passed.get(0).geometry());
        List<Point> walked = ((LineString) passed.get(1).geometry()).coordinates();
        assertAt(at(2, 30, 16), walked.get(walked.size() - 1));
        assertEquals("rgba(46, 204, 113, 1.000)", mapView.getMap().getLayer("brt-route-passed").getProperty("line-color"));
        assertEquals(30, route.distanceToRouteEnd(at(2, 30, 16)), 0.01);
        // A point 3 m north of the first-aid room must count as at most 5 m from the end.
        assertTrue(route.distanceToRouteEnd(at(2, 50, 9)) <= 5);

        // as BluetoothMapFragment.clearRoute does, then the next position comes
        mapView.setRouteStart(null);
        mapView.setRouteEnd(null);
        mapView.setRouteResult(null);
        // A new position after the route is cleared must draw no walked part again; all five
        // sources are then empty.
        mapView.showRoutePassed(firstAid);

        assertTrue(shown(ROUTE).isEmpty());
        assertTrue(shown(ROUTE_SWITCH).isEmpty());
        assertTrue(shown(ROUTE_ARROW).isEmpty());
        assertTrue(shown(ROUTE_MARKER).isEmpty());
        assertTrue(shown(ROUTE_PASSED).isEmpty());
    }

    @Test
    public void pointsOffTheNetworkOrAnOnlineRouteWithoutLicenceFail() throws Exception {
        BRTMapRouteManager manager = offlineManager();
        // x = 180 lies off the network, so the end fails. The next request starts on floor 3,
        // which the building's two floors lack, so the start fails. Both errors arrive before
        // requestRoute returns.
        manager.requestRoute(at(1, 15, 10), at(1, 180, 10));
        manager.requestRoute(at(3, 15, 10), at(1, 50, 6));
        assertEquals(2, failed.size());
        assertTrue(failed.get(0).getMessage(), failed.get(0).getMessage().contains("end is outside"));
        assertTrue(failed.get(1).getMessage(), failed.get(1).getMessage().contains("start is outside"));

        // Port 0 lets the system choose a free loopback port; MapVendorReplacement adds its
        // handlers to this server.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        MapVendorReplacement.register(server);
        server.start();
        try {
            // Sets zalvania.server to the local server's address before the online manager is
            // built.
            System.setProperty("zalvania.server", "http://127.0.0.1:" + server.getAddress().getPort());
            BRTMapRouteManager online = new BRTMapRouteManager(mapView.getBuilding(), "watermuseum", mapView.getFloorList(), true);
            online.addRouteManagerListener(listener);
            online.requestRoute(at(1, 15, 10), at(2, 50, 6));
            // The online answer comes on another thread, so the test polls up to 100 × 50 ms = 5 s
            // for the third error.
            for (int i = 0; i < 100 && failed.size() < 3; i++) {
                Thread.sleep(50);
            }
        } finally {
            // The server is stopped even when the wait throws.
            server.stop(0);
        }
        assertEquals(3, failed.size());
        // The replacement refuses the online route with 401, so no route is ever solved.
        assertTrue(failed.get(2).getMessage(), failed.get(2).getMessage().contains("401"));
        assertTrue(solved.isEmpty());
    }
}
