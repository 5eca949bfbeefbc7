/*
 * The messages of a drip that go to the support contact (coach bundle) or to the user (user
 * bundle), under their own drip id.
 */
package com.renlenor.mybuilder.features.drips_campaign.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson fills both fields from JSON. The parcel order is id, then items, matched by the parcel
 * constructor.
 */
public class DripBundle implements Parcelable {

    @SerializedName("id") @Expose private String id;
    @SerializedName("drip_items") @Expose private List<DripItem> dripItems = new ArrayList<>();

    public String getId() { return id; }
    public List<DripItem> getDripItems() { return dripItems; }

    public DripBundle() {
    }

    protected DripBundle(Parcel in) {
        id = in.readString();
        // Reads back what writeTypedList wrote, so a null list comes back as null.
        dripItems = in.createTypedArrayList(DripItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeTypedList(dripItems);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Drip's readParcelable rebuild its coach and user bundles.
     */
    public static final Creator<DripBundle> CREATOR = new Creator<DripBundle>() {
        @Override
        public DripBundle createFromParcel(Parcel in) {
            return new DripBundle(in);
        }

        @Override
        public DripBundle[] newArray(int size) {
            return new DripBundle[size];
        }
    };
}
