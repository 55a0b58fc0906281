/*
 * Adds the visited share to the status frame, kept as the server's string.
 */
package com.braletor.watermuseum.model;

/**
 * The share of the museum a user has visited.
 */
public class GetRecordEntity extends BaseEntity {

    private String percent;

    public String getPercent() {
        return percent;
    }
}
