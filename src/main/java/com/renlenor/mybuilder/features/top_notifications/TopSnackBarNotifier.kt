/*
 * Shows each notification as a top snackbar in the Activity passed as context. The type chooses
 * the icon. System, contacts and copied types use the right-image layout with accent tint; the
 * default type uses the standard layout.
 */
package com.renlenor.mybuilder.features.top_notifications

import android.app.Activity
import android.content.Context
import android.view.View
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.features.top_notifications.NotificationManager.Companion.TYPE_CONTACTS
import com.renlenor.mybuilder.features.top_notifications.NotificationManager.Companion.TYPE_COPIED
import com.renlenor.mybuilder.features.top_notifications.NotificationManager.Companion.TYPE_DEFAULT
import com.renlenor.mybuilder.features.top_notifications.NotificationManager.Companion.TYPE_SYSTEM

class TopSnackBarNotifier : Notifier {
    
    override fun notify(ctx: Context, @NotificationType type: Int, title: String, content: String) {

        // If the context is not an Activity, the cast throws ClassCastException; it is caught and
        // printed, and nothing is shown.
        try {
            val act = ctx as Activity
            val view = act.findViewById<View>(android.R.id.content)
            
            // The else branch throws IllegalArgumentException, which the catch below does not
            // handle, so an unknown type reaches the caller.
            val resId = when(type) {
                TYPE_SYSTEM -> R.drawable.ic_system
                TYPE_DEFAULT -> R.drawable.ic_launcher
                TYPE_CONTACTS -> R.drawable.ic_person_filled_all
                TYPE_COPIED -> R.drawable.ic_copy_target
                else -> throw IllegalArgumentException("Wrong type")
            }
            
            // android.R.id.content is the activity's content root; if it is missing, the
            // notification is dropped without an error.
            if (view != null) {
                
                if (type == TYPE_SYSTEM || 
                        type == TYPE_CONTACTS ||
                        type == TYPE_COPIED) {
                    TopNotificationUtils.showImageToTheRightSnackBar(view, resId, title, content)
                } else {
                    TopNotificationUtils.showDefaultSnackBar(view, resId, title, content)
                }
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }
    
}
