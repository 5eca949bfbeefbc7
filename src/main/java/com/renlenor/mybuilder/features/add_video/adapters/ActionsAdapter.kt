/*
 * Lists the call-to-action choices, one row per action type constant, and drops PHONE outside the
 * US market. Each bound row stores its type in its tag. One shared click listener reads that tag
 * and passes the type to the caller.
 */
package com.renlenor.mybuilder.features.add_video.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.features.add_video.ActionsFragment
import com.renlenor.mybuilder.features.add_video.viewholders.ActionViewHolder
import com.renlenor.mybuilder.interfaces.ItemClickListener

class ActionsAdapter(private val listener: ItemClickListener.OnOneClickListener<Int>, val usMarket: Boolean = true) : RecyclerView.Adapter<ActionViewHolder>() {
    /**
     * Shared by all rows; the cast relies on onBindViewHolder having set an Int tag on each row.
     */
    private val onClickListener: View.OnClickListener = object: View.OnClickListener {
        override fun onClick(view: View) {
            val type = view.tag as Int

            listener.onItemClicked(type)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_list_action, parent, false)
        return ActionViewHolder(view)
    }

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        var type = position
        // Outside the US market the PHONE action is skipped
        if (!usMarket && type >= 2) type += 1
        holder.image.setImageResource(ActionsFragment.getCallToActionImage(type))
        holder.image.setBackgroundResource(ActionsFragment.callToActionBackgroundGray)
        holder.text.text = LocalizationManager.translate(holder.itemView.context.getString(ActionsFragment.CallToAction.getTypeText(type)))

        holder.itemView.tag = type
        holder.itemView.setOnClickListener(onClickListener)
    }

    override fun getItemCount(): Int {
        // 8 rows in the US market, 7 elsewhere, matching the skip in onBindViewHolder.
        return if (usMarket) CALL_TO_ACTIONS else CALL_TO_ACTIONS - 1
    }

    companion object {
        /**
         * Must equal the number of type constants below, 0 through 7, or rows and types fall out
         * of step.
         */
        const val CALL_TO_ACTIONS = 8

        const val WEBSITE = 0
        const val CART = 1
        const val PHONE = 2
        const val EMAIL = 3
        const val FACEBOOK = 4
        const val INSTAGRAM = 5
        const val TWITTER = 6
        const val LINKEDIN = 7
    }
}
