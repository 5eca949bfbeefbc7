/*
 * Binds a second-level grid header row: sets the title on its TextView and colors it with the
 * theme's header text color, parsed again on every bind.
 */
package com.renlenor.mybuilder.features.view_all.viewholders

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.ThemeManager

class AssetGridSecondHeaderHolder(v: View) : RecyclerView.ViewHolder(v) {

    fun bindItem(title: String) {
        itemView.findViewById<TextView>(R.id.text).text = title
        itemView.findViewById<TextView>(R.id.text).setTextColor(Color.parseColor(ThemeManager.M_HEADER_TEXT()))
    }
}
