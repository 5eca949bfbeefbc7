/*
 * Declares the Realm accessor pairs for a single order model: an Integer id and text fields for
 * the two totals and the creation date.
 */
package io.realm;

public interface com_renlenor_mybuilder_features_downline_reporting_models_o2connection_OrderExigoRealmProxyInterface {
    public Integer realmGet$id();
    /**
     * Both totals are Strings, so summing or comparing them requires parsing first.
     */
    public String realmGet$moneyTotal();
    public String realmGet$pvTotal();
    public String realmGet$createdDate();
    public void realmSet$id(Integer value);
    public void realmSet$moneyTotal(String value);
    public void realmSet$pvTotal(String value);
    public void realmSet$createdDate(String value);
}
