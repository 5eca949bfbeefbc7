/*
 * An autoship total of volume and price, mapped by Gson, stored in Realm without a primary key and
 * passed in a Parcel. Volume is an int and price a float, as in MyAutoshipData.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class MyAutoshipTotal extends RealmObject implements Parcelable {

    @SerializedName("vol")
    @Expose
    private int vol;

    @SerializedName("price")
    @Expose
    private float price;

    public MyAutoshipTotal() {
    }

    public int getVol() {
        return vol;
    }

    public float getPrice() {
        return price;
    }

    /**
     * The int volume is read first and then the float price, matching writeToParcel.
     */
    protected MyAutoshipTotal(Parcel in) {
        vol = in.readInt();
        price = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this order in step with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(vol);
        dest.writeFloat(price);
    }

    public static final Creator<MyAutoshipTotal> CREATOR = new Creator<MyAutoshipTotal>() {
        @Override
        public MyAutoshipTotal createFromParcel(Parcel in) {
            return new MyAutoshipTotal(in);
        }

        @Override
        public MyAutoshipTotal[] newArray(int size) {
            return new MyAutoshipTotal[size];
        }
    };
}
