/*
 * Declares the getter and setter pairs for each persisted field of the autoship item model, which
 * Realm's proxy object implements. Besides plain text fields for the slug and button label and
 * link, it links to one Error, one MyAutoshipTotal and a list of MyAutoshipData rows.
 */
package io.realm;

import com.renlenor.mybuilder.features.downline_reporting.models.Error;
import com.renlenor.mybuilder.features.downline_reporting.models.data.MyAutoshipData;
import com.renlenor.mybuilder.features.downline_reporting.models.data.MyAutoshipTotal;

public interface com_renlenor_mybuilder_features_downline_reporting_models_items_MyAutoshipItemRealmProxyInterface {
    /**
     * A primitive long, so the stored id can never be null.
     */
    public long realmGet$id();
    public String realmGet$slug();
    public String realmGet$manage_autoship_button_label();
    public String realmGet$manage_autoship_button_link();
    public Error realmGet$errors();
    public RealmList<MyAutoshipData> realmGet$data();
    /**
     * The total is a single link, while data is a to-many list.
     */
    public MyAutoshipTotal realmGet$total();
    public void realmSet$id(long value);
    public void realmSet$slug(String value);
    public void realmSet$manage_autoship_button_label(String value);
    public void realmSet$manage_autoship_button_link(String value);
    public void realmSet$errors(Error value);
    public void realmSet$data(RealmList<MyAutoshipData> value);
    public void realmSet$total(MyAutoshipTotal value);
}
