/*
 * Holds a qualification result: a list of Detail entries, a qualifies flag and a Rank, mapped by
 * Gson, stored by Realm and parceled. In this class the list comes first in the parcel, followed
 * by the flag as one byte and then the rank, and the constructor reads them in that same order.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.qconnect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlenor.mybuilder.features.downline_reporting.models.Rank;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

public class Data extends RealmObject implements Parcelable {

    @SerializedName("detail")
    @Expose
    private RealmList<Detail> detail;

    @SerializedName("qualifies")
    @Expose
    private boolean qualifies;

    @SerializedName("rank")
    @Expose
    private Rank rank;

    public Data() {
    }

    protected Data(Parcel in) {
        // Detail.CREATOR rebuilds each element through Detail's Parcel constructor. A null list
        // stays null.
        List<Detail> detailList = in.createTypedArrayList(Detail.CREATOR);
        if (detailList != null) {
            detail = new RealmList<>();
            detail.addAll(detailList);
        }
        // The flag travels as one byte; any non-zero value reads as true.
        qualifies = in.readByte() != 0;
        rank = in.readParcelable(Rank.class.getClassLoader());
    }

    public RealmList<Detail> getDetail() {
        return detail;
    }

    public boolean isQualifies() {
        return qualifies;
    }

    public Rank getRank() {
        return rank;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(detail);
        dest.writeByte((byte) (qualifies ? 1 : 0));
        // rank is last, matching the constructor's final read.
        dest.writeParcelable(rank, flags);
    }

    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel in) {
            return new Data(in);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };
}
