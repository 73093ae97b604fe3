// Stand-in for the Places compat library's AutocompleteFilter: keeps the type filter and country.
package com.google.android.libraries.places.compat;

/**
 * Defines only the address type constant; the Places compat class also has other type filters.
 */
public class AutocompleteFilter {
    public static final int TYPE_FILTER_ADDRESS = 2;
    final int typeFilter;
    final String country;

    AutocompleteFilter(int typeFilter, String country) {
        this.typeFilter = typeFilter;
        this.country = country;
    }

    public static class Builder {
        private int typeFilter;
        private String country;

        public Builder setTypeFilter(int typeFilter) { this.typeFilter = typeFilter; return this; }

        public Builder setCountry(String country) { this.country = country; return this; }

        public AutocompleteFilter build() { return new AutocompleteFilter(typeFilter, country); }
    }
}
