/*
 * Declares the realmGet$ and realmSet$ accessors for the allowance summary's stored fields: an int
 * total, one ProductAllowance, and a RealmList of product-specific entries.
 */
package io.realm;

import com.renlenor.mybuilder.features.samples.data.Credits.ProductAllowance;

public interface com_renlenor_mybuilder_features_samples_data_Credits_AllowanceSummaryRealmRealmProxyInterface {
    public int realmGet$total();
    public void realmSet$total(int value);
    public ProductAllowance realmGet$anyProduct();
    public void realmSet$anyProduct(ProductAllowance value);
    public RealmList realmGet$productSpecific();
    public void realmSet$productSpecific(RealmList value);
}
