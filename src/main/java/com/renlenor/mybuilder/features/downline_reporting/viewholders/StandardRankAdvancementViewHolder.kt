/*
 * Fills one data row of the rank-advancement table. For each Content cell, it picks weighted
 * layout params by column position. Boolean cells get a tick or cross icon and all other cells get
 * a single-line text view, and each is appended to panel_content. Weights of 5, 3 and 1 and their
 * gravities mirror the header row, so cells line up under their titles.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.extensions.hide
import com.renlenor.mybuilder.extensions.toStringDefaultEmpty
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Content
import com.renlenor.mybuilder.ui.widgets.TranslatedText
import io.realm.RealmList

class StandardRankAdvancementViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    fun setData(contents: RealmList<Content>?) {
        itemView.findViewById<LinearLayout>(R.id.panel_content).removeAllViews()
        if (contents == null) {
            return
        }

        val maxIdx = contents.size - 1

        contents.forEachIndexed { index, content ->

            val param: LinearLayout.LayoutParams

            // A single cell takes the index-0 branch, because the when checks 0 before maxIdx.
            param = when (index) {
                0 -> {
                    LinearLayout.LayoutParams(0, WRAP_CONTENT, 5f).apply {
                        gravity = Gravity.LEFT
                    }
                }
                maxIdx -> {
                    LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f).apply {
                        gravity = Gravity.RIGHT
                    }
                }
                else -> {
                    LinearLayout.LayoutParams(0, WRAP_CONTENT, 3f).apply {
                        gravity = Gravity.CENTER
                    }
                }
            }

            // type must equal "Boolean" exactly. toBoolean gives true only for "true" in any case,
            // so any other text shows a cross. A null or empty value hides the icon, and a null
            // value also leaves it without a drawable.
            val view: View? = if (content.type.equals("Boolean")) buildImageView(
                content.value?.toBoolean(),
                TextUtils.isEmpty(content.value)
            ) else buildTextView(content.value, param.gravity)

            view?.let {
                view.layoutParams = param
                itemView.findViewById<LinearLayout>(R.id.panel_content).addView(view)
            }
        }
    }

    /**
     * gravity is the column's layout gravity, applied here as text gravity so that the text aligns
     * within its cell.
     */
    private fun buildTextView(value: String?, gravity: Int): View {
        val tv = TranslatedText(itemView.context).apply {
            setTextColor(Color.parseColor("#929292"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            text = value.toStringDefaultEmpty()
            this.gravity = gravity
        }

        return tv
    }

    /**
     * The icon is right-aligned inside a RelativeLayout wrapper, and the caller gives that wrapper
     * the column's weighted params.
     */
    private fun buildImageView(value: Boolean?, hide: Boolean): View {
        val image = ImageView(itemView.context).apply {
            scaleType =
                ImageView.ScaleType.FIT_CENTER

            value?.let { showTickCrossImage(this, itemView.context, it) }

            if (hide) this.hide()
        }

        val param = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            addRule(
                RelativeLayout.ALIGN_PARENT_RIGHT
            )
        }
        image.layoutParams = param

        val containerRl = RelativeLayout(itemView.context).apply {
            addView(image)
        }

        return containerRl
    }

    /**
     * true tints ic_tick with the theme accent colour, and false tints ic_cross grey. SRC_IN keeps
     * each drawable's shape and replaces its colour.
     */
    private fun showTickCrossImage(img: ImageView, context: Context, value: Boolean) {
        if (value) {
            img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_tick))
            img.setColorFilter(
                Color.parseColor(
                    ThemeManager.ACCENT_COLOR()
                ), PorterDuff.Mode.SRC_IN
            )
        } else {
            img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_cross))
            img.setColorFilter(Color.parseColor("#929292"), PorterDuff.Mode.SRC_IN)
        }
    }
}
