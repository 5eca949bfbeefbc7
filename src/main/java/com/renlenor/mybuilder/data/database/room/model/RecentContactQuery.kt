/*
 * Room entity holding one past contact search string, whose text is its primary key. It implements
 * Parcelable by hand, writing the single string so that it can travel in a Bundle or Intent and be
 * rebuilt by CREATOR.
 */
package com.renlenor.mybuilder.data.database.room.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "recent_contact_query")
data class RecentContactQuery(
    @PrimaryKey @ColumnInfo(name = "query") var query: String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(query)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecentContactQuery> {
        override fun createFromParcel(parcel: Parcel): RecentContactQuery {
            // readString gives null only if null was written, and writeToParcel always writes the
            // non-null query, so the !! holds for parcels made here.
            return RecentContactQuery(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RecentContactQuery?> {
            return arrayOfNulls(size)
        }
    }
}
