/*
 * A Gson-mapped set of rank requirements: eight String fields under the server's capitalised keys.
 * It can be stored in Realm without a primary key and travels through a Parcel. Four values have
 * getters: PSV, GV, PSDistCount and MaxVolInSingleLeg. The others are only carried through
 * parcelling.
 */
package com.renlenor.mybuilder.features.downline_reporting.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Requirements extends RealmObject implements Parcelable {

    /**
     * All values are Strings even where they hold numbers, so comparisons need parsing first.
     */
    @SerializedName("RankID")
    @Expose
    private String RankID;

    @SerializedName("PSV")
    @Expose
    private String PSV;

    @SerializedName("GV")
    @Expose
    private String GV;

    @SerializedName("PSDistAct")
    @Expose
    private String PSDistAct;

    @SerializedName("PSDistCount")
    @Expose
    private String PSDistCount;

    @SerializedName("PSRank2")
    @Expose
    private String PSRank2;

    @SerializedName("MaxVolInSingleLeg")
    @Expose
    private String MaxVolInSingleLeg;

    @SerializedName("RankDescription")
    @Expose
    private String RankDescription;

    /**
     * Realm needs a public no-argument constructor, and Gson can use it as well.
     */
    public Requirements() {
    }

    /**
     * Eight reads in the same order as the eight writes below. A field added on one side only
     * shifts every later value.
     */
    protected Requirements(Parcel in) {
        RankID = in.readString();
        PSV = in.readString();
        GV = in.readString();
        PSDistAct = in.readString();
        PSDistCount = in.readString();
        PSRank2 = in.readString();
        MaxVolInSingleLeg = in.readString();
        RankDescription = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this write order in step with the Parcel constructor above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RankID);
        dest.writeString(PSV);
        dest.writeString(GV);
        dest.writeString(PSDistAct);
        dest.writeString(PSDistCount);
        dest.writeString(PSRank2);
        dest.writeString(MaxVolInSingleLeg);
        dest.writeString(RankDescription);
    }

    public String getPSV() {
        return PSV;
    }

    public String getGV() {
        return GV;
    }

    public String getPSDistCount() {
        return PSDistCount;
    }

    public String getMaxVolInSingleLeg() {
        return MaxVolInSingleLeg;
    }

    public static final Creator<Requirements> CREATOR = new Creator<Requirements>() {
        @Override
        public Requirements createFromParcel(Parcel in) {
            return new Requirements(in);
        }

        @Override
        public Requirements[] newArray(int size) {
            return new Requirements[size];
        }
    };
}
