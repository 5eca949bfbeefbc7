/*
 * One call-to-action of a standard report tile: a label and the url it opens (a CTA button or a
 * tile's "learn more" link). Gson fills it, Realm stores it under uId, which the owning tile sets
 * from its own id; parcelable alone or in lists through CtaListParceler. uId is not parceled.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.standard.general

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.interfaces.RealmListParceler
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Cta(

        @SerializedName("label")
        @Expose
        var label: String? = null,

        @SerializedName("url")
        @Expose
        var url: String? = null

) : RealmObject(), Parcelable {

    @PrimaryKey
    var uId: Long = 0

    companion object CREATOR : Parcelable.Creator<Cta> {
        override fun createFromParcel(parcel: Parcel): Cta {
            return Cta(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Cta?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    object CtaListParceler : RealmListParceler<Cta> {
        override val clazz: Class<Cta>
            get() = Cta::class.java
    }
}
