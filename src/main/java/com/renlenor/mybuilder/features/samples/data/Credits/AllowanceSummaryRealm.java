/*
 * Stores a credit allowance summary as a Realm object that Gson can also fill from the listed JSON
 * keys. The summary holds a total, a general allowance and a list of product-specific allowances.
 * Every getter and setter goes through the realmGet$/realmSet$ accessors, which here read and
 * write the plain fields. On a Realm proxy subclass those accessors reach the database instead.
 */
package com.renlenor.mybuilder.features.samples.data.Credits;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_renlenor_mybuilder_features_samples_data_Credits_AllowanceSummaryRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class AllowanceSummaryRealm extends RealmObject
        implements com_renlenor_mybuilder_features_samples_data_Credits_AllowanceSummaryRealmRealmProxyInterface {

    @SerializedName("total")
    @Expose
    public int total;
    @SerializedName("any_product")
    @Expose
    public ProductAllowance anyProduct;
    @SerializedName("product_specific")
    @Expose
    public RealmList<ProductAllowance> productSpecific;


    public AllowanceSummaryRealm() {
        // Only a Realm proxy instance gets its object context injected; a plain new instance skips
        // this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public AllowanceSummaryRealm(int total, ProductAllowance anyProduct, List<ProductAllowance> productSpecific) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setTotal(total);
        setAnyProduct(anyProduct);
        // The caller's list is copied into a new RealmList rather than kept, so any List
        // implementation can be passed in.
        setProductSpecific(new RealmList<>());
        getProductSpecific().addAll(productSpecific);
    }


    public int getTotal() {
        return realmGet$total();
    }

    public void setTotal(int total) {
        realmSet$total(total);
    }

    public ProductAllowance getAnyProduct() {
        return realmGet$anyProduct();
    }

    public void setAnyProduct(ProductAllowance anyProduct) {
        realmSet$anyProduct(anyProduct);
    }

    /**
     * Returns the stored RealmList itself, so changes made through it change this object.
     */
    public List<ProductAllowance> getProductSpecific() {
        return realmGet$productSpecific();
    }

    public void setProductSpecific(RealmList<ProductAllowance> productSpecific) {
        realmSet$productSpecific(productSpecific);
    }

    public boolean hasPoints() {
        // True only when the general allowance has both points and points-per-credit set.
        // anyProduct is read without a null check, so it must already be set.
        return realmGet$anyProduct().getPoints() != null && realmGet$anyProduct().getPointsPerCredit() != null;
    }

    public void mockEmpty() {
        // Resets to an empty summary: total 0, a blank general allowance and an empty product
        // list, so getAnyProduct and getProductSpecific return non-null objects afterwards.
        realmSet$total(0);
        realmSet$anyProduct(new ProductAllowance());
        realmSet$productSpecific(new RealmList<>());
    }

    @Override
    public ProductAllowance realmGet$anyProduct() {
        return anyProduct;
    }

    @Override
    public RealmList realmGet$productSpecific() {
        return productSpecific;
    }

    @Override
    public int realmGet$total() {
        return total;
    }

    @Override
    public void realmSet$anyProduct(ProductAllowance anyProduct) {
        this.anyProduct = anyProduct;
    }

    @Override
    public void realmSet$productSpecific(RealmList productSpecific) {
        this.productSpecific = productSpecific;
    }

    @Override
    public void realmSet$total(int total) {
        this.total = total;
    }
}
