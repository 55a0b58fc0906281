/*
 * Stand-in for the Mapbox Android SDK 6.x (com.mapbox.mapboxsdk, its renderer is native and can't run
 * here): only the members the map code calls. A plain view that holds the map in memory: it loads
 * the style's layers from the app's assets, shows the logo and compass views, and turns taps into
 * map clicks through the real gestures library.
 */
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mapbox.android.gestures.AndroidGesturesManager;
import com.mapbox.android.gestures.StandardGestureDetector;
import com.mapbox.mapboxsdk.R;
import com.mapbox.mapboxsdk.maps.widgets.CompassView;
import com.mapbox.mapboxsdk.style.layers.BackgroundLayer;
import com.mapbox.mapboxsdk.style.layers.FillExtrusionLayer;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.Iterator;
import java.util.Scanner;

/**
 * A view showing a map.
 */
public class MapView extends FrameLayout {
    private static final String TAG = "MapView";
    private static final String ASSET_SCHEME = "asset://";

    private MapboxMapOptions mapboxMapOptions;
    private MapboxMap mapboxMap;
    private AndroidGesturesManager gesturesManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    public MapView(Context context) {
        this(context, (AttributeSet) null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The XML attributes are ignored here; the SDK reads the map options from them.
        initialize(context, new MapboxMapOptions());
    }

    public MapView(Context context, MapboxMapOptions options) {
        super(context);
        initialize(context, options != null ? options : new MapboxMapOptions());
    }

    private void initialize(Context context, MapboxMapOptions options) {
        mapboxMapOptions = options;

        CompassView compassView = new CompassView(context);
        compassView.setId(R.id.compassView);
        addView(compassView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        ImageView logoView = new ImageView(context);
        logoView.setId(R.id.logoView);
        addView(logoView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        gesturesManager = new AndroidGesturesManager(context);
        mapboxMap = new MapboxMap(this, gesturesManager);
        gesturesManager.setStandardGestureListener(new StandardGestureDetector.SimpleStandardOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                mapboxMap.onTap(new PointF(motionEvent.getX(), motionEvent.getY()));
                return true;
            }
        });
    }

    /**
     * Loads a style given as asset://name from the app's assets: its layers, in order, with their
     * source and paint and layout properties. Other addresses are not loaded; a
     * style that can't be read is logged and leaves the map without layers.
     */
    public void setStyleUrl(String url) {
        if (url == null || !url.startsWith(ASSET_SCHEME)) {
            return;
        }
        try (InputStream in = getContext().getAssets().open(url.substring(ASSET_SCHEME.length()));
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            JSONArray layers = new JSONObject(scanner.next()).getJSONArray("layers");
            for (int i = 0; i < layers.length(); i++) {
                mapboxMap.addLayer(toLayer(layers.getJSONObject(i)));
            }
        } catch (Exception e) {
            Log.e(TAG, "style " + url + " can't be loaded", e);
        }
    }

    private static Layer toLayer(JSONObject json) throws Exception {
        String id = json.getString("id");
        String source = json.optString("source", null);
        String type = json.getString("type");
        Layer layer;
        if ("background".equals(type)) {
            layer = new BackgroundLayer(id);
        } else if ("fill-extrusion".equals(type)) {
            layer = new FillExtrusionLayer(id, source);
        } else if ("symbol".equals(type)) {
            layer = new SymbolLayer(id, source);
        } else if ("fill".equals(type)) {
            layer = new FillLayer(id, source);
        } else if ("line".equals(type)) {
            layer = new LineLayer(id, source);
        } else {
            // Circle, raster, heatmap and hillshade layers, which the SDK supports, throw here and
            // end the load; layers read before them stay added.
            throw new IllegalArgumentException("layer type " + type);
        }
        for (String group : new String[]{"paint", "layout"}) {
            JSONObject properties = json.optJSONObject(group);
            if (properties == null) {
                continue;
            }
            Iterator<String> names = properties.keys();
            while (names.hasNext()) {
                String name = names.next();
                layer.setProperties(new PropertyValue<>(name, properties.get(name)));
            }
        }
        return layer;
    }

    /**
     * Hands the map to the callback on the main thread, unless the view is destroyed by then.
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    callback.onMapReady(mapboxMap);
                }
            }
        });
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gesturesManager.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /**
     * These lifecycle calls do nothing here, and onDestroy only sets the flag; in the SDK they
     * create, start, pause and release the native map and its renderer.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        destroyed = true;
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
