/*
 * Carries one floor's map metadata: its planar extent, size, floor index and the IDs that place it
 * in a building and city. Instances are built from a network MapInfo through from(), passed
 * between Android components as Parcelables, and compared by identity fields only. Equality and
 * hashing use just the map, city and building IDs plus the floor index, so two objects with
 * different extents or names still match if those four agree.
 */
package com.zalvania.map.map3d.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalvania.map.network.entity.building.MapInfo;

public class BRTFloorInfo implements Parcelable {
    private double ymin;
    private double xmin;
    private double ymax;
    private double xmax;
    /**
     * Stored and parceled with the y size before the x size, while toString prints x first.
     */
    private double size_y;
    private double size_x;
    private String mapID;
    private String cityID;
    private String floorName;
    /**
     * Exposed as getFloorNumber/setFloorNumber, so the field name and the accessor name differ.
     */
    private int floorIndex;
    private String buildingID;

    public double getYmin() {
        return ymin;
    }

    public void setYmin(double ymin) {
        this.ymin = ymin;
    }

    public double getXmin() {
        return xmin;
    }

    public void setXmin(double xmin) {
        this.xmin = xmin;
    }

    public double getYmax() {
        return ymax;
    }

    public void setYmax(double ymax) {
        this.ymax = ymax;
    }

    public double getXmax() {
        return xmax;
    }

    public void setXmax(double xmax) {
        this.xmax = xmax;
    }

    public double getSize_y() {
        return size_y;
    }

    public void setSize_y(double size_y) {
        this.size_y = size_y;
    }

    public double getSize_x() {
        return size_x;
    }

    public void setSize_x(double size_x) {
        this.size_x = size_x;
    }

    public String getMapID() {
        return mapID;
    }

    public void setMapID(String mapID) {
        this.mapID = mapID;
    }

    public String getCityID() {
        return cityID;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public int getFloorNumber() {
        return floorIndex;
    }

    public void setFloorNumber(int floorIndex) {
        this.floorIndex = floorIndex;
    }

    public String getBuildingID() {
        return buildingID;
    }

    public void setBuildingID(String buildingID) {
        this.buildingID = buildingID;
    }


    /**
     * Compares floorIndex, mapID, cityID and buildingID only, so the extent, sizes and floorName
     * never affect equality. Null IDs count as equal to each other. The exact getClass check means
     * a subclass instance never equals a BRTFloorInfo.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        BRTFloorInfo floor = (BRTFloorInfo) o;

        if (floorIndex != floor.floorIndex) {
            return false;
        }
        if (mapID != null ? !mapID.equals(floor.mapID) : floor.mapID != null) {
            return false;
        }
        if (cityID != null ? !cityID.equals(floor.cityID) : floor.cityID != null) {
            return false;
        }
        return buildingID != null ? buildingID.equals(floor.buildingID) : floor.buildingID == null;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals compares, with a null ID contributing 0, so
        // equal objects always hash the same and the object can serve as a map key.
        int result = mapID != null ? mapID.hashCode() : 0;
        result = 31 * result + (cityID != null ? cityID.hashCode() : 0);
        result = 31 * result + floorIndex;
        result = 31 * result + (buildingID != null ? buildingID.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field for field,
        // because Parcel data carries no field names. Adding a field means inserting it at the
        // same position in both methods.
        dest.writeDouble(this.ymin);
        dest.writeDouble(this.xmin);
        dest.writeDouble(this.ymax);
        dest.writeDouble(this.xmax);
        dest.writeDouble(this.size_y);
        dest.writeDouble(this.size_x);
        dest.writeString(this.mapID);
        dest.writeString(this.cityID);
        dest.writeString(this.floorName);
        dest.writeInt(this.floorIndex);
        dest.writeString(this.buildingID);
    }

    public BRTFloorInfo() {
    }

    @Override
    public String toString() {
        // Prints the size as x then y and the extent as xmin, ymin, xmax, ymax. For example, size
        // 12.5 by 30 prints as Size:(12.50, 30.00), and the extent values are rounded to four
        // decimals.
        return String.format("MapID: %s, Floor:%d ,Size:(%.2f, %.2f) Extent: (%.4f, %.4f, %.4f, %.4f)",
                mapID, floorIndex, size_x, size_y, xmin, ymin, xmax, ymax);
    }

    /**
     * Reads values in exactly the sequence written by writeToParcel; any mismatch shifts every
     * later value into the wrong field.
     */
    protected BRTFloorInfo(Parcel in) {
        this.ymin = in.readDouble();
        this.xmin = in.readDouble();
        this.ymax = in.readDouble();
        this.xmax = in.readDouble();
        this.size_y = in.readDouble();
        this.size_x = in.readDouble();
        this.mapID = in.readString();
        this.cityID = in.readString();
        this.floorName = in.readString();
        this.floorIndex = in.readInt();
        this.buildingID = in.readString();
    }

    /**
     * Required by Android to recreate instances from a Parcel. It delegates to the protected
     * Parcel constructor.
     */
    public static final Creator<BRTFloorInfo> CREATOR = new Creator<BRTFloorInfo>() {
        @Override
        public BRTFloorInfo createFromParcel(Parcel source) {
            return new BRTFloorInfo(source);
        }

        @Override
        public BRTFloorInfo[] newArray(int size) {
            return new BRTFloorInfo[size];
        }
    };

    /**
     * Copies each MapInfo field into a new instance, mapping the floor index onto the floor number
     * accessor. The argument must be non-null, since its getters are called directly.
     */
    public static BRTFloorInfo from(MapInfo mapInfo) {
        BRTFloorInfo floor = new BRTFloorInfo();
        floor.setBuildingID(mapInfo.getBuildingID());
        floor.setCityID(mapInfo.getCityID());
        floor.setFloorNumber(mapInfo.getFloorIndex());
        floor.setFloorName(mapInfo.getFloorName());
        floor.setMapID(mapInfo.getMapID());
        floor.setSize_x(mapInfo.getSize_x());
        floor.setSize_y(mapInfo.getSize_y());
        floor.setXmin(mapInfo.getXmin());
        floor.setXmax(mapInfo.getXmax());
        floor.setYmin(mapInfo.getYmin());
        floor.setYmax(mapInfo.getYmax());
        return floor;
    }
}
