/*
 * Holds a user's notification contacts and per-notification switches as parsed from JSON.
 * isSmsEnabled and isEmailEnabled each scan the notification list and report whether any entry is
 * switched on for that channel.
 */
package com.renlenor.mybuilder.data.remote.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class NotificationSettings {

    @SerializedName("emails")
    @Expose
    private Map<String, String> emails = null;

    @SerializedName("notifications")
    @Expose
    private List<Notification> notifications = null;

    /**
     * Turns a missing emails object into an empty map, so callers can look up keys without a null
     * check.
     */
    public Map<String, String> getEmails() {
        return emails == null ? Collections.emptyMap() : emails;
    }

    public void setEmails(Map<String, String> emails) {
        this.emails = emails;
    }

    public List<Notification> getNotifications() {
        return notifications;
    }

    public void setNotifications(List<Notification> notifications) {
        this.notifications = notifications;
    }

    /**
     * Returns true as soon as one notification's SMS value is exactly "1". For example, values "0"
     * and "1" give true, while an empty or absent list gives false. Comparing with "1".equals also
     * copes with a null value.
     */
    public boolean isSmsEnabled() {
        if (notifications == null)
            return false;
        for (Notification notification : notifications)
            if ("1".equals(notification.getSms()))
                return true;
        return false;
    }

    public boolean isEmailEnabled() {
        if (notifications == null)
            return false;
        for (Notification notification : notifications)
            if ("1".equals(notification.getEmail()))
                return true;
        return false;
    }

}
