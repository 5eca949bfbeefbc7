/*
 * Holds one order as Gson decodes it from JSON, stores it in Realm keyed by id, and passes it
 * between Android components as a Parcelable. The parcel constructor reads the four fields in the
 * same order that writeToParcel writes them, so the two must change together.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.o2connection

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Realm needs an open class with a no-argument constructor. The secondary constructors also call
 * this one before they assign any fields.
 */
open class OrderExigo() : RealmObject(), Parcelable {

    @Expose
    @SerializedName("id")
    @PrimaryKey
    var id: Int? = null

    @Expose
    @SerializedName("created_date")
    var createdDate: String? = null

    @Expose
    @SerializedName("money_total")
    var moneyTotal: String? = null

    @Expose
    @SerializedName("pv_total")
    var pvTotal: String? = null

    constructor(
        id: Int?,
        createdDate: String?,
        moneyTotal: String?,
        pvTotal: String?
    ) : this() {
        this.id = id
        this.createdDate = createdDate
        this.moneyTotal = moneyTotal
        this.pvTotal = pvTotal
    }

    /**
     * id goes through writeValue/readValue because it is a nullable Int, so a null id comes back
     * as null rather than 0. The cast to Int? depends on that.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(createdDate)
        parcel.writeString(moneyTotal)
        parcel.writeString(pvTotal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderExigo> = object : Parcelable.Creator<OrderExigo> {
            override fun createFromParcel(parcel: Parcel): OrderExigo {
                return OrderExigo(parcel)
            }

            override fun newArray(size: Int): Array<OrderExigo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
