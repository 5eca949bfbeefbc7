/*
 * A contact as the server sends it (contacts/index, contacts/view, external contacts): Gson fills
 * the fields from their JSON keys. getContentValues gives its merged_contacts row, keyed by the
 * device contact it was merged with, or else by its own id.
 */
package com.renlenor.mybuilder.data.remote;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Contact implements Parcelable {

    @SerializedName("id") @Expose private String id;
    @SerializedName("first_name") @Expose private String firstName;
    @SerializedName("last_name") @Expose private String lastName;
    @SerializedName("full_name") @Expose private String fullName;
    @SerializedName("email") @Expose private String email;
    @SerializedName("phone") @Expose private String phone;
    @SerializedName("phone2") @Expose private String phone2;
    @SerializedName("sms_phone") @Expose private String smsPhone;
    @SerializedName("address") @Expose private String address;
    @SerializedName("address2") @Expose private String address2;
    @SerializedName("city") @Expose private String city;
    @SerializedName("state") @Expose private String state;
    @SerializedName("zip") @Expose private String zip;
    @SerializedName("country") @Expose private String country;
    @SerializedName("points") @Expose private String points;
    @SerializedName("notes") @Expose private String notes;
    @SerializedName("folders") @Expose private String folders;
    @SerializedName("active_request") @Expose private String activeRequest;
    @SerializedName("photo_url") @Expose private String photoUrl;
    @SerializedName("previously_sent_samples") @Expose private List<Integer> previouslySentSamples;
    @SerializedName("editable") @Expose private boolean editable;
    /**
     * Starts true and stays so when the JSON has no can_ship_to key, because Gson builds the
     * object with the no-argument constructor.
     */
    @SerializedName("can_ship_to") @Expose private boolean canShipTo = true;
    @SerializedName("can_ship_so_message") @Expose private String canShipSoMessage;

    /**
     * Id of the device contact this one was merged with; not read from JSON, 0 meaning none, and
     * carried through the Parcel.
     */
    private long deviceId;

    public Contact() {
    }

    public ContentValues getContentValues() {
        ContentValues cv = new ContentValues();
        // The row key prefers the device contact id: deviceId 0 and id "57" give _id 57, while
        // deviceId 12 gives 12.
        cv.put("_id", deviceId != 0 ? deviceId : getIdLong());
        // A missing or non-numeric id is stored as 0, as getIdLong returns.
        cv.put("api_contact_id", getIdLong());
        cv.put("device_contact_id", deviceId);
        // Null text fields become empty strings so each of these columns gets a value.
        cv.put("first_name", orEmpty(firstName));
        cv.put("last_name", orEmpty(lastName));
        cv.put("full_name", orEmpty(getFullName()));
        cv.put("email", orEmpty(email));
        cv.put("phone", orEmpty(phone));
        cv.put("phone2", orEmpty(phone2));
        cv.put("sms_phone", orEmpty(smsPhone));
        cv.put("address", orEmpty(address));
        cv.put("address2", orEmpty(address2));
        cv.put("city", orEmpty(city));
        cv.put("state", orEmpty(state));
        cv.put("zip", orEmpty(zip));
        cv.put("country", orEmpty(country));
        cv.put("points", orEmpty(points));
        cv.put("notes", orEmpty(notes));
        cv.put("folders", orEmpty(folders));
        cv.put("active_request", orEmpty(activeRequest));
        // photo_url is only put when set, so otherwise these values carry no photo_url column.
        if (photoUrl != null)
            cv.put("photo_url", photoUrl);
        return cv;
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    /**
     * Parses the server id; null, empty or non-numeric ids such as "abc" give 0 because parseLong
     * throws NumberFormatException for them.
     */
    public long getIdLong() {
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Narrows with a cast, so an id beyond the int range keeps only its low 32 bits.
     */
    public int getIdInt() { return (int) getIdLong(); }

    /**
     * True for a null or empty id; a non-numeric id counts as present even though getIdLong gives
     * 0 for it.
     */
    public boolean isMissingId() { return TextUtils.isEmpty(id); }

    public long getDeviceId() { return deviceId; }
    public void setDeviceId(long deviceId) { this.deviceId = deviceId; }

    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }

    /**
     * Builds the name when full_name is missing: first "Ann" with no last name gives "Ann" after
     * trim, and neither name gives an empty string.
     */
    public String getFullName() {
        if (TextUtils.isEmpty(fullName))
            return (orEmpty(firstName) + " " + orEmpty(lastName)).trim();
        return fullName;
    }
    public void setFullName(String fullName) { this.fullName = fullName; }

    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getPhone2() { return phone2; }
    public void setPhone2(String phone2) { this.phone2 = phone2; }
    public String getSmsPhone() { return smsPhone; }
    public void setSmsPhone(String smsPhone) { this.smsPhone = smsPhone; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getAddress2() { return address2; }
    public void setAddress2(String address2) { this.address2 = address2; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getZip() { return zip; }
    public void setZip(String zip) { this.zip = zip; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getPoints() { return points; }
    public String getNotes() { return notes; }
    public String getFolders() { return folders; }
    public String getActiveRequest() { return activeRequest; }
    public void setPhotoUrl(String photoUrl) { this.photoUrl = photoUrl; }

    /**
     * Never null: a missing list gives a new empty list, and changes made to that fresh list
     * aren't kept.
     */
    public List<Integer> getPreviouslySentSamples() {
        return previouslySentSamples != null ? previouslySentSamples : new ArrayList<>();
    }

    public boolean isMissingEmail() { return TextUtils.isEmpty(email); }

    /**
     * True only when all three numbers are null or empty.
     */
    public boolean isMissingPhone() {
        return TextUtils.isEmpty(phone) && TextUtils.isEmpty(phone2) && TextUtils.isEmpty(smsPhone);
    }

    public boolean isEditable() { return editable; }
    public boolean isCanShipTo() { return canShipTo; }
    public String getCanShipSoMessage() { return canShipSoMessage; }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other shifts every later value.
     */
    protected Contact(Parcel in) {
        id = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        fullName = in.readString();
        email = in.readString();
        phone = in.readString();
        phone2 = in.readString();
        smsPhone = in.readString();
        address = in.readString();
        address2 = in.readString();
        city = in.readString();
        state = in.readString();
        zip = in.readString();
        country = in.readString();
        points = in.readString();
        notes = in.readString();
        folders = in.readString();
        activeRequest = in.readString();
        photoUrl = in.readString();
        // The list is created before readList fills it, so a contact read from a Parcel has a
        // non-null list.
        previouslySentSamples = new ArrayList<>();
        in.readList(previouslySentSamples, Integer.class.getClassLoader());
        // Booleans travel as ints, 1 for true and 0 for false.
        editable = in.readInt() == 1;
        canShipTo = in.readInt() == 1;
        canShipSoMessage = in.readString();
        deviceId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // These 19 strings go in the same order the Parcel constructor reads them.
        for (String value : new String[]{id, firstName, lastName, fullName, email, phone, phone2, smsPhone,
                address, address2, city, state, zip, country, points, notes, folders, activeRequest, photoUrl}) {
            parcel.writeString(value);
        }
        // Writes an empty list when previouslySentSamples is null, so the reader finds a list to
        // read.
        parcel.writeList(getPreviouslySentSamples());
        parcel.writeInt(editable ? 1 : 0);
        parcel.writeInt(canShipTo ? 1 : 0);
        parcel.writeString(canShipSoMessage);
        // deviceId comes last on both sides, after canShipSoMessage.
        parcel.writeLong(deviceId);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild contacts from a Parcel and to make typed arrays of them.
     */
    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
}
