/*
 * Three whole-number counts of an "ov" figure: used, unused and total. Gson fills them from keys
 * of the same names, and Realm can store the object. Parcelling writes the three ints in field
 * order.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.qconnect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Ov extends RealmObject implements Parcelable {

    @SerializedName("used")
    @Expose
    private int used;

    @SerializedName("unused")
    @Expose
    private int unused;

    @SerializedName("total")
    @Expose
    private int total;

    public Ov() {
    }

    protected Ov(Parcel in) {
        // Reads have to follow the order writeToParcel writes: used, unused, total. If a field is
        // added, both sides must change together.
        used = in.readInt();
        unused = in.readInt();
        total = in.readInt();
    }

    public int getUsed() {
        return used;
    }

    public int getUnused() {
        return unused;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(used);
        dest.writeInt(unused);
        dest.writeInt(total);
    }

    public static final Creator<Ov> CREATOR = new Creator<Ov>() {
        @Override
        public Ov createFromParcel(Parcel in) {
            return new Ov(in);
        }

        @Override
        public Ov[] newArray(int size) {
            return new Ov[size];
        }
    };
}
