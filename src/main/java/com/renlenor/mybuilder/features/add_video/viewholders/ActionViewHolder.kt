/*
 * Holds an action row's label and icon views, found once when the holder is built; the label is
 * looked up as a ColoredText but exposed as a plain TextView.
 */
package com.renlenor.mybuilder.features.add_video.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.ui.widgets.ColoredText

class ActionViewHolder(view: View) : RecyclerView.ViewHolder(view){
    val text: TextView = view.findViewById<ColoredText>(R.id.text)
    val image: ImageView = view.findViewById(R.id.image)
}
