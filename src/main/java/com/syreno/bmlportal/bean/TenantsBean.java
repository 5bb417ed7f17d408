/*
 * One type serves two roles: a directory tenant with contact details and a staff list, or a single
 * staff member whose data sits in the separate staff fields. Each constructor sets only the fields
 * of its own role and leaves the others null. Because the class is Serializable, a whole tenant
 * with its nested staff list can travel in a Bundle. compareTo orders tenants by name.
 */
package com.syreno.bmlportal.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A tenant of the directory, with its staff, or one staff member of a tenant. Lists of it travel in
 * fragment arguments, and the directory sorts tenants by name.
 */
public class TenantsBean implements Serializable, Comparable<TenantsBean> {

    private String name;
    private String type;
    private String phone;
    private String email;
    private String location;
    private String facsimile;
    private String afterhours;
    /**
     * Starts empty, so a bean in staff form has a non-null list. The tenant constructor replaces
     * it with whatever list it is given, null included.
     */
    private ArrayList<TenantsBean> arrStaff = new ArrayList<>();

    private String namestaff;
    private String positionstaff;
    private String emailstaff;
    private String mobilestaff;

    public TenantsBean(String name, String type, String phone, String email, String location, String facsimile,
                       String afterhours, ArrayList<TenantsBean> arrStaff) {
        this.name = name;
        this.type = type;
        this.phone = phone;
        this.email = email;
        this.location = location;
        this.facsimile = facsimile;
        this.afterhours = afterhours;
        this.arrStaff = arrStaff;
    }

    /**
     * Staff form: name stays null, so a bean built this way must not be sorted or compared.
     */
    public TenantsBean(String namestaff, String positionstaff, String emailstaff, String mobilestaff) {
        this.namestaff = namestaff;
        this.positionstaff = positionstaff;
        this.emailstaff = emailstaff;
        this.mobilestaff = mobilestaff;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getLocation() {
        return location;
    }

    public String getFacsimile() {
        return facsimile;
    }

    public String getAfterhours() {
        return afterhours;
    }

    public ArrayList<TenantsBean> getArrStaff() {
        return arrStaff;
    }

    public String getNamestaff() {
        return namestaff;
    }

    public String getPositionstaff() {
        return positionstaff;
    }

    public String getEmailstaff() {
        return emailstaff;
    }

    public String getMobilestaff() {
        return mobilestaff;
    }

    @Override
    public int compareTo(TenantsBean other) {
        // Compares case-insensitively. For example "apex" sorts before "Berth", although a plain
        // compareTo would put the uppercase 'B' first. "Apex" and "APEX" compare as equal.
        return name.compareToIgnoreCase(other.name);
    }
}
