/*
 * Declares the Realm accessor pairs for the orders model. It holds an id, a slug, a month-to-date
 * total as text, one linked Error and a list of OrderExigo entries, each described by the single
 * order interface.
 */
package io.realm;

import com.renlenor.mybuilder.features.downline_reporting.models.Error;
import com.renlenor.mybuilder.features.downline_reporting.models.o2connection.OrderExigo;

public interface com_renlenor_mybuilder_features_downline_reporting_models_o2connection_OrdersExigoRealmProxyInterface {
    public String realmGet$id();
    public String realmGet$slug();
    /**
     * The month-to-date total is kept as text and is not computed from the orders list by these
     * accessors.
     */
    public String realmGet$totalMonthToDate();
    public Error realmGet$errors();
    /**
     * Returns the list of linked OrderExigo entries.
     */
    public RealmList<OrderExigo> realmGet$orders();
    public void realmSet$id(String value);
    public void realmSet$slug(String value);
    public void realmSet$totalMonthToDate(String value);
    public void realmSet$errors(Error value);
    public void realmSet$orders(RealmList<OrderExigo> value);
}
