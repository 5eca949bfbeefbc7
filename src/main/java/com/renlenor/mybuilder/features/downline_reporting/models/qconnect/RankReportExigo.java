/*
 * A rank report tile as the server sends it: title, subtitle, report data, the ranks a user can
 * choose between, its id, slug and an error part. The detail getters scan the detail list in data
 * for the entry whose type is "pv", "ov" or "personally_enrolled". The leg getters reach the three
 * legs through the "ov" entry, so each returns null when any step on the way is missing.
 * getMessage gives the error text for ErrorBaseItem. The Parcel constructor reads the fields in
 * the same order writeToParcel writes them.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.qconnect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlenor.mybuilder.features.downline_reporting.interfaces.ErrorBaseItem;
import com.renlenor.mybuilder.features.downline_reporting.models.Error;
import com.renlenor.mybuilder.features.downline_reporting.models.Rank;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

public class RankReportExigo extends RealmObject implements Parcelable, ErrorBaseItem {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("sub_title")
    @Expose
    private String subTitle;

    @SerializedName("data")
    @Expose
    private Data data;

    @SerializedName("ranks")
    @Expose
    private RealmList<Rank> ranks;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("slug")
    @Expose
    private String slug;

    @SerializedName("errors")
    @Expose
    private Error errors;

    public RankReportExigo() {
    }

    protected RankReportExigo(Parcel in) {
        title = in.readString();
        subTitle = in.readString();
        data = in.readParcelable(Data.class.getClassLoader());
        // A null ranks list is written as a null list and read back as null here, so ranks stays
        // null rather than becoming empty. Otherwise the items are copied into a new unmanaged
        // RealmList.
        List<Rank> ranksList = in.createTypedArrayList(Rank.CREATOR);
        if (ranksList != null) {
            ranks = new RealmList<>();
            ranks.addAll(ranksList);
        }
        id = in.readString();
        slug = in.readString();
        errors = in.readParcelable(Error.class.getClassLoader());
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Data getData() {
        return data;
    }

    public RealmList<Rank> getRanks() {
        return ranks;
    }

    public String getId() {
        return id;
    }

    public String getSlug() {
        return slug;
    }

    @Override
    public String getMessage() {
        // Returns an empty string, not null, when there is no error part or it has no misc text.
        return errors != null && errors.getMisc() != null ? errors.getMisc() : "";
    }

    /** The requirement of the given type ("pv", "ov", "personally_enrolled"); null if the report has none. */
    private Detail detail(String type) {
        if (data == null || data.getDetail() == null) return null;
        for (Detail detail : data.getDetail()) {
            // Calling equals on the requested type means a detail whose type is null is skipped
            // rather than throwing. If a type appears twice, the first match wins.
            if (type.equals(detail.getType())) return detail;
        }
        return null;
    }

    public Detail getPv() {
        return detail("pv");
    }

    public Detail getOv() {
        return detail("ov");
    }

    public Detail getPersonallyEnrolled() {
        return detail("personally_enrolled");
    }

    public ExigoLeg getLeft() {
        Detail ov = getOv();
        // Example: a report whose data has no "ov" detail, or whose "ov" detail has no legs,
        // returns null here. The middle and right getters behave the same way.
        return ov != null && ov.getLegs() != null ? ov.getLegs().getLeft() : null;
    }

    public ExigoLeg getMiddle() {
        Detail ov = getOv();
        return ov != null && ov.getLegs() != null ? ov.getLegs().getMiddle() : null;
    }

    public ExigoLeg getRight() {
        Detail ov = getOv();
        return ov != null && ov.getLegs() != null ? ov.getLegs().getRight() : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeParcelable(data, flags);
        // A null ranks list is written as a null marker, which createTypedArrayList reads back as
        // null.
        dest.writeTypedList(ranks);
        dest.writeString(id);
        dest.writeString(slug);
        dest.writeParcelable(errors, flags);
    }

    public static final Creator<RankReportExigo> CREATOR = new Creator<RankReportExigo>() {
        @Override
        public RankReportExigo createFromParcel(Parcel in) {
            return new RankReportExigo(in);
        }

        @Override
        public RankReportExigo[] newArray(int size) {
            return new RankReportExigo[size];
        }
    };
}
