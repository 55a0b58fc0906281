/*
 * Stand-in for the Umeng share SDK's platform list (com.umeng.socialize.bean.SHARE_MEDIA), which
 * can't be had: only the platforms the app names, each with the label the share board shows.
 */
package com.umeng.socialize.bean;

/**
 * A platform a share can go to.
 */
public enum SHARE_MEDIA {
    /**
     * Only three platforms are listed here, while Umeng's own SHARE_MEDIA also has others, such as
     * QQ and QZONE.
     */
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈"),
    SINA("新浪微博");

    private final String label;

    SHARE_MEDIA(String label) {
        this.label = label;
    }

    /** The name shown on the share board. */
    public String getLabel() {
        return label;
    }
}
