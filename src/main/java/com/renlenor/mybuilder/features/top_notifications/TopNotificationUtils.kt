/*
 * Shows custom content at the top of the screen using TSnackbar. Each public method inflates a
 * notification layout, fills in its picture, title and content, and hands the view to
 * showSnackBar. showSnackBar hides the snackbar's own text and action and inserts the custom view
 * in their place. The right-image variant uses a different layout and tints the picture with the
 * theme accent color.
 */
package com.renlenor.mybuilder.features.top_notifications

import android.graphics.Color
import android.graphics.PorterDuff
import androidx.annotation.DrawableRes
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.androidadvance.topsnackbar.TSnackbar
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.ThemeManager

object TopNotificationUtils {
    
    fun showDefaultSnackBar(toAttach: View,
                            @DrawableRes resId: Int,
                            title: String,
                            content: String) {
        // With a null parent, the layout_ attributes on the XML root are ignored; the view gets
        // its layout params when it is added to the snackbar.
        val notificationView = LayoutInflater.from(toAttach.context).inflate(R.layout.layout_notification,
                null)
        
        val image = notificationView.findViewById<ImageView>(R.id.notification_picture)
        image.setImageResource(resId)
        
        val titleView = notificationView.findViewById<TextView>(R.id.notification_title)
        titleView.text = title
        
        val contentView = notificationView.findViewById<TextView>(R.id.notification_content)
        contentView.text = content
        
        showSnackBar(toAttach, notificationView)
    }
    
    fun showImageToTheRightSnackBar(toAttach: View,
                                    @DrawableRes resId: Int,
                                    title: String,
                                    content: String) {
        val notificationView = LayoutInflater.from(toAttach.context).inflate(R.layout
                .layout_notification_right, null)
        
        val image = notificationView.findViewById<ImageView>(R.id.notification_picture)
        image.setImageResource(resId)
        // SRC_ATOP keeps the drawable's shape and fills it with the accent color. ACCENT_COLOR()
        // must return a string that parseColor accepts, such as "#RRGGBB", or
        // IllegalArgumentException is thrown.
        image.setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode
                .SRC_ATOP)
        
        val titleView = notificationView.findViewById<TextView>(R.id.notification_title)
        titleView.text = title
        
        val contentView = notificationView.findViewById<TextView>(R.id.notification_content)
        contentView.text = content
        
        showSnackBar(toAttach, notificationView)
    }
    
    private fun showSnackBar(toAttach: View, toShow: View) {
        // The empty text is never shown; the bar exists only to host the custom view for
        // LENGTH_LONG.
        val snackbar = TSnackbar.make(toAttach, "", TSnackbar.LENGTH_LONG)
        val snackBarView = snackbar.view as TSnackbar.SnackbarLayout
        val params = snackBarView.layoutParams as FrameLayout.LayoutParams
        // Horizontal centering with zero margins and padding leaves no inset around the custom
        // view.
        params.gravity = Gravity.CENTER_HORIZONTAL
        params.setMargins(0, 0, 0, 0)
        snackBarView.layoutParams = params
        snackBarView.setPadding(0,0,0,0)
        val text = snackBarView.findViewById<View>(R.id.snackbar_text)
        val action = snackBarView.findViewById<View>(R.id.snackbar_action)
        // The built-in text and action are made invisible and also sized 0x0, because INVISIBLE
        // alone would still reserve their space.
        text.visibility = View.INVISIBLE
        var layoutParams = text.layoutParams
        layoutParams.height = 0
        layoutParams.width = 0
        text.layoutParams = layoutParams
        
        action.visibility = View.INVISIBLE
        layoutParams = action.layoutParams
        layoutParams.height = 0
        layoutParams.width = 0
        action.layoutParams = layoutParams
        
        // Index 0 puts the custom view first among the layout's children, ahead of the collapsed
        // text and action.
        snackBarView.addView(toShow, 0)
        
        snackbar.show()
    }
    
}
