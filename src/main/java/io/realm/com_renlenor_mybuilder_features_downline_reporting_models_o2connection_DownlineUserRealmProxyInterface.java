/*
 * Declares the Realm accessor pairs for a downline user model: an Integer id plus name, enrollment
 * date and email as text.
 */
package io.realm;

public interface com_renlenor_mybuilder_features_downline_reporting_models_o2connection_DownlineUserRealmProxyInterface {
    /**
     * The id is a boxed Integer, so it can be null, unlike the primitive long ids of the item
     * models.
     */
    public Integer realmGet$id();
    public String realmGet$firstName();
    public String realmGet$lastName();
    public String realmGet$enrollDate();
    public String realmGet$email();
    public void realmSet$id(Integer value);
    public void realmSet$firstName(String value);
    public void realmSet$lastName(String value);
    public void realmSet$enrollDate(String value);
    public void realmSet$email(String value);
}
