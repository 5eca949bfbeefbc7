/*
 * One newly enrolled member as sent by the server: name, id, rank, level, days enrolled, sponsored
 * count, and two lists of KeyValueData for the current and previous periods. It is mapped by Gson,
 * stored in Realm and passed in a Parcel. Unlike MyAutoshipData, its id is not a primary key. The
 * period lists are rebuilt as RealmLists when read back from a Parcel.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

public class NewEnrollmentsData extends RealmObject implements Parcelable {

    @SerializedName("full_name")
    @Expose
    private String full_name;

    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("rank")
    @Expose
    private String rank;

    @SerializedName("level")
    @Expose
    private int level;

    @SerializedName("days_enrolled")
    @Expose
    private int days_enrolled;

    @SerializedName("sponsored_count")
    @Expose
    private int sponsored_count;

    /**
     * Read by index in NewEnrollmentsAdapter: entry 0 feeds PV and entry 1 feeds GV.
     */
    @SerializedName("current_data")
    @Expose
    private RealmList<KeyValueData> current_data;

    @SerializedName("previous_data")
    @Expose
    private RealmList<KeyValueData> previous_data;

    public NewEnrollmentsData() {
    }

    /**
     * The scalar fields are read in write order, then the two lists in the same order as
     * writeTypedList wrote them.
     */
    protected NewEnrollmentsData(Parcel in) {
        full_name = in.readString();
        id = in.readLong();
        rank = in.readString();
        level = in.readInt();
        days_enrolled = in.readInt();
        sponsored_count = in.readInt();
        // A list written as null comes back null from createTypedArrayList, so the field stays
        // null, and NewEnrollmentsAdapter shows blanks for it.
        List<KeyValueData> current_dataList = in.createTypedArrayList(KeyValueData.CREATOR);
        if (current_dataList != null) {
            // The Realm field type is RealmList, so the plain list from the Parcel is copied into
            // a new RealmList.
            current_data = new RealmList<>();
            current_data.addAll(current_dataList);
        }
        List<KeyValueData> previous_dataList = in.createTypedArrayList(KeyValueData.CREATOR);
        if (previous_dataList != null) {
            previous_data = new RealmList<>();
            previous_data.addAll(previous_dataList);
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFullName() {
        return full_name;
    }

    public String getRank() {
        return rank;
    }

    public int getLevel() {
        return level;
    }

    public int getDaysEnrolled() {
        return days_enrolled;
    }

    public int getSponsoredCount() {
        return sponsored_count;
    }

    public RealmList<KeyValueData> getCurrentData() {
        return current_data;
    }

    public RealmList<KeyValueData> getPreviousData() {
        return previous_data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(full_name);
        dest.writeLong(id);
        dest.writeString(rank);
        dest.writeInt(level);
        dest.writeInt(days_enrolled);
        dest.writeInt(sponsored_count);
        // RealmList is a List, so it can be written directly; a null field is written as null and
        // restored as null.
        dest.writeTypedList(current_data);
        dest.writeTypedList(previous_data);
    }

    public static final Creator<NewEnrollmentsData> CREATOR = new Creator<NewEnrollmentsData>() {
        @Override
        public NewEnrollmentsData createFromParcel(Parcel in) {
            return new NewEnrollmentsData(in);
        }

        @Override
        public NewEnrollmentsData[] newArray(int size) {
            return new NewEnrollmentsData[size];
        }
    };
}
