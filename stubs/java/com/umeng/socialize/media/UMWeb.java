/*
 * Stand-in for the Umeng share SDK's web page (com.umeng.socialize.media.UMWeb), which can't be
 * had: a page address with its title and description, which ShareAction puts in the text it shares.
 */
package com.umeng.socialize.media;

/**
 * A web page to share.
 */
public class UMWeb {

    private final String url;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    /** The page address. */
    public String toUrl() {
        return url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /** Accepts a thumbnail; the shared text carries none. */
    public void setThumb(UMImage thumb) {
    }
}
