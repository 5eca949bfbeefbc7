/*
 * Holds one profile: a long id as the Realm primary key, name, title, enrollment date, image, two
 * doubles pv_value and gv_value, type, last order and an Error. Gson fills the fields from
 * snake_case JSON keys, and most getters expose them under camelCase names. The Parcel order is
 * id, full_name, title, enrollment_date, profile_image, pv_value, gv_value, type, last_order,
 * errors, and the constructor and writeToParcel must keep that sequence identical.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlenor.mybuilder.features.downline_reporting.interfaces.ErrorBaseItem;
import com.renlenor.mybuilder.features.downline_reporting.models.Error;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ProfileItem extends RealmObject implements Parcelable, ErrorBaseItem {

    @SerializedName("id")
    @Expose
    @PrimaryKey
    private long id;

    @SerializedName("full_name")
    @Expose
    private String full_name;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("enrollment_date")
    @Expose
    private String enrollment_date;

    @SerializedName("profile_image")
    @Expose
    private String profile_image;

    /**
     * A primitive double: a missing JSON value stays 0.0, so an absent value cannot be told apart
     * from a real zero.
     */
    @SerializedName("pv_value")
    @Expose
    private double pv_value;

    @SerializedName("gv_value")
    @Expose
    private double gv_value;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("last_order")
    @Expose
    private String last_order;

    @SerializedName("errors")
    @Expose
    private Error errors;

    public ProfileItem() {
    }

    protected ProfileItem(Parcel in) {
        id = in.readLong();
        full_name = in.readString();
        title = in.readString();
        enrollment_date = in.readString();
        profile_image = in.readString();
        // The two doubles sit between profile_image and type in the parcel and must be read as
        // doubles at exactly this point.
        pv_value = in.readDouble();
        gv_value = in.readDouble();
        type = in.readString();
        last_order = in.readString();
        // errors is last in the parcel; a null value written by writeParcelable reads back as
        // null.
        errors = in.readParcelable(Error.class.getClassLoader());
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        // On an object Realm already manages, this assignment succeeds only inside a write
        // transaction; on an unmanaged instance it just sets the field.
        this.title = title;
    }

    public String getEnrollmentDate() {
        return enrollment_date;
    }

    public String getProfileImage() {
        return profile_image;
    }

    public double getPvValue() {
        return pv_value;
    }

    public double getGvValue() {
        return gv_value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLastOrder() {
        return last_order;
    }

    @Override
    public String getMessage() {
        // Gives "" when errors or its misc text is null, and the misc text otherwise.
        return errors != null && errors.getMisc() != null ? errors.getMisc() : "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(full_name);
        dest.writeString(title);
        dest.writeString(enrollment_date);
        dest.writeString(profile_image);
        dest.writeDouble(pv_value);
        dest.writeDouble(gv_value);
        dest.writeString(type);
        dest.writeString(last_order);
        // Final write, matching the constructor's last read.
        dest.writeParcelable(errors, flags);
    }

    public static final Creator<ProfileItem> CREATOR = new Creator<ProfileItem>() {
        @Override
        public ProfileItem createFromParcel(Parcel in) {
            return new ProfileItem(in);
        }

        @Override
        public ProfileItem[] newArray(int size) {
            return new ProfileItem[size];
        }
    };
}
