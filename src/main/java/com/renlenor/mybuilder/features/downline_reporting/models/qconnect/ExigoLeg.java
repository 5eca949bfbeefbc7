/*
 * Holds one leg entry with a label, a short label and an Ov object, mapped by Gson, stored by
 * Realm and parceled in the order label, shortLabel, ov. getUsed and getUnused read through ov and
 * return 0 when it is null.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.qconnect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class ExigoLeg extends RealmObject implements Parcelable {

    @SerializedName("label")
    @Expose
    private String label;

    @SerializedName("short_label")
    @Expose
    private String shortLabel;

    @SerializedName("ov")
    @Expose
    private Ov ov;

    public ExigoLeg() {
    }

    protected ExigoLeg(Parcel in) {
        label = in.readString();
        shortLabel = in.readString();
        // readParcelable uses Ov's class loader; an ov written as null reads back as null.
        ov = in.readParcelable(Ov.class.getClassLoader());
    }

    public String getLabel() {
        return label;
    }

    public Ov getOv() {
        return ov;
    }

    public int getUsed() {
        // A null ov gives 0, which is indistinguishable from a reported zero.
        return ov != null ? ov.getUsed() : 0;
    }

    public int getUnused() {
        // Same null-to-zero rule as getUsed.
        return ov != null ? ov.getUnused() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(shortLabel);
        dest.writeParcelable(ov, flags);
    }

    public static final Creator<ExigoLeg> CREATOR = new Creator<ExigoLeg>() {
        @Override
        public ExigoLeg createFromParcel(Parcel in) {
            return new ExigoLeg(in);
        }

        @Override
        public ExigoLeg[] newArray(int size) {
            return new ExigoLeg[size];
        }
    };
}
