/*
 * A drip campaign as it runs for one contact: the drip, by e-mail or SMS, and its recipient
 * records for the contact, the support contact (coach) and the user.
 */
package com.renlenor.mybuilder.features.drips_campaign.data.contacts.drips;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlenor.mybuilder.features.drips_campaign.data.Drip;

/**
 * Gson fills it from JSON by the serialized names. The parcel order is drip id, SMS flag, drip,
 * recipient, coach recipient, user recipient, and the parcel constructor must read in that same
 * order.
 */
public class ContactCampaign implements Parcelable {

    @SerializedName("drip_id") @Expose private String dripId;
    /**
     * True for an SMS campaign, false otherwise.
     */
    @SerializedName("send_sms") @Expose private boolean smsCampaign;
    /**
     * Parcelled whole with its items and bundles; a null drip is parcelled and read back as null.
     */
    @SerializedName("drip") @Expose private Drip drip;
    @SerializedName("recipient") @Expose private Recipient recipient;
    /**
     * Any of the three recipient records may be null; writeParcelable writes a null marker, which
     * readParcelable turns back into null.
     */
    @SerializedName("coach_recipient") @Expose private Recipient coachRecipient;
    @SerializedName("user_recipient") @Expose private Recipient userRecipient;

    public ContactCampaign() {
    }

    public String getDripId() { return dripId; }
    public boolean isSmsCampaign() { return smsCampaign; }
    public Drip getDrip() { return drip; }
    public Recipient getRecipient() { return recipient; }
    public Recipient getCoachRecipient() { return coachRecipient; }
    public Recipient getUserRecipient() { return userRecipient; }

    protected ContactCampaign(Parcel in) {
        dripId = in.readString();
        // The flag travels as an int: 1 is true, anything else false.
        smsCampaign = in.readInt() == 1;
        // The Drip and Recipient class loaders let Parcel find the nested types.
        drip = in.readParcelable(Drip.class.getClassLoader());
        recipient = in.readParcelable(Recipient.class.getClassLoader());
        coachRecipient = in.readParcelable(Recipient.class.getClassLoader());
        userRecipient = in.readParcelable(Recipient.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dripId);
        dest.writeInt(smsCampaign ? 1 : 0);
        dest.writeParcelable(drip, flags);
        dest.writeParcelable(recipient, flags);
        dest.writeParcelable(coachRecipient, flags);
        // Must stay last here and last in the parcel constructor.
        dest.writeParcelable(userRecipient, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContactCampaign> CREATOR = new Creator<ContactCampaign>() {
        @Override
        public ContactCampaign createFromParcel(Parcel in) {
            return new ContactCampaign(in);
        }

        @Override
        public ContactCampaign[] newArray(int size) {
            return new ContactCampaign[size];
        }
    };
}
