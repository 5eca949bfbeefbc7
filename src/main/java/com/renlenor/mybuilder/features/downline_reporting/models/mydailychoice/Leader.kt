/*
 * Holds one leaderboard entry that Gson fills from upper-case JSON keys, that Realm stores keyed
 * by id, and that Android can pass between components through a Parcel. The Parcel constructor
 * reads the seven values in exactly the order writeToParcel writes them, so any added or reordered
 * field must change both places together or every later value is read into the wrong property.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Leader() : RealmObject(), Parcelable {
    @Expose
    @SerializedName("COUNTRY")
    var country: String? = null

    /**
     * Realm primary key, so each stored Leader needs a distinct id; a second object with the same
     * id maps to the same stored row.
     */
    @PrimaryKey
    @Expose
    @SerializedName("ID")
    var id: String? = null

    @Expose
    @SerializedName("NAME")
    var name: String? = null

    @Expose
    @SerializedName("ENROLLED")
    var enrolled: String? = null

    @Expose
    @SerializedName("COUNTRY_NAME")
    var countryName: String? = null

    @Expose
    @SerializedName("COUNT")
    var count: Int? = null

    @Expose
    @SerializedName("flag_url")
    var flagUrl: String? = null

    constructor(country: String?, id: String?, name: String?, enrolled: String?, countryName: String?, count: Int?, flagUrl: String?) : this() {
        this.country = country
        this.id = id
        this.name = name
        this.enrolled = enrolled
        this.countryName = countryName
        this.count = count
        this.flagUrl = flagUrl
    }

    /**
     * Chains to the full constructor so the read values are assigned exactly as a normal
     * construction would assign them.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(country)
        writeString(id)
        writeString(name)
        writeString(enrolled)
        writeString(countryName)
        // writeValue is paired with readValue so the null case survives the round trip.
        writeValue(count)
        writeString(flagUrl)
    }

    override fun describeContents() = 0
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Leader> = object : Parcelable.Creator<Leader> {
            override fun createFromParcel(source: Parcel): Leader = Leader(source)
            override fun newArray(size: Int): Array<Leader?> = arrayOfNulls(size)
        }
    }
}
