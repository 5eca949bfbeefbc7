/*
 * Maps one leg record from JSON with uppercase keys onto an object that Realm can store and
 * Android can pass through a Parcel. Gson fills the fourteen exposed properties by their
 * serialized names. The Parcel path writes them in a fixed order in writeToParcel and reads them
 * back in the same order in the Parcel constructor. Twelve values come in through the primary
 * constructor. weekDesc and enrollerBv have no constructor parameter, so they are set only by
 * Gson, by direct assignment or by the Parcel constructor.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor, which Realm
 * and Gson can use.
 */
open class MydailyLeg(
        totalBv: String? = null,
        personalVolume: String? = null,
        autoships: String? = null,
        carryOver: String? = null,
        newPres: String? = null,
        personalAffiliates: String? = null,
        monthDesc: String? = null,
        fastStartBv: String? = null,
        binaryBv: String? = null,
        carryOverDate: String? = null,
        timeStamp: String? = null,
        newAffiliates: String? = null) : RealmObject(), Parcelable {

    @Expose
    @SerializedName("TOTAL_BV")
    var totalBv: String? = null

    @Expose
    @SerializedName("PERSONAL_VOLUME")
    var personalVolume: String? = null

    @Expose
    @SerializedName("AUTOSHIPS")
    var autoships: String? = null

    @Expose
    @SerializedName("CARRY_OVER")
    var carryOver: String? = null

    @Expose
    @SerializedName("NEW_PRES")
    var newPres: String? = null

    @Expose
    @SerializedName("PERSONAL_AFFILIATES")
    var personalAffiliates: String? = null

    @Expose
    @SerializedName("MONTH_DESC")
    var monthDesc: String? = null

    @Expose
    @SerializedName("FAST_START_BV")
    var fastStartBv: String? = null

    @Expose
    @SerializedName("BINARY_BV")
    var binaryBv: String? = null

    @Expose
    @SerializedName("CARRY_OVER_DATE")
    var carryOverDate: String? = null

    @Expose
    @SerializedName("TIME_STAMP")
    var timeStamp: String? = null

    @Expose
    @SerializedName("NEW_AFFILIATES")
    var newAffiliates: String? = null

    @Expose
    @SerializedName("WEEK_DESC")
    var weekDesc: String? = null

    @Expose
    @SerializedName("ENROLLER_BV")
    var enrollerBv: String? = null

    /**
     * The property initializers above run first and set each field to null, and this block then
     * copies the twelve constructor arguments over them.
     */
    init {
        this.totalBv = totalBv
        this.personalVolume = personalVolume
        this.autoships = autoships
        this.carryOver = carryOver
        this.newPres = newPres
        this.personalAffiliates = personalAffiliates
        this.monthDesc = monthDesc
        this.fastStartBv = fastStartBv
        this.binaryBv = binaryBv
        this.carryOverDate = carryOverDate
        this.timeStamp = timeStamp
        this.newAffiliates = newAffiliates
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MydailyLeg> = object : Parcelable.Creator<MydailyLeg> {
            override fun createFromParcel(source: Parcel): MydailyLeg {
                return MydailyLeg(source)
            }

            override fun newArray(size: Int): Array<MydailyLeg?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads the twelve constructor values in the exact order writeToParcel writes them, then reads
     * the two extra fields last. Adding or reordering a field here without the same change in
     * writeToParcel shifts every later value into the wrong property.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()) {
        weekDesc = source.readString()
        enrollerBv = source.readString()
    }

    /**
     * Writes fourteen strings, nulls included. The last two must stay after newAffiliates so they
     * line up with the reads in the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(totalBv)
        dest.writeString(personalVolume)
        dest.writeString(autoships)
        dest.writeString(carryOver)
        dest.writeString(newPres)
        dest.writeString(personalAffiliates)
        dest.writeString(monthDesc)
        dest.writeString(fastStartBv)
        dest.writeString(binaryBv)
        dest.writeString(carryOverDate)
        dest.writeString(timeStamp)
        dest.writeString(newAffiliates)
        dest.writeString(weekDesc)
        dest.writeString(enrollerBv)
    }

    /**
     * Zero means the parceled data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
