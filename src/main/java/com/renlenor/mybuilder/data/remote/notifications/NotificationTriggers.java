/*
 * Wraps the "notification_triggers" JSON array into a list of NotificationTrigger records.
 */
package com.renlenor.mybuilder.data.remote.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class NotificationTriggers {

    @SerializedName("notification_triggers")
    @Expose
    private List<NotificationTrigger> notificationTriggers = null;

    /**
     * Gives an empty list when the array was absent, so callers can iterate without a null check.
     */
    public List<NotificationTrigger> getNotificationTriggers() {
        return notificationTriggers == null ? Collections.<NotificationTrigger>emptyList() : notificationTriggers;
    }

    public void setNotificationTriggers(List<NotificationTrigger> notificationTriggers) {
        this.notificationTriggers = notificationTriggers;
    }
}
