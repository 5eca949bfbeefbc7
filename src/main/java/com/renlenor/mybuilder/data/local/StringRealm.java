/*
 * Wraps a single nullable string as a Realm object that can also travel through an Android Parcel,
 * with equality and text form taken from that string.
 */
package com.renlenor.mybuilder.data.local;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class StringRealm extends RealmObject implements Parcelable{
    private String string;

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    @Override
    public boolean equals(Object obj) {
        // Two wrappers are equal when their strings are equal, with two nulls counting as equal;
        // any other type falls back to the inherited equality.
        if (obj instanceof StringRealm) return string == null ? ((StringRealm) obj).getString() == null : string.equals(((StringRealm) obj).getString());
        return super.equals(obj);
    }

    @Override
    public String toString() {
        // Returns the raw string, so this yields null rather than text when no string is set.
        return string;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the string is written, and the Parcel constructor reads it back in the same order,
        // so adding a field means changing both places.
        dest.writeString(string);
    }

    public static final Parcelable.Creator<StringRealm> CREATOR = new Parcelable.Creator<StringRealm>() {
        @Override
        public StringRealm createFromParcel(Parcel in) {
            return new StringRealm(in);
        }

        @Override
        public StringRealm[] newArray(int size) {
            return new StringRealm[size];
        }
    };

    public StringRealm() {
    }

    public StringRealm(String string) {
        this.string = string;
    }

    protected StringRealm(Parcel in) {
        string = in.readString();
    }
}
