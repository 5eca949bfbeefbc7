/*
 * Wraps a list of orders together with a month-to-date total and an optional error block. Gson
 * maps it from JSON, Realm stores it under a string id, and it travels as a Parcelable. Through
 * ErrorBaseItem, getMessage exposes the error text. Parceling writes four fields in a fixed order,
 * and the parcel constructor reads them back in that same order.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.o2connection

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.features.downline_reporting.interfaces.ErrorBaseItem
import com.renlenor.mybuilder.features.downline_reporting.models.Error

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class OrdersExigo() : RealmObject(), ErrorBaseItem, Parcelable {

    @Expose
    @SerializedName("errors")
    var errors: Error? = null

    @Expose
    @SerializedName("total_month_to_date")
    var totalMonthToDate: String? = null

    @Expose
    @SerializedName("orders")
    var orders: RealmList<OrderExigo>? = null

    @Expose
    @SerializedName("id")
    @PrimaryKey
    var id: String? = null

    @Expose
    @SerializedName("slug")
    var slug: String? = null

    /**
     * Returns errors.misc, or an empty string when errors or its misc is null, so callers always
     * receive a non-null message.
     */
    override fun getMessage(): String {
        return errors?.misc ?: ""
    }

    constructor(
        errors: Error?,
        totalMonthToDate: String?,
        orders: RealmList<OrderExigo>?,
        id: String?,
        slug: String?
    ) : this() {
        this.errors = errors
        this.totalMonthToDate = totalMonthToDate
        this.orders = orders
        this.id = id
        this.slug = slug
    }

    // errors are not parceled
    constructor(parcel: Parcel) : this() {
        totalMonthToDate = parcel.readString()
        // orders is set to an empty RealmList before the read. If writeToParcel wrote a null list,
        // createTypedArrayList returns null, and the rebuilt object then has an empty list instead
        // of null.
        orders = RealmList()
        parcel.createTypedArrayList(OrderExigo.CREATOR)?.let { orders?.addAll(it) }
        id = parcel.readString()
        slug = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(totalMonthToDate)
        // Each order is written through OrderExigo.writeToParcel and read back through
        // OrderExigo.CREATOR in the constructor above.
        parcel.writeTypedList(orders)
        parcel.writeString(id)
        parcel.writeString(slug)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrdersExigo> = object : Parcelable.Creator<OrdersExigo> {
            override fun createFromParcel(parcel: Parcel): OrdersExigo {
                return OrdersExigo(parcel)
            }

            override fun newArray(size: Int): Array<OrdersExigo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
