/*
 * A rank with an id and a title, mapped by Gson and stored in Realm with id as primary key.
 * Equality and hash use only the id, so ranks with the same id but different titles count as equal
 * in lists and sets.
 */
package com.renlenor.mybuilder.features.downline_reporting.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Rank extends RealmObject implements Parcelable {

    /**
     * Realm's primary key, so each stored rank has a distinct id.
     */
    @SerializedName("id")
    @Expose
    @PrimaryKey
    private int id;

    @SerializedName("title")
    @Expose
    private String title;

    public Rank() {
    }

    /**
     * Reads id and then title, matching the order of writeToParcel.
     */
    protected Rank(Parcel in) {
        id = in.readInt();
        title = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The same rank, as the rank report's spinner finds the report's rank among its ranks. */
    @Override
    public boolean equals(Object o) {
        return o instanceof Rank && ((Rank) o).id == id;
    }

    /**
     * Matches equals: two ranks with id 5 and different titles are equal and both hash to 5.
     */
    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
    }

    public static final Creator<Rank> CREATOR = new Creator<Rank>() {
        @Override
        public Rank createFromParcel(Parcel in) {
            return new Rank(in);
        }

        @Override
        public Rank[] newArray(int size) {
            return new Rank[size];
        }
    };
}
