/*
 * Room entity for a reminder: id, title, time, start date, optional end date, a recurring Int list
 * and an enabled flag, with Date and list columns stored through Converters. It formats itself for
 * display and logging through DateUtil. Parcelable is implemented by hand, so writeToParcel and
 * createFromParcel must keep exactly the same field order and encoding.
 */
package com.renlenor.mybuilder.data.database.room.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.renlenor.mybuilder.utils.DateUtil
import java.util.Date

@Entity(tableName = "reminder")
data class Reminder(
    @PrimaryKey @ColumnInfo(name = "id") var id: Int = 0,
    @ColumnInfo(name = "title") var title: String = "",
    @ColumnInfo(name = "time") var time: Date = DateUtil.INVALID_DATE_TIME,
    @ColumnInfo(name = "startDate") var startDate: Date = DateUtil.INVALID_DATE_TIME,
    @ColumnInfo(name = "endDate") var endDate: Date? = null,
    @ColumnInfo(name = "recurring") var recurring: MutableList<Int> = mutableListOf(),
    @ColumnInfo(name = "enable") var enable: Boolean = true
) : Parcelable {
    override fun toString(): String {
        return "Reminder(" +
                "id=$id, " +
                "title='$title', " +
                "time=${DateUtil.convertTimeToString(time)}, " +
                "startDate=${DateUtil.convertDateToString(startDate)}, " +
                "endDate=${endDate?.let { DateUtil.convertDateToString(it) } ?: "null"}, " +
                "recurring=\$${DateUtil.convertRecurringToString(recurring)}, " +
                "enable=$enable" +
                ")"
    }

    /**
     * With an empty recurring list this shows only the formatted time; otherwise it shows the
     * time, a dash and the recurring text.
     */
    fun getDisplayContent(): String =
        if(recurring.isEmpty()) {
            DateUtil.convertTimeToString(time)
        } else {
            "${DateUtil.convertTimeToString(time)} - ${DateUtil.convertRecurringToString(recurring)}"
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        // Date is Serializable, so each date is written as a serialized object; endDate may be
        // null here.
        parcel.writeSerializable(time)
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
        // The list is written as its size followed by each element, e.g. [2, 4] becomes 2, 2, 4,
        // and createFromParcel reads the count first to know how many ints follow.
        parcel.writeInt(recurring.size)
        recurring.forEach { parcel.writeInt(it) }
        // The Boolean is stored as 1 or 0, and reading treats any nonzero value as true.
        parcel.writeInt(if (enable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Reminder> {
        override fun createFromParcel(parcel: Parcel): Reminder {
            // Arguments are read in the order writeToParcel wrote them; reordering either side
            // would put values in the wrong fields or misread the stream.
            return Reminder(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date?,
                mutableListOf<Int>().apply {
                    val listSize = parcel.readInt()
                    for (i in 0 until listSize) {
                        add(parcel.readInt())
                    }
                },
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Reminder?> {
            return arrayOfNulls(size)
        }
    }
}
