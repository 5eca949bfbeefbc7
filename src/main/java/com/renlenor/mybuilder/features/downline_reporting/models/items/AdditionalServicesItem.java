/*
 * Wraps one additional-services response block: an id that Realm uses as the primary key, a slug,
 * an Error object and a list of AdditionalServicesData providers. Gson fills the fields from JSON.
 * The Parcel constructor and writeToParcel carry the fields in the order id, slug, errors,
 * providers. getMessage, from ErrorBaseItem, reduces the errors object to a single string that is
 * empty when there is nothing to report.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlenor.mybuilder.features.downline_reporting.interfaces.ErrorBaseItem;
import com.renlenor.mybuilder.features.downline_reporting.models.Error;
import com.renlenor.mybuilder.features.downline_reporting.models.data.AdditionalServicesData;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class AdditionalServicesItem extends RealmObject implements Parcelable, ErrorBaseItem {

    /**
     * Realm primary key: each stored AdditionalServicesItem has a distinct id.
     */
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

    @SerializedName("providers")
    @Expose
    private RealmList<AdditionalServicesData> providers;

    public AdditionalServicesItem() {
    }

    protected AdditionalServicesItem(Parcel in) {
        id = in.readString();
        slug = in.readString();
        // readParcelable uses Error's class loader to find the class that writeParcelable
        // recorded; an errors value written as null reads back as null.
        errors = in.readParcelable(Error.class.getClassLoader());
        // A null provider list in the parcel leaves providers null rather than empty.
        List<AdditionalServicesData> providersList = in.createTypedArrayList(AdditionalServicesData.CREATOR);
        if (providersList != null) {
            providers = new RealmList<>();
            providers.addAll(providersList);
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public RealmList<AdditionalServicesData> getProviders() {
        return providers;
    }

    @Override
    public String getMessage() {
        // Returns errors.getMisc() only when both errors and its misc text are non-null, and ""
        // otherwise, so callers never receive null.
        return errors != null && errors.getMisc() != null ? errors.getMisc() : "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(slug);
        dest.writeParcelable(errors, flags);
        // providers goes last, which is where the constructor reads it.
        dest.writeTypedList(providers);
    }

    public static final Creator<AdditionalServicesItem> CREATOR = new Creator<AdditionalServicesItem>() {
        @Override
        public AdditionalServicesItem createFromParcel(Parcel in) {
            return new AdditionalServicesItem(in);
        }

        @Override
        public AdditionalServicesItem[] newArray(int size) {
            return new AdditionalServicesItem[size];
        }
    };
}
