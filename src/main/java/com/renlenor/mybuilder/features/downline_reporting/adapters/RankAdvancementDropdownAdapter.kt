/*
 * Supplies dropdown rows for a spinner from a list of strings, marking the row at the selected
 * index with a tick tinted in the theme's accent color.
 */
package com.renlenor.mybuilder.features.downline_reporting.adapters

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.ThemeManager

class RankAdvancementDropdownAdapter(context: Context, private val itemList: ArrayList<String>) : ArrayAdapter<String>(context, 0) {
    /**
     * Index of the row to tick; setSelected only stores it and does not notify the adapter, so the
     * tick moves only when getView next runs.
     */
    private var selected = 0

    fun setSelected(selected: Int) {
        this.selected = selected
    }

    override fun getCount() = itemList.size

    override fun getItem(position: Int) = itemList[position]

    /**
     * Equal strings share a hash, so duplicate entries get the same id.
     */
    override fun getItemId(position: Int) = itemList[position].hashCode().toLong()

    override fun getPosition(item: String) = itemList.indexOf(item)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val view = convertView
                ?: View.inflate(context, R.layout.rank_report_spinner_dropdown_item, null)

        (view.findViewById(R.id.text1) as TextView).text = itemList[position]

        if (selected == position) {
            with(view.findViewById<ImageView>(R.id.tick_img)) {
                visibility = View.VISIBLE
                setColorFilter(Color.parseColor(ThemeManager.M_ACCENT_COLOR()))
            }
        } else view.findViewById<View>(R.id.tick_img).visibility = View.GONE
        return view
    }
}
