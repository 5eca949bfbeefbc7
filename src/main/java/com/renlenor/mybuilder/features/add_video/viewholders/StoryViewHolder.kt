/*
 * Caches a story row's image and its type, content and length texts, all found once at
 * construction; the texts are looked up as ColoredText and exposed as TextView.
 */
package com.renlenor.mybuilder.features.add_video.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.ui.widgets.ColoredText

class StoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val image: ImageView = view.findViewById(R.id.image)
    val type: TextView = view.findViewById<ColoredText>(R.id.type)
    val content: TextView = view.findViewById<ColoredText>(R.id.content)
    val length: TextView = view.findViewById<ColoredText>(R.id.length)
}
