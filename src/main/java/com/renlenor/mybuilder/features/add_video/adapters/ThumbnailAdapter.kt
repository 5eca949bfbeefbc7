/*
 * Shows a list of bitmaps as thumbnails, loaded through Glide with a gradient placeholder. A tap
 * hands the tapped bitmap to the listener. The constructor's list is shown until setData replaces
 * it with a copy and redraws every row.
 */
package com.renlenor.mybuilder.features.add_video.adapters

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.features.add_video.viewholders.ThumbnailViewHolder
import com.renlenor.mybuilder.interfaces.ItemClickListener

class ThumbnailAdapter(
		private var mValues: List<Bitmap>,
		private val listener: ItemClickListener.OnOneClickListener<Bitmap>
) : RecyclerView.Adapter<ThumbnailViewHolder>()
{

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) :ThumbnailViewHolder
	{
		val view = inflate(parent)
		return ThumbnailViewHolder(view)
	}

	private fun inflate(parent: ViewGroup): View
	{
		return LayoutInflater.from(parent.context)
				.inflate(R.layout.item_list_thumbnail, parent, false)
	}

	override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int)
	{
		val item = mValues[position]

		// The checked state depends only on position, so position 0 is checked on every bind,
		// whichever thumbnail was tapped.
		holder.setChecked(position == 0)
		Glide.with(holder.itemView.context)
				.load(item)
				.apply(RequestOptions().placeholder(R.drawable.background_gradient))
				.into(holder.mView.findViewById<ImageView>(R.id.ivThumbnail))
		// Storing the bitmap on the tag lets the shared mOnClickListener return the exact object
		// bound to this row.
		holder.mView.tag = item
		holder.mView.setOnClickListener(mOnClickListener)
	}

	override fun getItemCount() :Int
	{
		return mValues.size
	}

	private val mOnClickListener = View.OnClickListener { v ->
		val item = v.tag as Bitmap
		listener.onItemClicked(item)
	}

	fun setData(items: ArrayList<Bitmap>)
	{
		// Copies the incoming list, so later changes by the caller are not seen until setData is
		// called again.
		mValues = ArrayList(items)
		notifyDataSetChanged()
	}
}
