/*
 * Builds one data row of an earnings table. Each Content value becomes a grey, single-line,
 * end-ellipsized 14sp TranslatedText added to panel_content. Cells share the row width equally
 * through zero width and weight 1. Alignment follows position as in the header row: first to the
 * start, last to the end, others centered. A null list leaves the row untouched.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Content
import com.renlenor.mybuilder.ui.widgets.TranslatedText
import io.realm.RealmList

class StandardEarningsViewHolder : RecyclerView.ViewHolder {

    constructor(v: View) : super(v)

    fun setData(contents: RealmList<Content>?) {
        contents?.let {
            val textColor = Color.parseColor("#929292")

            // With two contents, index 0 is start-aligned and index 1 end-aligned. With a single
            // content the index-0 branch wins, and an empty list adds no cells.
            val lastIndex = it.size - 1

            itemView.findViewById<LinearLayout>(R.id.panel_content).removeAllViews()

            for ((index, content) in it.withIndex()) {
                val tv = TranslatedText(itemView.context)
                tv.setTextColor(textColor)
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                tv.maxLines = 1
                tv.ellipsize = TextUtils.TruncateAt.END
                // The value is shown as given, with no number formatting; text longer than the
                // column is cut with an ellipsis.
                tv.setText(content.value)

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
                // Cells are appended in list order, so values sit under the header at the same
                // index.
                itemView.findViewById<LinearLayout>(R.id.panel_content).addView(tv)
            }
        }
    }
}
