/*
 * One recipient record of a contact's drip campaign (the contact, its support contact or the
 * user): which message goes out next and on which day (yyyy-MM-dd).
 */
package com.renlenor.mybuilder.features.drips_campaign.data.contacts.drips;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson fills all five strings. The parcel holds them in the order id, contact id, coach contact
 * id, next item, date; all are strings, so reading two in the wrong order would swap values
 * silently.
 */
public class Recipient implements Parcelable {

    @SerializedName("id") @Expose private String id;
    @SerializedName("contact_id") @Expose private String contactId;
    /**
     * The support contact's id.
     */
    @SerializedName("coach_contact_id") @Expose private String coachContactId;
    /**
     * The only field with a setter, so a caller can move the next item forward locally.
     */
    @SerializedName("next_item_to_send") @Expose private String nextItemToSend;
    /**
     * Kept as text; callers must parse it.
     */
    @SerializedName("date_to_send") @Expose private String dateToSend;

    public Recipient() {
    }

    public String getId() { return id; }
    public String getContactId() { return contactId; }
    public String getCoachContactId() { return coachContactId; }
    public String getNextItemToSend() { return nextItemToSend; }
    public void setNextItemToSend(String nextItemToSend) { this.nextItemToSend = nextItemToSend; }
    public String getDateToSend() { return dateToSend; }

    protected Recipient(Parcel in) {
        id = in.readString();
        contactId = in.readString();
        coachContactId = in.readString();
        nextItemToSend = in.readString();
        // readString gives back a null for a null that was written, so missing fields survive the
        // round trip.
        dateToSend = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(contactId);
        dest.writeString(coachContactId);
        dest.writeString(nextItemToSend);
        dest.writeString(dateToSend);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Recipient> CREATOR = new Creator<Recipient>() {
        @Override
        public Recipient createFromParcel(Parcel in) {
            return new Recipient(in);
        }

        @Override
        public Recipient[] newArray(int size) {
            return new Recipient[size];
        }
    };
}
