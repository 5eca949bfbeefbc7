/*
 * Wraps a fetched order history: a list of OrderHistory rows with an error object, an ID used as
 * the Realm primary key, and a slug. Gson fills it from JSON, Realm stores it, and Parcel support
 * lets it move between Android components, with each order parcelled through OrderHistory.CREATOR.
 * Through ErrorBaseItem, getMessage exposes the error's misc text.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.orderhistory

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.features.downline_reporting.interfaces.ErrorBaseItem
import com.renlenor.mybuilder.features.downline_reporting.models.Error

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class OrdersHistory(
    errors: Error? = null,
    orders: RealmList<OrderHistory>? = null,
    id: Int? = null,
    slug: String? = null
) : RealmObject(), Parcelable, ErrorBaseItem {
    @SerializedName("errors")
    @Expose
    private var errors: Error? = null
    /**
     * With no SerializedName, Gson matches this field to the JSON key "orders", the field name.
     */
    @Expose
    private var orders: RealmList<OrderHistory>? = null
    @SerializedName("id")
    @Expose
    @PrimaryKey
    private var id: Int? = null
    @SerializedName("slug")
    @Expose
    private var slug: String? = null

    init {
        this.errors = errors
        this.orders = orders
        this.id = id
        this.slug = slug
    }

    /**
     * Reads back in writeToParcel order: errors, orders, id, slug. A null orders list is written
     * as a null typed list, so createTypedArrayList returns null and orders is left as an empty
     * RealmList. As a result, an object rebuilt from a Parcel never has null orders.
     */
    constructor(source: Parcel) : this() {
        errors = source.readParcelable<Error>(Error::class.java.classLoader)
        orders = RealmList<OrderHistory>().apply {
            source.createTypedArrayList(OrderHistory.CREATOR)?.let {
                addAll(it)
            }
        }

        id = source.readValue(Int::class.java.classLoader) as Int?
        slug = source.readString()
    }

    fun getErrors(): Error? {
        return errors
    }

    fun setErrors(errors: Error?) {
        this.errors = errors
    }

    fun getOrders(): RealmList<OrderHistory>? {
        return orders
    }

    fun setOrders(orders: RealmList<OrderHistory>?) {
        this.orders = orders
    }

    fun getId(): Int? {
        return id
    }

    fun setId(id: Int?) {
        this.id = id
    }

    fun getSlug(): String? {
        return slug
    }

    fun setSlug(slug: String?) {
        this.slug = slug
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(errors, 0)
        // Each element is written by OrderHistory.writeToParcel, and OrderHistory.CREATOR reverses
        // that on read.
        writeTypedList(orders)
        writeValue(id)
        writeString(slug)
    }

    override fun describeContents() = 0

    override fun toString(): String {
        return "OrdersHistory(errors=$errors, orders=$orders, id=$id, slug=$slug)"
    }

    /**
     * Returns "" when errors or its misc text is null, so callers always get a non-null string.
     */
    override fun getMessage(): String {
        return errors?.misc ?: ""
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrdersHistory> = object : Parcelable.Creator<OrdersHistory> {
            override fun createFromParcel(source: Parcel): OrdersHistory = OrdersHistory(source)
            override fun newArray(size: Int): Array<OrdersHistory?> = arrayOfNulls(size)
        }
    }
}
