/*
 * Holds one monthly leaderboard response, with the list of Leader entries, the month, personal and
 * slug text, and an errors object whose misc text backs getMessage from ErrorBaseItem. Gson maps
 * it from JSON, Realm stores it keyed by id, and Parcelable lets it travel between Android
 * components. The Parcel constructor reads fields in the same order writeToParcel writes them, so
 * the two must stay in step.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.features.downline_reporting.interfaces.ErrorBaseItem
import com.renlenor.mybuilder.features.downline_reporting.models.Error

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Leaderboard() : RealmObject(), Parcelable, ErrorBaseItem {
    @Expose
    @SerializedName("errors")
    var errors: Error? = null

    @Expose
    @SerializedName("month")
    var month: String? = null

    @Expose
    @SerializedName("personal")
    var personal: String? = null

    @Expose
    @SerializedName("monthly")
    var monthly: RealmList<Leader>? = null

    @Expose
    @SerializedName("slug")
    var slug: String? = null

    @PrimaryKey
    @Expose
    @SerializedName("id")
    var id: String? = null

    constructor(errors: Error?, month: String?, personal: String?, monthly: RealmList<Leader>?, id: String?, slug: String?) : this() {
        this.errors = errors
        this.month = month
        this.personal = personal
        this.monthly = monthly
        this.id = id
        this.slug = slug
    }

    /**
     * Returns the misc text of errors, falling back to an empty string when errors or its misc
     * value is null.
     */
    override fun getMessage(): String = errors?.misc
            ?: ""

    // Monthly leaders, or an empty list when none are set
    val monthlySafe: List<Leader>
        get() = monthly ?: emptyList()

    constructor(source: Parcel) : this() {
        errors = source.readParcelable<Error>(Error::class.java.classLoader)
        month = source.readString()
        personal = source.readString()
        // Copies the parcelled entries into a fresh RealmList; a null list read back from the
        // parcel leaves monthly null instead of empty.
        monthly = source.createTypedArrayList(Leader.CREATOR)?.let { RealmList<Leader>().apply { addAll(it) } }
        id = source.readString()
        slug = source.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(this.errors, 0)
        dest.writeString(this.month)
        dest.writeString(this.personal)
        // Each Leader is written through its own writeToParcel, and a null list is written as a
        // marker that reads back as null.
        dest.writeTypedList(monthly)
        dest.writeString(this.id)
        dest.writeString(this.slug)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Leaderboard> = object : Parcelable.Creator<Leaderboard> {
            override fun createFromParcel(source: Parcel): Leaderboard = Leaderboard(source)

            override fun newArray(size: Int): Array<Leaderboard?> = arrayOfNulls(size)
        }
    }
}
