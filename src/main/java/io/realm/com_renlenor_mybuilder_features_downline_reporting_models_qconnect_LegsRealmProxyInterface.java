/*
 * Declares the Realm accessor pairs for the three leg positions, left, middle and right. Each
 * position is a separate single link to a leg object.
 */
package io.realm;

import com.renlenor.mybuilder.features.downline_reporting.models.qconnect.ExigoLeg;

public interface com_renlenor_mybuilder_features_downline_reporting_models_qconnect_LegsRealmProxyInterface {
    /**
     * Each of the three links is independent and may be null, so a caller reading all three must
     * check each one.
     */
    public ExigoLeg realmGet$left();
    public ExigoLeg realmGet$middle();
    public ExigoLeg realmGet$right();
    public void realmSet$left(ExigoLeg value);
    public void realmSet$middle(ExigoLeg value);
    public void realmSet$right(ExigoLeg value);
}
