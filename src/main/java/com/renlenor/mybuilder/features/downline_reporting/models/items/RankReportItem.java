/*
 * Holds a rank report block keyed by slug as the Realm primary key, unlike the id-keyed item
 * classes, along with title, sub_title, an Error, a nested RankReportData and a list of Rank. The
 * Parcel order is title, sub_title, slug, errors, data, ranks. The nested RankReportData goes
 * through writeParcelable, so its own writeToParcel and CREATOR run inside this object's
 * parceling. getErrors exposes the raw Error, while getMessage reduces it to a string.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlenor.mybuilder.features.downline_reporting.interfaces.ErrorBaseItem;
import com.renlenor.mybuilder.features.downline_reporting.models.Error;
import com.renlenor.mybuilder.features.downline_reporting.models.Rank;
import com.renlenor.mybuilder.features.downline_reporting.models.data.RankReportData;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class RankReportItem extends RealmObject implements Parcelable, ErrorBaseItem {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("sub_title")
    @Expose
    private String sub_title;

    /**
     * Realm primary key: two items with the same slug are the same stored object.
     */
    @SerializedName("slug")
    @Expose
    @PrimaryKey
    private String slug;

    @SerializedName("errors")
    @Expose
    private Error errors;

    @SerializedName("data")
    @Expose
    private RankReportData data;

    @SerializedName("ranks")
    @Expose
    private RealmList<Rank> ranks;

    public RankReportItem() {
    }

    protected RankReportItem(Parcel in) {
        title = in.readString();
        sub_title = in.readString();
        slug = in.readString();
        errors = in.readParcelable(Error.class.getClassLoader());
        // readParcelable uses the class name that writeParcelable recorded to find
        // RankReportData's CREATOR, which then reads that object's own fields in its own order.
        data = in.readParcelable(RankReportData.class.getClassLoader());
        // Rank.CREATOR rebuilds each rank; a null list leaves ranks null.
        List<Rank> ranksList = in.createTypedArrayList(Rank.CREATOR);
        if (ranksList != null) {
            ranks = new RealmList<>();
            ranks.addAll(ranksList);
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return sub_title;
    }

    public Error getErrors() {
        return errors;
    }

    public RankReportData getData() {
        return data;
    }

    public RealmList<Rank> getRanks() {
        return ranks;
    }

    @Override
    public String getMessage() {
        // Gives "" unless both errors and its misc text are non-null.
        return errors != null && errors.getMisc() != null ? errors.getMisc() : "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(sub_title);
        dest.writeString(slug);
        dest.writeParcelable(errors, flags);
        dest.writeParcelable(data, flags);
        // ranks goes after data; the constructor reads them in the same order.
        dest.writeTypedList(ranks);
    }

    public static final Creator<RankReportItem> CREATOR = new Creator<RankReportItem>() {
        @Override
        public RankReportItem createFromParcel(Parcel in) {
            return new RankReportItem(in);
        }

        @Override
        public RankReportItem[] newArray(int size) {
            return new RankReportItem[size];
        }
    };
}
