/*
 * Holds a banner response block: an id used as the Realm primary key, a slug, an Error, a list of
 * ToolsBanner and a list of AdditionalServicesData providers. Gson fills it from JSON and Realm
 * stores it. The Parcel constructor and writeToParcel move the fields in one fixed order, with
 * banners before providers. getBanners hands the ToolsBanner list out as BannerInterface values,
 * and getMessage turns errors into one string.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlenor.mybuilder.data.local.BannerInterface;
import com.renlenor.mybuilder.features.downline_reporting.interfaces.ErrorBaseItem;
import com.renlenor.mybuilder.features.downline_reporting.models.Error;
import com.renlenor.mybuilder.features.downline_reporting.models.data.AdditionalServicesData;
import com.renlenor.mybuilder.features.downline_reporting.models.data.ToolsBanner;

import java.util.ArrayList;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class BannerItem extends RealmObject implements Parcelable, ErrorBaseItem {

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

    @SerializedName("banners")
    @Expose
    private RealmList<ToolsBanner> banners;

    @SerializedName("providers")
    @Expose
    private RealmList<AdditionalServicesData> providers;

    public BannerItem() {
    }

    protected BannerItem(Parcel in) {
        id = in.readString();
        slug = in.readString();
        errors = in.readParcelable(Error.class.getClassLoader());
        // Each typed list is read with its own element CREATOR. Banners must be read before
        // providers because writeToParcel writes them in that order.
        List<ToolsBanner> bannersList = in.createTypedArrayList(ToolsBanner.CREATOR);
        if (bannersList != null) {
            banners = new RealmList<>();
            banners.addAll(bannersList);
        }
        List<AdditionalServicesData> providersList = in.createTypedArrayList(AdditionalServicesData.CREATOR);
        if (providersList != null) {
            providers = new RealmList<>();
            providers.addAll(providersList);
        }
    }

    public List<BannerInterface> getBanners() {
        // Copies banners into a new ArrayList typed as BannerInterface, because Java generics do
        // not let a RealmList<ToolsBanner> stand in for a List<BannerInterface>. The copy holds
        // the same elements, so adding to or removing from it leaves the stored list unchanged. A
        // null banners list gives null, not an empty list.
        return banners == null ? null : new ArrayList<BannerInterface>(banners);
    }

    public RealmList<AdditionalServicesData> getProviders() {
        return providers;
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
        dest.writeString(id);
        dest.writeString(slug);
        dest.writeParcelable(errors, flags);
        dest.writeTypedList(banners);
        // providers follows banners; reordering these two writes requires the same change in the
        // constructor.
        dest.writeTypedList(providers);
    }

    public static final Creator<BannerItem> CREATOR = new Creator<BannerItem>() {
        @Override
        public BannerItem createFromParcel(Parcel in) {
            return new BannerItem(in);
        }

        @Override
        public BannerItem[] newArray(int size) {
            return new BannerItem[size];
        }
    };
}
