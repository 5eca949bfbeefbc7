/*
 * Realm-persisted, Gson-mapped wrapper around a list of subscribe products that can also be
 * parcelled; both writing and reading the list go through SubscribeProduct.ProductListParceler, so
 * the two directions share one format.
 */
package com.renlenor.mybuilder.features.subscribe.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Open and with a defaulted parameter so Kotlin emits the subclassable type and no-argument
 * constructor that Realm requires.
 */
open class SubscribeSuccess(
    @Expose
    @SerializedName("products")
    var products: RealmList<SubscribeProduct> = RealmList()
) : RealmObject(), Parcelable {

    companion object CREATOR : Parcelable.Creator<SubscribeSuccess> {
        override fun createFromParcel(parcel: Parcel): SubscribeSuccess {
            return SubscribeSuccess(SubscribeProduct.ProductListParceler.create(parcel))
        }

        override fun newArray(size: Int): Array<SubscribeSuccess?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        SubscribeProduct.ProductListParceler.write(products, parcel, flags)
    }
}
