/*
 * Holds one rank report payload that Gson fills from the JSON keys given in @SerializedName, Realm
 * stores as a RealmObject, and Android passes between components as a Parcelable. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them: three strings, the
 * success flag as one byte, the requirements object, then the legs list. The Android framework
 * calls CREATOR to rebuild instances from a Parcel.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlenor.mybuilder.features.downline_reporting.models.Leg;
import com.renlenor.mybuilder.features.downline_reporting.models.Requirements;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

public class RankReportData extends RealmObject implements Parcelable {

    @SerializedName("DistID")
    @Expose
    private String DistID;

    @SerializedName("RankID")
    @Expose
    private String RankID;

    @SerializedName("Type")
    @Expose
    private String Type;

    @SerializedName("Success")
    @Expose
    private boolean Success;

    @SerializedName("Requirements")
    @Expose
    private Requirements Requirements;

    @SerializedName("legs")
    @Expose
    private RealmList<Leg> legs;

    public RankReportData() {
    }

    /**
     * Each read must mirror writeToParcel's order, because a Parcel carries no field names;
     * swapping two reads would shift every later field.
     */
    protected RankReportData(Parcel in) {
        DistID = in.readString();
        RankID = in.readString();
        Type = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        Success = in.readByte() != 0;
        Requirements = in.readParcelable(Requirements.class.getClassLoader());
        // createTypedArrayList returns null when a null list was written. In that case legs stays
        // null instead of becoming empty, while a written empty list comes back as an empty
        // RealmList.
        List<Leg> legsList = in.createTypedArrayList(Leg.CREATOR);
        if (legsList != null) {
            legs = new RealmList<>();
            legs.addAll(legsList);
        }
    }

    public String getRankID() {
        return RankID;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public Requirements getRequirements() {
        return Requirements;
    }

    public RealmList<Leg> getLegs() {
        return legs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(DistID);
        dest.writeString(RankID);
        dest.writeString(Type);
        dest.writeByte((byte) (Success ? 1 : 0));
        dest.writeParcelable(Requirements, flags);
        // writeTypedList marks a null list with a length of -1, which the constructor turns back
        // into a null legs field.
        dest.writeTypedList(legs);
    }

    public static final Creator<RankReportData> CREATOR = new Creator<RankReportData>() {
        @Override
        public RankReportData createFromParcel(Parcel in) {
            return new RankReportData(in);
        }

        @Override
        public RankReportData[] newArray(int size) {
            return new RankReportData[size];
        }
    };
}
