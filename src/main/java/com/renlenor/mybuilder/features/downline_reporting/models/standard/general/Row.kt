/*
 * One row of a TableContent: its cells as Content items. Gson fills it, Realm stores it under uId;
 * setting uId keys the cells from it the way TableContent keys its rows. Parcelable alone or in
 * lists through RowListParceler; uId is not parceled.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.standard.general

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.interfaces.RealmListParceler
import com.renlenor.mybuilder.utils.Utils
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Row(

        @SerializedName("content")
        @Expose
        var content: RealmList<Content> = RealmList()

) : RealmObject(), Parcelable {

    @PrimaryKey
    var uId: Long = 0
        set(value) {
            field = value
            content.forEachIndexed { index, cell -> cell.uId = Utils.uIdGenerator(uId, index) }
        }

    companion object CREATOR : Parcelable.Creator<Row> {
        override fun createFromParcel(parcel: Parcel): Row {
            return Row(Content.ContentListParceler.create(parcel))
        }

        override fun newArray(size: Int): Array<Row?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        Content.ContentListParceler.write(content, parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    object RowListParceler : RealmListParceler<Row> {
        override val clazz: Class<Row>
            get() = Row::class.java
    }
}
