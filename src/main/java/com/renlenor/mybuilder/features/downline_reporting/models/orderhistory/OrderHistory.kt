/*
 * Holds one order row (its ID, order date, money total and commissionable-volume total), which
 * Gson fills from JSON through the serialized names, Realm stores with the order ID as primary
 * key, and Parcel carries between Android components. The constructor parameters only seed the
 * private fields in init, and every later read or change goes through the getter and setter pairs.
 * The Parcel constructor must read fields in the order writeToParcel writes them.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.orderhistory

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class OrderHistory(
    id: Int? = null,
    createdDate: String? = null,
    moneyTotal: String? = null,
    cvTotal: String? = null
) : RealmObject(), Parcelable {
    /**
     * As the Realm primary key, this ID identifies a stored OrderHistory row.
     */
    @PrimaryKey
    @SerializedName("OrderID")
    @Expose
    private var id: Int? = null
    @SerializedName("OrderDate")
    @Expose
    private var createdDate: String? = null
    @SerializedName("Total")
    @Expose
    private var moneyTotal: String? = null
    @SerializedName("CommissionableVolumeTotal")
    @Expose
    private var cvTotal: String? = null

    /**
     * The parameters share the field names, so this. is needed to assign the field rather than the
     * parameter to itself.
     */
    init {
        this.id = id
        this.createdDate = createdDate
        this.moneyTotal = moneyTotal
        this.cvTotal = cvTotal
    }

    /**
     * Reads the ID, date, money total and CV total in that order. readValue is used for the ID so
     * that a null ID comes back as null instead of 0.
     */
    constructor(source: Parcel) : this(
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString(),
            source.readString(),
            source.readString()
    )

    fun getId(): Int? {
        return id
    }

    fun setId(oId: Int?) {
        id = oId
    }

    fun getCreatedDate(): String? {
        return createdDate
    }

    fun setCreatedDate(createdDate: String?) {
        this.createdDate = createdDate
    }

    fun getMoneyTotal(): String? {
        return moneyTotal
    }

    fun setMoneyTotal(moneyTotal: String?) {
        this.moneyTotal = moneyTotal
    }

    fun getCvTotal(): String? {
        return cvTotal
    }

    fun setCvTotal(cvTotal: String?) {
        this.cvTotal = cvTotal
    }

    /**
     * writeValue tags the ID with its type, so a null ID survives the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(id)
        writeString(createdDate)
        writeString(moneyTotal)
        writeString(cvTotal)
    }

    override fun describeContents() = 0

    override fun toString(): String {
        return "OrderHistory(id=$id, createdDate=$createdDate, moneyTotal=$moneyTotal, cvTotal=$cvTotal)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderHistory> = object : Parcelable.Creator<OrderHistory> {
            override fun createFromParcel(source: Parcel): OrderHistory = OrderHistory(source)
            override fun newArray(size: Int): Array<OrderHistory?> = arrayOfNulls(size)
        }
    }
}
