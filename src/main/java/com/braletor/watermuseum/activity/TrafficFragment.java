/*
 * Shows a fixed map with one marker and a custom info window. The window's navigation row hands a
 * geo URI to any installed map app that can open it. onCreateView binds the MapView, passes it the
 * saved state and runs init, which fetches the map and sets it up once per view. The fragment
 * forwards its resume, pause, save-state and view-destruction events to the MapView, and the
 * fragment itself is the map's info window adapter.
 */
package com.braletor.watermuseum.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.braletor.watermuseum.R;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class TrafficFragment extends Fragment implements AMap.InfoWindowAdapter {

    private AMap aMap;
    @Bind(R.id.mapView)
    MapView mapView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.traffic, container, false);
        ButterKnife.bind(this, view);
        // The MapView needs its own onCreate with the saved state before init fetches the map from
        // it, so this call must stay ahead of init().
        mapView.onCreate(savedInstanceState);
        init();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map is torn down here rather than in onDestroy, because a fragment can lose and
        // rebuild its view while the fragment object lives on.
        mapView.onDestroy();
        aMap = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        MobclickAgent.onPageStart("TrafficFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        MobclickAgent.onPageEnd("TrafficFragment");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    private void init() {
        // aMap is cleared with the view, so setUpMap runs once for each new MapView.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        addMarkersToMap();// 往地图上添加marker
        aMap.setInfoWindowAdapter(this);
        // The zoom and scale controls and the zoom, scroll, rotate and tilt gestures are switched
        // off, so the view stays on the point framed in addMarkersToMap.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setScaleControlsEnabled(false);// 控制比例尺控件是否显示
        aMap.getUiSettings().setZoomGesturesEnabled(false);// 控制缩放手势是否可用
        aMap.getUiSettings().setScrollGesturesEnabled(false);// 设置地图是否可以手势滑动
        aMap.getUiSettings().setRotateGesturesEnabled(false);// 设置地图是否可以手势旋转
        aMap.getUiSettings().setTiltGesturesEnabled(false);// 设置地图是否可以手势倾斜
    }

    private void addMarkersToMap() {
        // The camera centres on the same point as the marker, at zoom level 15. Since the gestures
        // are off, this framing is the only view the user gets.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30.259058, 120.312335),
                15));
        MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(30.259058, 120.312335)).title("")
                .perspective(true).draggable(true);// 设置该标记是否可拖拽
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                .fromResource(R.drawable.location);
        markerOptions.icon(bitmapDescriptor);
        Marker marker = aMap.addMarker(markerOptions);
        // The info window opens right away, so the navigation row is visible without tapping the
        // marker.
        marker.showInfoWindow();
    }

    @Override
    public View getInfoWindow(final Marker marker) {
        View view = getActivity().getLayoutInflater().inflate(
                R.layout.custom_info_window, null);
        render(marker, view);
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * 自定义infowinfow窗口
     */
    public void render(Marker marker, View view) {
        RelativeLayout navigation = (RelativeLayout) view.findViewById(R.id.navigation);
        navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startActivity throws when no installed app handles the geo: URI, and the catch
                // turns that into a short snackbar anchored on the map.
                try {
                    Uri mUri = Uri.parse("geo:30.2649,120.319123?q=中国水利博物馆");
                    Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
                    startActivity(mIntent);
                } catch (Exception e) {
                    Snackbar snackbar = Snackbar.make(mapView, "手机中无法找到地图!", Snackbar.LENGTH_SHORT);
                    snackbar.getView().setBackgroundColor(Color.parseColor("#b8955b"));
                    snackbar.show();
                }
            }
        });
    }

    // 判断应用是否已安装
    private boolean isInstallByread(String packageName) {
        return new File("/data/data/" + packageName).exists();
    }
}
