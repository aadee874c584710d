/*
 * Holds a country code, name and continent name, set through the three-argument constructor or the
 * public fields.
 */
package com.selvanex.teldedex.common.model;

public class Country {
    public String continentName;
    public String countryCode;
    public String countryName;

    public Country(String countryCode, String countryName, String continentName) {
        this.countryCode = countryCode;
        this.countryName = countryName;
        this.continentName = continentName;
    }

    public Country() {
    }
}
