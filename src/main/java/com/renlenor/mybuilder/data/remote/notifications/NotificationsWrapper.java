/*
 * Wraps the "notification_settings" object and answers questions about it even when the object is
 * absent. The enabled checks pass through to NotificationSettings. The list getters return empty
 * lists. The email and SMS getters pull values out of the settings' emails map by key.
 */
package com.renlenor.mybuilder.data.remote.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class NotificationsWrapper {

    @SerializedName("notification_settings")
    @Expose
    private NotificationSettings notificationSettings;

    public NotificationSettings getNotificationSettings() {
        return notificationSettings;
    }

    public void setNotificationSettings(NotificationSettings notificationSettings) {
        this.notificationSettings = notificationSettings;
    }

    public boolean isSmsEnabled() {
        return notificationSettings != null && notificationSettings.isSmsEnabled();
    }

    public boolean isEmailEnabled() {
        return notificationSettings != null && notificationSettings.isEmailEnabled();
    }

    public List<Notification> getNotifications() {
        if (notificationSettings != null && notificationSettings.getNotifications() != null)
            return notificationSettings.getNotifications();
        return Collections.emptyList();
    }

    /**
     * Keeps only the values whose key contains "email". For example, {"email_1": "a", "sms": "5"}
     * yields ["a"]. Entries keep the map's iteration order.
     */
    public List<String> getEmails() {
        if (notificationSettings != null && notificationSettings.getEmails() != null) {
            List<String> result = new ArrayList<>();
            for (Map.Entry<String, String> entry : notificationSettings.getEmails().entrySet())
                if (entry.getKey().contains("email"))
                    result.add(entry.getValue());
            return result;
        }
        return Collections.emptyList();
    }

    @Override
    public String toString() {
        return "NotificationsWrapper [" +
                (notificationSettings != null ?
                        "email: " + notificationSettings.isEmailEnabled() +
                                ", sms: " + notificationSettings.isSmsEnabled()
                        : "null") +
                "]";
    }

    /**
     * Reads the "sms" key from the same map that holds the email addresses. A missing wrapper or
     * key gives an empty string rather than null.
     */
    public String getSmsNumber() {
        if (notificationSettings != null) {
            String number = notificationSettings.getEmails().get("sms");
            return number == null ? "" : number;
        }
        return "";
    }

}
