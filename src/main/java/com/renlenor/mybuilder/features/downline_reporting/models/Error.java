/*
 * A Gson-mapped error record with distid and misc strings. It can be stored in Realm and passed in
 * a Parcel; only misc has a getter.
 */
package com.renlenor.mybuilder.features.downline_reporting.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Error extends RealmObject implements Parcelable {

    @SerializedName("distid")
    @Expose
    private String distid;

    @SerializedName("misc")
    @Expose
    private String misc;

    /**
     * Realm needs a public no-argument constructor, and Gson can use it as well.
     */
    public Error() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: distid, then misc. Swapping
     * either side would exchange the two values.
     */
    protected Error(Parcel in) {
        distid = in.readString();
        misc = in.readString();
    }

    public String getMisc() {
        return misc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(distid);
        dest.writeString(misc);
    }

    /**
     * Parcelable classes need this static CREATOR to be rebuilt from a Parcel.
     */
    public static final Creator<Error> CREATOR = new Creator<Error>() {
        @Override
        public Error createFromParcel(Parcel in) {
            return new Error(in);
        }

        @Override
        public Error[] newArray(int size) {
            return new Error[size];
        }
    };
}
