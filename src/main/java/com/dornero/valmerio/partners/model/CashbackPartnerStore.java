/*
 * A read-only record of one store, with its address and location nested as static classes. The
 * getters return the stored values and the nested objects themselves, not copies.
 */
package com.dornero.valmerio.partners.model;

/**
 * A store of an offline cashback partner (GET /offline_cashback_partner_stores/{id}). distance is
 * in kilometres.
 */
public class CashbackPartnerStore {
    private int id;
    private String name;
    private Address address;
    /**
     * A plain double, so an unset distance reads as 0.0 and cannot be told apart from a store at
     * zero distance.
     */
    private double distance;
    private Location location;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Address getAddress() {
        return address;
    }

    public double getDistance() {
        return distance;
    }

    public Location getLocation() {
        return location;
    }

    public static class Address {
        private String[] labels;
        private String postcode;
        private String city;

        public String[] getLabels() {
            return labels;
        }

        public String getPostcode() {
            return postcode;
        }

        public String getCity() {
            return city;
        }
    }

    public static class Location {
        /**
         * Both coordinates read 0.0 when unset. A missing location instead makes getLocation
         * return null.
         */
        private double latitude;
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
