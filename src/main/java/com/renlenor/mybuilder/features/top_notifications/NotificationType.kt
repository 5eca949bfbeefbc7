/*
 * Limits Int parameters to the four TYPE_ constants of NotificationManager, so lint flags any
 * other value at build time. SOURCE retention keeps the annotation out of compiled classes, so it
 * has no runtime cost.
 */
package com.renlenor.mybuilder.features.top_notifications

import androidx.annotation.IntDef
import com.renlenor.mybuilder.features.top_notifications.NotificationManager.Companion.TYPE_CONTACTS
import com.renlenor.mybuilder.features.top_notifications.NotificationManager.Companion.TYPE_COPIED
import com.renlenor.mybuilder.features.top_notifications.NotificationManager.Companion.TYPE_DEFAULT
import com.renlenor.mybuilder.features.top_notifications.NotificationManager.Companion.TYPE_SYSTEM
import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
@IntDef(value = [
    TYPE_DEFAULT,
    TYPE_SYSTEM,
    TYPE_CONTACTS,
    TYPE_COPIED])
annotation class NotificationType
