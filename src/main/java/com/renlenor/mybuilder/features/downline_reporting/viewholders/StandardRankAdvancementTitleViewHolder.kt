/*
 * Builds the header row of the rank-advancement table. It creates one bold, grey, single-line text
 * view per Header and appends it to panel_content. Column widths come from LinearLayout weights: 5
 * for the first column, 1 for the last and 3 for each one between. These columns are aligned left,
 * right and centre, matching the data rows built by StandardRankAdvancementViewHolder.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.extensions.toStringDefaultEmpty
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Header
import com.renlenor.mybuilder.ui.widgets.TranslatedText
import io.realm.RealmList

class StandardRankAdvancementTitleViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    fun setData(headers: RealmList<Header>?) {
        // With null headers, the row is left untouched.
        if (headers == null) {
            return
        }

        // With 3 headers, maxIdx is 2. With a single header, maxIdx is 0, so the first branch of
        // the when wins and the header gets weight 5 and left alignment.
        val maxIdx = headers.size - 1

        itemView.findViewById<LinearLayout>(R.id.panel_content).removeAllViews()

        headers.forEachIndexed { index, header ->

            val tv = TranslatedText(itemView.context).apply {
                setTextColor(Color.parseColor("#929292"))
                setTypeface(typeface, Typeface.BOLD)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }

            tv?.let { view ->
                when (index) {
                    0 -> {
                        // A width of 0 lets the weights alone divide the row. With 4 columns, the
                        // shares are 5:3:3:1 out of 12.
                        val param = LinearLayout.LayoutParams(0, WRAP_CONTENT, 5f).apply {
                            // This sets the text view's own gravity, even though it sits inside
                            // the params' apply block.
                            tv.gravity = Gravity.LEFT
                        }
                        view.layoutParams = param
                    }
                    maxIdx -> {
                        val param = LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f).apply {
                            tv.gravity = Gravity.RIGHT
                        }
                        view.layoutParams = param
                    }
                    else -> {
                        val param = LinearLayout.LayoutParams(0, WRAP_CONTENT, 3f).apply {
                            tv.gravity = Gravity.CENTER
                        }
                        view.layoutParams = param
                    }
                }

                view.text = header.label.toStringDefaultEmpty()
                itemView.findViewById<LinearLayout>(R.id.panel_content).addView(view)
            }
        }
    }
}
