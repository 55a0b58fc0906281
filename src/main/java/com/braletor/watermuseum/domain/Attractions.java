/*
 * The one-argument constructor builds an entry with only an id, leaving name and pic null; the
 * no-argument one leaves all three for reflection to fill.
 */
package com.braletor.watermuseum.domain;

/**
 * An attraction of the museum; ids "-1" to "-4" are the fixed entries of the ticket grid.
 */
public class Attractions {

    private String id;
    private String name;
    private String pic;

    public Attractions() {
    }

    public Attractions(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }
}
