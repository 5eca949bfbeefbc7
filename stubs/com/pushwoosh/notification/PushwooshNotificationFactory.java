/*
 * Stand-in for the Pushwoosh SDK's PushwooshNotificationFactory (see com.pushwoosh.Pushwoosh): the app
 * subclasses it to turn a received push into a notification. Its context is the running application.
 */
package com.pushwoosh.notification;

import android.app.Notification;
import android.content.Context;

public abstract class PushwooshNotificationFactory {

    public abstract Notification onGenerateNotification(PushMessage pushMessage);

    public Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
