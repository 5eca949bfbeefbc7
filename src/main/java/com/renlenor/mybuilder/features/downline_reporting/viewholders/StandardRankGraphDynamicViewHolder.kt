/*
 * Binds the dynamic rank graph row by writing a fixed English string into its title view. Nothing
 * from the widget argument is read.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.features.downline_reporting.models.Widget
import com.renlenor.mybuilder.ui.widgets.TranslatedText

class StandardRankGraphDynamicViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    fun setData(widget: Widget) {
        itemView.findViewById<TranslatedText>(R.id.title).setText("This is Rank Graph Dynamic")
    }
}
