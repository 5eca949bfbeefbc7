/*
 * Holds a new-enrollments block: a long id as the Realm primary key, a slug, an Error and a list
 * of NewEnrollmentsData. Gson fills it from JSON. The Parcel constructor and writeToParcel carry
 * the fields in the order id, slug, errors, data. getMessage reduces errors to a string that is
 * never null.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlenor.mybuilder.features.downline_reporting.interfaces.ErrorBaseItem;
import com.renlenor.mybuilder.features.downline_reporting.models.Error;
import com.renlenor.mybuilder.features.downline_reporting.models.data.NewEnrollmentsData;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class NewEnrollmentsItem extends RealmObject implements Parcelable, ErrorBaseItem {

    /**
     * A primitive long, so a missing id in the JSON leaves 0, and every such item shares that
     * primary key.
     */
    @SerializedName("id")
    @Expose
    @PrimaryKey
    private long id;

    @SerializedName("slug")
    @Expose
    private String slug;

    @SerializedName("errors")
    @Expose
    private Error errors;

    @SerializedName("data")
    @Expose
    private RealmList<NewEnrollmentsData> data;

    public NewEnrollmentsItem() {
    }

    protected NewEnrollmentsItem(Parcel in) {
        id = in.readLong();
        slug = in.readString();
        errors = in.readParcelable(Error.class.getClassLoader());
        // NewEnrollmentsData.CREATOR rebuilds each element. A null list leaves data null instead
        // of creating an empty RealmList.
        List<NewEnrollmentsData> dataList = in.createTypedArrayList(NewEnrollmentsData.CREATOR);
        if (dataList != null) {
            data = new RealmList<>();
            data.addAll(dataList);
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public RealmList<NewEnrollmentsData> getData() {
        return data;
    }

    @Override
    public String getMessage() {
        // Returns the misc text, or "" if errors or its misc text is null.
        return errors != null && errors.getMisc() != null ? errors.getMisc() : "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(slug);
        dest.writeParcelable(errors, flags);
        // The list is written last, matching the constructor's final read.
        dest.writeTypedList(data);
    }

    public static final Creator<NewEnrollmentsItem> CREATOR = new Creator<NewEnrollmentsItem>() {
        @Override
        public NewEnrollmentsItem createFromParcel(Parcel in) {
            return new NewEnrollmentsItem(in);
        }

        @Override
        public NewEnrollmentsItem[] newArray(int size) {
            return new NewEnrollmentsItem[size];
        }
    };
}
