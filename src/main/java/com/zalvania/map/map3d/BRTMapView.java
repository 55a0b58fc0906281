/*
 * Extends the Mapbox map view to show one building's indoor map: its floors, a user location dot,
 * and a navigation route with start, end and floor-switch markers plus animated arrows. The
 * constructors adjust the Mapbox options and logo, load the bundled style and request the map.
 * init then starts the offline loader and, in online mode, the online one. The loader callbacks
 * and the map-ready callback each post to the handler and call checkMapInit. Only once the map,
 * the chosen source and the needed results all exist does it add the sources, images and layer
 * manager and tell listeners. Most other public methods assume that step has run.
 */
package com.zalvania.map.map3d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalvania.map.map3d.entity.BRTFloorInfo;
import com.zalvania.map.map3d.entity.BRTPoi;
import com.zalvania.map.map3d.entity.BRTPoint;
import com.zalvania.map.map3d.layer.BRTVectorTiledMapLayersManager;
import com.zalvania.map.map3d.loader.BRTMapOfflineLoader;
import com.zalvania.map.map3d.loader.BRTMapOfflineResult;
import com.zalvania.map.map3d.loader.BRTMapOnlineLoader;
import com.zalvania.map.map3d.loader.BRTMapOnlineResult;
import com.zalvania.map.map3d.route.BRTDirectionalHint;
import com.zalvania.map.map3d.route.BRTRoutePart;
import com.zalvania.map.map3d.route.BRTRouteResult;
import com.zalvania.map.map3d.utils.AssetsUtils;
import com.zalvania.map.map3d.utils.BRTConvert;
import com.zalvania.mapdata.BRTBuilding;
import com.zalvania.statistic.BRTStatistic;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.R;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.MapboxMapOptions;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.widgets.CompassView;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.BackgroundLayer;
import com.mapbox.mapboxsdk.style.layers.FillExtrusionLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;
import com.mapbox.mapboxsdk.style.sources.VectorSource;
import com.vividsolutions.jts.algorithm.Angle;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.LineSegment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

import static com.mapbox.mapboxsdk.style.expressions.Expression.all;
import static com.mapbox.mapboxsdk.style.expressions.Expression.eq;
import static com.mapbox.mapboxsdk.style.expressions.Expression.get;

/**
 * Overlay data lives in GeoJSON sources that initMapSource creates once. Every update method
 * builds a whole new FeatureCollection and replaces the source's content instead of editing single
 * features.
 */
public class BRTMapView extends MapView {
    public final static String TAG = "BRTMapView";

    static {
        // Loads the native library when the class is first initialized. If the library cannot be
        // found, class initialization fails with UnsatisfiedLinkError and no instance can be
        // constructed.
        System.loadLibrary("BRTMapSDK");
    }

    // 地图展示模式，显示带透视效果的3D地图
    public static final int DISPLAY_MODE_3D = 0;

    // 地图展示模式，显示不带透视效果的3D地图（类平面视图）
    public static final int DISPLAY_MODE_3D_PLANE = 1;

    // 地图展示模式，显示2D地图
    public static final int DISPLAY_MODE_2D = 2;

    // 在线加载地图
    public static final int MAP_LOAD_MODE_ONLINE = 1;

    // 离线加载地图
    public static final int MAP_LOAD_MODE_OFFLINE = 0;

    /**
     * Property keys on map features. The tap handler and POI conversion read NAME, floor, POI_ID,
     * layer and CATEGORY_ID, and the route and marker features built here are tagged with floor.
     */
    public static final String KEY_ATTRIBUTE_NAME = "NAME";

    public static final String KEY_ATTRIBUTE_FLOOR = "floor";

    public static final String KEY_ATTRIBUTE_FLOOR_ID = "FLOOR_ID";

    public static final String KEY_ATTRIBUTE_EXTRUSION = "extrusion";

    public static final String KEY_ATTRIBUTE_LAYER = "layer";

    public static final String KEY_ATTRIBUTE_POI_ID = "POI_ID";

    public static final String KEY_ATTRIBUTE_CATEGORY_ID = "CATEGORY_ID";

    public static final String KEY_ATTRIBUTE_GEO_ID = "GEO_ID";

    public static final String KEY_ATTRIBUTE_BUILDING_ID = "BUILDING_ID";

    /**
     * Assigned on the handler thread by the map-ready callback and null until then, so methods
     * that call getMap() earlier throw NullPointerException.
     */
    private MapboxMap map;

    private ImageView logoView;

    /**
     * Bound to the looper of the thread that constructs the view. Loader and map-ready callbacks
     * are re-posted here, and the arrow animation schedules itself on it.
     */
    private Handler handler = new Handler();

    // 地图加载类型，在线或离线
    private int mapLoadMode = MAP_LOAD_MODE_OFFLINE;

    /**
     * The offline loader is created on every init call; the online one is created only in online
     * mode.
     */
    private BRTMapOfflineLoader mapLoaderOffline;

    private BRTMapOnlineLoader mapLoaderOnline;

    /**
     * checkMapInit requires the offline result in both modes and also the online result in online
     * mode.
     */
    private BRTMapOfflineResult mapOfflineResult;

    private BRTMapOnlineResult mapOnlineResult;

    // 地图数据源，null表示尚未加载
    private Source mapSource = null;

    /**
     * Overlay sources are all null until initMapSource runs. The update methods return early while
     * their source is null, so values set before the map loads are stored but drawn only when a
     * later setter or update runs again.
     */
    private GeoJsonSource locationSource;

    /**
     * routeSource holds the route lines, routeSymbolSource the floor-switch markers and
     * routePassedSource the part already walked. routeSymbolSource is assigned in the same step as
     * routeSource, so the single null check on routeSource covers both.
     */
    private GeoJsonSource routeSource, routeSymbolSource, routePassedSource;

    private GeoJsonSource multipleRouteSource, multipleRouteSymbolSource;

    private GeoJsonSource routeArrowSource;

    private GeoJsonSource routeMarkerSource;

    private GeoJsonSource customMarkerSource;

    private GeoJsonSource customLabelSource;

    /**
     * Set at the end of initMapSource and checked in checkMapInit. Sources, images and listeners
     * are therefore set up once, even though three callbacks each call checkMapInit.
     */
    private boolean initSuccess = false;

    // 当前显示的楼层信息
    private BRTFloorInfo currentFloor = null;

    // 加载的楼层信息列表
    private LinkedList<BRTFloorInfo> floorList = new LinkedList<>();

    private CompassView compassView;

    /**
     * Comes from whichever loader matches mapLoadMode. Its tdMin and tdMax decide the zoom limits
     * in initMapSource and _setFloor.
     */
    private BRTBuilding mBuilding;

    /**
     * Created in initMapSource. The color, icon and highlight methods call it without a null
     * check, so they require initialization to have completed.
     */
    private BRTVectorTiledMapLayersManager layersManager = null;

    private BRTPoint locationPoint;
    /**
     * Each image-name field starts at a key whose bitmap initMapFacilityImageSource registers. A
     * custom bitmap replaces the name with a random UUID. The name is compared with the default
     * key to decide whether the previous image must be removed from the style.
     */
    private String locationImageName = "0bb55ccd-1e00-415d-a615-f5046b5ace70";
    /**
     * Last heading passed to processDeviceRotation; it is written into the location feature as
     * image-rotate.
     */
    private double locationRotate;

    // 路线起点，用于显示起点标记
    private BRTPoint routeStartPoint;
    private String routeStartImageName = "7fadf319-a8bd-49af-aa5b-a17a6f894705";

    // 路线终点，用于显示终点标记
    private BRTPoint routeEndPoint;
    private String routeEndImageName = "82cc581c-84dc-47fc-a8f3-54032e2cc01d";

    private String routeSwitchImageName = "8c99b79e-1370-4778-a9c6-b59999fe5441";

    // 路线箭头参数
    private double routeArrowSpacing = 5;
    /**
     * Arrow animation state. The spacing is overwritten with the camera zoom on each update. The
     * offset advances by speed times elapsed seconds and wraps to 0 at the spacing. All three are
     * in the projected units of the route's JTS coordinates.
     */
    private double routeArrowOffset = 0;
    private double routeArrowSpeed = 3;

    // 地图当前显示的路线
    private BRTRouteResult routeResult;

    // 地图当前显示的多段路线
    private BRTRouteResult multipleRouteResult;

    /**
     * Listeners are notified in registration order. addMapListener skips one already present, so
     * each listener is called once per event.
     */
    private List<BRTMapViewListener> listeners = new LinkedList<>();

    // 当前的地图展示模式
    private int displayMode;

    // 最近的日志记录
    private LinkedList<String> debugLogs = new LinkedList<>();

    /**
     * Local copy of what was last highlighted; each highlight call replaces it rather than adding
     * to it.
     */
    private LinkedList<BRTPoi> highlightList = new LinkedList<>();

    /**
     * Accumulates every icon passed to setCatergoryIcons. A later call with the same category key
     * overwrites the earlier bitmap.
     */
    private Map<String, Bitmap> catergoryIconMap = new HashMap<>();

    /**
     * Timestamp of the previous arrow update. Starting at 0 makes the first elapsed time huge,
     * which pushes the offset past the spacing so it resets to 0.
     */
    private long lastRouteArrowUpdateTimeMillis = 0;

    /**
     * Every constructor runs the same three steps after super: options via reflection, then logo
     * and compass lookup, then the style and async map request.
     */
    public BRTMapView(@NonNull Context context) {
        super(context);
        initMapboxMapOptions();
        initMapboxLog();
        initBRTMap();
    }

    public BRTMapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initMapboxMapOptions();
        initMapboxLog();
        initBRTMap();
    }

    public BRTMapView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMapboxMapOptions();
        initMapboxLog();
        initBRTMap();
    }

    public BRTMapView(@NonNull Context context, @Nullable MapboxMapOptions options) {
        super(context, options);
        initMapboxMapOptions();
        initMapboxLog();
        initBRTMap();
    }

    /**
     * 配置Mapbox参数
     */
    private void initMapboxMapOptions() {
        // Reaches MapView's private options object by reflection to turn on texture mode, turn off
        // attribution and set the local ideograph font. Any failure, such as the field being
        // absent, only prints the stack trace and leaves the options as they were.
        try {
            Field mapboxMapOptionsField = MapView.class.getDeclaredField("mapboxMapOptions");
            mapboxMapOptionsField.setAccessible(true);

            MapboxMapOptions mapboxMapOptions = (MapboxMapOptions) mapboxMapOptionsField.get(this);
            mapboxMapOptions.textureMode(true);
            mapboxMapOptions.attributionEnabled(false);
            mapboxMapOptions.localIdeographFontFamily("Droid Sans");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initMapboxLog() {
        try {
            // The logo and compass are child views of the base MapView, looked up by Mapbox
            // resource ids. The logo gets a fixed width of 200 pixels and a replacement drawable.
            // A missing view throws inside the try and is only printed.
            logoView = (ImageView) findViewById(R.id.logoView);
            compassView = (CompassView) findViewById(R.id.compassView);
            int width = 200;
            int height = FrameLayout.LayoutParams.WRAP_CONTENT;
            logoView.setImageResource(com.zalvania.map3d.R.drawable.zs_logo);
            logoView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hook called with the full image map just before it is added to the style, so a subclass may
     * add or replace entries. It runs on the handler thread inside initMapFacilityImageSource.
     */
    protected void onPrepareMapImages(Map<String, Bitmap> images) {
    }

    public void init(String appKey, String appSecret) {
        init(appKey, appSecret, MAP_LOAD_MODE_OFFLINE);
    }

    /**
     * @param mapLoadMode 地图加载方式，支持在线和本地加载，默认该方式为本地加载
     *                    {@link #MAP_LOAD_MODE_ONLINE}在线加载
     *                    {@link #MAP_LOAD_MODE_OFFLINE}本地加载
     * @param appKey      本地加载为开发者的AppKey，在线加载为开发者注册拿到的授权AppKey
     * @param appSecret   本地加载为开发者的AppSecret，在线加载为开发者注册拿到的授权AppSecret
     */
    public void init(String appKey, String appSecret, int mapLoadMode) {
        // Any value other than MAP_LOAD_MODE_ONLINE is normalized to offline; passing 5, for
        // example, stores 0. The online test below reads the parameter rather than the field,
        // which gives the same result because only non-online values are rewritten.
        this.mapLoadMode = mapLoadMode;

        if (this.mapLoadMode != MAP_LOAD_MODE_ONLINE) {
            this.mapLoadMode = MAP_LOAD_MODE_OFFLINE;
        }

        if (mapLoadMode == MAP_LOAD_MODE_ONLINE) {
            mapLoaderOnline = new BRTMapOnlineLoader(getContext(), appKey, appSecret, brtMapOnlineLoadCallback);
            mapLoaderOnline.start();
        }

        // The offline loader runs in both modes because checkMapInit always waits for
        // mapOfflineResult. In online mode its building data is not used, and the online result
        // supplies the building.
        mapLoaderOffline = new BRTMapOfflineLoader(getContext(), appKey, appSecret, mapOfflineLoadCallback);
        mapLoaderOffline.start();
    }

    public MapboxMap getMap() {
        return map;
    }

    /**
     * All callbacks arrive on the handler thread. mapViewDidLoad gets null on success, or an Error
     * built from a loader exception's message. onPoiSelected gets the filtered POIs under a tap,
     * sorted by layer value with the highest first.
     */
    public interface BRTMapViewListener {
        void mapViewDidLoad(BRTMapView brtMapView, Error error);

        void onClickAtPoint(BRTMapView mapView, BRTPoint point);

        void onFinishLoadingFloor(BRTMapView mapView, BRTFloorInfo floor);

        void onPoiSelected(BRTMapView mapView, List<BRTPoi> poiList);
    }

    public void addMapListener(BRTMapViewListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMapListener(BRTMapViewListener listener) {
        listeners.remove(listener);
    }

    /**
     * 设置地图展示的模式
     *
     * @param displayMode 地图展示的模式
     *                    {@link #DISPLAY_MODE_3D}带有透视效果的3D地图
     *                    {@link #DISPLAY_MODE_3D_PLANE}不带透视效果的3D地图
     *                    {@link #DISPLAY_MODE_2D}2D地图
     */
    public void setDisplayMode(int displayMode) {
        // The field starts at 0, which equals DISPLAY_MODE_3D, so a first call with 3D returns
        // here without touching the camera. Values other than 2D and 3D_PLANE fall through to 3D;
        // 7, for example, becomes DISPLAY_MODE_3D.
        if (this.displayMode == displayMode) {
            return;
        }

        if (displayMode == DISPLAY_MODE_2D) {
            this.displayMode = DISPLAY_MODE_2D;
        } else if (displayMode == DISPLAY_MODE_3D_PLANE) {
            this.displayMode = DISPLAY_MODE_3D_PLANE;
        } else {
            this.displayMode = DISPLAY_MODE_3D;
        }

        updateDisplayMode();
    }

    private void updateDisplayMode() {
        // Requires the map to be ready. Both branches keep zoom and bearing and ease over 500 ms.
        // 2D disables the shove gesture and eases to tilt 0; the two 3D modes enable it and ease
        // to tilt 60.
        final CameraPosition oldCameraPosition = getMap().getCameraPosition();

        if (displayMode == DISPLAY_MODE_2D) {
            getMap().getGesturesManager().getShoveGestureDetector().setEnabled(false);

            getMap().easeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                    .zoom(oldCameraPosition.zoom)
                    .bearing(oldCameraPosition.bearing)
                    .tilt(0)
                    .build()), 500);
        } else {
            getMap().getGesturesManager().getShoveGestureDetector().setEnabled(true);

            getMap().easeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                    .zoom(oldCameraPosition.zoom)
                    .bearing(oldCameraPosition.bearing)
                    .tilt(60)
                    .build()), 500);
        }

        // Extrusion is hidden through opacity instead of removing the layer. 3D_PLANE therefore
        // keeps the 60-degree tilt but draws flat, and switching back to 3D restores opacity 1. If
        // the style has no such layer, this step is skipped.
        FillExtrusionLayer fillExtrusionLayer = (FillExtrusionLayer) getMap().getLayer("layer_building_extrusion");
        if (fillExtrusionLayer != null) {
            if (displayMode == DISPLAY_MODE_3D_PLANE || displayMode == DISPLAY_MODE_2D) {
                fillExtrusionLayer.setProperties(PropertyFactory.fillExtrusionOpacity(0f));
            } else {
                fillExtrusionLayer.setProperties(PropertyFactory.fillExtrusionOpacity(1f));
            }
        }
    }

    public int getDisplayMode() {
        return displayMode;
    }

    /**
     * Silently ignored before the map is ready, or when the style's background layer is missing or
     * of another type.
     */
    public void setMapBackground(int color) {
        if (map == null) {
            return;
        }

        Layer backgroundLayer = map.getLayer("background");
        if (backgroundLayer == null || !(backgroundLayer instanceof BackgroundLayer)) {
            return;
        }

        backgroundLayer.setProperties(PropertyFactory.backgroundColor(color));
    }

    public List<BRTFloorInfo> getFloorList() {
        // Returns a copy, so callers cannot change the list that the setFloor overloads search.
        return new LinkedList<>(floorList);
    }

    public BRTFloorInfo getCurrentFloor() {
        return currentFloor;
    }

    /**
     * Shared by the setFloor overloads. It switches the layer manager to the floor, stores it,
     * bounds and fits the camera to the floor's extent, may fix zoom limits, notifies listeners,
     * and restarts the arrow update for the new floor.
     */
    private void _setFloor(BRTFloorInfo floorInfo) {
        if (layersManager != null) {
            layersManager.setFloor(floorInfo);
        }

        currentFloor = floorInfo;

        // The corners are built crosswise, but each LatLng contributes only one value per axis.
        // from(north, east, south, west) takes north from Ymax, east from Xmax, south from Ymin
        // and west from Xmin, which spans the floor's full x and y extent.
        final LatLng latLngMin = BRTConvert.toLatLng(floorInfo.getXmax(), floorInfo.getYmin());
        final LatLng latLngMax = BRTConvert.toLatLng(floorInfo.getXmin(), floorInfo.getYmax());

        LatLngBounds latLngBounds = LatLngBounds.from(
                latLngMax.getLatitude(),
                latLngMin.getLongitude(),
                latLngMin.getLatitude(),
                latLngMax.getLongitude()
        );
        // Confines the camera target to the floor rectangle, then jumps to the position that fits
        // that rectangle with no padding.
        map.setLatLngBoundsForCameraTarget(latLngBounds);
        CameraPosition initialPosition = map.getCameraForLatLngBounds(latLngBounds, new int[]{0, 0, 0, 0});
        map.setCameraPosition(initialPosition);

        // 在线加载且建筑未配置缩放范围时，以当前缩放级别为基准限定缩放范围
        if (mBuilding.getTdMax() ==0 && mBuilding.getTdMin() == 0 &&mapLoadMode == MAP_LOAD_MODE_ONLINE ) {
            CameraPosition cameraPosition = map.getCameraPosition();
            System.out.println("_setFloor: "+cameraPosition);
            // Truncates to an integer zoom and allows from just below it to three levels above. A
            // fitted zoom of 17.6 gives 17, so the minimum becomes 16.9999999 and the maximum 20.
            // This runs on every floor change, so the limits are recomputed from each floor's fit.
            double zoom = (int)cameraPosition.zoom;
            map.setMinZoomPreference(zoom - 0.0000001);
            map.setMaxZoomPreference(zoom + 3);

        }

        // Listeners hear onFinishLoadingFloor after the camera and zoom limits are set, so getZoom
        // and getCurrentFloor already reflect the new floor inside the callback.
        for (BRTMapViewListener listener : listeners) {
            listener.onFinishLoadingFloor(this, currentFloor);
        }

        updateRouteArrowSource();
    }

    private void addDebugArea(LatLng latLng0, LatLng latLng1) {
        List<Polyline> polylines = getMap().getPolylines();
        for (Polyline polyline : polylines) {
            getMap().removePolyline(polyline);
        }

        LatLng latLng00 = new LatLng(latLng0.getLatitude(), latLng1.getLongitude());
        LatLng latLng11 = new LatLng(latLng1.getLatitude(), latLng0.getLongitude());

        polylines.clear();

        getMap().addPolyline(new PolylineOptions().color(0xffff0000).add(latLng0, latLng00));
        getMap().addPolyline(new PolylineOptions().color(0xff00ff00).add(latLng00, latLng1));
        getMap().addPolyline(new PolylineOptions().color(0xff0000ff).add(latLng1, latLng11));
        getMap().addPolyline(new PolylineOptions().color(0xffff00ff).add(latLng11, latLng0));
    }

    /**
     * Finds the floor with indexOf, which uses equals(), then keeps the stored instance so
     * currentFloor always refers to an element of floorList. The identity check avoids refitting
     * the camera when the floor is already shown. Returns false for null or an unknown floor.
     */
    public boolean setFloor(BRTFloorInfo floorInfo) {
        if (floorInfo == null) {
            return false;
        }

        int i = floorList.indexOf(floorInfo);
        if (i == -1) {
            return false;
        }

        floorInfo = floorList.get(i);

        if (floorInfo == currentFloor) {
            return true;
        }

        _setFloor(floorInfo);

        return true;
    }

    /**
     * Picks the first floor whose non-empty name equals floorName exactly; floors without a name
     * are skipped. A null or empty argument returns false.
     */
    public boolean setFloor(String floorName) {
        if (TextUtils.isEmpty(floorName)) {
            return false;
        }

        BRTFloorInfo targetFloorInfo = null;
        for (BRTFloorInfo floorInfo : floorList) {
            if (TextUtils.isEmpty(floorInfo.getFloorName())) {
                continue;
            }

            if (floorInfo.getFloorName().equals(floorName)) {
                targetFloorInfo = floorInfo;
                break;
            }
        }

        if (targetFloorInfo == null) {
            return false;
        }

        if (targetFloorInfo == currentFloor) {
            return true;
        }

        _setFloor(targetFloorInfo);

        return true;
    }

    /**
     * The first floor with the given number wins. Unlike the other overloads, this calls _setFloor
     * even when the match is already current, so the camera is refitted and onFinishLoadingFloor
     * fires again.
     */
    public boolean setFloorByNumber(int floorNumber) {
        BRTFloorInfo targetFloorInfo = null;
        for (BRTFloorInfo floorInfo : floorList) {
            if (floorInfo.getFloorNumber() == floorNumber) {
                targetFloorInfo = floorInfo;
                break;
            }
        }

        if (targetFloorInfo == null) {
            return false;
        }

        _setFloor(targetFloorInfo);

        return true;
    }

    /**
     * 设置用户当前位置
     *
     * @param point 用户当前位置
     */
    public void setLocation(BRTPoint point) {
        // A non-null point is remembered and drawn with the current image name, its floor and the
        // rotation. A null point clears locationPoint and writes a feature at longitude 0,
        // latitude 0 with no properties, so it carries neither image nor floor.
        JsonObject geoJsonProperties = new JsonObject();

        if (point != null) {
            locationPoint = point;

            geoJsonProperties.addProperty("image-normal", locationImageName);
            geoJsonProperties.addProperty("floor", point.getFloorNumber());
            geoJsonProperties.addProperty("image-rotate", (float) locationRotate);
        } else {
            point = new BRTPoint(0, 0.0, 0.0);
            locationPoint = null;
        }

        // Before initMapSource the point is only stored. processDeviceRotation and
        // setLocationImage call setLocation again with the stored point.
        if (locationSource == null) return;

        Feature feature = Feature.fromGeometry(Point.fromLngLat(point.getLongitude(), point.getLatitude()), geoJsonProperties);
        locationSource.setGeoJson(feature);
    }

    public void setLocationImage(Bitmap image) {
        // Removes only a previously added custom image; the default key stays registered. Requires
        // the map to be ready.
        if (!locationImageName.equals("0bb55ccd-1e00-415d-a615-f5046b5ace70")) {
            getMap().removeImage(locationImageName);
        }

        if (image == null) {
            locationImageName = "0bb55ccd-1e00-415d-a615-f5046b5ace70";
        } else {
            // A fresh UUID for each custom bitmap keeps the new key distinct from the one just
            // removed.
            locationImageName = UUID.randomUUID().toString();
            getMap().addImage(locationImageName, image);
        }

        setLocation(locationPoint);
    }

    /**
     * Stores the angle and redraws the location. With no stored location, the call only rewrites
     * the empty feature.
     */
    public void processDeviceRotation(double angle) {
        locationRotate = angle;
        setLocation(locationPoint);
    }

    /**
     * Replaces the floors with the loader's list and records its source. Called from the loader
     * callback matching mapLoadMode, before checkMapInit.
     */
    private void initBuildingInfo(BRTBuilding building, List<BRTFloorInfo> floorInfos, Source mapSource) {
        mBuilding = building;

        floorList.clear();
        floorList.addAll(floorInfos);

        this.mapSource = mapSource;
    }

    /**
     * 初始化地图配套图片源
     */
    private void initMapFacilityImageSource() {
        // If either asset is missing, the method ends without registering anything, neither
        // sprites nor the default marker images.
        JSONObject spriteJson = AssetsUtils.getJsonObject(getContext(), "BrtMapSprite2x.json");
        if (spriteJson == null) {
            return;
        }

        Bitmap spriteImage = AssetsUtils.getBitmap(getContext(), "BrtMapSprite2x.png");
        if (spriteImage == null) {
            return;
        }

        try {
            HashMap<String, Bitmap> images = new HashMap<>();
            // Each JSON key names a sprite whose x, y, width and height give the rectangle cut
            // from the sheet. An entry with x 10, y 20, width 32 and height 32, for example,
            // yields a 32-by-32 bitmap whose top-left corner is pixel (10, 20).
            Iterator<String> sprites = spriteJson.keys();
            while (sprites.hasNext()) {
                String spriteName = sprites.next();
                JSONObject spriteInfo = spriteJson.getJSONObject(spriteName);
                Bitmap image = Bitmap.createBitmap(spriteImage,
                        spriteInfo.getInt("x"),
                        spriteInfo.getInt("y"),
                        spriteInfo.getInt("width"),
                        spriteInfo.getInt("height"));
                images.put(spriteName, image);
            }

            // 默认当前位置 “点”
            images.put("0bb55ccd-1e00-415d-a615-f5046b5ace70",
                    AssetsUtils.getBitmap(getContext(), "default_location.png"));

            // 默认路线起点Marker
            images.put("7fadf319-a8bd-49af-aa5b-a17a6f894705",
                    AssetsUtils.getBitmap(getContext(), "default_route_start.png"));
            // 默认路线终点Marker
            images.put("82cc581c-84dc-47fc-a8f3-54032e2cc01d",
                    AssetsUtils.getBitmap(getContext(), "default_route_end.png"));
            // 默认路线转折Marker
            images.put("8c99b79e-1370-4778-a9c6-b59999fe5441",
                    AssetsUtils.getBitmap(getContext(), "default_route_switch.png"));

            // 默认路线箭头
            images.put("d3db4ef0-ab9e-4da7-8a2a-52bbf5400afc",
                    AssetsUtils.getBitmap(getContext(), "default_route_arrow.png"));
            // Two extra arrow bitmaps are registered beside the default arrow. The keys of the
            // default images match the initial values of the image-name fields, so overlays have
            // an image before any custom bitmap is set.
            images.put("930b94ec-31dd-4ac2-91e3-b49398749e43",
                    AssetsUtils.getBitmap(getContext(), "default_route_arrow_1.png"));
            images.put("48e6a694-89fc-4726-b98a-8877ef528cef",
                    AssetsUtils.getBitmap(getContext(), "default_route_arrow_2.png"));

            // The hook runs after the sprites and defaults are in the map, so a subclass entry
            // with the same key replaces them. addImages then registers everything in one call.
            // Because it sits in the same try, an error in any sprite entry skips registering all
            // of them.
            onPrepareMapImages(images);

            map.addImages(images);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs whether or not the try block failed.
        spriteImage.recycle();
    }

    /**
     * 设置用于高亮POI集合的颜色
     *
     * @param color 高亮颜色
     */
    public void setHighLightColor(int color) {
        // Delegates to the layer manager, which exists only after initialization.
        layersManager.setHighLightColor(color);
    }

    public int getHighLightColor() {
        return layersManager.getHighLightColor();
    }

    /**
     * 设置地图类别图标
     *
     * @param catergoryIcons 类别图片map集合，其中key对应poi的categoryID；传null时不做任何处理
     */
    public void setCatergoryIcons(HashMap<String, Bitmap> catergoryIcons) {
        // Icons are added to the style under their category keys and merged into catergoryIconMap.
        // The whole merged map, not just the new entries, is then passed to the layer manager.
        if (catergoryIcons == null) {
            return;
        }

        getMap().addImages(catergoryIcons);
        catergoryIconMap.putAll(catergoryIcons);
        layersManager.setCategoryIcons(catergoryIconMap);
    }

    /**
     * 获取地图类别图标
     *
     * @return 已设置的类别图标集合的副本
     */
    public Map<String, Bitmap> getCatergoryIcons() {
        // Returns a new HashMap, so callers that change it do not affect the stored icons.
        return new HashMap<>(catergoryIconMap);
    }

    /**
     * Each highlight call replaces the previous selection. A null argument empties the local list
     * and is still passed to the layer manager.
     */
    public void highlightPoi(BRTPoi poi) {
        highlightList.clear();
        if (poi != null) highlightList.add(poi);
        layersManager.setHighlight(poi);
    }

    /**
     * Copies the POIs into highlightList but hands the caller's own list to the layer manager.
     */
    public void highlightPois(List<BRTPoi> highlights) {
        highlightList.clear();
        if (highlights != null) highlightList.addAll(highlights);
        layersManager.setHighlightList(highlights);
    }

    public void highlightPois(List<BRTPoi> highlights, Map<BRTPoi, Integer> style) {
        highlightList.clear();
        if (highlights != null) highlightList.addAll(highlights);
        layersManager.setHighlightList(highlights, style);
    }

    /**
     * 设置路线起点
     *
     * @param point 起点位置
     */
    public void setRouteStart(BRTPoint point) {
        // Both endpoints are rebuilt on every change, so setting the start keeps the current end
        // marker.
        routeStartPoint = point;
        updateRouteMarkerSource();
    }

    /**
     * 设置路线起点图标
     *
     * @param image 起点图标
     */
    public void setRouteStartSymbol(Bitmap image) {
        // Uses the same replace-or-restore scheme as setLocationImage: only a custom image is
        // removed, and null restores the default key.
        if (!routeStartImageName.equals("7fadf319-a8bd-49af-aa5b-a17a6f894705")) {
            getMap().removeImage(routeStartImageName);
        }

        if (image == null) {
            routeStartImageName = "7fadf319-a8bd-49af-aa5b-a17a6f894705";
        } else {
            routeStartImageName = UUID.randomUUID().toString();
            getMap().addImage(routeStartImageName, image);
        }

        updateRouteMarkerSource();
    }

    /**
     * 设置路线终点
     *
     * @param point 终点位置
     */
    public void setRouteEnd(BRTPoint point) {
        routeEndPoint = point;
        updateRouteMarkerSource();
    }

    /**
     * 设置路线终点图标
     *
     * @param image 终点图标
     */
    public void setRouteEndSymbol(Bitmap image) {
        if (!routeEndImageName.equals("82cc581c-84dc-47fc-a8f3-54032e2cc01d")) {
            getMap().removeImage(routeEndImageName);
        }

        if (image == null) {
            routeEndImageName = "82cc581c-84dc-47fc-a8f3-54032e2cc01d";
        } else {
            routeEndImageName = UUID.randomUUID().toString();
            getMap().addImage(routeEndImageName, image);
        }

        updateRouteMarkerSource();
    }

    /**
     * The switch image is drawn on route floor-switch markers, so this rebuilds the route sources.
     * Markers of the multiple-route overlay keep the old name until
     * updateMultipleRouteResultSource runs again.
     */
    public void setRouteSwitchSymbol(Bitmap image) {
        if (!routeSwitchImageName.equals("8c99b79e-1370-4778-a9c6-b59999fe5441")) {
            getMap().removeImage(routeSwitchImageName);
        }

        if (image == null) {
            routeSwitchImageName = "8c99b79e-1370-4778-a9c6-b59999fe5441";
        } else {
            routeSwitchImageName = UUID.randomUUID().toString();
            getMap().addImage(routeSwitchImageName, image);
        }

        updateRouteResultSource();
    }

    /**
     * 更新起点和终点标记
     */
    private void updateRouteMarkerSource() {
        // Builds zero, one or two point features, each with its image name and floor. With neither
        // endpoint set, the source gets an empty collection, which removes both markers.
        List<Feature> features = new LinkedList<>();

        if (routeStartPoint != null) {
            JsonObject geoJsonProperties = new JsonObject();
            geoJsonProperties.addProperty("image-normal", routeStartImageName);
            geoJsonProperties.addProperty("floor", routeStartPoint.getFloorNumber());
            Feature feature = Feature.fromGeometry(Point.fromLngLat(routeStartPoint.getLongitude(), routeStartPoint.getLatitude()), geoJsonProperties);
            features.add(feature);
        }

        if (routeEndPoint != null) {
            JsonObject geoJsonProperties = new JsonObject();
            geoJsonProperties.addProperty("image-normal", routeEndImageName);
            geoJsonProperties.addProperty("floor", routeEndPoint.getFloorNumber());
            Feature feature = Feature.fromGeometry(Point.fromLngLat(routeEndPoint.getLongitude(), routeEndPoint.getLatitude()), geoJsonProperties);
            features.add(feature);
        }

        // Checked after the features are built, so a call before initialization draws nothing; the
        // points stay stored for later updates.
        if (routeMarkerSource == null) return;
        FeatureCollection collection = FeatureCollection.fromFeatures(features);
        routeMarkerSource.setGeoJson(collection);
    }

    /**
     * 展示路线
     *
     * @param result 路线结果
     */
    public void setRouteResult(BRTRouteResult result) {
        // Order matters here. The route and arrows are redrawn first, then the multiple-route
        // overlay, because that overlay skips whichever result is now routeResult.
        routeResult = result;

        updateRouteResultSource();
        updateRouteArrowSource();

        updateMultipleRouteResultSource();
    }

    public BRTRouteResult getRouteResult() {
        return routeResult;
    }

    /**
     * 展示已经走过的路线
     *
     * @param point 当前位置点，如果为null，则表示不显示已经走过的路线
     */
    public void showRoutePassed(BRTPoint point) {
        // A null point clears the passed overlay.
        updateRoutePassedSource(point);
    }

    /**
     * For each route part, adds a line tagged with its floor. It also adds a switch marker at the
     * part's first point if a previous part exists, and at its last point if a next part exists.
     * Part A on floor 1 followed by part B on floor 2 gives one marker at A's end on floor 1 and
     * one at B's start on floor 2.
     */
    private void updateRouteResultSource() {
        if (routeSource == null) return;

        List<Feature> features = new LinkedList<>();
        List<Feature> swFeatures = new LinkedList<>();

        if (routeResult != null) {
            for (BRTRoutePart routePart : routeResult.getAllRouteParts()) {
                com.google.gson.JsonObject geoJsonProperties = new com.google.gson.JsonObject();
                geoJsonProperties.addProperty(KEY_ATTRIBUTE_FLOOR, routePart.getMapInfo().getFloorNumber());

                com.mapbox.geojson.Feature feature = com.mapbox.geojson.Feature.fromGeometry(routePart.getRoute(), geoJsonProperties);
                features.add(feature);

                com.google.gson.JsonObject swGeoJsonProperties = new com.google.gson.JsonObject();
                swGeoJsonProperties.addProperty(KEY_ATTRIBUTE_FLOOR, routePart.getMapInfo().getFloorNumber());
                swGeoJsonProperties.addProperty("image-normal", routeSwitchImageName);

                if (routePart.getPreviousPart() != null) {
                    Feature swFeature = Feature.fromGeometry(routePart.getRoute().coordinates().get(0), swGeoJsonProperties);
                    swFeatures.add(swFeature);
                }

                // With a single coordinate the last point equals the first, so no second marker is
                // added on the same spot.
                if (routePart.getNextPart() != null
                        && routePart.getRoute().coordinates().size() > 1) {
                    Feature swFeature = Feature.fromGeometry(routePart.getRoute().coordinates().get(routePart.getRoute().coordinates().size() - 1), swGeoJsonProperties);
                    swFeatures.add(swFeature);
                }
            }
        }

        FeatureCollection routeFeatureCollection = FeatureCollection.fromFeatures(features);
        routeSource.setGeoJson(routeFeatureCollection);

        FeatureCollection swFeatureCollection = FeatureCollection.fromFeatures(swFeatures);
        routeSymbolSource.setGeoJson(swFeatureCollection);
    }

    private void updateRouteArrowSource() {
        // Rebuilds arrows only for route parts on the current floor. Without a route or a floor,
        // the source gets an empty collection, which clears the arrows.
        if (routeArrowSource == null) return;

        List<Feature> features = new LinkedList<>();


        if (routeResult != null && currentFloor != null) {
            // The spacing tracks the camera zoom; at zoom 18, for example, an arrow is placed
            // every 18 units along the line.
            routeArrowSpacing = getMap().getCameraPosition().zoom;

            List<BRTRoutePart> routePartList = routeResult.getRoutePartsOnFloor(currentFloor.getFloorNumber());
            if (routePartList != null) {

                // The offset advances with elapsed wall time. At speed 3 and a 200 ms gap it grows
                // by 0.6, and a negative gap from a clock change counts as 0. Once it reaches the
                // spacing it resets to 0, so the arrows slide forward and restart.
                long timeNow = Calendar.getInstance().getTimeInMillis();
                long timeMillis = timeNow - lastRouteArrowUpdateTimeMillis;
                if (timeMillis < 0) {
                    timeMillis = 0;
                }

                routeArrowOffset += routeArrowSpeed * timeMillis / 1000.0;
                if (routeArrowOffset >= routeArrowSpacing) {
                    routeArrowOffset = 0;
                }

                lastRouteArrowUpdateTimeMillis = timeNow;

                // A local copy carries the leftover distance across segments and parts, while the
                // field keeps the animation phase between updates.
                double offset = routeArrowOffset;

                for (BRTRoutePart routePart : routePartList) {
                    Coordinate[] coordinates = routePart.getJtsRoutePart().getRoute().getCoordinates();
                    for (int i = 0; i < coordinates.length - 1; i++) {
                        Coordinate start = coordinates[i];
                        Coordinate end = coordinates[i + 1];

                        LineSegment lineSegment = new LineSegment(start, end);
                        double distance = lineSegment.getLength();

                        // 沿线段按间距放置箭头，剩余偏移量延续到下一线段
                        while (offset <= distance) {
                            // Example: segment length 10, spacing 4 and an incoming offset of 1
                            // give arrows at 1, 5 and 9. The loop exits at 13, and 3 is carried
                            // into the next segment.
                            Coordinate coordinate = lineSegment.pointAlong(offset / distance);

                            JsonObject geoJsonProperties = new JsonObject();
                            geoJsonProperties.addProperty("floor", routePart.getFloorInfo().getFloorNumber());
                            // Converts the JTS angle, measured counterclockwise from the x axis,
                            // into a clockwise-from-north rotation. An eastward segment (0°) gives
                            // 90, and a northward one (90°) gives 0.
                            geoJsonProperties.addProperty("rotate", 90 - Angle.toDegrees(lineSegment.angle()));

                            // Arrows are placed in projected coordinates and converted to
                            // longitude and latitude only for the GeoJSON point.
                            LatLng latLng = BRTConvert.toLatLng(coordinate.x, coordinate.y);
                            Point point = Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude());
                            Feature feature = Feature.fromGeometry(point, geoJsonProperties);
                            features.add(feature);

                            offset += routeArrowSpacing;
                        }

                        offset -= distance;
                    }
                }
            }
        }

        FeatureCollection collection = FeatureCollection.fromFeatures(features);
        routeArrowSource.setGeoJson(collection);

        // While a route is set, this repeats every 200 ms on the handler. Each call from
        // setRouteResult or _setFloor posts its own chain. A chain stops when its next run finds
        // routeResult null, or when onDetachedFromWindow clears the handler.
        if (routeResult != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateRouteArrowSource();
                }
            }, 200);
        }
    }

    /**
     * Draws the walked part: the nearest part cut at the nearest route point, plus all earlier
     * parts. addFirst keeps the order from start to current position; a nearest part P3, for
     * example, gives [P1, P2, partial P3].
     */
    private void updateRoutePassedSource(BRTPoint point) {
        if (routePassedSource == null) return;

        LinkedList<Feature> features = new LinkedList<>();

        // A null point or no route leaves the list empty, which clears the overlay.
        if (point != null && routeResult != null) {
            BRTRoutePart routePart = routeResult.getNearestRoutePart(point, false);
            BRTPoint routePoint = routeResult.getNearestPointOnRoute(point);

            if (routePart != null) {
                LineString routePassed = BRTRouteResult.getSubPolyline(routePart.getRoute(), routePoint);
                // If the cut yields nothing, the earlier parts are still added.
                if (routePassed != null) {
                    JsonObject geoJsonProperties = new JsonObject();
                    geoJsonProperties.addProperty("floor", routePart.getMapInfo().getFloorNumber());

                    Feature feature = Feature.fromGeometry(routePassed, geoJsonProperties);
                    features.addFirst(feature);
                }

                while (routePart.getPreviousPart() != null) {
                    routePart = routePart.getPreviousPart();

                    JsonObject geoJsonProperties = new JsonObject();
                    geoJsonProperties.addProperty("floor", routePart.getMapInfo().getFloorNumber());

                    Feature feature = Feature.fromGeometry(routePart.getRoute(), geoJsonProperties);
                    features.addFirst(feature);
                }
            }
        }

        FeatureCollection collection = FeatureCollection.fromFeatures(features);
        routePassedSource.setGeoJson(collection);
    }

    /**
     * 显示多段路线，与当前路线相同的结果不重复显示
     *
     * @param result 多段路线中的首个路线结果
     */
    public void setMultipleRouteResult(BRTRouteResult result) {
        multipleRouteResult = result;
        updateMultipleRouteResultSource();
    }

    public BRTRouteResult getMultipleRouteResult() {
        return multipleRouteResult;
    }

    /**
     * Walks the chain of results through getNextRouteResult and draws every result except the one
     * that is the same reference as routeResult. Lines and switch markers are built as in
     * updateRouteResultSource. A chain R1, R2, R3 with R2 shown as the route, for example, draws
     * R1 and R3.
     */
    private void updateMultipleRouteResultSource() {
        if (multipleRouteSource == null) return;

        List<Feature> features = new LinkedList<>();
        List<Feature> swFeatures = new LinkedList<>();

        BRTRouteResult multipleRouteResult = this.multipleRouteResult;
        while (multipleRouteResult != null) {
            if (routeResult == multipleRouteResult) {
                multipleRouteResult = multipleRouteResult.getNextRouteResult();
                continue;
            }

            for (BRTRoutePart routePart : multipleRouteResult.getAllRouteParts()) {
                com.google.gson.JsonObject geoJsonProperties = new com.google.gson.JsonObject();
                geoJsonProperties.addProperty(KEY_ATTRIBUTE_FLOOR, routePart.getMapInfo().getFloorNumber());

                com.mapbox.geojson.Feature feature = com.mapbox.geojson.Feature.fromGeometry(routePart.getRoute(), geoJsonProperties);
                features.add(feature);

                com.google.gson.JsonObject swGeoJsonProperties = new com.google.gson.JsonObject();
                swGeoJsonProperties.addProperty(KEY_ATTRIBUTE_FLOOR, routePart.getMapInfo().getFloorNumber());
                swGeoJsonProperties.addProperty("image-normal", routeSwitchImageName);

                if (routePart.getPreviousPart() != null) {
                    Feature swFeature = Feature.fromGeometry(routePart.getRoute().coordinates().get(0), swGeoJsonProperties);
                    swFeatures.add(swFeature);
                }

                if (routePart.getNextPart() != null
                        && routePart.getRoute().coordinates().size() > 1) {
                    Feature swFeature = Feature.fromGeometry(routePart.getRoute().coordinates().get(routePart.getRoute().coordinates().size() - 1), swGeoJsonProperties);
                    swFeatures.add(swFeature);
                }
            }

            multipleRouteResult = multipleRouteResult.getNextRouteResult();
        }

        FeatureCollection routeFeatureCollection = FeatureCollection.fromFeatures(features);
        multipleRouteSource.setGeoJson(routeFeatureCollection);

        FeatureCollection swFeatureCollection = FeatureCollection.fromFeatures(swFeatures);
        multipleRouteSymbolSource.setGeoJson(swFeatureCollection);
    }

    /**
     * The route color accessors delegate to the layer manager and need initialization to be
     * complete.
     */
    public int getRouteColor() {
        return layersManager.getRouteColor();
    }

    public void setRouteColor(int color) {
        layersManager.setRouteColor(color);
    }

    public int getRoutePassedColor() {
        return layersManager.getRoutePassedColor();
    }

    public void setRoutePassedColor(int color) {
        layersManager.setRoutePassedColor(color);
    }

    public int getMultipleRouteColor() {
        return layersManager.getMultipleRouteColor();
    }

    public void setMultipleRouteColor(int color) {
        layersManager.setMultipleRouteColor(color);
    }

    /**
     * Both callbacks hop onto the handler so that loader results and view fields change on the
     * handler's thread. The offline result is always stored, but it supplies the building only in
     * offline mode. Online errors are reported only in online mode; offline errors are reported in
     * both modes, because checkMapInit always needs the offline result.
     */
    private BRTMapOfflineLoader.BRTMapOfflineLoadCallback mapOfflineLoadCallback
            = new BRTMapOfflineLoader.BRTMapOfflineLoadCallback() {
        @Override
        public void onFinish(BRTMapOfflineLoader loader, final BRTMapOfflineResult result) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "地图本地数据加载成功！");
                    mapOfflineResult = result;

                    if (mapLoadMode == MAP_LOAD_MODE_OFFLINE) {
                        initBuildingInfo(result.getBuilding(), result.getFloorList(), result.getMapSource());
                    }

                    checkMapInit();
                }
            });
        }

        @Override
        public void onError(BRTMapOfflineLoader loader, int code, int subCode, final Exception e) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (BRTMapViewListener listener : listeners) {
                        // The exception message can be null, in which case the Error carries no
                        // message.
                        listener.mapViewDidLoad(BRTMapView.this, new Error(e.getMessage()));
                    }
                }
            });
        }
    };

    private BRTMapOnlineLoader.BRTMapOnlineLoadCallback brtMapOnlineLoadCallback
            = new BRTMapOnlineLoader.BRTMapOnlineLoadCallback() {
        @Override
        public void onFinish(BRTMapOnlineLoader loader, final BRTMapOnlineResult result) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "地图在线数据加载成功！");
                    mapOnlineResult = result;

                    if (mapLoadMode == MAP_LOAD_MODE_ONLINE) {
                        initBuildingInfo(result.getBuilding(), result.getFloorList(), result.getMapSource());
                    }
                    checkMapInit();
                }
            });
        }

        @Override
        public void onError(BRTMapOnlineLoader loader, int code, int subCode, final Exception e) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (mapLoadMode == MAP_LOAD_MODE_ONLINE) {
                        for (BRTMapViewListener listener : listeners) {
                            listener.mapViewDidLoad(BRTMapView.this, new Error(e.getMessage()));
                        }
                    }
                }
            });
        }
    };

    /**
     * Stores the map through the handler, like the loader results, so whichever of the three
     * arrivals comes last completes initialization in checkMapInit.
     */
    private OnMapReadyCallback onMapReadyCallback = new OnMapReadyCallback() {
        @Override
        public void onMapReady(final MapboxMap mapboxMap) {
            Log.d(TAG, "地图初始化成功！");

            handler.post(new Runnable() {
                @Override
                public void run() {
                    map = mapboxMap;
                    checkMapInit();
                }
            });
        }
    };

    private void initBRTMap() {
        // Loads the style bundled in the app assets; the map-ready callback completes
        // initialization later.
        setStyleUrl("asset://BrtMapDefaultStyle.json");
        getMapAsync(onMapReadyCallback);
    }

    /**
     * Runs after each arrival. It returns false until the map, the mapSource chosen by
     * initBuildingInfo and the required results all exist, and returns true without further work
     * once initialized. Offline mode needs the map plus the offline result; online mode also waits
     * for the online result, whose callback supplies mapSource.
     */
    private boolean checkMapInit() {
        if (map == null) {
            return false;
        }

        if (mapSource == null) {
            return false;
        }

        if (mapLoadMode == MAP_LOAD_MODE_ONLINE && mapOnlineResult == null) {
            return false;
        }

        if (mapOfflineResult == null) {
            return false;
        }

        if (initSuccess) {
            return true;
        }

        // The annotation layer is adjusted and the sources added before listeners hear
        // mapViewDidLoad inside initMapSource.
        setupDefaultAnnotationPointsLayer();

        initMapSource(mapSource);
        try {
            // Statistics errors are caught and ignored so they cannot abort initialization. The
            // method returns true even when initMapSource returned early.
            if (BRTStatistic.enableStatistic) {
                BRTStatistic.setStastisticMapVersion(com.zalvania.mapsdk.BRTMapEnvironment.getSDKVersion());
                BRTStatistic.stastisticMapLoadTimes(getBuilding().getBuildingID());
            }
        } catch (Exception e) {
        }

        return true;
    }

    private boolean initMapSource(Source mapSource) {
        // The building source is added first, then one GeoJSON source per overlay under fixed ids.
        this.map.addSource(mapSource);

        locationSource = new GeoJsonSource("e0afb398-944d-411b-aa96-ded35ba7a0f8");
        this.map.addSource(locationSource);

        routeMarkerSource = new GeoJsonSource("0dea1b00-26b4-4030-b8a7-dedb9e13cdb7");
        this.map.addSource(routeMarkerSource);

        GeoJsonOptions geoJsonOptions = new GeoJsonOptions();
        // The 0.01 tolerance reduces line simplification for the two route line sources compared
        // with the Mapbox default, keeping bends closer to the path.
        geoJsonOptions.withTolerance(0.01f);

        routeSource = new GeoJsonSource("a71320b0-5a37-4229-8c82-540c661bc2f5", geoJsonOptions);
        this.map.addSource(routeSource);

        routePassedSource = new GeoJsonSource("64a59030-1ff3-493f-b7c7-e0440c6477ff", geoJsonOptions);
        this.map.addSource(routePassedSource);

        routeSymbolSource = new GeoJsonSource("fc0d5189-f300-44f0-aa29-65a790c57810");
        this.map.addSource(routeSymbolSource);

        routeArrowSource = new GeoJsonSource("ebd13828-3787-4505-8933-02bb69cd98c2");
        this.map.addSource(routeArrowSource);

        multipleRouteSource = new GeoJsonSource("2819174f-be3c-406b-9887-e2573e247d65");
        this.map.addSource(multipleRouteSource);

        multipleRouteSymbolSource = new GeoJsonSource("08c86b7b-2f71-48c0-89bd-01a9d576b523");
        this.map.addSource(multipleRouteSymbolSource);

        // Images are registered and the layer manager created before listeners are told the map
        // loaded, since listeners may call setters such as setRouteColor that use them.
        initMapFacilityImageSource();

        layersManager = new BRTVectorTiledMapLayersManager(map);

        // If the view was destroyed in the meantime, this returns before notifying listeners,
        // installing the tap handler, or setting initSuccess.
        if (isDestroyed()) {
            return false;
        }

        for (BRTMapViewListener listener : listeners) {
            listener.mapViewDidLoad(this, null);
        }

        getMap().addOnMapClickListener(new MapboxMap.OnMapClickListener() {
            @Override
            public void onMapClick(@NonNull com.mapbox.mapboxsdk.geometry.LatLng latLng) {
                // Taps are ignored until a floor is shown.
                if (currentFloor == null) {
                    return;
                }

                // Each tap first reports its position on the current floor; the rendered features
                // under the tap then become POI candidates.
                for (BRTMapViewListener listener : listeners) {
                    listener.onClickAtPoint(BRTMapView.this, new BRTPoint(
                            currentFloor.getFloorNumber(),
                            latLng.getLatitude(),
                            latLng.getLongitude()
                    ));
                }

                PointF clickPoint = map.getProjection().toScreenLocation(latLng);

                List<Feature> features = map.queryRenderedFeatures(clickPoint);
                if (features.isEmpty()) {
                    return;
                }

                List<BRTPoi> poiList = new LinkedList<>();

                // Each feature is converted inside its own try, so one with a missing property is
                // printed and skipped without dropping the rest. Only features with a POI_ID, a
                // room, asset or facility layer, and a category other than the fixed code are
                // kept. The point comes from LABEL_X and LABEL_Y on the current floor.
                for (Feature feature : features) {
                    try {
                        if (!feature.hasProperty(KEY_ATTRIBUTE_POI_ID)) {
                            continue;
                        }

                        BRTPoi poi = new BRTPoi();
                        poi.setFloorNumber(feature.getNumberProperty(KEY_ATTRIBUTE_FLOOR).intValue());

                        if (feature.hasProperty(KEY_ATTRIBUTE_NAME)) {
                            poi.setName(feature.getStringProperty(KEY_ATTRIBUTE_NAME));
                        }

                        poi.setPoiID(feature.getStringProperty(KEY_ATTRIBUTE_POI_ID));
                        poi.setLayer(feature.getNumberProperty(KEY_ATTRIBUTE_LAYER).intValue());

                        // 仅保留POI所在的图层
                        if (poi.getLayer() != BRTPoi.POI_LAYER_ROOM && poi.getLayer() != BRTPoi.POI_LAYER_ASSET && poi.getLayer() != BRTPoi.POI_LAYER_FACILITY) {
                            continue;
                        }

                        poi.setCategoryId(feature.getStringProperty(KEY_ATTRIBUTE_CATEGORY_ID));

                        if (poi.getCategoryId().equals("000800")) {
                            continue;
                        }

                        LatLng labelLatLng = BRTConvert.toLatLng(
                                feature.getProperty("LABEL_X").getAsDouble(),
                                feature.getProperty("LABEL_Y").getAsDouble());
                        poi.setPoint(new BRTPoint(currentFloor.getFloorNumber(), labelLatLng.getLatitude(), labelLatLng.getLongitude()));

                        poi.setFeature(feature);
                        poiList.add(poi);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (poiList.isEmpty()) {
                    return;
                }

                // Sorts by layer value, highest first; layers 1, 3 and 2, for example, become 3,
                // 2, 1.
                Collections.sort(poiList, new Comparator<BRTPoi>() {
                    @Override
                    public int compare(BRTPoi o1, BRTPoi o2) {
                        return o2.getLayer() - o1.getLayer();
                    }
                });

                for (BRTMapViewListener listener : listeners) {
                    listener.onPoiSelected(BRTMapView.this, poiList);
                }
            }
        });

        // Building zoom limits apply only when both are non-zero. When both are zero in online
        // mode, _setFloor derives limits from the fitted zoom; in other cases the Mapbox defaults
        // stay.
        if (mBuilding.getTdMax() !=0 && mBuilding.getTdMin() != 0) {
            map.setMinZoomPreference(mBuilding.getTdMin());
            map.setMaxZoomPreference(mBuilding.getTdMax());
        }

        initSuccess = true;

        return initSuccess;
    }

    /**
     * 为默认标注图层开启符号避让瓦片边缘
     */
    private void setupDefaultAnnotationPointsLayer() {
        // Looks up the Mapbox annotation symbol layer by id and turns on edge avoidance; skipped
        // if the style has no such layer. The cast assumes that layer is a SymbolLayer.
        SymbolLayer defaultSymbolLayer = (SymbolLayer) map.getLayer("com.mapbox.annotations.points");
        if (defaultSymbolLayer == null) {
            return;
        }

        defaultSymbolLayer.setProperties(PropertyFactory.symbolAvoidEdges(true));
    }

    /**
     * 获取地图所属建筑物
     *
     * @return 所属建筑物
     */
    public BRTBuilding getBuilding() {
        return mBuilding;
    }

    /**
     * Zoom outside 0 to 22 is ignored. Target, bearing and tilt are kept. A non-positive duration
     * jumps; otherwise the camera eases over that many milliseconds.
     */
    public void setZoom(double zoom, int duration, boolean easing) {
        if (zoom < 0 || zoom > 22) return;

        CameraPosition oldCameraPosition = getMap().getCameraPosition();

        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(oldCameraPosition.target)
                .bearing(oldCameraPosition.bearing)
                .tilt(oldCameraPosition.tilt)
                .zoom(zoom)
                .build();

        if (duration <= 0) {
            getMap().setCameraPosition(cameraPosition);
        } else {
            getMap().easeCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), duration, easing);
        }
    }

    public void setZoom(double zoom) {
        setZoom(zoom, 0, false);
    }

    /**
     * Adds the increment to the current zoom with no range check; zero does nothing. setZoomIn and
     * setZoomOut force the sign with abs, so setZoomOut(-2, …) still zooms out by 2.
     */
    public void setZoomInOut(double increaseZoom, int duration, boolean easing) {
        if (increaseZoom == 0) {
            return;
        }

        CameraPosition oldCameraPosition = getMap().getCameraPosition();

        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(oldCameraPosition.target)
                .bearing(oldCameraPosition.bearing)
                .tilt(oldCameraPosition.tilt)
                .zoom(oldCameraPosition.zoom + increaseZoom)
                .build();

        if (duration <= 0) {
            getMap().setCameraPosition(cameraPosition);
        } else {
            getMap().easeCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), duration, easing);
        }
    }

    public void setZoomOut(double reduceZoom, int duration, boolean easing) {
        setZoomInOut(-Math.abs(reduceZoom), duration, easing);
    }

    public void setZoomIn(double increaseZoom, int duration, boolean easing) {
        setZoomInOut(Math.abs(increaseZoom), duration, easing);
    }

    public void setZoomOut() {
        setZoomOut(1, 500, true);
    }

    public void setZoomIn() {
        setZoomIn(1, 500, true);
    }

    public double getZoom() {
        return getMap().getCameraPosition().zoom;
    }

    public double getBearing() {
        return getMap().getCameraPosition().bearing;
    }

    /**
     * Uses the same jump-or-ease rule as setZoom and changes only the bearing; the value is not
     * range-checked.
     */
    public void setBearing(double bearing, int duration, boolean easing) {
        CameraPosition oldCameraPosition = getMap().getCameraPosition();

        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(oldCameraPosition.target)
                .bearing(bearing)
                .tilt(oldCameraPosition.tilt)
                .zoom(oldCameraPosition.zoom)
                .build();

        if (duration <= 0) {
            getMap().setCameraPosition(cameraPosition);
        } else {
            getMap().easeCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), duration, easing);
        }
    }

    public void setBearing(double bearing) {
        setBearing(bearing, 0, false);
    }

    public double getTilt() {
        return getMap().getCameraPosition().tilt;
    }

    /**
     * Uses the same jump-or-ease rule and changes only the tilt; the value is passed to the
     * builder unchecked.
     */
    public void setTilt(double tilt, int duration, boolean easing) {
        CameraPosition oldCameraPosition = getMap().getCameraPosition();

        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(oldCameraPosition.target)
                .bearing(oldCameraPosition.bearing)
                .tilt(tilt)
                .zoom(oldCameraPosition.zoom)
                .build();

        if (duration <= 0) {
            getMap().setCameraPosition(cameraPosition);
        } else {
            getMap().easeCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), duration, easing);
        }
    }

    public void setTilt(double tilt) {
        setTilt(tilt, 0, false);
    }

    /**
     * Refits the camera to the current floor exactly as _setFloor does, including the target
     * bounds, but does not change zoom limits or notify listeners. With no floor shown, nothing
     * happens.
     */
    public void resetCamera(int duration) {
        if (currentFloor == null) {
            return;
        }

        final LatLng latLngMin = BRTConvert.toLatLng(currentFloor.getXmax(), currentFloor.getYmin());
        final LatLng latLngMax = BRTConvert.toLatLng(currentFloor.getXmin(), currentFloor.getYmax());

        LatLngBounds latLngBounds = LatLngBounds.from(
                latLngMax.getLatitude(),
                latLngMin.getLongitude(),
                latLngMin.getLatitude(),
                latLngMax.getLongitude()
        );
        map.setLatLngBoundsForCameraTarget(latLngBounds);
        CameraPosition initialPosition = map.getCameraForLatLngBounds(latLngBounds, new int[]{0, 0, 0, 0});

        if (duration > 0) {
            map.easeCamera(CameraUpdateFactory.newCameraPosition(initialPosition), duration, true);
        } else {
            map.setCameraPosition(initialPosition);
        }
    }

    public void resetCamera() {
        resetCamera(0);
    }

    /**
     * Centers on the point and keeps tilt and zoom. The bearing is 90 minus the hint's angle, the
     * same conversion used for arrows, so an angle of 0 gives bearing 90 and no hint gives 0. The
     * shown floor does not change.
     */
    public void lookAt(BRTPoint point, BRTDirectionalHint direction, int duration) {
        double bearing = 0;
        if (direction != null) {
            bearing = 90 - direction.getCurrentAngle();
        }

        CameraPosition oldCameraPosition = getMap().getCameraPosition();

        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(point.getLatitude(), point.getLongitude()))
                .bearing(bearing)
                .tilt(oldCameraPosition.tilt)
                .zoom(oldCameraPosition.zoom)
                .build();

        if (duration <= 0) {
            getMap().setCameraPosition(cameraPosition);
        } else {
            getMap().easeCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), duration, true);
        }
    }

    /**
     * Queries the building source's data, not what is rendered, for features on the current floor
     * with the given layer and POI_ID, and converts only the first match. For a vector source the
     * query is limited to the facility, fill and label source layers; any other source type finds
     * nothing.
     */
    public BRTPoi getPoiOnCurrentFloorWithPoiID(String poiID, int layerID) {
        if (mapSource == null || currentFloor == null) {
            return null;
        }

        List<Feature> renderedFeatures = new ArrayList<>();
        if (mapSource instanceof GeoJsonSource) {
            GeoJsonSource geoJsonSource = (GeoJsonSource) mapSource;
            renderedFeatures = geoJsonSource
                    .querySourceFeatures(all(eq(get("floor"), currentFloor.getFloorNumber()),
                            eq(get("layer"), layerID),
                            eq(get("POI_ID"), poiID)));
        } else if (mapSource instanceof VectorSource) {
            renderedFeatures = ((VectorSource) mapSource).querySourceFeatures(new String[]{"facility", "fill", "label"},
                    all(eq(get("floor"), currentFloor.getFloorNumber()),
                            eq(get("layer"), layerID),
                            eq(get("POI_ID"), poiID)));
        }

        if (renderedFeatures.isEmpty()) {
            return null;
        }

        return converFeatureToPoi(renderedFeatures.get(0));
    }

    /**
     * Both helpers read currentFloor while building the filter, before getPoiUsingPredicate runs,
     * so a floor must already be set. The category code and the facility layer are fixed filters.
     */
    public List<BRTPoi> getParkingSpacesOnCurrentFloor() {
        return getPoiUsingPredicate(all(eq(get("floor"), currentFloor.getFloorNumber()), eq(get("CATEGORY_ID"), "110601")));
    }

    public List<BRTPoi> getAllFacilityOnCurrentFloor() {
        return getPoiUsingPredicate(all(eq(get("floor"), currentFloor.getFloorNumber()), eq(get("layer"), BRTPoi.POI_LAYER_FACILITY)));
    }

    /**
     * Runs the caller's expression against the building source unchanged, adding no floor filter
     * of its own, and converts every match in query order.
     */
    public List<BRTPoi> getPoiUsingPredicate(Expression expression) {
        List<BRTPoi> all = new ArrayList<>();
        if (mapSource == null || currentFloor == null) {
            return all;
        }

        List<Feature> renderedFeatures = new ArrayList<>();
        if (mapSource instanceof GeoJsonSource) {
            renderedFeatures = ((GeoJsonSource) mapSource).querySourceFeatures(expression);
        } else if (mapSource instanceof VectorSource) {
            renderedFeatures = ((VectorSource) mapSource).querySourceFeatures(new String[]{"facility", "fill", "label"}, expression);
        }

        for (Feature feature : renderedFeatures) {
            all.add(converFeatureToPoi(feature));
        }

        return all;
    }

    /**
     * Unlike the tap path, there is no try/catch and no layer filter here. A feature lacking
     * floor, layer, LABEL_X or LABEL_Y raises an exception that reaches the caller. The point uses
     * the current floor's number while floorNumber comes from the feature, and a building must be
     * loaded for the building ID.
     */
    private BRTPoi converFeatureToPoi(Feature feature) {
        BRTPoi brtPoi = new BRTPoi();
        brtPoi.setFloorNumber(feature.getNumberProperty(KEY_ATTRIBUTE_FLOOR).intValue());

        if (feature.hasProperty(KEY_ATTRIBUTE_NAME))
            brtPoi.setName(feature.getStringProperty(KEY_ATTRIBUTE_NAME));

        brtPoi.setPoiID(feature.getStringProperty(KEY_ATTRIBUTE_POI_ID));
        brtPoi.setLayer(feature.getNumberProperty(KEY_ATTRIBUTE_LAYER).intValue());
        brtPoi.setCategoryId(feature.getStringProperty(KEY_ATTRIBUTE_CATEGORY_ID));
        brtPoi.setFeature(feature);
        brtPoi.setBuildingID(mBuilding.getBuildingID());

        LatLng latLng = BRTConvert.toLatLng(
                feature.getProperty("LABEL_X").getAsDouble(),
                feature.getProperty("LABEL_Y").getAsDouble());
        brtPoi.setPoint(new BRTPoint(currentFloor.getFloorNumber(), latLng.getLatitude(), latLng.getLongitude()));
        return brtPoi;
    }

    /**
     * Projects the point to the screen and filters like a map tap, but without sorting or
     * notifying listeners. Only rendered features are queried, so a point off screen finds
     * nothing. The point's own floor is not used.
     */
    public List<BRTPoi> extractPoiOnCurrentFloorWithPoint(BRTPoint point) {
        PointF pointF = map.getProjection().toScreenLocation(new LatLng(point.getLatitude(), point.getLongitude()));

        List<Feature> features = map.queryRenderedFeatures(pointF);

        List<BRTPoi> pois = new ArrayList<>();

        if (features.isEmpty()) {
            return pois;
        }

        for (Feature feature : features) {
            try {
                if (!feature.hasProperty(KEY_ATTRIBUTE_POI_ID)) {
                    continue;
                }

                BRTPoi poi = new BRTPoi();
                poi.setFloorNumber(feature.getNumberProperty(KEY_ATTRIBUTE_FLOOR).intValue());

                if (feature.hasProperty(KEY_ATTRIBUTE_NAME)) {
                    poi.setName(feature.getStringProperty(KEY_ATTRIBUTE_NAME));
                }

                poi.setPoiID(feature.getStringProperty(KEY_ATTRIBUTE_POI_ID));
                poi.setLayer(feature.getNumberProperty(KEY_ATTRIBUTE_LAYER).intValue());

                // 仅保留POI所在的图层
                if (poi.getLayer() != BRTPoi.POI_LAYER_ROOM && poi.getLayer() != BRTPoi.POI_LAYER_ASSET && poi.getLayer() != BRTPoi.POI_LAYER_FACILITY) {
                    continue;
                }

                poi.setCategoryId(feature.getStringProperty(KEY_ATTRIBUTE_CATEGORY_ID));

                if (poi.getCategoryId().equals("000800")) {
                    continue;
                }

                LatLng labelLatLng = BRTConvert.toLatLng(
                        feature.getProperty("LABEL_X").getAsDouble(),
                        feature.getProperty("LABEL_Y").getAsDouble());
                poi.setPoint(new BRTPoint(currentFloor.getFloorNumber(), labelLatLng.getLatitude(), labelLatLng.getLongitude()));

                poi.setFeature(feature);
                pois.add(poi);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return pois;
    }

    /**
     * Looks up style layers by id and casts them; the result is null if the style has no such
     * layer, and the map must be ready.
     */
    public SymbolLayer getLabelLayer() {
        return (SymbolLayer) getMap().getLayer("layer_label");
    }

    public SymbolLayer getFacilityLayer() {
        return (SymbolLayer) getMap().getLayer("layer_facility");
    }

    /**
     * 设置BRTMapView的Logo是否显示
     *
     * @param visibility 是否显示，此处用View.VISIBLE和View.GONE控制
     */
    public void setLogoVisible(int visibility) {
        // Hiding also removes the drawable, and showing sets the logo drawable again. Values other
        // than VISIBLE, such as INVISIBLE, count as hidden for the drawable.
        if (logoView != null) {
            logoView.setVisibility(visibility);

            if (visibility != View.VISIBLE) {
                logoView.setImageDrawable(null);
            } else {
                logoView.setImageResource(com.zalvania.map3d.R.drawable.zs_logo);
            }
        }
    }

    /**
     * 获取当前设置的Logo是否显示
     *
     * @return Logo的可见性，未找到Logo时返回-1
     */
    public int getLogoVisible() {
        // -1 is not a View visibility value, so it signals that no logo view was found.
        if (logoView != null) {
            return logoView.getVisibility();
        }

        return -1;
    }

    public CompassView getCompassView() {
        return compassView;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Clears every pending handler task. This stops the arrow animation and discards loader or
        // map-ready posts that have not run yet.
        handler.removeCallbacksAndMessages(null);

        final BRTBuilding building = getBuilding();
        if (building != null) {
            try {
                // Statistics errors are swallowed so detaching always completes.
                if (BRTStatistic.enableStatistic) {
                    BRTStatistic.stastisticMapLoadTimes(building.getBuildingID());
                    BRTStatistic.uploadTodayStatistic();
                    BRTStatistic.resetPersonID();
                }
            } catch (Exception e) {
            }
        }
    }

    public String getLicense() {
        return "";
    }
}
