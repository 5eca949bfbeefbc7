/*
 * Renders one data row of the personally enrolled table, one cell per Content entry, using the
 * same 35/25/15 position weights as the header row. Entries whose type is "Object" become tinted
 * contact icons; all others become grey single-line text. Tapping an icon opens a dialer or email
 * intent built from the entry's attributes. Any failure to start that intent shows a translated
 * error toast.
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

class StandardPersonallyEnrolledViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    /**
     * Clears the panel before adding cells, so rebinding a recycled holder replaces the old row
     * rather than appending to it.
     */
    fun setData(contentList: RealmList<Content>?) {
        val lastIndex = (contentList?.size?.minus(1)) ?: 0
        itemView.findViewById<LinearLayout>(R.id.panel_content).removeAllViews()
        contentList?.withIndex()?.forEach {
            if (it.index == 0) {
                itemView.findViewById<LinearLayout>(R.id.panel_content).removeAllViews()
            }
            // Gravity is set on the layout params here, not on a view. For text cells it is copied
            // onto the TextView as well, so the text is aligned within its weighted cell.
            val layoutParams = if (it.index == 0) {
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 35f).apply {
                    gravity = Gravity.START or Gravity.CENTER_VERTICAL
                }
            } else if (it.index == lastIndex) {
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 15f).apply {
                    gravity = Gravity.END or Gravity.CENTER_VERTICAL
                }
            } else {
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 25f).apply {
                    gravity = Gravity.CENTER
                }
            }

            // "Object" is matched ignoring case, so "object" or "OBJECT" also give an icon. A null
            // type falls through to a text cell.
            val view = if (it.value.type.equals("Object", ignoreCase = true)) {
                buildTypedView(type = it.value.attributes?.type,
                               action = it.value.attributes?.action)
            } else {
                buildTextView(value = it.value.value, gravity = layoutParams.gravity)
            }

            view.layoutParams = layoutParams
            itemView.findViewById<LinearLayout>(R.id.panel_content).addView(view)
        }
    }

    /**
     * Text cells share the header's grey but are 14sp and not bold. The value is passed through
     * toStringDefaultEmpty before display.
     */
    private fun buildTextView(value: String?, gravity: Int): View {
        val textView = TranslatedText(itemView.context)
        textView.setTextColor(Color.parseColor("#929292"))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        textView.maxLines = 1
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.text = value.toStringDefaultEmpty()

        textView.gravity = gravity
        return textView
    }

    /**
     * The icon is wrapped in a RelativeLayout, which is what the caller sizes with the weighted
     * params. Inside it, ALIGN_PARENT_RIGHT pins the icon to the right edge of its cell.
     */
    private fun buildTypedView(type: String?, action: String?): View {
        val imageView = ImageView(itemView.context)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setImageDrawable(ContextCompat.getDrawable(itemView.context, getIcon(type)))
        // SRC_IN keeps the drawable's shape but paints it fully in the theme accent colour.
        imageView.setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()),
                                 PorterDuff.Mode.SRC_IN)

        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                                 RelativeLayout.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        imageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // type and action are captured at build time, so the intent is built only when the
                // icon is tapped.
                try {
                    view.context.startActivity(getIntent(type, action))
                } catch (ex: Exception) {
                    Toast.makeText(itemView.context,
                                   LocalizationManager
                                       .translate(itemView.context
                                                      .getString(R.string.error)),
                                   Toast.LENGTH_SHORT)
                        .show()
                }

            }
        })

        imageView.layoutParams = params
        val relativeLayout = RelativeLayout(itemView.context)
        relativeLayout.addView(imageView)
        return relativeLayout
    }

    /**
     * Any type other than "email" or "phone", including null, gets the email icon.
     */
    @DrawableRes
    private fun getIcon(type: String?): Int {
        return when (type) {
            "email" -> R.drawable.ic_email_gray
            "phone" -> R.drawable.ic_phone_gray
            else -> R.drawable.ic_email_gray
        }
    }

    /**
     * Matches getIcon's choices, so an unknown or null type acts as email.
     */
    private fun getIntent(type: String?, action: String?): Intent {
        return when (type) {
            "email" -> {
                Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:$action")
                }
            }
            "phone" -> {
                Intent(Intent.ACTION_DIAL).apply {
                    // ACTION_DIAL only opens the dialer with the number filled in; it does not
                    // place the call. Uri.encode escapes the number, while the mailto branches
                    // insert action unescaped.
                    data = Uri.parse("tel:" + Uri.encode(action))
                }
            }
            else -> {
                Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:$action")
                }
            }
        }
    }
}
