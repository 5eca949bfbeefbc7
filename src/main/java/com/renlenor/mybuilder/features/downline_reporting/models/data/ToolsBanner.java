package com.renlenor.mybuilder.features.downline_reporting.models.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ToolsBanner extends RealmObject implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("location")
    @Expose
    private String location;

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
