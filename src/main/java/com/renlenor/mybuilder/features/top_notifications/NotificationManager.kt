/*
 * Keeps one process-wide list of Notifier instances and sends each notification to all of them in
 * the order they were added. add rejects null and returns false for it, and the three-argument
 * notify sends TYPE_DEFAULT. The class cannot be instantiated.
 */
package com.renlenor.mybuilder.features.top_notifications

import android.content.Context

class NotificationManager private constructor() {
    
    companion object {
        
        const val TYPE_DEFAULT = 0
        const val TYPE_SYSTEM = 1
        const val TYPE_CONTACTS = 2
        const val TYPE_COPIED = 3
        
        private val sNotifiers = ArrayList<Notifier>()
        
        fun add(notifier: Notifier?): Boolean {
            return notifier != null && sNotifiers.add(notifier)
        }

        @JvmStatic fun notify(ctx: Context, @NotificationType type: Int, title: String, content: String) {
            for (notifier in sNotifiers) {
                notifier.notify(ctx, type, title, content)
            }
        }

        @JvmStatic fun notify(ctx: Context, title: String, content: String) {
            notify(ctx, TYPE_DEFAULT, title, content)
        }


    }

}
