/*
 * Read-only: with no setters or constructor arguments, the two fields are filled only by
 * reflection.
 */
package com.braletor.watermuseum.domain;

/**
 * The start-up ad: its image under /sl/upload/news/ and its link.
 */
public class AdvertisingPicture {

    private String ad_code;
    private String ad_link;

    public String getAd_code() {
        return ad_code;
    }

    public String getAd_link() {
        return ad_link;
    }
}
