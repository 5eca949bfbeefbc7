/*
 * Declares the getter and setter pairs for the twelve persisted fields of the leg model, which
 * Realm's proxy object implements. Every field, including timeStamp and carryOverDate, is a
 * String.
 */
package io.realm;

public interface com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_MydailyLegRealmProxyInterface {
    /**
     * All twelve values are stored as text, so any arithmetic or date handling needs parsing by
     * the caller, and any of them may be null.
     */
    public String realmGet$timeStamp();
    public String realmGet$monthDesc();
    public String realmGet$newAffiliates();
    public String realmGet$personalAffiliates();
    public String realmGet$newPres();
    public String realmGet$personalVolume();
    public String realmGet$carryOver();
    public String realmGet$carryOverDate();
    public String realmGet$binaryBv();
    public String realmGet$fastStartBv();
    public String realmGet$totalBv();
    public String realmGet$autoships();
    /**
     * The setters mirror the getters above one for one, in the same order.
     */
    public void realmSet$timeStamp(String value);
    public void realmSet$monthDesc(String value);
    public void realmSet$newAffiliates(String value);
    public void realmSet$personalAffiliates(String value);
    public void realmSet$newPres(String value);
    public void realmSet$personalVolume(String value);
    public void realmSet$carryOver(String value);
    public void realmSet$carryOverDate(String value);
    public void realmSet$binaryBv(String value);
    public void realmSet$fastStartBv(String value);
    public void realmSet$totalBv(String value);
    public void realmSet$autoships(String value);
}
