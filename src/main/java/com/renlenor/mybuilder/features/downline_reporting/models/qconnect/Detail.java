/*
 * Holds one requirement line of a qualification result: whether it qualifies, a type, required and
 * actual counts, info, a description and a Legs object. Three helper getters reach through legs to
 * one side's used count and return 0 when legs or that side is null, so a missing leg looks the
 * same to callers as a leg with nothing used. The Parcel order is qualifies byte, type, required,
 * info, actual, description, legs.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.qconnect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Detail extends RealmObject implements Parcelable {

    @SerializedName("qualifies")
    @Expose
    private boolean qualifies;

    @SerializedName("type")
    @Expose
    private String type;

    /**
     * A primitive int: a missing JSON value stays 0.
     */
    @SerializedName("required")
    @Expose
    private int required;

    @SerializedName("info")
    @Expose
    private String info;

    @SerializedName("actual")
    @Expose
    private int actual;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("legs")
    @Expose
    private Legs legs;

    public Detail() {
    }

    protected Detail(Parcel in) {
        qualifies = in.readByte() != 0;
        type = in.readString();
        // The ints alternate with strings in the parcel, so each read must use the matching type
        // at this exact position.
        required = in.readInt();
        info = in.readString();
        actual = in.readInt();
        description = in.readString();
        // legs is last; a null value written by writeParcelable reads back as null.
        legs = in.readParcelable(Legs.class.getClassLoader());
    }

    public boolean isQualifies() {
        return qualifies;
    }

    public String getType() {
        return type;
    }

    public int getRequired() {
        return required;
    }

    public int getActual() {
        return actual;
    }

    public String getDescription() {
        return description;
    }

    public Legs getLegs() {
        return legs;
    }

    public int getLeftLegUsed() {
        // If legs is null, the left side is never requested and the result is 0. If legs exists
        // but getLeft() is null, the result is also 0. Only when both exist is getUsed() called.
        return legs != null && legs.getLeft() != null ? legs.getLeft().getUsed() : 0;
    }

    public int getMiddleLegUsed() {
        // Same null rule as getLeftLegUsed, applied to the middle side.
        return legs != null && legs.getMiddle() != null ? legs.getMiddle().getUsed() : 0;
    }

    public int getRightLegUsed() {
        // Same null rule, applied to the right side.
        return legs != null && legs.getRight() != null ? legs.getRight().getUsed() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (qualifies ? 1 : 0));
        dest.writeString(type);
        dest.writeInt(required);
        dest.writeString(info);
        dest.writeInt(actual);
        dest.writeString(description);
        dest.writeParcelable(legs, flags);
    }

    public static final Creator<Detail> CREATOR = new Creator<Detail>() {
        @Override
        public Detail createFromParcel(Parcel in) {
            return new Detail(in);
        }

        @Override
        public Detail[] newArray(int size) {
            return new Detail[size];
        }
    };
}
