/*
 * A read-only holder of an id, a name and an icon. The id is the categoryId used to fetch that
 * category's offers.
 */
package com.dornero.valmerio.partners.model;

/**
 * A lifestyle category (GET /lifestyle_categories). icon is a base64 image.
 */
public class LifestyleCategory {
    private int id;
    private String name;
    private String icon;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
