/*
 * Holds the left, middle and right legs of an "ov" requirement. Gson reads each ExigoLeg from the
 * key of the same name, and Realm stores it with the owning object. writeToParcel writes the three
 * legs as nested parcelables in the order left, middle, right, and the Parcel constructor reads
 * them back in that same order.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.qconnect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Legs extends RealmObject implements Parcelable {

    @SerializedName("left")
    @Expose
    private ExigoLeg left;

    @SerializedName("middle")
    @Expose
    private ExigoLeg middle;

    @SerializedName("right")
    @Expose
    private ExigoLeg right;

    public Legs() {
    }

    protected Legs(Parcel in) {
        // Each read has to match the order of writeToParcel; a leg written as null comes back as
        // null.
        left = in.readParcelable(ExigoLeg.class.getClassLoader());
        middle = in.readParcelable(ExigoLeg.class.getClassLoader());
        right = in.readParcelable(ExigoLeg.class.getClassLoader());
    }

    public ExigoLeg getLeft() {
        return left;
    }

    public ExigoLeg getMiddle() {
        return middle;
    }

    public ExigoLeg getRight() {
        return right;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are passed on to each leg's own writeToParcel.
        dest.writeParcelable(left, flags);
        dest.writeParcelable(middle, flags);
        dest.writeParcelable(right, flags);
    }

    public static final Creator<Legs> CREATOR = new Creator<Legs>() {
        @Override
        public Legs createFromParcel(Parcel in) {
            return new Legs(in);
        }

        @Override
        public Legs[] newArray(int size) {
            return new Legs[size];
        }
    };
}
