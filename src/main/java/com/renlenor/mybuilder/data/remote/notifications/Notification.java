package com.renlenor.mybuilder.data.remote.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification trigger the user has set up, with "1" for each channel that is on.
 */
public class Notification {

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("sms")
    @Expose
    private String sms;

    public String getEmail() {
        return email;
    }

    public String getSms() {
        return sms;
    }
}
