/*
 * Stand-in for the Umeng share SDK's board callback (com.umeng.socialize.utils.ShareBoardlistener),
 * which can't be had.
 */
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

/**
 * Told which entry of the share board was picked.
 */
public interface ShareBoardlistener {

    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media);
}
