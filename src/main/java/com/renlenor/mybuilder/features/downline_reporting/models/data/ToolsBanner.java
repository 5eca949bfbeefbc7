/*
 * Describes one banner that Gson parses from JSON and Realm stores, with its url as the key, and
 * exposes it through BannerInterface so code can show it without knowing the concrete type. The
 * Parcelable part writes and reads the five strings in one fixed order. getTitle and getTarget
 * turn a missing name or location into an empty string, while getId and getImageUrl both return
 * the raw url, which may be null.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.renlenor.mybuilder.data.local.BannerInterface;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ToolsBanner extends RealmObject implements Parcelable, BannerInterface {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("location")
    @Expose
    private String location;

    /**
     * As the Realm primary key, url identifies the row, so two banners with the same url map to
     * the same stored object.
     */
    @SerializedName("url")
    @Expose
    @PrimaryKey
    private String url;

    @SerializedName("active_from")
    @Expose
    private String activeFrom;

    @SerializedName("active_to")
    @Expose
    private String activeTo;

    public ToolsBanner() {
    }

    /**
     * Reads follow writeToParcel's order: name, location, url, activeFrom, then activeTo.
     */
    protected ToolsBanner(Parcel in) {
        name = in.readString();
        location = in.readString();
        url = in.readString();
        activeFrom = in.readString();
        activeTo = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(location);
        dest.writeString(url);
        dest.writeString(activeFrom);
        dest.writeString(activeTo);
    }

    /** The banner's image is its key. */
    @Override
    public String getId() {
        return url;
    }

    @Override
    public String getTitle() {
        // A null name yields ""; any other name, empty or not, is returned unchanged.
        return name == null ? "" : name;
    }

    @Override
    public String getImageUrl() {
        return url;
    }

    /** Where a tap on the banner leads. */
    @Override
    public String getTarget() {
        // Same null-to-empty rule as getTitle, applied to location.
        return location == null ? "" : location;
    }

    public static final Creator<ToolsBanner> CREATOR = new Creator<ToolsBanner>() {
        @Override
        public ToolsBanner createFromParcel(Parcel in) {
            return new ToolsBanner(in);
        }

        @Override
        public ToolsBanner[] newArray(int size) {
            return new ToolsBanner[size];
        }
    };
}
