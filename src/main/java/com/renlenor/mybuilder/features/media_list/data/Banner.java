/*
 * Banner record that Gson fills from JSON and Realm stores locally, exposed to the rest of the app
 * through BannerInterface.
 */
package com.renlenor.mybuilder.features.media_list.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlenor.mybuilder.data.local.BannerInterface;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Banner extends RealmObject implements BannerInterface {

    /**
     * id is both the JSON key and the Realm primary key, so two banners with the same id cannot
     * exist as separate Realm records.
     */
    @SerializedName("id")
    @Expose
    @PrimaryKey
    private String id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("target")
    @Expose
    private String target;

    /**
     * sort_order and both dates stay raw strings as received; nothing in this class parses or
     * compares them.
     */
    @SerializedName("sort_order")
    @Expose
    private String sortOrder;

    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    @SerializedName("start_date")
    @Expose
    private String startDate;

    @SerializedName("end_date")
    @Expose
    private String endDate;

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public Banner() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    @Override
    public String toString(){
        // Builds a short debug string from the id, target and image URL only.
        return "Banner: [" + "id: + " +  this.getId() + ", target: " + getTarget() + ", url: " + imageUrl + "]";
    }
}
