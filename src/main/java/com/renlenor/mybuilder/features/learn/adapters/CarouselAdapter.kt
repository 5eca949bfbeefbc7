/*
 * Shows each image of one lesson carousel as a list row, loading it through ImageUtils and opening
 * ImageGalleryActivity when it is tapped. The adapter reads the carousel's image list directly, so
 * the row count and each bound URL come from the same list. It keeps no copy of that list and has
 * no method to swap in new data.
 */
package com.renlenor.mybuilder.features.learn.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.extensions.toStringDefaultEmpty
import com.renlenor.mybuilder.features.image_viewer.ImageGalleryActivity
import com.renlenor.mybuilder.features.learn.models.LessonCarousel
import com.renlenor.mybuilder.utils.ImageUtils

import kotlinx.android.synthetic.main.list_item_carousel_image.view.*

class CarouselAdapter(val ctx: Context, val carousel: LessonCarousel, val mediaUrlPrefix: String) : RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder>() {

    class CarouselViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        return CarouselViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_carousel_image, parent, false))
    }

    override fun getItemCount(): Int {
        // A null image list yields zero rows instead of failing.
        return carousel.images?.size ?: 0
    }

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        val holderView = holder.itemView
        val imageUrl = carousel.images?.get(position)?.image_url.toStringDefaultEmpty()
        // This is a substring test, so a URL with .gif anywhere in it, such as one followed by a
        // query string, is treated as animated.
        val isGif = imageUrl.contains(".gif")

        ImageUtils.displayImage(ctx, isGif, imageUrl, holderView.ivCarouselImage, null)

        holderView.ivCarouselImage.setOnClickListener {
            val intent = Intent(ctx, ImageGalleryActivity::class.java)
            // The gallery receives the whole carousel plus the tapped index, so it can open on
            // that image and page through the rest. The position is captured when the row is
            // bound.
            intent.putExtra("extra:image:collection", carousel)
            intent.putExtra("extra:current:item", position)
            ctx.startActivity(intent)
        }
    }
}
