/*
 * Holds one news category together with its selection state for the category strip. The empty
 * constructor with setters lets a caller fill it field by field, and the two field constructors
 * fill it at once.
 */
package com.syreno.bmlportal.bean;

/**
 * A news category: its id, name, parent id ("0" for a top-level category) and whether it is the
 * selected chip of the category strip.
 */
public class CategoriesBean {

    private String id;
    private String name;
    private String parent;
    private boolean selected;

    public CategoriesBean() {
    }

    /**
     * Leaves parent null and selected false, so a category built this way matches neither the
     * top-level parent value nor any real parent id.
     */
    public CategoriesBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public CategoriesBean(String id, String name, String parent, boolean selected) {
        this.id = id;
        this.name = name;
        this.parent = parent;
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Only this category changes; nothing here keeps a single chip selected, so the caller has to
     * clear the others itself.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
