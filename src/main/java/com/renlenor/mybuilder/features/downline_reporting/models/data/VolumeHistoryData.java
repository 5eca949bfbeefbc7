/*
 * Holds one month's volume entry: a month label plus a list of KeyValueData, mapped from JSON by
 * Gson, stored by Realm and passed between components as a Parcelable. The Parcel constructor
 * reads the month and then the list, matching the order in writeToParcel.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

public class VolumeHistoryData extends RealmObject implements Parcelable {

    @SerializedName("month")
    @Expose
    private String month;

    @SerializedName("data")
    @Expose
    private RealmList<KeyValueData> data;

    public VolumeHistoryData() {
    }

    protected VolumeHistoryData(Parcel in) {
        month = in.readString();
        // A null list written by writeTypedList reads back as null here, so data is only created
        // when the parcel carried a list, even an empty one.
        List<KeyValueData> dataList = in.createTypedArrayList(KeyValueData.CREATOR);
        if (dataList != null) {
            data = new RealmList<>();
            data.addAll(dataList);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(month);
        // Written after month; the constructor depends on that order.
        dest.writeTypedList(data);
    }

    public static final Creator<VolumeHistoryData> CREATOR = new Creator<VolumeHistoryData>() {
        @Override
        public VolumeHistoryData createFromParcel(Parcel in) {
            return new VolumeHistoryData(in);
        }

        @Override
        public VolumeHistoryData[] newArray(int size) {
            return new VolumeHistoryData[size];
        }
    };
}
