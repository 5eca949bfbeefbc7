/*
 * Three volume figures, pv, cv and ov, held as longs and filled by Gson from those keys. Realm
 * stores them with their owner. Parcelling writes the three longs in field order, and the Parcel
 * constructor reads them back in that order, so both sides must change together when a field is
 * added.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.qconnect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Volumes extends RealmObject implements Parcelable {

    @SerializedName("pv")
    @Expose
    private long pV;

    @SerializedName("cv")
    @Expose
    private long cV;

    @SerializedName("ov")
    @Expose
    private long oV;

    public Volumes() {
    }

    protected Volumes(Parcel in) {
        // Same order as writeToParcel: pv, cv, ov.
        pV = in.readLong();
        cV = in.readLong();
        oV = in.readLong();
    }

    public long getPV() {
        return pV;
    }

    public long getCV() {
        return cV;
    }

    public long getOV() {
        return oV;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(pV);
        dest.writeLong(cV);
        dest.writeLong(oV);
    }

    public static final Creator<Volumes> CREATOR = new Creator<Volumes>() {
        @Override
        public Volumes createFromParcel(Parcel in) {
            return new Volumes(in);
        }

        @Override
        public Volumes[] newArray(int size) {
            return new Volumes[size];
        }
    };
}
