/*
 * Stand-in for the AMap SDK's camera move (com.amap.api.maps.CameraUpdate), which can't be had: the
 * stand-in map draws nothing, so the move holds nothing.
 */
package com.amap.api.maps;

/**
 * A camera move.
 */
public class CameraUpdate {

    CameraUpdate() {
    }
}
