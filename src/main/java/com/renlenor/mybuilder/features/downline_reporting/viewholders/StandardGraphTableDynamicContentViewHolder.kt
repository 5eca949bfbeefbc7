/*
 * Builds one table row at runtime from a list of cell contents. setData clears the horizontal
 * panel_content container, then for each cell picks a width weight, alignment and colour from its
 * column position and adds either a text view or a tappable icon. Cells typed "Object" go through
 * buildTypedView, which takes its drawable from getIcon and the intent it launches on tap from
 * getIntent. All other cells go through buildTextView. Nothing is kept between calls, so each bind
 * rebuilds the whole row.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.extensions.toStringDefaultEmpty
import com.renlenor.mybuilder.features.downline_reporting.models.standard.general.Content
import com.renlenor.mybuilder.ui.widgets.TranslatedText

import io.realm.RealmList

class StandardGraphTableDynamicContentViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    /**
     * A null list leaves the row exactly as it was; an empty list clears it and adds nothing.
     */
    fun setData(contents: RealmList<Content>?) {
        contents?.let {
            val lastIndex = it.size - 1

            // Clearing first matters because a recycled holder still holds the previous row's
            // cells, and new cells would otherwise be appended after them.
            itemView
                .findViewById<LinearLayout>(R.id.panel_content)
                .removeAllViews()

            it.forEachIndexed { index, content ->
                if (index == 0) {
                    itemView
                        .findViewById<LinearLayout>(R.id.panel_content)
                        .removeAllViews()
                }

                var textGravity: Int
                var layoutParam: LinearLayout.LayoutParams
                var textColor = Color.parseColor("#929292")

                // Widths are weights: 35 for the first column, 15 for the last and 25 for each one
                // between. With four cells they sum to 100, giving shares of 35%, 25%, 25% and
                // 15%. With three cells they sum to 75, so the first gets about 47%. A single cell
                // is both first and last but takes this first branch, so it gets weight 35, start
                // alignment and the gray colour.
                if (index == 0) {
                    layoutParam = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 35f)
                    textGravity = Gravity.START or Gravity.CENTER_VERTICAL
                } else if (index == lastIndex) {
                    layoutParam = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 15f)
                    textGravity = Gravity.END or Gravity.CENTER_VERTICAL
                    // Only the last column is drawn in the theme's accent colour.
                    textColor = Color.parseColor(ThemeManager.ACCENT_COLOR())
                } else {
                    layoutParam = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 25f)
                    textGravity = Gravity.CENTER
                }
                layoutParam.gravity = textGravity

                // The type check ignores case, so "object" also yields an icon.
                val textView = if (content.type.equals("Object", true)) {
                    buildTypedView(content.attributes?.type, content.attributes?.action)
                } else {
                    buildTextView(content.value, textGravity, textColor)
                }

                textView.layoutParams = layoutParam

                itemView
                    .findViewById<LinearLayout>(R.id.panel_content)
                    .addView(textView)
            }
        }

    }

    private fun buildTextView(contentValue: String?, textGravity: Int, textColor: Int): View {
        return TranslatedText(itemView.context).apply {
            setTextColor(textColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            text = contentValue.toStringDefaultEmpty()
            gravity = textGravity
        }
    }

    private fun buildTypedView(type: String?, action: String?): View {
        return ImageView(itemView.context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER

            setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    getIcon(type)
                )
            )

            // SRC_IN tints every opaque pixel of the icon with the accent colour, whatever the
            // icon's own colours.
            setColorFilter(
                Color.parseColor(
                    ThemeManager.ACCENT_COLOR()),
                    PorterDuff.Mode.SRC_IN
            )

            // The icon is right-aligned inside a wrapping RelativeLayout, and setData sizes that
            // wrapper with the column weight; the returned view is the wrapper, not the ImageView.
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply { addRule(RelativeLayout.ALIGN_PARENT_RIGHT) }

            setOnClickListener { view ->
                try {
                    // If no app can handle the intent, or starting it throws, the exception is
                    // caught and a translated error toast is shown instead.
                    view.context.startActivity(getIntent(type, action))
                } catch (ex: Exception) {
                    Toast.makeText(itemView.context, LocalizationManager.translate(itemView.context.getString(R.string.error)), Toast.LENGTH_SHORT).show()
                }
            }

            this.layoutParams = layoutParams
        }.run { RelativeLayout(itemView.context).apply { addView(this@run) } }
    }

    @DrawableRes
    private fun getIcon(type: String?): Int {
        // Any type other than "phone", including null, gets the email icon.
        return when(type) {
            "phone" -> R.drawable.ic_phone_gray
            "email" -> R.drawable.ic_email_gray
            else -> R.drawable.ic_email_gray
        }
    }

    private fun getIntent(type: String?, action: String?): Intent {
        // Phone numbers are URI-encoded before being appended after "tel:", while the email action
        // is appended after "mailto:" as it is. Any type other than "phone" takes the email path.
        return when(type) {
            "phone" -> Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:" + Uri.encode(action)) }
            "email" -> Intent(Intent.ACTION_SENDTO).apply { data = Uri.parse("mailto:" + action) }
            else -> Intent(Intent.ACTION_SENDTO).apply { data = Uri.parse("mailto:" + action) }
        }
    }
}
