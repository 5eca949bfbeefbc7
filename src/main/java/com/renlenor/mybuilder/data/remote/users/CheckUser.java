/*
 * Gson model of a user profile, read from the user check response (CheckSuccess) and the login
 * response (LoginDetails). Every field is a String except features, a nested CheckFeatures, so ids
 * and levels such as distributor_id and subscription_level stay text and are not parsed here. A
 * key missing from the JSON leaves its field null, and each getter returns the field as is.
 */
package com.renlenor.mybuilder.data.remote.users;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckUser {

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("distributor_id")
    @Expose
    private String distributorId;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * The display_* fields are separate from first_name, last_name and email and may differ from
     * them; nothing here fills one from the other.
     */
    @SerializedName("display_name")
    @Expose
    private String displayName;

    @SerializedName("display_email")
    @Expose
    private String displayEmail;

    @SerializedName("display_phone")
    @Expose
    private String displayPhone;

    @SerializedName("display_bio")
    @Expose
    private String displayBio;

    /**
     * Both image URL forms are kept; nothing here picks one or checks its scheme.
     */
    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    @SerializedName("image_url_https")
    @Expose
    private String imageUrlHttps;

    @SerializedName("timezone")
    @Expose
    private String timezone;

    @SerializedName("subscription_level")
    @Expose
    private String subscriptionLevel;

    @SerializedName("referred_by")
    @Expose
    private String referredBy;

    @SerializedName("country")
    @Expose
    private String country;

    /**
     * The capture values come as strings, with no conversion to boolean and no check of their
     * values.
     */
    @SerializedName("capture")
    @Expose
    private String capture;

    /**
     * Snake-case field names give the getters getCapture_phone and getCapture_address, which
     * callers must use as spelled.
     */
    @SerializedName("capture_phone")
    @Expose
    private String capture_phone;

    @SerializedName("capture_address")
    @Expose
    private String capture_address;

    /**
     * Null when "features" is absent, so callers must check before reading it.
     */
    @SerializedName("features")
    @Expose
    private CheckFeatures features;

    public String getUsername() {
        return username;
    }

    public String getDistributorId() {
        return distributorId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDisplayEmail() {
        return displayEmail;
    }

    public String getDisplayPhone() {
        return displayPhone;
    }

    public String getDisplayBio() {
        return displayBio;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageUrlHttps() {
        return imageUrlHttps;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getSubscriptionLevel() {
        return subscriptionLevel;
    }

    public String getReferredBy() {
        return referredBy;
    }

    public String getCountry() {
        return country;
    }

    public String getCapture() {
        return capture;
    }

    public String getCapture_phone() {
        return capture_phone;
    }

    public String getCapture_address() {
        return capture_address;
    }

    public CheckFeatures getFeatures() {
        return features;
    }
}
