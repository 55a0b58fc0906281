/*
 * Stand-in for the Umeng share SDK's board settings (com.umeng.socialize.shareboard.ShareBoardConfig),
 * which can't be had: the stand-in board is a plain list dialog, so the look setting is accepted
 * and has no effect.
 */
package com.umeng.socialize.shareboard;

/**
 * Look of the share board.
 */
public class ShareBoardConfig {

    /** Menu items without a background shape. */
    public static final int BG_SHAPE_NONE = 0;

    /** Sets the background shape of the menu items. */
    public void setMenuItemBackgroundShape(int shape) {
    }
}
