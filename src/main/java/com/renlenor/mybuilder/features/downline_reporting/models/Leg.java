/*
 * A Gson-mapped leg record whose ten JSON keys keep the server's capitalised names. Every value,
 * volume and count alike, is held as a String, so callers must parse numbers themselves. It can be
 * stored in Realm and sent through a Parcel. Seven fields have getters; DistID, RankDescription
 * and Leg are only carried through parcelling.
 */
package com.renlenor.mybuilder.features.downline_reporting.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Leg extends RealmObject implements Parcelable {

    @SerializedName("DistID")
    @Expose
    private String DistID;

    @SerializedName("RankID")
    @Expose
    private String RankID;

    @SerializedName("RankDescription")
    @Expose
    private String RankDescription;

    @SerializedName("PSV")
    @Expose
    private String PSV;

    @SerializedName("PSDistAct")
    @Expose
    private String PSDistAct;

    @SerializedName("PSDistCount")
    @Expose
    private String PSDistCount;

    @SerializedName("RankAdjGV")
    @Expose
    private String RankAdjGV;

    @SerializedName("RankQualGV")
    @Expose
    private String RankQualGV;

    /**
     * This field shares the class's name; inside methods a bare Leg means the field, and in new
     * Leg(...) it means the type.
     */
    @SerializedName("Leg")
    @Expose
    private String Leg;

    @SerializedName("PAV")
    @Expose
    private String PAV;

    /**
     * Realm needs a public no-argument constructor, and Gson can use it as well.
     */
    public Leg() {
    }

    /**
     * The ten reads must follow the exact order of the writes in writeToParcel. Adding a field
     * means adding it at the same place on both sides, or every later value shifts.
     */
    protected Leg(Parcel in) {
        DistID = in.readString();
        RankID = in.readString();
        RankDescription = in.readString();
        PSV = in.readString();
        PSDistAct = in.readString();
        PSDistCount = in.readString();
        RankAdjGV = in.readString();
        RankQualGV = in.readString();
        Leg = in.readString();
        PAV = in.readString();
    }

    public String getRankID() {
        return RankID;
    }

    public String getPSV() {
        return PSV;
    }

    public String getPSDistAct() {
        return PSDistAct;
    }

    public String getPSDistCount() {
        return PSDistCount;
    }

    public String getRankAdjGV() {
        return RankAdjGV;
    }

    public String getRankQualGV() {
        return RankQualGV;
    }

    public String getPAV() {
        return PAV;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(DistID);
        dest.writeString(RankID);
        dest.writeString(RankDescription);
        dest.writeString(PSV);
        dest.writeString(PSDistAct);
        dest.writeString(PSDistCount);
        dest.writeString(RankAdjGV);
        dest.writeString(RankQualGV);
        dest.writeString(Leg);
        dest.writeString(PAV);
    }

    public static final Creator<Leg> CREATOR = new Creator<Leg>() {
        @Override
        public Leg createFromParcel(Parcel in) {
            return new Leg(in);
        }

        @Override
        public Leg[] newArray(int size) {
            return new Leg[size];
        }
    };
}
