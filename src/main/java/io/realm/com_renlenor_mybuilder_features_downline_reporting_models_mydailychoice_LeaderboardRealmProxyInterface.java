/*
 * Declares the Realm accessor pairs for the leaderboard model. It has four text fields, a linked
 * Error and a list of Leader entries. The Leader entries use the accessors of the leader
 * interface.
 */
package io.realm;

import com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Leader;

public interface com_renlenor_mybuilder_features_downline_reporting_models_mydailychoice_LeaderboardRealmProxyInterface {
    public String realmGet$slug();
    public String realmGet$id();
    public String realmGet$month();
    public String realmGet$personal();
    /**
     * The Error type is written with its full package name here, not imported, but it is the same
     * model class the other interfaces import.
     */
    public com.renlenor.mybuilder.features.downline_reporting.models.Error realmGet$errors();
    /**
     * Holds the list of linked Leader entries under the name monthly.
     */
    public RealmList<Leader> realmGet$monthly();
    public void realmSet$slug(String value);
    public void realmSet$id(String value);
    public void realmSet$month(String value);
    public void realmSet$personal(String value);
    public void realmSet$errors(com.renlenor.mybuilder.features.downline_reporting.models.Error value);
    public void realmSet$monthly(RealmList<Leader> value);
}
