/*
 * Declares the Realm accessor pairs for one leg: a label, a short label and one linked Ov object.
 */
package io.realm;

import com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Ov;

public interface com_renlenor_mybuilder_features_downline_reporting_models_qconnect_ExigoLegRealmProxyInterface {
    public String realmGet$label();
    public String realmGet$shortLabel();
    /**
     * A single link to an Ov object, which may be null when none is stored.
     */
    public Ov realmGet$ov();
    public void realmSet$label(String value);
    public void realmSet$shortLabel(String value);
    public void realmSet$ov(Ov value);
}
