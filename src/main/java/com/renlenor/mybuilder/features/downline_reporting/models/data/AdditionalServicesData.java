/*
 * One additional service as sent by the server: slug, logo URL, title, description and a button
 * link and label. It is mapped by Gson, stored in Realm keyed by slug, and passed in a Parcel. The
 * button fields have no getters and are only carried through parcelling. Title is the only field
 * with a setter.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AdditionalServicesData extends RealmObject implements Parcelable {

    /**
     * Realm's primary key, so each stored service has its own slug.
     */
    @SerializedName("slug")
    @Expose
    @PrimaryKey
    private String slug;

    /**
     * The field names keep the JSON's snake_case, while the getters use camelCase.
     */
    @SerializedName("logo_url")
    @Expose
    private String logo_url;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("button_link")
    @Expose
    private String button_link;

    @SerializedName("button_label")
    @Expose
    private String button_label;

    public AdditionalServicesData() {
    }

    /**
     * Six reads in the same order as writeToParcel: slug, logo_url, title, description,
     * button_link, button_label.
     */
    protected AdditionalServicesData(Parcel in) {
        slug = in.readString();
        logo_url = in.readString();
        title = in.readString();
        description = in.readString();
        button_link = in.readString();
        button_label = in.readString();
    }

    public String getSlug() {
        return slug;
    }

    public String getLogoUrl() {
        return logo_url;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The only setter. A title changed on a Realm-managed instance must be changed inside a Realm
     * write transaction.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(slug);
        dest.writeString(logo_url);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(button_link);
        dest.writeString(button_label);
    }

    public static final Creator<AdditionalServicesData> CREATOR = new Creator<AdditionalServicesData>() {
        @Override
        public AdditionalServicesData createFromParcel(Parcel in) {
            return new AdditionalServicesData(in);
        }

        @Override
        public AdditionalServicesData[] newArray(int size) {
            return new AdditionalServicesData[size];
        }
    };
}
