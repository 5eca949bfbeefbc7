/*
 * Declares the getter and setter pairs for each persisted field of a qualification detail, which
 * Realm's proxy object implements. It pairs a required count with an actual count, carries text
 * for type, info and description, and links to one Legs object.
 */
package io.realm;

import com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Legs;

public interface com_renlenor_mybuilder_features_downline_reporting_models_qconnect_DetailRealmProxyInterface {
    public boolean realmGet$qualifies();
    public String realmGet$type();
    /**
     * Both required and actual are primitive ints, so neither can be null and comparisons need no
     * null check.
     */
    public int realmGet$required();
    public String realmGet$info();
    public int realmGet$actual();
    public String realmGet$description();
    /**
     * Returns the single linked Legs object, which in turn links to the left, middle and right leg
     * entries.
     */
    public Legs realmGet$legs();
    public void realmSet$qualifies(boolean value);
    public void realmSet$type(String value);
    public void realmSet$required(int value);
    public void realmSet$info(String value);
    public void realmSet$actual(int value);
    public void realmSet$description(String value);
    public void realmSet$legs(Legs value);
}
