/*
 * One autoship line: name, id, quantity, volume and price. It is mapped by Gson, stored in Realm
 * keyed by id, and passed in a Parcel. Quantity and volume are ints and price a float, so
 * fractional volumes do not fit this type.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MyAutoshipData extends RealmObject implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Realm's primary key, so each stored line has a distinct id.
     */
    @SerializedName("id")
    @Expose
    @PrimaryKey
    private long id;

    @SerializedName("qty")
    @Expose
    private int qty;

    @SerializedName("vol")
    @Expose
    private int vol;

    @SerializedName("price")
    @Expose
    private float price;

    public MyAutoshipData() {
    }

    /**
     * Each read must match its write in type as well as order: String, long, int, int, float.
     * Reading the long as an int would misplace every value after it.
     */
    protected MyAutoshipData(Parcel in) {
        name = in.readString();
        id = in.readLong();
        qty = in.readInt();
        vol = in.readInt();
        price = in.readFloat();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getQty() {
        return qty;
    }

    public int getVol() {
        return vol;
    }

    public float getPrice() {
        return price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order and types here are what the Parcel constructor expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeLong(id);
        dest.writeInt(qty);
        dest.writeInt(vol);
        dest.writeFloat(price);
    }

    public static final Creator<MyAutoshipData> CREATOR = new Creator<MyAutoshipData>() {
        @Override
        public MyAutoshipData createFromParcel(Parcel in) {
            return new MyAutoshipData(in);
        }

        @Override
        public MyAutoshipData[] newArray(int size) {
            return new MyAutoshipData[size];
        }
    };
}
