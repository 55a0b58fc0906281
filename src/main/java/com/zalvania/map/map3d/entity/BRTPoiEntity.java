/*
 * Holds a POI record copied from the map SDK's PoiEntity: IDs, names, category, symbol, floor,
 * layer, extrusion values and a label position. The class is Parcelable so it can be passed
 * between Android components. from() performs the one-to-one copy. getLatLng and getPoint turn the
 * stored label coordinates into geographic positions through BRTConvert, so callers get map-ready
 * locations without handling the conversion themselves. The class does not override equals, so two
 * instances with equal fields remain distinct objects.
 */
package com.zalvania.map.map3d.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalvania.map.map3d.utils.BRTConvert;
import com.zalvania.mapsdk.PoiEntity;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class BRTPoiEntity implements Parcelable {
    private String poiId;
    private String geoId;
    private String buildingId;
    private String floorId;
    private String name;
    private int categoryId;
    /**
     * labelX and labelY are the label anchor in the coordinate system that BRTConvert.toLatLng
     * accepts; they are stored as given and converted only on request.
     */
    private double labelX;
    private double labelY;
    private int symbolId;
    private int floorNumber;
    private String floorName;
    private int layer;
    /**
     * Kept exactly as received from PoiEntity; this class never interprets it.
     */
    private String retrieval;
    private int extrusion;
    private String nameEn;
    private double extrusionBase;
    private double extrusionHeight;

    /**
     * Computes a new LatLng on each call from labelX and labelY, so later changes to the label
     * fields show up immediately.
     */
    public LatLng getLatLng() {
        return BRTConvert.toLatLng(labelX, labelY);
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public String getGeoId() {
        return geoId;
    }

    public void setGeoId(String geoId) {
        this.geoId = geoId;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getFloorId() {
        return floorId;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public double getLabelX() {
        return labelX;
    }

    public void setLabelX(double labelX) {
        this.labelX = labelX;
    }

    public double getLabelY() {
        return labelY;
    }

    public void setLabelY(double labelY) {
        this.labelY = labelY;
    }

    public int getSymbolId() {
        return symbolId;
    }

    public void setSymbolId(int symbolId) {
        this.symbolId = symbolId;
    }

    public int getFloorNumber() {
        return floorNumber;
    }

    public void setFloorNumber(int floorNumber) {
        this.floorNumber = floorNumber;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public int getLayer() {
        return layer;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public String getRetrieval() {
        return retrieval;
    }

    public void setRetrieval(String retrieval) {
        this.retrieval = retrieval;
    }

    public int getExtrusion() {
        return extrusion;
    }

    public void setExtrusion(int extrusion) {
        this.extrusion = extrusion;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public double getExtrusionBase() {
        return extrusionBase;
    }

    public void setExtrusionBase(double extrusionBase) {
        this.extrusionBase = extrusionBase;
    }

    public double getExtrusionHeight() {
        return extrusionHeight;
    }

    public void setExtrusionHeight(double extrusionHeight) {
        this.extrusionHeight = extrusionHeight;
    }

    /**
     * Pairs the POI's floor number with its converted label position, yielding a BRTPoint that
     * BRTPoi.contains can test against a floor polygon.
     */
    public BRTPoint getPoint() {
        return new BRTPoint(getFloorNumber(), getLatLng());
    }

    /**
     * Copies all seventeen fields from PoiEntity directly; note the source getter is getSymbolID
     * with a capital D. The argument must be non-null. Reference fields such as strings are shared
     * with the source object rather than duplicated.
     */
    public static BRTPoiEntity from(PoiEntity poiEntity) {
        BRTPoiEntity brtPoiEntity = new BRTPoiEntity();
        brtPoiEntity.poiId = poiEntity.getPoiId();
        brtPoiEntity.geoId = poiEntity.getGeoId();
        brtPoiEntity.buildingId = poiEntity.getBuildingId();
        brtPoiEntity.floorId = poiEntity.getFloorId();
        brtPoiEntity.name = poiEntity.getName();
        brtPoiEntity.categoryId = poiEntity.getCategoryId();
        brtPoiEntity.labelX = poiEntity.getLabelX();
        brtPoiEntity.labelY = poiEntity.getLabelY();
        brtPoiEntity.symbolId = poiEntity.getSymbolID();
        brtPoiEntity.floorNumber = poiEntity.getFloorNumber();
        brtPoiEntity.floorName = poiEntity.getFloorName();
        brtPoiEntity.layer = poiEntity.getLayer();
        brtPoiEntity.retrieval = poiEntity.getRetrieval();
        brtPoiEntity.extrusion = poiEntity.getExtrusion();
        brtPoiEntity.nameEn = poiEntity.getNameEn();
        brtPoiEntity.extrusionBase = poiEntity.getExtrusionBase();
        brtPoiEntity.extrusionHeight = poiEntity.getExtrusionHeight();
        return brtPoiEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.poiId);
        dest.writeString(this.geoId);
        dest.writeString(this.buildingId);
        dest.writeString(this.floorId);
        dest.writeString(this.name);
        dest.writeInt(this.categoryId);
        dest.writeDouble(this.labelX);
        dest.writeDouble(this.labelY);
        dest.writeInt(this.symbolId);
        dest.writeInt(this.floorNumber);
        dest.writeString(this.floorName);
        dest.writeInt(this.layer);
        dest.writeString(this.retrieval);
        dest.writeInt(this.extrusion);
        dest.writeString(this.nameEn);
        // The two extrusion doubles are written last; any new field should be appended in both
        // writeToParcel and the Parcel constructor at matching positions.
        dest.writeDouble(this.extrusionBase);
        dest.writeDouble(this.extrusionHeight);
    }

    public BRTPoiEntity() {
    }

    /**
     * Mirrors writeToParcel read for read, matching each int, double and string call to its
     * counterpart.
     */
    protected BRTPoiEntity(Parcel in) {
        this.poiId = in.readString();
        this.geoId = in.readString();
        this.buildingId = in.readString();
        this.floorId = in.readString();
        this.name = in.readString();
        this.categoryId = in.readInt();
        this.labelX = in.readDouble();
        this.labelY = in.readDouble();
        this.symbolId = in.readInt();
        this.floorNumber = in.readInt();
        this.floorName = in.readString();
        this.layer = in.readInt();
        this.retrieval = in.readString();
        this.extrusion = in.readInt();
        this.nameEn = in.readString();
        this.extrusionBase = in.readDouble();
        this.extrusionHeight = in.readDouble();
    }

    /**
     * Lets Android rebuild BRTPoiEntity objects and arrays from a Parcel through the protected
     * constructor.
     */
    public static final Creator<BRTPoiEntity> CREATOR = new Creator<BRTPoiEntity>() {
        @Override
        public BRTPoiEntity createFromParcel(Parcel source) {
            return new BRTPoiEntity(source);
        }

        @Override
        public BRTPoiEntity[] newArray(int size) {
            return new BRTPoiEntity[size];
        }
    };
}
