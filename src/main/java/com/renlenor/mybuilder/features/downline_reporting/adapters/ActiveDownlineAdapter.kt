/*
 * Lists active downline users in a RecyclerView: a title row at position 0, one row per user, and,
 * in the shortened mode (full false), a trailing view-all row. getItemCount and getItemViewType
 * work out the row layout from the user count and full, onCreateViewHolder inflates a layout per
 * type, and onBindViewHolder fills user rows by shifting the position back by TITLE_OFFSET. The
 * view-all row hands the whole downline to TilesAllActivity, and a user's email opens a mailto
 * chooser.
 */
package com.renlenor.mybuilder.features.downline_reporting.adapters

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.features.downline_reporting.TilesAllActivity
import com.renlenor.mybuilder.features.downline_reporting.models.o2connection.ActiveDownline
import com.renlenor.mybuilder.features.downline_reporting.viewholders.LeaderViewAllViewHolder
import com.renlenor.mybuilder.features.downline_reporting.viewholders.OrderExigoTitleViewHolder
import com.renlenor.mybuilder.features.downline_reporting.viewholders.OrderExigoViewHolder
import com.renlenor.mybuilder.utils.LocalizationUtils
import kotlinx.android.synthetic.main.list_item_exigo_leader.view.*
import kotlinx.android.synthetic.main.list_item_view_all.view.*

class ActiveDownlineAdapter(private var downline: ActiveDownline?, private val full: Boolean = true)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // View-type ids returned by getItemViewType and matched in onCreateViewHolder; any other value
    // throws.
    companion object {
        const val TITLE = 0
        const val USER = 1
        const val VIEW_ALL = 2

        /**
         * Extra rows around the users, so a user row's list index is position minus TITLE_OFFSET.
         */
        const val TITLE_OFFSET = 1
        const val VIEW_ALL_OFFSET = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TITLE -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_item_exigo_user_title, parent, false)
                OrderExigoTitleViewHolder(view)
            }
            USER -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_item_exigo_leader, parent, false)
                OrderExigoViewHolder(view)
            }
            VIEW_ALL -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_item_view_all, parent, false)
                LeaderViewAllViewHolder(view)
            }
            else -> throw IllegalArgumentException("Unsupported tile")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Title rows get no binding, and user rows are filled only when the list exists.
        if (holder is OrderExigoViewHolder && downline != null && downline!!.downlineUsers != null) {
            val user = downline!!.downlineUsers!![position - TITLE_OFFSET]
            val name = "${user?.firstName} ${user?.lastName}"
            holder.itemView.name.setText(name)
            holder.itemView.order_id.setText(user?.id.toString())
            holder.itemView.date.setText(LocalizationUtils.getFormattedDate(LocalizationUtils.getFullDate(user?.enrollDate.toString()).time))

            user?.email?.let { email ->
                holder.itemView.email.setOnClickListener { sendAnEmail(holder.itemView.context, email) }
            }

            // Only a row at position size, the last user when every user is shown, hides its
            // divider; in shortened mode with more than two users, this never matches.
            if (position == downline!!.downlineUsers!!.size) {
                holder.itemView.divider.visibility = View.GONE
            } else {
                holder.itemView.divider.visibility = View.VISIBLE
            }
        } else if (holder is LeaderViewAllViewHolder) {
            // The click handler passes the whole downline, not only the two users on screen.
            holder.itemView.view_all.setOnClickListener {
                if (downline != null) {
                    val intent = Intent(holder.itemView.context, TilesAllActivity::class.java)
                    intent.putExtra("active_downline", downline as Parcelable)
                    holder.itemView.context.startActivity(intent)
                }
            }

            holder.itemView.view_all.setColor(Color.parseColor(ThemeManager.ACCENT_COLOR()))
            holder.itemView.view_all.text = LocalizationManager.translate(holder.itemView.context.getString(R.string.view_all))
        }
    }

    fun sendAnEmail(context: Context, target: String) {
        // A mailto URI with the address as its only part, shown through a translated chooser.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", target, null))
        context.startActivity(Intent.createChooser(intent, LocalizationManager.translate(context.getString(R.string.share_via))))
    }

    // When not full, at most two users are shown, followed by a view-all row if more exist.
    override fun getItemCount(): Int {
        val size = downline?.downlineUsers?.size ?: 0
        // Worked example: 5 users, not full, gives 2 + 1 + 1 = 4 rows; full gives 5 + 1 = 6; no
        // users gives 1, the title alone.
        return (if (size > 2 && !full) 2 else size) + TITLE_OFFSET + (if (!full && size > 2) VIEW_ALL_OFFSET else 0)
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TITLE
        } else if (!full && (downline?.downlineUsers?.size ?: 0) > 2 && position == itemCount - VIEW_ALL_OFFSET) {
            VIEW_ALL
        } else {
            USER
        }
    }
}
