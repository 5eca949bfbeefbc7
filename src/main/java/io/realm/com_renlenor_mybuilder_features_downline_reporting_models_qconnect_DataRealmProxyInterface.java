/*
 * Declares the Realm accessor pairs for the qualification data model: a list of Detail rows, a
 * primitive qualifies flag and one linked Rank.
 */
package io.realm;

import com.renlenor.mybuilder.features.downline_reporting.models.Rank;
import com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Detail;

public interface com_renlenor_mybuilder_features_downline_reporting_models_qconnect_DataRealmProxyInterface {
    public RealmList<Detail> realmGet$detail();
    /**
     * This is a primitive boolean, so it cannot be null, unlike the boxed Boolean flag of the
     * profile model.
     */
    public boolean realmGet$qualifies();
    public Rank realmGet$rank();
    public void realmSet$detail(RealmList<Detail> value);
    public void realmSet$qualifies(boolean value);
    public void realmSet$rank(Rank value);
}
