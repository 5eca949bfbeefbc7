/*
 * A drip campaign: its messages to the recipient, and the optional coach and user bundles.
 */
package com.renlenor.mybuilder.features.drips_campaign.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson fills it by the serialized names. The parcel constructor must read fields in the order
 * writeToParcel writes them: id, title, items, coach bundle, user bundle.
 */
public class Drip implements Parcelable {

    @SerializedName("id") @Expose private String id;
    @SerializedName("title") @Expose private String title;
    /**
     * Starts empty, but Gson or parcel reading can leave it null, which getAllDripItems allows
     * for.
     */
    @SerializedName("drip_items") @Expose private List<DripItem> dripItems = new ArrayList<>();
    @SerializedName("coach_bundle") @Expose private DripBundle coachBundle;
    @SerializedName("user_bundle") @Expose private DripBundle userBundle;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public List<DripItem> getDripItems() { return dripItems; }
    public DripBundle getCoachBundle() { return coachBundle; }
    public DripBundle getUserBundle() { return userBundle; }

    /** The recipient's messages, then the coach bundle's, then the user bundle's. */
    public List<DripItem> getAllDripItems() {
        // A new list on every call, so callers may edit it without touching the drip; a null list
        // or bundle adds nothing. Example: 3 recipient items, no coach bundle and 2 user items
        // give 5 items, the 3 recipient ones first.
        List<DripItem> all = new ArrayList<>();
        if (dripItems != null) all.addAll(dripItems);
        if (coachBundle != null && coachBundle.getDripItems() != null) all.addAll(coachBundle.getDripItems());
        if (userBundle != null && userBundle.getDripItems() != null) all.addAll(userBundle.getDripItems());
        return all;
    }

    public Drip() {
    }

    protected Drip(Parcel in) {
        id = in.readString();
        title = in.readString();
        dripItems = in.createTypedArrayList(DripItem.CREATOR);
        // DripBundle's class loader lets the nested Parcelable be found; a null bundle comes back
        // as null.
        coachBundle = in.readParcelable(DripBundle.class.getClassLoader());
        userBundle = in.readParcelable(DripBundle.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeTypedList(dripItems);
        dest.writeParcelable(coachBundle, flags);
        dest.writeParcelable(userBundle, flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    public static final Creator<Drip> CREATOR = new Creator<Drip>() {
        @Override
        public Drip createFromParcel(Parcel in) {
            return new Drip(in);
        }

        @Override
        public Drip[] newArray(int size) {
            return new Drip[size];
        }
    };
}
