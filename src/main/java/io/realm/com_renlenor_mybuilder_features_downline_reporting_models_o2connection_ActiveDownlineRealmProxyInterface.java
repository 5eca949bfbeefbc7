/*
 * Declares the Realm accessor pairs for the active downline model. It holds a String id, a slug, a
 * sponsored total, one linked Error and a list of DownlineUser entries.
 */
package io.realm;

import com.renlenor.mybuilder.features.downline_reporting.models.Error;
import com.renlenor.mybuilder.features.downline_reporting.models.o2connection.DownlineUser;

public interface com_renlenor_mybuilder_features_downline_reporting_models_o2connection_ActiveDownlineRealmProxyInterface {
    public String realmGet$id();
    /**
     * This total is a boxed Integer, so it may be null rather than zero.
     */
    public Integer realmGet$personallySponsoredTotal();
    public String realmGet$slug();
    public Error realmGet$errors();
    /**
     * Each entry is a linked DownlineUser object, whose fields are declared in the downline user
     * interface.
     */
    public RealmList<DownlineUser> realmGet$downlineUsers();
    public void realmSet$id(String value);
    public void realmSet$personallySponsoredTotal(Integer value);
    public void realmSet$slug(String value);
    public void realmSet$errors(Error value);
    public void realmSet$downlineUsers(RealmList<DownlineUser> value);
}
