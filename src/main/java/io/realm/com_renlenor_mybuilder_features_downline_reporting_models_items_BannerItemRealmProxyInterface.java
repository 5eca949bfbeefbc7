/*
 * Declares the getter and setter pair for each persisted field of the banner item model, which
 * Realm's proxy object implements so reads and writes go through the stored object. Banners and
 * providers are stored as lists of linked objects, and errors as a single linked Error.
 */
package io.realm;

import com.renlenor.mybuilder.features.downline_reporting.models.Error;
import com.renlenor.mybuilder.features.downline_reporting.models.data.AdditionalServicesData;
import com.renlenor.mybuilder.features.downline_reporting.models.data.ToolsBanner;

public interface com_renlenor_mybuilder_features_downline_reporting_models_items_BannerItemRealmProxyInterface {
    /**
     * The id here is a String, unlike the long id of several sibling item interfaces.
     */
    public String realmGet$id();
    public String realmGet$slug();
    public Error realmGet$errors();
    public RealmList<ToolsBanner> realmGet$banners();
    public RealmList<AdditionalServicesData> realmGet$providers();
    public void realmSet$id(String value);
    public void realmSet$slug(String value);
    public void realmSet$errors(Error value);
    public void realmSet$banners(RealmList<ToolsBanner> value);
    public void realmSet$providers(RealmList<AdditionalServicesData> value);
}
