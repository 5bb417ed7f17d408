/*
 * Immutable pair of a site map entry's id and display name, both fixed at construction.
 */
package com.syreno.bmlportal.bean;

/**
 * One site map entry: the id MapDetailsFragment chooses the image by, and its name.
 */
public class MapBean {

    private final String id;
    private final String name;

    /**
     * Both values are stored as given, null included.
     */
    public MapBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
