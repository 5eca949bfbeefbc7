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

class StandardOrderHistoryViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    fun setData(contents: RealmList<Content>?) {
        // Clearing happens before the null check, so a null list leaves an empty row rather than
        // the previous holder's cells.
        itemView.findViewById<LinearLayout>(R.id.panel_content).removeAllViews()
        contents?.let {
            val lastIndex = it.size - 1

            it.forEachIndexed { index, content ->

                val textGravity: Int
                val layoutParam: LinearLayout.LayoutParams

                val textView = TranslatedText(itemView.context).apply {
                    setTextColor(Color.parseColor("#929292"))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END

                    // A single content is both first and last and takes this left-aligned first
                    // branch.
                    if (index == 0) {
                        layoutParam = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                        textGravity = Gravity.LEFT
                    } else if (index == lastIndex) {
                        layoutParam = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                        textGravity = Gravity.RIGHT
                    } else {
                        layoutParam = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                        textGravity = Gravity.CENTER
                    }
                }

                textView.gravity = textGravity
                textView.layoutParams = layoutParam
                // Only the value is shown; the content's type and attributes are not read here, so
                // this row never shows icon cells.
                textView.text = content.value
                itemView
                    .findViewById<LinearLayout>(R.id.panel_content)
                    .addView(textView)
            }
        }
    }
}
