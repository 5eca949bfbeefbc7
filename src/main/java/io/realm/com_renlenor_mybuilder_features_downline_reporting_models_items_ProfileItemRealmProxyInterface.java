/*
 * Declares the getter and setter pairs for each persisted field of the profile item model, which
 * Realm's proxy object implements. Most fields are text. The two value fields are primitive
 * doubles, and errors is a single link to an Error object.
 */
package io.realm;

import com.renlenor.mybuilder.features.downline_reporting.models.Error;

public interface com_renlenor_mybuilder_features_downline_reporting_models_items_ProfileItemRealmProxyInterface {
    public long realmGet$id();
    public String realmGet$full_name();
    public String realmGet$title();
    /**
     * Both enrollment_date and last_order are stored as Strings, so any date parsing or ordering
     * must happen outside these accessors.
     */
    public String realmGet$enrollment_date();
    public String realmGet$profile_image();
    /**
     * Both pv_value and gv_value are primitive doubles, so neither can be null, unlike the String
     * fields around them.
     */
    public double realmGet$pv_value();
    public double realmGet$gv_value();
    public String realmGet$type();
    public String realmGet$last_order();
    public Error realmGet$errors();
    public void realmSet$id(long value);
    public void realmSet$full_name(String value);
    public void realmSet$title(String value);
    public void realmSet$enrollment_date(String value);
    public void realmSet$profile_image(String value);
    public void realmSet$pv_value(double value);
    public void realmSet$gv_value(double value);
    public void realmSet$type(String value);
    public void realmSet$last_order(String value);
    public void realmSet$errors(Error value);
}
