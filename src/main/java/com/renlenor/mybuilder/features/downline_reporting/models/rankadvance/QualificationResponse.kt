/*
 * Holds one qualification line: its required, actual and completed values, score, weight, and
 * whether it qualifies. Most fields are kept as strings, just as Gson reads them from JSON, and
 * Realm stores the object. Parcel support writes the nine fields in a fixed order, and the Parcel
 * constructor reads them back in that same order, so adding, removing or reordering a field means
 * changing both together. Only qualifies is not a string, so it goes through writeValue and
 * readValue, which keep null distinct from false.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.rankadvance

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/**
 * Every parameter has a default, which gives the no-argument constructor that Realm uses to create
 * instances.
 */
open class QualificationResponse(
        @Expose
        @SerializedName("Actual")
        var actual: String? = null,
        @Expose
        @SerializedName("Completed")
        var completed: String? = null,
        @Expose
        @SerializedName("QualificationDescription")
        var qualificationDescription: String? = null,
        @Expose
        @SerializedName("Qualifies")
        var qualifies: Boolean? = null,
        @Expose
        @SerializedName("QualifiesOverride")
        var qualifiesOverride: String? = null,
        @Expose
        @SerializedName("Required")
        var required: String? = null,
        @Expose
        @SerializedName("Score")
        var score: String? = null,
        @Expose
        @SerializedName("SupportingTable")
        var supportingTable: String? = null,
        @Expose
        @SerializedName("Weight")
        var weight: String? = null
) : RealmObject(), Parcelable {

    /**
     * Reads by position: the fourth value is qualifies and the rest are strings, matching
     * writeToParcel one for one.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readValue(Boolean::class.java.classLoader) as Boolean?,
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(actual)
        dest.writeString(completed)
        dest.writeString(qualificationDescription)
        // writeValue tags the value with its type, so a null qualifies is written as null rather
        // than being turned into false.
        dest.writeValue(qualifies)
        dest.writeString(qualifiesOverride)
        dest.writeString(required)
        dest.writeString(score)
        dest.writeString(supportingTable)
        dest.writeString(weight)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "QualificationResponse(`actual`=$actual, completed=$completed, qualificationDescription=$qualificationDescription, qualifies=$qualifies, qualifiesOverride=$qualifiesOverride, required=$required, score=$score, supportingTable=$supportingTable, weight=$weight)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QualificationResponse> = object : Parcelable.Creator<QualificationResponse> {
            override fun createFromParcel(source: Parcel): QualificationResponse {
                return QualificationResponse(source)
            }

            override fun newArray(size: Int): Array<QualificationResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
