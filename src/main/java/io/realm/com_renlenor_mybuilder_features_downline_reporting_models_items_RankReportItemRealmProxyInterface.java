/*
 * Declares the Realm accessor pairs for the rank report item model. It holds a title, a sub_title
 * and a slug, one linked Error, one linked RankReportData and a list of Rank objects. Unlike most
 * sibling items, it has no id accessor.
 */
package io.realm;

import com.renlenor.mybuilder.features.downline_reporting.models.Error;
import com.renlenor.mybuilder.features.downline_reporting.models.Rank;
import com.renlenor.mybuilder.features.downline_reporting.models.data.RankReportData;

public interface com_renlenor_mybuilder_features_downline_reporting_models_items_RankReportItemRealmProxyInterface {
    public String realmGet$title();
    public String realmGet$sub_title();
    public String realmGet$slug();
    public Error realmGet$errors();
    /**
     * The data field is a single linked object, while ranks, below, is a to-many list.
     */
    public RankReportData realmGet$data();
    public RealmList<Rank> realmGet$ranks();
    public void realmSet$title(String value);
    public void realmSet$sub_title(String value);
    public void realmSet$slug(String value);
    public void realmSet$errors(Error value);
    public void realmSet$data(RankReportData value);
    public void realmSet$ranks(RealmList<Rank> value);
}
