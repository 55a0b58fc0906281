/*
 * Holds a geographic position tagged with a floor number and converts it to LatLng, GeoJSON Point
 * and Mercator forms. It is Parcelable, so positions can pass between Android components.
 */
package com.zalvania.map.map3d.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalvania.map.map3d.utils.BRTConvert;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class BRTPoint implements Parcelable {
    private int floorNumber;
    private double latitude;
    private double longitude;

    public BRTPoint(int floorNumber, double latitude, double longitude) {
        this.floorNumber = floorNumber;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Copies the latitude and longitude out of the LatLng rather than keeping the object; latLng
     * must be non-null.
     */
    public BRTPoint(int floorNumber, LatLng latLng) {
        this.floorNumber = floorNumber;
        this.latitude = latLng.getLatitude();
        this.longitude = latLng.getLongitude();
    }

    public int getFloorNumber() {
        return floorNumber;
    }

    public void setFloorNumber(int floorNumber) {
        this.floorNumber = floorNumber;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }

    /**
     * Delegates to BRTConvert, passing latitude before longitude.
     */
    public double[] getMercator() {
        return BRTConvert.toMercator(latitude, longitude);
    }

    /**
     * GeoJSON points take longitude first, so the arguments are reversed compared with the LatLng
     * constructor above.
     */
    public Point getPoint() {
        return Point.fromLngLat(longitude, latitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "BRTPoint{" +
                "floorNumber=" + floorNumber +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the floor, latitude and longitude in that order; the Parcel constructor reads the
        // same order, and both methods must change together.
        dest.writeInt(this.floorNumber);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    protected BRTPoint(Parcel in) {
        this.floorNumber = in.readInt();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    /**
     * Creates instances from a Parcel through the protected constructor, as Android requires for
     * Parcelable types.
     */
    public static final Parcelable.Creator<BRTPoint> CREATOR = new Parcelable.Creator<BRTPoint>() {
        @Override
        public BRTPoint createFromParcel(Parcel source) {
            return new BRTPoint(source);
        }

        @Override
        public BRTPoint[] newArray(int size) {
            return new BRTPoint[size];
        }
    };
}
