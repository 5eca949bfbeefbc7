/*
 * Binds a grid header row by writing the given title into the ColoredText with id text in the
 * row's view.
 */
package com.renlenor.mybuilder.features.view_all.viewholders

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.ui.widgets.ColoredText

class AssetGridHeaderHolder(v: View) : RecyclerView.ViewHolder(v) {
    fun bindItem(title: String) {
        itemView.findViewById<ColoredText>(R.id.text).setText(title)
    }
}
