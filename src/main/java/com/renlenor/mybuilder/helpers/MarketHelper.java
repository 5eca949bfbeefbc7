/*
 * Immutable market choice that can be put in intents and bundles through Parcelable.
 */
package com.renlenor.mybuilder.helpers;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The market the user picked: id, name and flag.
 */
public class MarketHelper implements Parcelable {

    public final String id;
    public final String name;
    public final String flagUrl;

    public MarketHelper(String id, String name, String flagUrl) {
        this.id = id;
        this.name = name;
        this.flagUrl = flagUrl;
    }

    /**
     * Reads the three strings in the order writeToParcel writes them; changing one order without
     * the other swaps the fields.
     */
    protected MarketHelper(Parcel in) {
        id = in.readString();
        name = in.readString();
        flagUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(flagUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static field so the platform can rebuild single instances and
     * arrays from a parcel.
     */
    public static final Creator<MarketHelper> CREATOR = new Creator<MarketHelper>() {
        @Override
        public MarketHelper createFromParcel(Parcel in) {
            return new MarketHelper(in);
        }

        @Override
        public MarketHelper[] newArray(int size) {
            return new MarketHelper[size];
        }
    };
}
