/*
 * Declares the Realm accessor pairs for the new-enrollments item model: a long id, a slug, one
 * linked Error and a list of NewEnrollmentsData rows.
 */
package io.realm;

import com.renlenor.mybuilder.features.downline_reporting.models.Error;
import com.renlenor.mybuilder.features.downline_reporting.models.data.NewEnrollmentsData;

public interface com_renlenor_mybuilder_features_downline_reporting_models_items_NewEnrollmentsItemRealmProxyInterface {
    public long realmGet$id();
    public String realmGet$slug();
    public Error realmGet$errors();
    /**
     * Each entry in this RealmList is a linked NewEnrollmentsData object.
     */
    public RealmList<NewEnrollmentsData> realmGet$data();
    public void realmSet$id(long value);
    public void realmSet$slug(String value);
    public void realmSet$errors(Error value);
    public void realmSet$data(RealmList<NewEnrollmentsData> value);
}
