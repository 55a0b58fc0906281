/*
 * Stand-in for the Mapbox Android SDK 6.x (com.mapbox.mapboxsdk, its renderer is native and can't run
 * here): only the members the map code calls. The style (layers, sources, images), the camera and
 * the annotations are kept in memory; rendered features are found by testing the features of the
 * layers' sources against the screen point.
 */
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.support.annotation.NonNull;

import com.mapbox.android.gestures.AndroidGesturesManager;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.style.layers.BackgroundLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The map of a map view: style, camera, annotations and clicks.
 */
public final class MapboxMap {
    /** How near, in pixels, a tap must come to a point or a line to hit it. */
    private static final float POINT_HIT_PX = 16;
    private static final float LINE_HIT_PX = 4;

    private final MapView mapView;
    private final List<Layer> layers = new ArrayList<>();
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final Map<String, Bitmap> images = new HashMap<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<OnMapClickListener> clickListeners = new ArrayList<>();
    private final AndroidGesturesManager gesturesManager;
    private final Projection projection = new Projection(this);
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
    private LatLngBounds targetBounds;
    private double minZoom = 0;
    private double maxZoom = 25.5;

    MapboxMap(MapView mapView, AndroidGesturesManager gesturesManager) {
        this.mapView = mapView;
        this.gesturesManager = gesturesManager;
    }

    public interface OnMapClickListener {
        void onMapClick(@NonNull LatLng point);
    }

    // camera

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /**
     * Moves the camera at once. A position without a target keeps the current one; the zoom is
     * held within the zoom preferences and the target within the target bounds.
     */
    public void setCameraPosition(CameraPosition position) {
        LatLng target = position.target != null ? position.target : cameraPosition.target;
        if (targetBounds != null) {
            target = new LatLng(
                    Math.max(targetBounds.getLatSouth(), Math.min(targetBounds.getLatNorth(), target.getLatitude())),
                    Math.max(targetBounds.getLonWest(), Math.min(targetBounds.getLonEast(), target.getLongitude())));
        }
        double zoom = Math.max(minZoom, Math.min(maxZoom, position.zoom));
        cameraPosition = new CameraPosition(target, zoom, position.tilt, position.bearing);
    }

    /**
     * The stand-in draws no animation: the camera takes the end position at once.
     */
    public void easeCamera(CameraUpdate update, int durationMs) {
        setCameraPosition(update.getCameraPosition(this));
    }

    public void easeCamera(CameraUpdate update, int durationMs, boolean easingInterpolator) {
        setCameraPosition(update.getCameraPosition(this));
    }

    public void setLatLngBoundsForCameraTarget(LatLngBounds bounds) {
        targetBounds = bounds;
    }

    /**
     * The camera that shows the whole of the bounds inside the view less the padding (left, top,
     * right, bottom), north up and flat.
     */
    public CameraPosition getCameraForLatLngBounds(LatLngBounds bounds, int[] padding) {
        double[] northWest = Projection.world(new LatLng(bounds.getLatNorth(), bounds.getLonWest()), 1);
        double[] southEast = Projection.world(new LatLng(bounds.getLatSouth(), bounds.getLonEast()), 1);
        double width = Math.max(1, width() - padding[0] - padding[2]);
        double height = Math.max(1, height() - padding[1] - padding[3]);
        double scale = Math.min(width / Math.max(1e-12, southEast[0] - northWest[0]),
                height / Math.max(1e-12, southEast[1] - northWest[1]));
        double zoom = Math.log(scale / 512) / Math.log(2);
        double x = (northWest[0] + southEast[0]) / 2;
        double y = (northWest[1] + southEast[1]) / 2;
        LatLng centre = new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
        return new CameraPosition(centre, zoom, 0, 0);
    }

    public void setMinZoomPreference(double minZoom) {
        this.minZoom = minZoom;
    }

    public void setMaxZoomPreference(double maxZoom) {
        this.maxZoom = maxZoom;
    }

    public AndroidGesturesManager getGesturesManager() {
        return gesturesManager;
    }

    public Projection getProjection() {
        return projection;
    }

    // style

    public Layer getLayer(String layerId) {
        for (Layer layer : layers) {
            if (layer.getId().equals(layerId)) {
                return layer;
            }
        }
        return null;
    }

    /**
     * Adds a layer on top of the others.
     */
    public void addLayer(Layer layer) {
        // A layer whose id is already used is added again and getLayer returns the first; the SDK
        // throws CannotAddLayerException instead.
        layers.add(layer);
    }

    public void addSource(Source source) {
        source.addToStyle();
        // A source whose id is already used replaces the earlier one here; the SDK throws
        // CannotAddSourceException instead.
        sources.put(source.getId(), source);
    }

    public Source getSource(String sourceId) {
        return sources.get(sourceId);
    }

    public void addImage(String name, Bitmap image) {
        images.put(name, image);
    }

    public void addImages(HashMap<String, Bitmap> images) {
        this.images.putAll(images);
    }

    public void removeImage(String name) {
        images.remove(name);
    }

    public Bitmap getImage(String name) {
        return images.get(name);
    }

    // annotations

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public void removePolyline(Polyline polyline) {
        polylines.remove(polyline);
    }

    public Polyline addPolyline(PolylineOptions options) {
        polylines.add(options.getPolyline());
        return options.getPolyline();
    }

    // clicks and queries

    public void addOnMapClickListener(OnMapClickListener listener) {
        clickListeners.add(listener);
    }

    /**
     * The features drawn at the screen point, topmost layer first: those of the named layers, or
     * of every layer when none is named.
     */
    public List<Feature> queryRenderedFeatures(PointF coordinates, String... layerIds) {
        List<Feature> result = new ArrayList<>();
        List<String> wanted = Arrays.asList(layerIds);
        for (int i = layers.size() - 1; i >= 0; i--) {
            Layer layer = layers.get(i);
            if (layer instanceof BackgroundLayer || (!wanted.isEmpty() && !wanted.contains(layer.getId()))) {
                continue;
            }
            Source source = sources.get(layer.getSourceId());
            // Only GeoJSON sources are searched, so layers on vector or raster sources yield no
            // features here, unlike the SDK, which queries whatever it drew.
            if (!(source instanceof GeoJsonSource)) {
                continue;
            }
            for (Feature feature : ((GeoJsonSource) source).querySourceFeatures(layer.getFilter())) {
                if (!result.contains(feature) && hits(feature.geometry(), coordinates)) {
                    result.add(feature);
                }
            }
        }
        return result;
    }

    /**
     * A tap on the view at a screen point: told to the click listeners as a position.
     */
    void onTap(PointF point) {
        LatLng latLng = projection.fromScreenLocation(point);
        for (OnMapClickListener listener : new ArrayList<>(clickListeners)) {
            listener.onMapClick(latLng);
        }
    }

    int width() {
        return mapView.getWidth() > 0 ? mapView.getWidth() : mapView.getResources().getDisplayMetrics().widthPixels;
    }

    int height() {
        return mapView.getHeight() > 0 ? mapView.getHeight() : mapView.getResources().getDisplayMetrics().heightPixels;
    }

    private boolean hits(Geometry geometry, PointF at) {
        if (geometry instanceof Point) {
            PointF p = screen((Point) geometry);
            // A point hits within a fixed 16 px circle whatever its icon or text size; the SDK
            // tests the drawn symbol's box.
            return Math.hypot(p.x - at.x, p.y - at.y) <= POINT_HIT_PX;
        }
        if (geometry instanceof LineString) {
            List<Point> points = ((LineString) geometry).coordinates();
            for (int i = 0; i + 1 < points.size(); i++) {
                if (segmentDistance(at, screen(points.get(i)), screen(points.get(i + 1))) <= LINE_HIT_PX) {
                    return true;
                }
            }
            return false;
        }
        if (geometry instanceof Polygon) {
            List<List<Point>> rings = ((Polygon) geometry).coordinates();
            boolean inside = false;
            for (List<Point> ring : rings) {
                if (insideRing(ring, at)) {
                    // the outer ring counts in, each hole out again
                    inside = !inside;
                }
            }
            return inside;
        }
        // Multi-point, multi-line, multi-polygon and collection geometries never hit here, though
        // the SDK returns them when drawn at the point.
        return false;
    }

    private boolean insideRing(List<Point> ring, PointF at) {
        boolean inside = false;
        for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
            PointF a = screen(ring.get(i));
            PointF b = screen(ring.get(j));
            if ((a.y > at.y) != (b.y > at.y) && at.x < (b.x - a.x) * (at.y - a.y) / (b.y - a.y) + a.x) {
                inside = !inside;
            }
        }
        return inside;
    }

    private static double segmentDistance(PointF p, PointF a, PointF b) {
        double dx = b.x - a.x;
        double dy = b.y - a.y;
        double length = dx * dx + dy * dy;
        double t = length == 0 ? 0 : Math.max(0, Math.min(1, ((p.x - a.x) * dx + (p.y - a.y) * dy) / length));
        return Math.hypot(p.x - (a.x + t * dx), p.y - (a.y + t * dy));
    }

    private PointF screen(Point point) {
        return projection.toScreenLocation(new LatLng(point.latitude(), point.longitude()));
    }
}
