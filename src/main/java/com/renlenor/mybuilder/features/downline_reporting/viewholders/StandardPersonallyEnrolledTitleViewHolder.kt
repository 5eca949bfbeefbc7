/*
 * Builds the header row of the personally enrolled table as bold, grey, single-line labels created
 * in code. It assigns weights by column position: first 35, last 15, any middle column 25. For
 * example, four headers get 35, 25, 25 and 15, filling a total weight of 100.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Header
import com.renlenor.mybuilder.ui.widgets.TranslatedText
import io.realm.RealmList

class StandardPersonallyEnrolledTitleViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    /**
     * Clears the panel first, so a recycled holder never keeps old labels. A null list therefore
     * leaves the row empty.
     */
    fun setData(headerList: RealmList<Header>?) {
        // With a null list this falls back to 0. With a single header, index 0 matches the first
        // branch, so it is laid out as a start-aligned 35-weight column.
        val lastIndex = (headerList?.size?.minus(1)) ?: 0
        itemView.findViewById<LinearLayout>(R.id.panel_content).removeAllViews()
        headerList?.withIndex()?.forEach {
            if (it.index == 0) {
                itemView.findViewById<LinearLayout>(R.id.panel_content).removeAllViews()
            }
            val textView = TranslatedText(itemView.context)
            textView.setTextColor(Color.parseColor("#929292"))
            textView.setTypeface(textView.typeface, Typeface.BOLD)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            textView.maxLines = 1
            textView.ellipsize = TextUtils.TruncateAt.END

            // Width 0 with a weight lets LinearLayout split the row by weight. The gravity set
            // here aligns the text inside its cell to match the column's position.
            val layoutParams = if (it.index == 0) {
                textView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 35f)
            } else if (it.index == lastIndex) {
                textView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 15f)
            } else {
                textView.gravity = Gravity.CENTER
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 25f)
            }
            textView.layoutParams = layoutParams
            textView.text = it.value.label
            itemView.findViewById<LinearLayout>(R.id.panel_content).addView(textView)
        }
    }
}
