/*
 * Pager adapter that shows one zoomable lesson image per page. instantiateItem inflates and fills
 * a page, adds it to the container and returns the page view as its key. destroyItem removes that
 * view, and isViewFromObject compares the view with the key directly, because the key is the view
 * itself.
 */
package com.renlenor.mybuilder.features.image_viewer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.features.learn.models.LessonImage
import com.renlenor.mybuilder.ui.widgets.ZoomableImageView
import com.renlenor.mybuilder.utils.ImageUtils

class ImageGalleryAdapter(val images: List<LessonImage>) : PagerAdapter() {
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        val layout = inflater.inflate(R.layout.page_item_gallery, null)

        val imageViewer = layout.findViewById<ZoomableImageView>(R.id.image_viewer)
        val imageUrl = images[position].image_url
        // Any URL that contains ".gif" anywhere, including in a query string, is shown as
        // animated.
        ImageUtils.displayImage(container.context, imageUrl.contains(".gif"), imageUrl, imageViewer, null)

        container.addView(layout)
        return layout
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any) = view == `object`

    override fun getCount() = images.size

}
