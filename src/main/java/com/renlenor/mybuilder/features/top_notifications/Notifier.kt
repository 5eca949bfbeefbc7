/*
 * Receives one typed notification; each implementation decides how to display it.
 */
package com.renlenor.mybuilder.features.top_notifications

import android.content.Context

interface Notifier {
    fun notify(ctx: Context, @NotificationType type: Int, title: String, content: String)
}
