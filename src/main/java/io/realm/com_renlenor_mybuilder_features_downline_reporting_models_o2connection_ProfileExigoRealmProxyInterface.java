/*
 * Declares the getter and setter pairs for each persisted field of the profile model, which
 * Realm's proxy object implements. Alongside the text fields for names, join date, photo and slug,
 * it links to one Rank and one Error and holds a nullable qualification flag.
 */
package io.realm;

import com.renlenor.mybuilder.features.downline_reporting.models.Error;
import com.renlenor.mybuilder.features.downline_reporting.models.Rank;

public interface com_renlenor_mybuilder_features_downline_reporting_models_o2connection_ProfileExigoRealmProxyInterface {
    public String realmGet$id();
    public String realmGet$firstName();
    public String realmGet$lastName();
    public String realmGet$joinDate();
    public String realmGet$photoUrl();
    /**
     * The rank is a single link to a Rank object and may be null when no rank is stored.
     */
    public Rank realmGet$rank();
    /**
     * A boxed Boolean has three states (true, false or null), so callers must handle null before
     * unboxing.
     */
    public Boolean realmGet$isQualified();
    public String realmGet$slug();
    public Error realmGet$errors();
    public void realmSet$id(String value);
    public void realmSet$firstName(String value);
    public void realmSet$lastName(String value);
    public void realmSet$joinDate(String value);
    public void realmSet$photoUrl(String value);
    public void realmSet$rank(Rank value);
    public void realmSet$isQualified(Boolean value);
    public void realmSet$slug(String value);
    public void realmSet$errors(Error value);
}
