/*
 * Holds an autoship report block: a long id as the Realm primary key, a slug, the label and link
 * for a manage-autoship button, an Error, a list of MyAutoshipData rows and a MyAutoshipTotal.
 * Gson maps the snake_case JSON keys onto fields with the same names. Parceling writes and reads
 * id, slug, label, link, errors, data and total in that order, so a new field must go at the same
 * position in both methods. getMessage reduces errors to one string.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlenor.mybuilder.features.downline_reporting.interfaces.ErrorBaseItem;
import com.renlenor.mybuilder.features.downline_reporting.models.Error;
import com.renlenor.mybuilder.features.downline_reporting.models.data.MyAutoshipData;
import com.renlenor.mybuilder.features.downline_reporting.models.data.MyAutoshipTotal;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class MyAutoshipItem extends RealmObject implements Parcelable, ErrorBaseItem {

    /**
     * A primitive long: an item whose JSON lacks id keeps 0, and all such items share the primary
     * key 0.
     */
    @SerializedName("id")
    @Expose
    @PrimaryKey
    private long id;

    @SerializedName("slug")
    @Expose
    private String slug;

    @SerializedName("manage_autoship_button_label")
    @Expose
    private String manage_autoship_button_label;

    @SerializedName("manage_autoship_button_link")
    @Expose
    private String manage_autoship_button_link;

    @SerializedName("errors")
    @Expose
    private Error errors;

    @SerializedName("data")
    @Expose
    private RealmList<MyAutoshipData> data;

    @SerializedName("total")
    @Expose
    private MyAutoshipTotal total;

    public MyAutoshipItem() {
    }

    protected MyAutoshipItem(Parcel in) {
        // id comes first as a long; reading it as any other type would misalign every later field.
        id = in.readLong();
        slug = in.readString();
        manage_autoship_button_label = in.readString();
        manage_autoship_button_link = in.readString();
        errors = in.readParcelable(Error.class.getClassLoader());
        // A null data list in the parcel leaves data null; an empty one becomes an empty
        // RealmList.
        List<MyAutoshipData> dataList = in.createTypedArrayList(MyAutoshipData.CREATOR);
        if (dataList != null) {
            data = new RealmList<>();
            data.addAll(dataList);
        }
        // total is read last, matching its write at the end of writeToParcel.
        total = in.readParcelable(MyAutoshipTotal.class.getClassLoader());
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public RealmList<MyAutoshipData> getData() {
        return data;
    }

    public MyAutoshipTotal getTotal() {
        return total;
    }

    public String getManageAutoshipButtonLabel() {
        return manage_autoship_button_label;
    }

    public String getManageAutoshipButtonLink() {
        return manage_autoship_button_link;
    }

    @Override
    public String getMessage() {
        // Gives "" unless both errors and its misc text are present.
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
        dest.writeString(manage_autoship_button_label);
        dest.writeString(manage_autoship_button_link);
        dest.writeParcelable(errors, flags);
        dest.writeTypedList(data);
        // Written after the data list, so the constructor must read it after the list too.
        dest.writeParcelable(total, flags);
    }

    public static final Creator<MyAutoshipItem> CREATOR = new Creator<MyAutoshipItem>() {
        @Override
        public MyAutoshipItem createFromParcel(Parcel in) {
            return new MyAutoshipItem(in);
        }

        @Override
        public MyAutoshipItem[] newArray(int size) {
            return new MyAutoshipItem[size];
        }
    };
}
