/*
 * Read-only holder filled by reflection; getTickets returns the stored list itself, null when none
 * was set.
 */
package com.braletor.watermuseum.domain;

import java.util.List;

/**
 * An attraction with its tickets.
 */
public class AttractionInformation {

    private String name;
    private List<Ticket> tickets;

    public String getName() {
        return name;
    }

    public List<Ticket> getTickets() {
        return tickets;
    }
}
