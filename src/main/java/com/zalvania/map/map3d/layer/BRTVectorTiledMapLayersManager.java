/*
 * Keeps a building's map layers on one floor and draws highlights and routes over them. The
 * constructor adds a highlight fill over the building source, then line and symbol layers over the
 * map view's sources, recording those in overlayLayers. setFloor filters the style's building
 * layers by floor and data layer, and every overlay by floor alone. The floor, the POI list, the
 * per-POI colours and the default highlight colour are shared state. Every change to them goes
 * through updateHighlight, which rebuilds the highlight's filter and colour from scratch.
 */
package com.zalvania.map.map3d.layer;

import android.graphics.Bitmap;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.zalvania.map.map3d.entity.BRTFloorInfo;
import com.zalvania.map.map3d.entity.BRTPoi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.mapbox.mapboxsdk.style.expressions.Expression.all;
import static com.mapbox.mapboxsdk.style.expressions.Expression.any;
import static com.mapbox.mapboxsdk.style.expressions.Expression.eq;
import static com.mapbox.mapboxsdk.style.expressions.Expression.get;

/**
 * The map's layers for a building: the style's building layers (BrtMapDefaultStyle.json), drawn
 * from the building source, and the layers this manager adds for the map view's sources (location,
 * route, markers) and for highlighted POIs. Every layer shows the current floor only.
 */
public class BRTVectorTiledMapLayersManager {
    /** Id of the building's map source; the style's building layers draw it. */
    public static final String SOURCE_ID_BUILDING = "brt-building";

    /** The style's building layers and the data layer (1 floor ... 5 label) each one shows. */
    private static final Map<String, Integer> BUILDING_LAYERS = new LinkedHashMap<>();

    static {
        // Insertion order is kept, so setFloor visits the layers in this order. Two style layers
        // may share one data layer.
        BUILDING_LAYERS.put("layer_floor", BRTPoi.POI_LAYER_GROUND);
        BUILDING_LAYERS.put("layer_room", BRTPoi.POI_LAYER_ROOM);
        // The extrusion draws room features too; setFloor adds an extrusion == 1 test, so only
        // those rooms are raised.
        BUILDING_LAYERS.put("layer_building_extrusion", BRTPoi.POI_LAYER_ROOM);
        BUILDING_LAYERS.put("layer_asset", BRTPoi.POI_LAYER_ASSET);
        BUILDING_LAYERS.put("layer_facility", BRTPoi.POI_LAYER_FACILITY);
        BUILDING_LAYERS.put("layer_label", BRTPoi.POI_LAYER_LABEL);
    }

    // Sources of BRTMapView
    private static final String SOURCE_LOCATION = "e0afb398-944d-411b-aa96-ded35ba7a0f8";
    private static final String SOURCE_ROUTE_MARKER = "0dea1b00-26b4-4030-b8a7-dedb9e13cdb7";
    private static final String SOURCE_ROUTE = "a71320b0-5a37-4229-8c82-540c661bc2f5";
    private static final String SOURCE_ROUTE_PASSED = "64a59030-1ff3-493f-b7c7-e0440c6477ff";
    private static final String SOURCE_ROUTE_SWITCH = "fc0d5189-f300-44f0-aa29-65a790c57810";
    private static final String SOURCE_ROUTE_ARROW = "ebd13828-3787-4505-8933-02bb69cd98c2";
    private static final String SOURCE_MULTIPLE_ROUTE = "2819174f-be3c-406b-9887-e2573e247d65";
    private static final String SOURCE_MULTIPLE_ROUTE_SWITCH = "08c86b7b-2f71-48c0-89bd-01a9d576b523";

    /** Default arrow image of BRTMapView. */
    private static final String IMAGE_ROUTE_ARROW = "d3db4ef0-ab9e-4da7-8a2a-52bbf5400afc";

    private final MapboxMap map;
    /**
     * Fill over the building source whose filter and colour updateHighlight rebuilds whenever the
     * floor, the POI list or a colour changes.
     */
    private final FillLayer highlightLayer;
    private final LineLayer routeLayer;
    private final LineLayer routePassedLayer;
    private final LineLayer multipleRouteLayer;
    /** The added layers that show the current floor of their source's features. */
    private final List<Layer> overlayLayers = new ArrayList<>();

    /**
     * Null until setFloor is first called; while it is null, updateHighlight matches no POI.
     */
    private BRTFloorInfo floor;
    /**
     * Default colours, used until a setter replaces them. The constructor pushes the route colours
     * to their layers, and the getters report these fields.
     */
    private int highLightColor = 0xFFFF9800;
    private int routeColor = 0xFF1E88E5;
    private int routePassedColor = 0xFF9E9E9E;
    private int multipleRouteColor = 0xFF90CAF9;
    /**
     * Replaced whole by setHighlightList. A null highlightStyle means every matched POI takes
     * highLightColor.
     */
    private List<BRTPoi> highlightList = Collections.emptyList();
    private Map<BRTPoi, Integer> highlightStyle;

    public BRTVectorTiledMapLayersManager(MapboxMap map) {
        this.map = map;

        // Added with plain addLayer, not addOverlay, so setFloor never sets its filter.
        // updateHighlight filters it by floor, room layer and POI id instead.
        highlightLayer = new FillLayer("brt-highlight", SOURCE_ID_BUILDING);
        map.addLayer(highlightLayer);
        // Each addLayer call puts its layer above the ones before. So multiple routes lie under
        // the route, the route under its passed part, and the symbols (arrows, switch and marker
        // icons, then location) above all the lines.
        multipleRouteLayer = addOverlay(new LineLayer("brt-multiple-route", SOURCE_MULTIPLE_ROUTE));
        routeLayer = addOverlay(new LineLayer("brt-route", SOURCE_ROUTE));
        routePassedLayer = addOverlay(new LineLayer("brt-route-passed", SOURCE_ROUTE_PASSED));
        multipleRouteLayer.setProperties(PropertyFactory.lineColor(multipleRouteColor), PropertyFactory.lineWidth(6f));
        routeLayer.setProperties(PropertyFactory.lineColor(routeColor), PropertyFactory.lineWidth(6f));
        routePassedLayer.setProperties(PropertyFactory.lineColor(routePassedColor), PropertyFactory.lineWidth(6f));

        SymbolLayer arrows = addOverlay(new SymbolLayer("brt-route-arrow", SOURCE_ROUTE_ARROW));
        // Each arrow feature's rotate property turns its icon.
        arrows.setProperties(PropertyFactory.iconImage(IMAGE_ROUTE_ARROW), PropertyFactory.iconRotate(get("rotate")));
        for (String source : new String[]{SOURCE_MULTIPLE_ROUTE_SWITCH, SOURCE_ROUTE_SWITCH, SOURCE_ROUTE_MARKER}) {
            // The layer id joins a prefix to the source id, so each of the three sources gets its
            // own layer. The icon comes from each feature's image-normal property, and overlapping
            // icons are all drawn.
            addOverlay(new SymbolLayer("brt-symbols-" + source, source))
                    .setProperties(PropertyFactory.iconImage("{image-normal}"), PropertyFactory.iconAllowOverlap(true));
        }
        SymbolLayer location = addOverlay(new SymbolLayer("brt-location", SOURCE_LOCATION));
        location.setProperties(PropertyFactory.iconImage("{image-normal}"), PropertyFactory.iconRotate(get("image-rotate")),
                PropertyFactory.iconAllowOverlap(true));
        // Sets the highlight's first filter and colour; with no floor yet, no POI matches.
        updateHighlight();
    }

    /**
     * Adds the layer to the map and records it so setFloor filters it by floor. It returns the
     * layer with its own type, so callers can set properties on it in one expression.
     */
    private <T extends Layer> T addOverlay(T layer) {
        map.addLayer(layer);
        overlayLayers.add(layer);
        return layer;
    }

    /**
     * Shows the floor: each building layer its data layer on that floor, each added layer its
     * features on that floor.
     */
    public void setFloor(BRTFloorInfo floor) {
        // Stored before the loops so updateHighlight below uses the new floor; floor must not be
        // null, since its number is read here.
        this.floor = floor;
        for (Map.Entry<String, Integer> entry : BUILDING_LAYERS.entrySet()) {
            // Style layers that the current style lacks are skipped, so a style missing one of
            // them still works.
            Layer layer = map.getLayer(entry.getKey());
            if (layer == null) {
                continue;
            }
            // For example, floor 2 with layer_room gives floor == 2 and layer == POI_LAYER_ROOM.
            Expression onFloor = all(eq(get("floor"), floor.getFloorNumber()), eq(get("layer"), entry.getValue()));
            if ("layer_building_extrusion".equals(entry.getKey())) {
                onFloor = all(onFloor, eq(get("extrusion"), 1));
            }
            layer.setFilter(onFloor);
        }
        // Overlays test the floor only, so their features must carry a floor property to be shown.
        for (Layer layer : overlayLayers) {
            layer.setFilter(eq(get("floor"), floor.getFloorNumber()));
        }
        updateHighlight();
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
        updateHighlight();
    }

    public int getHighLightColor() {
        return highLightColor;
    }

    /**
     * The facilities show the icon of their category (their CATEGORY_ID names the map image).
     */
    public void setCategoryIcons(Map<String, Bitmap> icons) {
        // Only the style's facility layer is changed, and nothing happens if the style lacks it.
        // The icon name is read from each feature's CATEGORY_ID property.
        Layer facilities = map.getLayer("layer_facility");
        if (facilities != null) {
            facilities.setProperties(PropertyFactory.iconImage("{CATEGORY_ID}"));
        }
    }

    public void setHighlight(BRTPoi poi) {
        // Null clears the highlight; a single POI becomes a one-element list.
        setHighlightList(poi == null ? null : Collections.singletonList(poi));
    }

    public void setHighlightList(List<BRTPoi> pois) {
        setHighlightList(pois, null);
    }

    /**
     * Highlights the POIs of the current floor, each in its colour from the style map, else in the
     * highlight colour.
     */
    public void setHighlightList(List<BRTPoi> pois, Map<BRTPoi, Integer> style) {
        // Both arguments are copied, so later changes to the caller's list or map have no effect
        // until the next call.
        highlightList = pois == null ? Collections.<BRTPoi>emptyList() : new ArrayList<>(pois);
        highlightStyle = style == null ? null : new HashMap<>(style);
        updateHighlight();
    }

    private void updateHighlight() {
        List<Expression> matches = new ArrayList<>();
        List<Expression.Stop> colours = new ArrayList<>();
        // POIs on other floors are skipped here but stay in highlightList, so setFloor shows them
        // again when their floor comes up.
        for (BRTPoi poi : highlightList) {
            if (floor != null && poi.getFloorNumber() == floor.getFloorNumber()) {
                matches.add(eq(get("POI_ID"), poi.getPoiID()));
                Integer colour = highlightStyle == null ? null : highlightStyle.get(poi);
                if (colour != null) {
                    // Colours become match stops keyed on POI_ID. A POI with no entry in the style
                    // map falls to the match default, highLightColor.
                    colours.add(Expression.stop(poi.getPoiID(), PropertyFactory.colorToRgbaString(colour)));
                }
            }
        }
        // Three tests must all hold: the current floor, the room layer, and any of the matched POI
        // ids. With no POI matched, the any() clause has no terms and the layer shows nothing.
        highlightLayer.setFilter(all(eq(get("floor"), floor == null ? 0 : floor.getFloorNumber()), eq(get("layer"), BRTPoi.POI_LAYER_ROOM),
                any(matches.toArray(new Expression[0]))));
        // With no per-POI colour a plain fill is set. Otherwise a match over POI_ID is set: for
        // example, POI a gets its style colour and every other matched POI gets highLightColor.
        if (colours.isEmpty()) {
            highlightLayer.setProperties(PropertyFactory.fillColor(highLightColor));
        } else {
            highlightLayer.setProperties(PropertyFactory.fillColor(Expression.match(get("POI_ID"),
                    Expression.literal(PropertyFactory.colorToRgbaString(highLightColor)),
                    colours.toArray(new Expression.Stop[0]))));
        }
    }

    public int getRouteColor() {
        return routeColor;
    }

    public void setRouteColor(int color) {
        // The field feeds getRouteColor, and the layer takes the new colour at once; the highlight
        // is untouched.
        routeColor = color;
        routeLayer.setProperties(PropertyFactory.lineColor(color));
    }

    public int getRoutePassedColor() {
        return routePassedColor;
    }

    public void setRoutePassedColor(int color) {
        routePassedColor = color;
        routePassedLayer.setProperties(PropertyFactory.lineColor(color));
    }

    public int getMultipleRouteColor() {
        return multipleRouteColor;
    }

    public void setMultipleRouteColor(int color) {
        multipleRouteColor = color;
        multipleRouteLayer.setProperties(PropertyFactory.lineColor(color));
    }
}
