/*
 * Wraps a video row and caches its optional item_number view; toString appends that view's text in
 * quotes, and prints null when the view is absent.
 */
package com.renlenor.mybuilder.features.add_video.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renlenor.mybuilder.R

class VideoViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
    val mIdView: TextView? = mView.findViewById(R.id.item_number)

    override fun toString(): String {
        return super.toString() + " '" + mIdView?.text + "'"
    }
}
