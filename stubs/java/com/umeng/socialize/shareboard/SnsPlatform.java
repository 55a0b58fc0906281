/*
 * Stand-in for the Umeng share SDK's board entry (com.umeng.socialize.shareboard.SnsPlatform),
 * which can't be had: the entry a share board pick hands to its listener.
 */
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * One entry of the share board.
 */
public class SnsPlatform {

    /** The platform of the entry. */
    public final SHARE_MEDIA mPlatform;

    public SnsPlatform(SHARE_MEDIA platform) {
        this.mPlatform = platform;
    }
}
