/*
 * Builds the header row of an earnings table by adding one bold, grey, single-line, end-ellipsized
 * TranslatedText for each Header to panel_content. Every cell gets zero width and weight 1, so the
 * columns split the row equally. The first cell is start-aligned, the last end-aligned and any
 * middle ones centered, matching the cells StandardEarningsViewHolder builds for data rows, so
 * headers line up over values.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Header
import com.renlenor.mybuilder.ui.widgets.TranslatedText
import io.realm.RealmList

class StandardEarningsTitleViewHolder : RecyclerView.ViewHolder {

    constructor(v: View) : super(v)

    fun setData(headers: RealmList<Header>?) {
        itemView.findViewById<LinearLayout>(R.id.panel_content).removeAllViews()
        headers?.let {
            val textColor = Color.parseColor("#929292")

            // An empty list gives -1 and the loop adds nothing. With a single header, index 0 also
            // equals lastIndex, but the first branch wins, so it is start-aligned.
            val lastIndex = it.size - 1

            for ((index, header) in it.withIndex()) {
                val tv = TranslatedText(itemView.context)
                tv.setTextColor(textColor)
                tv.setTypeface(tv.typeface, Typeface.BOLD)
                // Header text is 12sp, against 14sp in the data rows.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                tv.maxLines = 1
                tv.ellipsize = TextUtils.TruncateAt.END

                var layoutParams: LinearLayout.LayoutParams

                when {
                    index == 0 -> {
                        layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                        tv.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    }
                    index == lastIndex -> {
                        layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                        tv.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    }
                    else -> {
                        layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                        tv.gravity = Gravity.CENTER
                    }
                }

                tv.layoutParams = layoutParams
                tv.setText(header.label)
                // Each cell is appended after the ones already in panel_content, so header order
                // follows the list order.
                itemView.findViewById<LinearLayout>(R.id.panel_content).addView(tv)
            }
        }
    }
}
