/*
 * Holds one news feed message as Gson fills it from JSON; it is read only through its getters.
 */
package com.renlenor.mybuilder.features.news_feed.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A row of the news feed (messages/index): what happened, about which asset, sample or contact. */
public class MessageItem {

    /**
     * The fields have no setters, so their values come only from the JSON, and a missing key
     * leaves a String null.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("trigger")
    private String trigger;
    @Expose
    @SerializedName("detail_id")
    private String detailId;
    @Expose
    @SerializedName("created_iso")
    private String createdIso;
    @Expose
    @SerializedName("header")
    private String header;
    @Expose
    @SerializedName("content")
    private String content;
    /**
     * Being a primitive, reminder reads false when the key is absent.
     */
    @Expose
    @SerializedName("reminder")
    private boolean reminder;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTrigger() {
        return trigger;
    }

    public String getDetailId() {
        return detailId;
    }

    public String getCreatedIso() {
        return createdIso;
    }

    public String getHeader() {
        return header;
    }

    public String getContent() {
        return content;
    }

    public boolean isReminder() {
        return reminder;
    }
}
