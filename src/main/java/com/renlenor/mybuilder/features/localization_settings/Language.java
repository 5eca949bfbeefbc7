/*
 * Plain value with a selected flag that can travel in an Intent, as LocalizationActivity reads it
 * from a picker's result.
 */
package com.renlenor.mybuilder.features.localization_settings;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A language the media can be shown in: its id (e.g. "en") and its name.
 */
public class Language implements Parcelable {

    public final String id;
    public final String name;
    /**
     * Starts false from the public constructor; LanguageListAdapter sets it to mark the checked
     * row.
     */
    public boolean selected;

    public Language(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads id, name, then selected as one byte, the order writeToParcel writes them.
     */
    protected Language(Parcel in) {
        id = in.readString();
        name = in.readString();
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Language> CREATOR = new Creator<Language>() {
        @Override
        public Language createFromParcel(Parcel in) {
            return new Language(in);
        }

        @Override
        public Language[] newArray(int size) {
            return new Language[size];
        }
    };
}
