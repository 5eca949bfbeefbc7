/*
 * A person's volumes tile as the server sends it: photo, name, join date, whether the person
 * qualifies, their rank, their volumes, an id, slug and error part. Realm keys it on id, which
 * must be unique among stored objects of this type. getTitle reads the title through the rank, and
 * getMessage supplies the ErrorBaseItem error text. Parcelling writes and reads every field in one
 * fixed order.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.qconnect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlenor.mybuilder.features.downline_reporting.interfaces.ErrorBaseItem;
import com.renlenor.mybuilder.features.downline_reporting.models.Error;
import com.renlenor.mybuilder.features.downline_reporting.models.Rank;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class VolumesExigo extends RealmObject implements Parcelable, ErrorBaseItem {

    @SerializedName("photo_url")
    @Expose
    private String photoUrl;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("join_date")
    @Expose
    private String joinDate;

    @SerializedName("is_qualified")
    @Expose
    private boolean isQualified;

    @SerializedName("rank")
    @Expose
    private Rank rank;

    @SerializedName("volumes")
    @Expose
    private Volumes volumes;

    @SerializedName("id")
    @Expose
    @PrimaryKey
    private String id;

    @SerializedName("slug")
    @Expose
    private String slug;

    @SerializedName("errors")
    @Expose
    private Error errors;

    public VolumesExigo() {
    }

    protected VolumesExigo(Parcel in) {
        photoUrl = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        joinDate = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false. On reading, any nonzero byte
        // counts as true.
        isQualified = in.readByte() != 0;
        rank = in.readParcelable(Rank.class.getClassLoader());
        volumes = in.readParcelable(Volumes.class.getClassLoader());
        id = in.readString();
        slug = in.readString();
        errors = in.readParcelable(Error.class.getClassLoader());
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getJoinDate() {
        return joinDate;
    }

    /** The title of the person's rank. */
    public String getTitle() {
        // Returns null when the person has no rank part, so callers must allow for a null title.
        return rank != null ? rank.getTitle() : null;
    }

    public Volumes getVolumes() {
        return volumes;
    }

    @Override
    public String getMessage() {
        // Returns an empty string rather than null when there is no error part or it has no misc
        // text.
        return errors != null && errors.getMisc() != null ? errors.getMisc() : "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(photoUrl);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(joinDate);
        // This must keep the same position as the readByte in the Parcel constructor, between
        // joinDate and rank, or every later field is read wrong.
        dest.writeByte((byte) (isQualified ? 1 : 0));
        dest.writeParcelable(rank, flags);
        dest.writeParcelable(volumes, flags);
        dest.writeString(id);
        dest.writeString(slug);
        dest.writeParcelable(errors, flags);
    }

    public static final Creator<VolumesExigo> CREATOR = new Creator<VolumesExigo>() {
        @Override
        public VolumesExigo createFromParcel(Parcel in) {
            return new VolumesExigo(in);
        }

        @Override
        public VolumesExigo[] newArray(int size) {
            return new VolumesExigo[size];
        }
    };
}
