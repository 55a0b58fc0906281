/*
 * Read-only strings with no setters; exptype, price and remark are kept as received, unparsed.
 */
package com.braletor.watermuseum.domain;

/**
 * A guide service; exptype "1" Mandarin, "2" foreign language.
 */
public class GuideService {

    private String id;
    private String exptype;
    private String price;
    private String remark;

    public String getId() {
        return id;
    }

    public String getExptype() {
        return exptype;
    }

    public String getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }
}
