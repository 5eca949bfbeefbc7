/*
 * Declares the getter and setter pairs for each persisted field of a leaderboard entry, which
 * Realm's proxy object implements. Every field is text except count.
 */
package io.realm;

public interface com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_LeaderRealmProxyInterface {
    public String realmGet$id();
    public String realmGet$name();
    public String realmGet$enrolled();
    public String realmGet$country();
    public String realmGet$countryName();
    public String realmGet$flagUrl();
    /**
     * The count is a boxed Integer, so it can be null, and callers must check before unboxing.
     */
    public Integer realmGet$count();
    public void realmSet$id(String value);
    public void realmSet$name(String value);
    public void realmSet$enrolled(String value);
    public void realmSet$country(String value);
    public void realmSet$countryName(String value);
    public void realmSet$flagUrl(String value);
    public void realmSet$count(Integer value);
}
