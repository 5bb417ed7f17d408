/*
 * One tenant type filter chip. Its id and name are fixed, and selected is the only state the
 * directory changes as the user picks chips.
 */
package com.syreno.bmlportal.bean;

/**
 * A tenant type chip of the directory: id, the type name matched against each tenant's type, and
 * whether it is the selected chip.
 */
public class TenantsTypeBean {

    private final String id;
    private final String name;
    private boolean selected;

    public TenantsTypeBean(String id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes only this chip; clearing the other chips is up to the caller.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
