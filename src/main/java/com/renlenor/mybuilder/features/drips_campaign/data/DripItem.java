/*
 * One message of a drip: its id, subject and the day it goes out after the start. Two items are
 * equal when their ids are, so a DripDetailed finds the item it details.
 */
package com.renlenor.mybuilder.features.drips_campaign.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson fills id, subject and day. The parcel carries all four fields in one fixed order, read back
 * by the parcel constructor.
 */
public class DripItem implements Parcelable {

    @SerializedName("id") @Expose private String id;
    @SerializedName("subject") @Expose private String subject;
    @SerializedName("day") @Expose private int day;
    /**
     * Transient, so Gson neither reads nor writes it, but it is still written to the parcel as 1
     * or 0.
     */
    private transient boolean recipient;

    public String getId() { return id; }
    public String getSubject() { return subject; }
    public int getDay() { return day; }
    public boolean isRecipient() { return recipient; }
    public void setRecipient(boolean recipient) { this.recipient = recipient; }

    @Override
    public boolean equals(Object o) {
        // Only the id counts: subject, day and recipient are ignored, and an item without an id
        // equals no other item.
        return o instanceof DripItem && id != null && id.equals(((DripItem) o).id);
    }

    @Override
    public int hashCode() {
        // Matches equals: items with the same id hash alike, and a null id hashes to 0.
        return id != null ? id.hashCode() : 0;
    }

    public DripItem() {
    }

    protected DripItem(Parcel in) {
        id = in.readString();
        subject = in.readString();
        day = in.readInt();
        // 1 restores true; any other value gives false.
        recipient = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(subject);
        dest.writeInt(day);
        dest.writeInt(recipient ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DripItem> CREATOR = new Creator<DripItem>() {
        @Override
        public DripItem createFromParcel(Parcel in) {
            return new DripItem(in);
        }

        @Override
        public DripItem[] newArray(int size) {
            return new DripItem[size];
        }
    };
}
