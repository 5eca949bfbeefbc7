/*
 * A single expiry entry that pairs an expiryDate string with an int value, stored in Realm and
 * parceled as an element of ProductAllowance's expiry list.
 */
package com.renlenor.mybuilder.features.samples.data.Credits

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class ProductExpireDate(    @SerializedName("expiry_date")
                                 @Expose
                                 var expiryDate: String? = null,
                                 @SerializedName("value")
                                 @Expose
                                 var value: Int = 0) : RealmObject(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes expiryDate and then value; createFromParcel reads the same two fields in that order,
     * so both sides must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(expiryDate)
        dest.writeInt(value!!)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProductExpireDate> = object : Parcelable.Creator<ProductExpireDate> {
            override fun createFromParcel(`in`: Parcel): ProductExpireDate {
                return ProductExpireDate(expiryDate = `in`.readString(),
                        value = `in`.readInt())
            }

            // Array factory required by Parcelable.Creator; every element starts as null.
            override fun newArray(size: Int): Array<ProductExpireDate?> {
                return arrayOfNulls(size)
            }
        }
    }
}
