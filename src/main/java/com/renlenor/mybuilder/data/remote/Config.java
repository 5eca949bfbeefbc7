/*
 * Carries the remote configuration behind the app's contact details, API and OAuth endpoints,
 * feature flags, branding and feed list. Gson fills each private field from the JSON key named in
 * its @SerializedName, and other code reads the values through the getters or overrides them
 * through the setters. The object is plain mutable state with no validation or derived values:
 * whatever text the server sends reaches callers unchanged, and keys the JSON lacks stay null for
 * strings and false for booleans. The three OAuth getters are the only accessors that replace
 * null, returning an empty string instead.
 */
package com.renlenor.mybuilder.data.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on the implicit no-argument constructor, which lets Gson run the field initializers
 * before it writes parsed values, so corporateFeed starts as an empty list. If no constructor
 * without arguments existed, Gson would skip the initializers, and absent keys would leave the
 * list null.
 */
public class Config {

    /**
     * Kept as the raw string from the JSON, so any comparison with the installed version has to
     * parse it in the caller. This class has no setter for it, so only deserialization assigns it.
     */
    @SerializedName("minimum_version")
    @Expose
    private String minimum_version;

    /**
     * Contact fields hold the server text as it arrives; nothing checks the phone or email format,
     * and the setters below can overwrite either value after parsing.
     */
    @SerializedName("contact_phone")
    @Expose
    private String contact_phone;

    @SerializedName("contact_email")
    @Expose
    private String contact_email;

    /**
     * Stored exactly as received, so a caller that appends paths gets whatever slash handling the
     * server text already has; null when the key is absent.
     */
    @SerializedName("api_base_url")
    @Expose
    private String api_base_url;

    /**
     * Held as a String rather than a boolean, so callers must interpret the text themselves; a
     * missing key leaves null, which is neither a yes nor a no here.
     */
    @SerializedName("allow_anonymous_user")
    @Expose
    private String allow_anonymous_user;

    /**
     * Same handling as allow_anonymous_user: raw text, null when absent.
     */
    @SerializedName("banner_support")
    @Expose
    private String banner_support;

    /**
     * Primitive boolean, so a missing key reads as false rather than null.
     */
    @SerializedName("enable_facebook_sdk")
    @Expose
    private boolean enable_facebook_sdk;

    @SerializedName("logo_url")
    @Expose
    private String logo_url;

    /**
     * The three OAuth values are read through getters that substitute an empty string for null, so
     * their callers never see null even when the JSON omits them.
     */
    @SerializedName("oauth_client_id")
    @Expose
    private String oauth_client_id;

    @SerializedName("oauth_client_secret")
    @Expose
    private String oauth_client_secret;

    @SerializedName("oauth_url")
    @Expose
    private String oauth_url;

    /**
     * Start of the light_ branding set. Each light_ field has a dark_ counterpart below with the
     * same suffix, and all of them are plain strings that are not parsed or checked as colors or
     * URLs here.
     */
    @SerializedName("light_logo_url")
    @Expose
    private String light_logo_url;

    @SerializedName("light_header_color")
    @Expose
    private String light_header_color;

    @SerializedName("light_header_text_color")
    @Expose
    private String light_header_text_color;

    @SerializedName("light_background_color")
    @Expose
    private String light_background_color;

    @SerializedName("light_accent_color")
    @Expose
    private String light_accent_color;

    @SerializedName("light_button_color")
    @Expose
    private String light_button_color;

    @SerializedName("light_text_color")
    @Expose
    private String light_text_color;

    @SerializedName("light_menu_bar_background_color")
    @Expose
    private String light_menu_bar_background_color;

    @SerializedName("light_menu_bar_button_color")
    @Expose
    private String light_menu_bar_button_color;

    @SerializedName("light_menu_bar_text_color")
    @Expose
    private String light_menu_bar_text_color;

    @SerializedName("light_category_text_color")
    @Expose
    private String light_category_text_color;

    @SerializedName("light_title_text_color")
    @Expose
    private String light_title_text_color;

    /**
     * The light_android_ fields are separate keys from the generic light_ colors above. No getter
     * falls back from one to the other, so a null here stays null even when the matching generic
     * color is set.
     */
    @SerializedName("light_android_background_color")
    @Expose
    private String light_android_background_color;

    @SerializedName("light_android_button_background_color")
    @Expose
    private String light_android_button_background_color;

    @SerializedName("light_android_menu_bar_background_color")
    @Expose
    private String light_android_menu_bar_background_color;

    /**
     * Start of the dark_ set, which mirrors the light_ fields one for one. Each getter returns its
     * own field and never borrows the light_ value when this one is missing.
     */
    @SerializedName("dark_logo_url")
    @Expose
    private String dark_logo_url;

    @SerializedName("dark_header_color")
    @Expose
    private String dark_header_color;

    @SerializedName("dark_header_text_color")
    @Expose
    private String dark_header_text_color;

    @SerializedName("dark_background_color")
    @Expose
    private String dark_background_color;

    @SerializedName("dark_accent_color")
    @Expose
    private String dark_accent_color;

    @SerializedName("dark_button_color")
    @Expose
    private String dark_button_color;

    @SerializedName("dark_text_color")
    @Expose
    private String dark_text_color;

    @SerializedName("dark_menu_bar_background_color")
    @Expose
    private String dark_menu_bar_background_color;

    @SerializedName("dark_menu_bar_button_color")
    @Expose
    private String dark_menu_bar_button_color;

    @SerializedName("dark_menu_bar_text_color")
    @Expose
    private String dark_menu_bar_text_color;


    @SerializedName("dark_category_text_color")
    @Expose
    private String dark_category_text_color;

    @SerializedName("dark_title_text_color")
    @Expose
    private String dark_title_text_color;

    @SerializedName("dark_android_background_color")
    @Expose
    private String dark_android_background_color;

    @SerializedName("dark_android_button_background_color")
    @Expose
    private String dark_android_button_background_color;

    @SerializedName("dark_android_menu_bar_background_color")
    @Expose
    private String dark_android_menu_bar_background_color;

    @SerializedName("podcast_url")
    @Expose
    private String podcast_url;

    /**
     * theme and theme_media are free text. None of the color getters consult theme, so this class
     * never chooses between the light_ and dark_ sets by itself.
     */
    @SerializedName("theme")
    @Expose
    private String theme;

    @SerializedName("theme_media")
    @Expose
    private String theme_media;

    /**
     * Platform URLs are stored as received and exposed through plain getters; each is null when
     * absent.
     */
    @SerializedName("url_android")
    @Expose
    private String url_android;

    @SerializedName("url_ios")
    @Expose
    private String url_ios;

    /**
     * Like enable_facebook_sdk, this defaults to false when the key is missing.
     */
    @SerializedName("enable_social_sharing")
    @Expose
    private boolean enable_social_sharing;

    /**
     * The initializer means a response without corporate_feed leaves an empty list. A JSON null
     * for that key makes Gson overwrite the list with null, so getCorporateFeed can still return
     * null.
     */
    @SerializedName("corporate_feed")
    @Expose
    private List<CorporateFeed> corporateFeed = new ArrayList<>();

    /** 1 where the site sells its in-app subscription (kept as text, see SharedPreferencesManager). */
    @SerializedName("ias_client_type")
    @Expose
    private String ias_client_type;

    /** The user's in-app subscription: 1 while it is active. */
    @SerializedName("ias_status")
    @Expose
    private int iasStatus;

    @SerializedName("ias_grace_period_expiration_date")
    @Expose
    private long iasGracePeriodExpirationDate;

    /** The upload settings of added videos (NfuszData: bucket, keys, base URL, shared secret) as JSON text, kept as text by SharedPreferencesManager for AppConfigManager.getNfuszData. */
    @SerializedName("nfusz_data")
    @Expose
    private String nfusz_data;

    /**
     * Returns null when the JSON had no minimum_version, unlike the OAuth getters.
     */
    public String getMinimumVersion() {
        return minimum_version;
    }

    public String getContactPhone() {
        return contact_phone;
    }

    /**
     * Setters overwrite parsed values in place with no validation; any code holding this same
     * Config instance sees the change.
     */
    public void setContactPhone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public String getContact_email() {
        return contact_email;
    }

    public void setContact_email(String contact_email) {
        this.contact_email = contact_email;
    }

    /**
     * Returns null when api_base_url was not in the JSON; there is no fallback value here.
     */
    public String getApi_base_url() {
        return api_base_url;
    }

    public void setApi_base_url(String api_base_url) {
        this.api_base_url = api_base_url;
    }

    public String getAllow_anonymous_user() {
        return allow_anonymous_user;
    }

    public void setAllow_anonymous_user(String allow_anonymous_user) {
        this.allow_anonymous_user = allow_anonymous_user;
    }

    public String getBanner_support() {
        return banner_support;
    }

    public void setBanner_support(String banner_support) {
        this.banner_support = banner_support;
    }

    /**
     * logo_url is independent of light_logo_url and dark_logo_url, and none of the three getters
     * falls back to another.
     */
    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getLight_logo_url() {
        return light_logo_url;
    }

    public void setLight_logo_url(String light_logo_url) {
        this.light_logo_url = light_logo_url;
    }

    public String getLight_header_color() {
        return light_header_color;
    }

    public void setLight_header_color(String light_header_color) {
        this.light_header_color = light_header_color;
    }

    public String getLight_header_text_color() {
        return light_header_text_color;
    }

    public void setLight_header_text_color(String light_header_text_color) {
        this.light_header_text_color = light_header_text_color;
    }

    public String getLight_background_color() {
        return light_background_color;
    }

    public void setLight_background_color(String light_background_color) {
        this.light_background_color = light_background_color;
    }

    public String getLight_accent_color() {
        return light_accent_color;
    }

    public void setLight_accent_color(String light_accent_color) {
        this.light_accent_color = light_accent_color;
    }

    public String getLight_button_color() {
        return light_button_color;
    }

    public void setLight_button_color(String light_button_color) {
        this.light_button_color = light_button_color;
    }

    public String getLight_text_color() {
        return light_text_color;
    }

    public void setLight_text_color(String light_text_color) {
        this.light_text_color = light_text_color;
    }

    public String getLight_menu_bar_background_color() {
        return light_menu_bar_background_color;
    }

    public void setLight_menu_bar_background_color(String light_menu_bar_background_color) {
        this.light_menu_bar_background_color = light_menu_bar_background_color;
    }

    public String getLight_menu_bar_button_color() {
        return light_menu_bar_button_color;
    }

    public void setLight_menu_bar_button_color(String light_menu_bar_button_color) {
        this.light_menu_bar_button_color = light_menu_bar_button_color;
    }

    public String getLight_menu_bar_text_color() {
        return light_menu_bar_text_color;
    }

    public void setLight_menu_bar_text_color(String light_menu_bar_text_color) {
        this.light_menu_bar_text_color = light_menu_bar_text_color;
    }

    public String getLight_category_text_color() {
        return light_category_text_color;
    }

    public void setLight_category_text_color(String light_category_text_color) {
        this.light_category_text_color = light_category_text_color;
    }

    public String getLight_title_text_color() {
        return light_title_text_color;
    }

    public void setLight_title_text_color(String light_title_text_color) {
        this.light_title_text_color = light_title_text_color;
    }

    public String getLight_android_background_color() {
        return light_android_background_color;
    }

    public void setLight_android_background_color(String light_android_background_color) {
        this.light_android_background_color = light_android_background_color;
    }

    public String getLight_android_button_background_color() {
        return light_android_button_background_color;
    }

    public void setLight_android_button_background_color(String light_android_button_background_color) {
        this.light_android_button_background_color = light_android_button_background_color;
    }

    public String getLight_android_menu_bar_background_color() {
        return light_android_menu_bar_background_color;
    }

    public void setLight_android_menu_bar_background_color(String light_android_menu_bar_background_color) {
        this.light_android_menu_bar_background_color = light_android_menu_bar_background_color;
    }

    public String getDark_logo_url() {
        return dark_logo_url;
    }

    public void setDark_logo_url(String dark_logo_url) {
        this.dark_logo_url = dark_logo_url;
    }

    public String getDark_header_color() {
        return dark_header_color;
    }

    public void setDark_header_color(String dark_header_color) {
        this.dark_header_color = dark_header_color;
    }

    public String getDark_header_text_color() {
        return dark_header_text_color;
    }

    public void setDark_header_text_color(String dark_header_text_color) {
        this.dark_header_text_color = dark_header_text_color;
    }

    public String getDark_background_color() {
        return dark_background_color;
    }

    public void setDark_background_color(String dark_background_color) {
        this.dark_background_color = dark_background_color;
    }

    public String getDark_accent_color() {
        return dark_accent_color;
    }

    public void setDark_accent_color(String dark_accent_color) {
        this.dark_accent_color = dark_accent_color;
    }

    public String getDark_button_color() {
        return dark_button_color;
    }

    public void setDark_button_color(String dark_button_color) {
        this.dark_button_color = dark_button_color;
    }

    public String getDark_text_color() {
        return dark_text_color;
    }

    public void setDark_text_color(String dark_text_color) {
        this.dark_text_color = dark_text_color;
    }

    public String getDark_menu_bar_background_color() {
        return dark_menu_bar_background_color;
    }

    public void setDark_menu_bar_background_color(String dark_menu_bar_background_color) {
        this.dark_menu_bar_background_color = dark_menu_bar_background_color;
    }

    public String getDark_menu_bar_button_color() {
        return dark_menu_bar_button_color;
    }

    public void setDark_menu_bar_button_color(String dark_menu_bar_button_color) {
        this.dark_menu_bar_button_color = dark_menu_bar_button_color;
    }

    public String getDark_menu_bar_text_color() {
        return dark_menu_bar_text_color;
    }

    public void setDark_menu_bar_text_color(String dark_menu_bar_text_color) {
        this.dark_menu_bar_text_color = dark_menu_bar_text_color;
    }

    public String getDark_category_text_color() {
        return dark_category_text_color;
    }

    public void setDark_category_text_color(String dark_category_text_color) {
        this.dark_category_text_color = dark_category_text_color;
    }

    public String getDark_title_text_color() {
        return dark_title_text_color;
    }

    public void setDark_title_text_color(String dark_title_text_color) {
        this.dark_title_text_color = dark_title_text_color;
    }

    public String getDark_android_background_color() {
        return dark_android_background_color;
    }

    public void setDark_android_background_color(String dark_android_background_color) {
        this.dark_android_background_color = dark_android_background_color;
    }

    public String getDark_android_button_background_color() {
        return dark_android_button_background_color;
    }

    public void setDark_android_button_background_color(String dark_android_button_background_color) {
        this.dark_android_button_background_color = dark_android_button_background_color;
    }

    public String getDark_android_menu_bar_background_color() {
        return dark_android_menu_bar_background_color;
    }

    public void setDark_android_menu_bar_background_color(String dark_android_menu_bar_background_color) {
        this.dark_android_menu_bar_background_color = dark_android_menu_bar_background_color;
    }

    public String getPodcast_url() {
        return podcast_url;
    }

    public void setPodcast_url(String podcast_url) {
        this.podcast_url = podcast_url;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getTheme_media() {
        return theme_media;
    }

    public void setTheme_media(String theme_media) {
        this.theme_media = theme_media;
    }

    public String getUrl_android() {
        return url_android;
    }

    public void setUrl_android(String url_android) {
        this.url_android = url_android;
    }

    public String getUrl_ios() {
        return url_ios;
    }

    public void setUrl_ios(String url_ios) {
        this.url_ios = url_ios;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this Config.
     */
    public List<CorporateFeed> getCorporateFeed() {
        return corporateFeed;
    }

    /**
     * Stores the reference it is given; passing null makes getCorporateFeed return null
     * afterwards.
     */
    public void setCorporateFeed(List<CorporateFeed> corporateFeed) {
        this.corporateFeed = corporateFeed;
    }

    /**
     * Maps a null field to an empty string, so a response without oauth_client_id yields an empty
     * string rather than null. An empty JSON value and a missing key therefore look the same to
     * callers.
     */
    public String getOauth_client_id() {
        return oauth_client_id == null ? "" : oauth_client_id;
    }

    public void setOauth_client_id(String oauth_client_id) {
        this.oauth_client_id = oauth_client_id;
    }

    /**
     * Uses the same null-to-empty mapping as getOauth_client_id.
     */
    public String getOauth_client_secret() {
        return oauth_client_secret == null ? "" : oauth_client_secret;
    }

    public void setOauth_client_secret(String oauth_client_secret) {
        this.oauth_client_secret = oauth_client_secret;
    }

    /**
     * Uses the same mapping. A caller building a request from this value gets an empty string, not
     * null, when the key is absent, so it must check isEmpty() to detect that case.
     */
    public String getOauth_url() {
        return oauth_url == null ? "" : oauth_url;
    }

    public void setOauth_url(String oauth_url) {
        this.oauth_url = oauth_url;
    }

    /**
     * Reports the primitive field directly, so false covers both an explicit false and a missing
     * key.
     */
    public boolean isEnableSocialSharing() {
        return enable_social_sharing;
    }

    public void setEnableSocialSharing(boolean enable_social_sharing) {
        this.enable_social_sharing = enable_social_sharing;
    }


    public int getIasStatus() {
        return iasStatus;
    }

    public long getIasGracePeriodExpirationDate() {
        return iasGracePeriodExpirationDate;
    }
}
