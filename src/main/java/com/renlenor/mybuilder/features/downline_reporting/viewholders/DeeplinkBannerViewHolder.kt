/*
 * Binds a dashboard card showing a title and the first banner image; tapping the card opens the
 * banner's URL in whichever app can view it. The click listener is set on each bind and captures
 * the context and banner passed in.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.features.downline_reporting.models.Widget
import com.renlenor.mybuilder.utils.ImageUtils

class DeeplinkBannerViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    fun setData(context: Context, widget: Widget) {

        itemView.findViewById<TextView>(R.id.tvTitle).text = widget.title

        // Only the first banner is used, and the list is indexed directly. If that element is
        // null, the image and click handler are not set.
        val banner = widget.deeplinkBanners[0]

        banner?.let {
            val imgUrl = banner.image_url

            val ivImage = itemView.findViewById<ImageView>(R.id.ivImage)

            ImageUtils.displayImage(context, false, imgUrl, ivImage, null)


            itemView.findViewById<CardView>(R.id.container).setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(banner.url))
                    // The activity starts only when some activity resolves the intent, which
                    // avoids an ActivityNotFoundException when nothing on the device can view the
                    // URL.
                    if(browserIntent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(browserIntent)
                    }
                }
            })
        }
    }
}
