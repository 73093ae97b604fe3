/*
 * A read-only offer record, with its partner and links nested as static classes. The getters
 * return the nested objects and arrays themselves, not copies.
 */
package com.dornero.valmerio.partners.model;

/**
 * A lifestyle offer (GET /lifestyle_offers/{categoryId}). cover and the partner's logo are base64
 * images.
 */
public class LifestyleOffer {
    /**
     * A shorter title kept next to the full one, each stored as given.
     */
    private String shortTitle;
    private String title;
    private String description;
    private String cover;
    private Partner partner;
    /**
     * Each link pairs a display title with its target. The array is null when no links are set.
     */
    private Link[] links;

    public String getShortTitle() {
        return shortTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCover() {
        return cover;
    }

    public Partner getPartner() {
        return partner;
    }

    public Link[] getLinks() {
        return links;
    }

    public static class Partner {
        private String name;
        private String logo;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }
    }

    public static class Link {
        private String title;
        private String link;

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }
    }
}
