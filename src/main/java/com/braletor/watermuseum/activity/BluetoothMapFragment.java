/*
 * Shows an indoor map of one building, loads it once the location and storage permissions allow,
 * and draws the user's position and a walking route on it. Positions arrive as broadcast intents,
 * and also through a beacon location manager if one has been started. Each position becomes
 * startPoint. A map tap then becomes endPoint and asks the route manager for a path, whose
 * listener draws it and sets isShowRoute. Later positions clear the route once they come within 5
 * of its end. The initMapOK flag is set only after a successful map load; it gates broadcast
 * handling and makes onStart retry loading.
 */
package com.braletor.watermuseum.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvania.locationengine.ble.ZalvaNia;
import com.zalvania.locationengine.ble.BRTLocationManager;
import com.zalvania.locationengine.ble.BRTPublicBeacon;
import com.zalvania.map.map3d.BRTMapEnvironment;
import com.zalvania.map.map3d.BRTMapView;
import com.zalvania.map.map3d.entity.BRTFloorInfo;
import com.zalvania.map.map3d.entity.BRTPoi;
import com.zalvania.map.map3d.entity.BRTPoint;
import com.zalvania.map.map3d.route.BRTMapRouteManager;
import com.zalvania.map.map3d.route.BRTRouteResult;
import com.zalvania.map.map3d.utils.BRTConvert;
import com.zalvania.mapdata.BRTLocalPoint;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.braletor.watermuseum.R;
import com.braletor.watermuseum.base.BaseFragment;
import com.braletor.watermuseum.module.BluetoothMapModule;
import com.braletor.watermuseum.view.menu.FloorListPopupMenu;
import com.braletor.watermuseum.widget.suspension.tools.UiUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Acts as the map view's listener, registered in onCreateView, so load, tap and POI events from
 * the map come to this fragment.
 */
@SuppressWarnings("ALL")
public class BluetoothMapFragment extends BaseFragment implements BRTMapView.BRTMapViewListener {

    private String TAG = "BluetoothMapFragment";

    /**
     * Created lazily by startLocation, so at most one manager exists per fragment; onResume
     * restarts its updates and onDestroy drops the reference.
     */
    private BRTLocationManager locationManager;
    /**
     * Stays null until mapViewDidLoad succeeds, because it is built from the loaded building and
     * floor list.
     */
    private BRTMapRouteManager brtMapRouteManager;
    //地图工具类

    @Bind(R.id.mapView)
    BRTMapView mapView;
    @Bind(R.id.mapFloor)
    TextView mapFloor;
    @Bind(R.id.top)
    RelativeLayout toplayout;
    @Bind(R.id.mapProgressBar)
    ProgressBar mapProgressBar;


    /**
     * Registered in onCreate and unregistered in onDestroy, so it receives positions for the whole
     * life of the fragment, not just while it is visible.
     */
    private LocationBroadcast locationBroadcast;
    /**
     * Reset to false at the start of every init call and set to true only at the end of a
     * successful mapViewDidLoad.
     */
    private boolean initMapOK = false;

    /**
     * Latest known user position, written by both the broadcast receiver and the location manager
     * listener; a tap can start a route only while this is set.
     */
    private BRTPoint startPoint = null;
    /**
     * Tapped destination; a later tap replaces it and requests a new route.
     */
    private BRTPoint endPoint = null;
    /**
     * True only after a route result has been drawn; until then the arrival check in the receiver
     * is skipped.
     */
    private boolean isShowRoute = false;
    /**
     * When mapShow equals this value, onCreateView hides the top layout.
     */
    public static final int BLUETOOTH_MAP= 1;
    /**
     * Read from the fragment arguments in onCreate, or -1 if the key is absent.
     */
    private int mapShow;

    /**
     * Request code used by checkNeedPermission and matched in onRequestPermissionsResult.
     */
    private static final int BRTMAP_PERMISSION_CODE = 9999;
    private static final List<String> permissionsNeedCheck = new LinkedList<>();
    private View view;
    /**
     * Checked one by one in init; it has three entries, so a denied count of 3 there means every
     * one of them was refused.
     */
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION};

    static {
        permissionsNeedCheck.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissionsNeedCheck.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionsNeedCheck.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
         // Runs once when the class is loaded, so the native map library is in place before any
         // instance creates a map view.
         System.loadLibrary("BRTMapSDK");
    }

    @OnClick(R.id.mapFloor)
    void mapFloor() {
        Log.d(TAG, "mapFloor: ");
        // view is null until onCreateView has run, so a click before that is ignored.
        if (view == null) return;
        FloorListPopupMenu.show(getContext(), mapFloor, null, mapView.getFloorList(), new FloorListPopupMenu.OnFloorItemClickListener() {
            @Override
            public void onItemClick(BRTFloorInfo brtFloorInfo) {

                // The trimmed floor name becomes the label text, while the untrimmed floor object
                // is what switches the map.
                String newFloor = brtFloorInfo.getFloorName().trim();
                mapView.setFloor(brtFloorInfo);
                mapFloor.setText(newFloor);
            }
        });
    }

    @OnClick(R.id.mapCancelRoute)
    void cancelRoute() {

        //取消路径 map cancelRoute
        clearRoute();

    }

    /**
     * Resets all route state and removes the start, end and route drawing from the map; used by
     * the cancel button and when the user arrives within 5 of the route end.
     */
    void clearRoute() {
        isShowRoute = false;
        startPoint = null;
        endPoint = null;
        mapView.setRouteStart(null);
        mapView.setRouteEnd(null);
        mapView.setRouteResult(null);
    }

    /**
     * Passes mapShow through the arguments Bundle so it is read back in onCreate.
     */
    public static BluetoothMapFragment newInstance(int mapShow) {
        Bundle args = new Bundle();
        BluetoothMapFragment fragment = new BluetoothMapFragment();
        args.putInt("mapShow",mapShow);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapShow = getArguments().getInt("mapShow", -1);
        //广播
        locationBroadcast = new LocationBroadcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.braletor.watermuseum.map");
        // From API 33 on, a runtime receiver must declare whether it is exported, so the
        // three-argument overload is needed there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Only this app's own position broadcasts, from LoactionService, reach the receiver.
            getActivity().registerReceiver(locationBroadcast, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(locationBroadcast, intentFilter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The map environment is set up before the layout that holds the map view is inflated.
        BRTMapEnvironment.initMapEnvironment(getContext());
        view = inflater.inflate(R.layout.fragment_map_bluetooth, container, false);
        ButterKnife.bind(this, view);
        if (mapShow == BLUETOOTH_MAP){
            toplayout.setVisibility(View.GONE);
        }
        // The map view must get onCreate before listeners are added and before init loads data
        // into it.
        mapView.onCreate(savedInstanceState);
        mapView.addMapListener(this);
        init();
        return view;
    }

    //检查权限后初始化地图
    public void init() {
        this.initMapOK = false;
        if (mapView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int denied = 0;
                boolean granted = true;
                // Counts refused permissions. With all three granted the map loads, and with all
                // three refused it also loads; with one or two refused, for example only storage,
                // no load starts here.
                for (int i = 0; i < permissions.length; i++) {
                    if (ContextCompat.checkSelfPermission(getActivity(), permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        denied ++;
                    }
                }
                if (granted) {
                    initMapView();
                } else {
                    if (!granted && denied == 3) {
                        initMapView();
                    }
                }
            } else {
                // Before API 23 permissions are granted at install, so the map loads without
                // checks.
                initMapView();
            }
        }
    }


    private void initMapView() {
        // Loads the building online; success or failure comes back through mapViewDidLoad.
        mapView.init(buildingID, mapAppKey, BRTMapView.MAP_LOAD_MODE_ONLINE);
    }

    /**
     * The null check makes repeated calls no-ops. The engine is set to limit beacons, at most six
     * processed, with an RSSI threshold of -75, before updates start.
     */
    private void startLocation() {
        if (this.locationManager == null) {
            this.locationManager = new BRTLocationManager(getActivity(), buildingID, mapAppKey);
            this.locationManager.addLocationEngineListener(this.locationManagerListener);
            this.locationManager.setLimitBeaconNumber(true);
            this.locationManager.setMaxBeaconNumberForProcessing(6);
            this.locationManager.setRssiThreshold(-75);
            this.locationManager.startUpdateLocation();
        }
    }

    /**
     * Stops updates but keeps the manager, so onResume can start it again.
     */
    private void stopLocation() {
        if (this.locationManager != null) {
            this.locationManager.stopUpdateLocation();
        }
    }

    @Override
    protected List<Object> getModules() {
        // Hands a module bound to this fragment to the base class.
        return Arrays.asList(new Object[]{new BluetoothMapModule(this)});
    }

    @Override
    public void onFinishLoadingFloor(BRTMapView map, BRTFloorInfo brtFloorInfo) {

    }

    @Override
    public void mapViewDidLoad(BRTMapView mapView, Error error) {
        // On failure initMapOK stays false, so the next onStart calls init again.
        if (error != null) {
            Log.d(TAG, "mapViewDidLoad: " + error.getMessage() + error.getLocalizedMessage());
            return;
        }
        this.mapView.setLogoVisible(1);
        this.mapView.setMapBackground(getActivity().getResources().getColor(R.color.blue_btn_bg_color));

        // Maps the SDK's category code strings to icons; some codes share the same drawable.
        HashMap<String, Bitmap> catergoryIcons = new HashMap<String, Bitmap>();
        catergoryIcons.put("100100", BitmapFactory.decodeResource(getResources(), R.drawable.icon_zt));//中厅
        catergoryIcons.put("000400", BitmapFactory.decodeResource(getResources(), R.drawable.icon_zt));//旋梯
        catergoryIcons.put("160012", BitmapFactory.decodeResource(getResources(), R.drawable.category_men_room));//男厕所
        catergoryIcons.put("160013", BitmapFactory.decodeResource(getResources(), R.drawable.category_women_room));//女厕所
        catergoryIcons.put("160011", BitmapFactory.decodeResource(getResources(), R.drawable.category_parenting));//母婴室
        catergoryIcons.put("160014", BitmapFactory.decodeResource(getResources(), R.drawable.icon_czxsj));
        catergoryIcons.put("020200", BitmapFactory.decodeResource(getResources(), R.drawable.icon_sc));
        catergoryIcons.put("000300", BitmapFactory.decodeResource(getResources(), R.drawable.category_leather));//电梯
        catergoryIcons.put("160018", BitmapFactory.decodeResource(getResources(), R.drawable.category_leather));//电梯
        catergoryIcons.put("130202", BitmapFactory.decodeResource(getResources(), R.drawable.icon_bgt));
        catergoryIcons.put("160080", BitmapFactory.decodeResource(getResources(), R.drawable.icon_jks));//急救室
        catergoryIcons.put("160020", BitmapFactory.decodeResource(getResources(), R.drawable.icon_xys));//洗衣室
        catergoryIcons.put("160003", BitmapFactory.decodeResource(getResources(), R.drawable.category_information_desk));//服务台

        this.mapView.setCatergoryIcons(catergoryIcons);
        // Shows the first floor in the list at zoom 17 after load.
        BRTFloorInfo brtFloorInfo = this.mapView.getFloorList().get(0);
        this.mapView.setFloor(brtFloorInfo);
        this.mapView.setZoom(17.0);

        // Built only now, because it needs the loaded building and floor list; its results arrive
        // through brtRouteManagerListener.
        this.brtMapRouteManager = new BRTMapRouteManager(mapView.getBuilding(), mapAppKey, this.mapView.getFloorList(), true);
        this.brtMapRouteManager.addRouteManagerListener(brtRouteManagerListener);

        mapView.setRoutePassedColor(getActivity().getResources().getColor(R.color.grenn));
        // Set last, so position broadcasts are handled only once styling, floor and route manager
        // are ready.
        this.initMapOK = true;
        mapProgressBar.setVisibility(View.GONE);

    }


    @Override
    public void onClickAtPoint(BRTMapView brtMapView, BRTPoint brtPoint) {
        // A tap is ignored until a position is known; after that each tap sets a new destination
        // and starts a route request.
        if (startPoint != null) {
            endPoint = brtPoint;
            brtMapView.setRouteStart(startPoint);
            brtMapView.setRouteEnd(endPoint);
            this.brtMapRouteManager.requestRoute(startPoint, endPoint);//请求路径规划
            Log.d(TAG, "onClickAtPoint: ");
        }
    }

    @Override
    public void onPoiSelected(BRTMapView brtMapView, List<BRTPoi> list) {
    }

    private class LocationBroadcast extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // Positions that arrive before the map has loaded are dropped.
            if (!initMapOK) {
                return;
            }
            double vvv = intent.getDoubleExtra("vvv", 0.0);
            Bundle bundle = intent.getBundleExtra("bundle");
            // The position is read as a parcelable under the key point inside the bundle extra.
            final BRTPoint point = bundle.getParcelable("point");
            // Map drawing and the shared startPoint update are posted to the UI thread.
            UiUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startPoint = point;
                    mapView.showRoutePassed(startPoint);// 显示走过路径
                    mapView.setLocation(startPoint);// 当前位置
                }
            });
            //到达终点
            if (startPoint == null || endPoint==null) {
                return;
            }
            // Arrival is only checked once a drawn route exists.
            if (!isShowRoute){
                return;
            }
            BRTRouteResult routeResult = mapView.getRouteResult();
            // Uses the received point directly. A distance of 4.2 clears the route; 6 keeps it.
            double distanceToRouteEnd = routeResult.distanceToRouteEnd(point);
            Log.d(TAG, "onReceive:End= "+distanceToRouteEnd);
            if (distanceToRouteEnd <= 5) {
                clearRoute();
            }
        }
    }

    /**
     * Receives route-planning results requested in onClickAtPoint.
     */
    private BRTMapRouteManager.BRTRouteManagerListener brtRouteManagerListener = new BRTMapRouteManager.BRTRouteManagerListener() {
        @Override
        public void didSolveRouteWithResult(BRTMapRouteManager routeManager, final BRTRouteResult brtRouteResult) {

            // The route is drawn and isShowRoute set together on the UI thread, so the arrival
            // check never sees the flag without a drawn route.
            UiUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "run: 显示路径");
                    mapView.setRouteResult(brtRouteResult);
                    isShowRoute = true;
                }
            });

        }

        @Override
        public void didFailSolveRouteWithError(BRTMapRouteManager routeManager, BRTMapRouteManager.BRTRouteException e) {
            UiUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A failed plan only logs; the route state and the start and end markers stay
                    // as they were.
                    Log.d(TAG, "run: 规划路径出错");
                }
            });

        }
    };

    /**
     * Handles updates from the beacon engine started in startLocation.
     */
    private BRTLocationManager.BRTLocationManagerListener locationManagerListener = new BRTLocationManager.BRTLocationManagerListener() {
        @Override
        public void didUpdateLocation(BRTLocationManager locationManager, final BRTLocalPoint localPoint) {
            UiUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Local x and y are converted to latitude and longitude before the map point
                    // is built with the floor.
                    LatLng latLng = BRTConvert.toLatLng(localPoint.getX(), localPoint.getY());
                    BRTPoint brtPoint = new BRTPoint(localPoint.getFloor(), latLng.getLatitude(), latLng.getLongitude());
                    mapView.setLocation(brtPoint); // 当前位置
                    startPoint = brtPoint;
                    Log.d(TAG, "run: " + startPoint.toString());
                    mapView.showRoutePassed(brtPoint);
                }
            });
        }

        // Only logged; the map uses the smoothed position from didUpdateLocation.
        @Override
        public void didUpdateImmediateLocation(BRTLocationManager locationManager, BRTLocalPoint brtLocalPoint) {
            Log.d(TAG, "didUpdateImmediateLocation: " + brtLocalPoint);
        }

        @Override
        public void didUpdateDeviceHeading(BRTLocationManager locationManager, double v) {
            Log.d(TAG, "didUpdateDeviceHeading: " + v);
        }

        // Failures are only logged; the last position stays on the map.
        @Override
        public void didFailUpdateLocation(BRTLocationManager locationManager, Error error) {
            Log.d(TAG, "didFailUpdateLocation: " + error.getMessage());
        }

        @Override
        public void didRangedLocationBeacons(BRTLocationManager locationManager, List<BRTPublicBeacon> list) {
            Log.d(TAG, "didRangedLocationBeacons: " + list.size());
        }

        @Override
        public void didRangedBeacons(BRTLocationManager locationManager, List<ZalvaNia> list) {
            // Logs the count of ranged beacons and then each beacon's accuracy.
            Log.d(TAG, "didRangedBeacons: " + list.size());
            for (ZalvaNia zalvaNia : list) {
                Log.d(TAG, "didRangedBeacons: " + zalvaNia.getAccuracy());
            }
        }
    };


    /**
     * 检查权限，缺少的权限统一发起申请
     *
     * @return 发起了权限申请时返回 true
     */
    private boolean checkNeedPermission() {
        // Before API 23 nothing is requested and the result is false; otherwise only the missing
        // entries from permissionsNeedCheck are requested, all in one call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new LinkedList<String>();
            for (String permission : permissionsNeedCheck) {
                if (ActivityCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(permission);
                }
            }
            if (!permissions.isEmpty()) {
                ActivityCompat.requestPermissions(getActivity(), permissions.toArray(new String[0]), BRTMAP_PERMISSION_CODE);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //权限申请返回
        if (BRTMAP_PERMISSION_CODE == requestCode) {
            // An empty result array leaves this true, so init runs again; any single refusal shows
            // the toast instead.
            boolean granteds = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    granteds = false;
                    break;
                }
            }
            if (!granteds) {
                Toast.makeText(getActivity(), "获取位置权限失败，请手动前往设置开启", Toast.LENGTH_SHORT).show();
            } else {
                init();
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart: ");
        // Retries loading if an earlier attempt failed or never started.
        if (!initMapOK) {
            init();
        }
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        Log.d(TAG, "onResume: ");
        // Restarts beacon updates only if startLocation created a manager earlier.
        if (locationManager != null) {
            locationManager.startUpdateLocation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        Log.d(TAG, "onPause: ");
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Drops the manager reference; unregistering the receiver here matches its registration in
        // onCreate.
        if (locationManager != null) {
            locationManager = null;
        }
        getActivity().unregisterReceiver(locationBroadcast);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view saves its own state into the same Bundle it later gets in onCreate.
        mapView.onSaveInstanceState(outState);
    }
}
