/*
 * Shows video tiles in a two-column grid. Each tile loads its video file through Glide from the
 * file path and shows the video's length text, and a tap hands the Video to the listener. When the
 * list is empty, getItemViewType, getItemCount and onBindViewHolder together show EMPTY_TILES
 * placeholder tiles with theme-dependent gray coloring. Tile height is fixed once per view holder,
 * when it is created, from the screen width.
 */
package com.renlenor.mybuilder.features.add_video.adapters

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.features.add_video.models.Video
import com.renlenor.mybuilder.features.add_video.viewholders.VideoViewHolder
import com.renlenor.mybuilder.interfaces.ItemClickListener
import com.renlenor.mybuilder.utils.Utils

import java.io.File

class VideoAdapter(
		private var mValues: List<Video>,
		private val listener: ItemClickListener.OnOneClickListener<Video>
) : RecyclerView.Adapter<VideoViewHolder>()
{

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) :VideoViewHolder
	{
		val view = inflate(parent, viewType)
		// If no WindowManager is available, the tile keeps the height from its layout file.
		val mWindowManager = parent.context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
		mWindowManager?.let {
			val display = it.defaultDisplay
			val metrics = DisplayMetrics()
			display.getMetrics(metrics)
			// The cast requires the RecyclerView to use a GridLayoutManager. For example, at a
			// width of 1080 px, and if dpToPx(12) gave 36, the height is (540 - 36) * 9 / 16 = 283
			// after integer division.
			val params = view.layoutParams as GridLayoutManager.LayoutParams
			// Two columns: half the screen width minus spacing, at a 16:9 ratio
			params.height = (metrics.widthPixels / 2 - Utils.dpToPx(12)) * 9 / 16
			// Reassigning the params makes the view pick up the new height.
			view.layoutParams = params
		}
		return VideoViewHolder(view)
	}

	private fun inflate(parent: ViewGroup, viewType: Int): View
	{
		return LayoutInflater.from(parent.context)
				.inflate(if (viewType == NORMAL) R.layout.item_list_video else R.layout.item_list_video_empty,
						parent, false)
	}

	override fun onBindViewHolder(holder: VideoViewHolder, position: Int)
	{
		// Every placeholder tile gets the same styling. The early return avoids indexing into the
		// empty list.
		if (mValues.isEmpty())
		{
			holder.itemView.findViewById<ImageView>(R.id.image)
					.setBackgroundColor(Color.parseColor(if (ThemeManager.isDarkTheme()) "#222222" else "#F6F6F7"))
			holder.itemView.findViewById<ImageView>(R.id.image)
					.setColorFilter(Color.parseColor("#929292"))
			return
		}
		val item = mValues[position]
		// mIdView is nullable, so a layout without that view is simply skipped.
		holder.mIdView?.text = item.length
		Glide.with(holder.itemView.context)
				.load(Uri.fromFile(File(item.path)))
				.apply(RequestOptions().placeholder(R.drawable.background_gradient))
				.into(holder.itemView.findViewById<ImageView>(R.id.image))
		holder.mView.tag = item
		holder.mView.setOnClickListener(mOnClickListener)
	}

	/**
	 * The view type is decided for the whole list, not per position, so a list never mixes real
	 * and placeholder tiles.
	 */
	override fun getItemViewType(position: Int) = if (mValues.isEmpty()) EMPTY else NORMAL

	override fun getItemCount() :Int
	{
		// With no videos, getItemCount reports 12 placeholder tiles instead of 0.
		return if (mValues.isEmpty()) EMPTY_TILES else mValues.size
	}

	private val mOnClickListener = View.OnClickListener { v ->
		val item = v.tag as Video
		listener.onItemClicked(item)
	}

	fun setData(items: ArrayList<Video>)
	{
		// Copies the incoming list, so the adapter's data changes only through setData.
		mValues = ArrayList(items)
		notifyDataSetChanged()
	}

	companion object
	{
		// EMPTY and NORMAL are the view types, and they pick the empty or normal tile layout in
		// inflate.
		const val EMPTY = 0
		const val NORMAL = 1
		const val EMPTY_TILES = 12

	}
}
