/*
 * Read-only strings with no setters; cdate stays unparsed text, and picture is a string, not a
 * loaded image.
 */
package com.braletor.watermuseum.domain;

/**
 * A museum activity (news) of the home page.
 */
public class Info {

    private String id;
    private String title;
    private String cdate;
    private String picture;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCdate() {
        return cdate;
    }

    public String getPicture() {
        return picture;
    }
}
