/*
 * Backs a spinner of plain strings, showing the closed view's text in the theme accent color and
 * marking one dropdown entry with a tinted tick. The selected field links the two, since getView
 * records the position it last rendered and getDropDownView shows the tick only on that position.
 */
package com.renlenor.mybuilder.features.downline_reporting.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.ThemeManager

open class StandardRankAdvancementSpinnerAdapter(context: Context,private val itemList: List<String>) : BaseAdapter() {
    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * This holds position 0 until getView first runs.
     */
    private var selected = 0

    override fun getCount(): Int {
        return itemList.size
    }

    override fun getItem(i: Int): Any {
        return itemList[i]
    }

    override fun getItemId(i: Int): Long {
        // Ids are plain positions, so they change if the list order changes.
        return i.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view is reused, and the layout's root must be a TextView for the cast below
        // to succeed.
        var selectItemView: View = convertView
                ?: inflater.inflate(R.layout.downline_reporting_rank_report_spinner_item, parent,
                        false)
        (selectItemView as TextView).text = itemList[position]
        selectItemView.setTextColor(Color.parseColor(ThemeManager.M_ACCENT_COLOR()))
        // This is overwritten on each getView call, so it follows whichever position the spinner
        // last drew in its closed view.
        selected = position
        return selectItemView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var dropDownView = convertView
        if (dropDownView == null) {
            dropDownView = inflater.inflate(R.layout.rank_report_spinner_dropdown_item, parent,
                    false)
        }
        (dropDownView!!.findViewById<View>(R.id.text1) as TextView).text = itemList[position]
        // Both branches set the tick's visibility because a recycled row may still show the tick
        // from an earlier position.
        if (selected == position) {
            dropDownView.findViewById<ImageView>(R.id.tick_img).apply {
                visibility = View.VISIBLE
                setColorFilter(Color.parseColor(ThemeManager.M_ACCENT_COLOR()))
            }
        } else {
            dropDownView.findViewById<View>(R.id.tick_img).visibility = View.GONE
        }
        return dropDownView
    }
}
