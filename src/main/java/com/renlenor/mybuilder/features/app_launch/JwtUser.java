/*
 * Gson maps the standard claims of an OpenID Connect id token onto private fields by claim name,
 * including the nested address object, and the getters expose them as flat values. newInstance is
 * the only path shown that fills an instance, and it keeps the address holder non-null.
 */
package com.renlenor.mybuilder.features.app_launch;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * The claims of a single sign-on id_token (OpenID Connect standard claims).
 */
public class JwtUser {

    /**
     * "sub" is the token's subject identifier, exposed here as the user's id.
     */
    @SerializedName("sub")
    private String id;
    @SerializedName("preferred_username")
    private String preferredUsername;
    @SerializedName("given_name")
    private String givenName;
    @SerializedName("family_name")
    private String familyName;
    @SerializedName("email")
    private String email;
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("locale")
    private String locale;
    @SerializedName("address")
    private Address address = new Address();

    private static class Address {
        @SerializedName("formatted")
        String formatted;
        @SerializedName("street_address")
        String streetAddress;
        @SerializedName("locality")
        String locality;
        @SerializedName("region")
        String region;
        @SerializedName("postal_code")
        String postalCode;
        @SerializedName("country")
        String country;
    }

    /** Reads the claims from the token's decoded payload. */
    public static JwtUser newInstance(String json) {
        // Gson throws on malformed JSON, and any claim missing from the JSON leaves its field
        // null.
        JwtUser user = new Gson().fromJson(json, JwtUser.class);
        // An explicit "address": null in the JSON overwrites the default holder, so the holder is
        // restored here.
        if (user.address == null) {
            user.address = new Address();
        }
        return user;
    }

    public String getId() {
        return id;
    }

    public String getPreferredUsername() {
        return preferredUsername;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getLocale() {
        return locale;
    }

    /**
     * Each address getter reads the holder, which newInstance keeps non-null.
     */
    public String getFormattedAddress() {
        return address.formatted;
    }

    public String getStreetAddress() {
        return address.streetAddress;
    }

    public String getLocality() {
        return address.locality;
    }

    public String getRegion() {
        return address.region;
    }

    public String getPostalCode() {
        return address.postalCode;
    }

    public String getCountry() {
        return address.country;
    }
}
