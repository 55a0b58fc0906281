/*
 * Stand-in for the Umeng share SDK's image (com.umeng.socialize.media.UMImage), which can't be
 * had: an image given by a drawable resource; the system share sheet sends text only, so it is
 * not passed on.
 */
package com.umeng.socialize.media;

import android.content.Context;

/**
 * An image attached to a share.
 */
public class UMImage {

    /**
     * Keeps nothing: the resource id is dropped, whereas Umeng's UMImage holds the image for the
     * share.
     */
    public UMImage(Context context, int resourceId) {
    }
}
