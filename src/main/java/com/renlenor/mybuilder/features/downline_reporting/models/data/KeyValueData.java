/*
 * A named number: a String key with a double value, mapped by Gson, stored in Realm without a
 * primary key and passed in a Parcel. NewEnrollmentsAdapter reads such lists by index, showing the
 * key as the label and the formatted value beside it.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class KeyValueData extends RealmObject implements Parcelable {

    @SerializedName("key")
    @Expose
    private String key;

    /**
     * A double, so a JSON number with a fraction is kept as sent.
     */
    @SerializedName("value")
    @Expose
    private double value;

    public KeyValueData() {
    }

    /**
     * The key is read as a String and then the value as a double, the same types and order that
     * writeToParcel uses.
     */
    protected KeyValueData(Parcel in) {
        key = in.readString();
        value = in.readDouble();
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public double getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeDouble(value);
    }

    public static final Creator<KeyValueData> CREATOR = new Creator<KeyValueData>() {
        @Override
        public KeyValueData createFromParcel(Parcel in) {
            return new KeyValueData(in);
        }

        @Override
        public KeyValueData[] newArray(int size) {
            return new KeyValueData[size];
        }
    };
}
