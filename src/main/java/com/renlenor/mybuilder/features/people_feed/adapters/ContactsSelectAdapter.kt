/*
 * Drives a contact-picker list in which a "sync all" toggle row and an optional groups row come
 * before the contact rows. The header count in offsetViewHolders is read by getItemCount,
 * getItemViewType and onBindViewHolder, so it must stay in step with hasGroup. Bound rows change
 * shared state in place: either the adapter-wide synced flag or each Contact's own synced field.
 * Each change is reported to the listeners given to setListeners, and a listener that is still
 * null is skipped without error.
 */
package com.renlenor.mybuilder.features.people_feed.adapters

import android.graphics.Color
import android.graphics.PorterDuff
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.features.people_feed.Contact
import com.renlenor.mybuilder.features.people_feed.viewholders.SyncAllViewHolder
import com.renlenor.mybuilder.features.people_feed.viewholders.SyncContactViewHolder
import com.renlenor.mybuilder.features.people_feed.viewholders.SyncGroupsViewHolder
import com.renlenor.mybuilder.interfaces.ItemClickListener
import com.renlenor.mybuilder.utils.Utils
import com.renlenor.mybuilder.utils.transformation.CircleTransform
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class ContactsSelectAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds only the contacts that setData received unsynced. Their synced fields are changed in
     * place later by row clicks and setSelected.
     */
    private var contacts: MutableList<Contact> = mutableListOf()

    private var addListener: ItemClickListener.OnClickListener<String>? = null
    private var deleteListener: ItemClickListener.OnClickListener<String>? = null
    private var groupListener: ItemClickListener.OnClickListener<Boolean>? = null
    private var selectListener: ItemClickListener.OnClickListener<String>? = null
    private var openGroupsListener: ItemClickListener.OnSimpleClickListener? = null

    /**
     * Becomes true once setHasGroup runs, and stays true. From then on, position 1 is bound as a
     * contact row instead of the groups row.
     */
    private var hasGroup: Boolean = false
    /**
     * State of the "sync all" toggle. It is flipped by the header row and recomputed by
     * setSelected.
     */
    private var synced: Boolean = false

    // Number of header rows (sync all, groups) shown before the contacts
    private var offsetViewHolders = 2

    /**
     * Any unknown view type falls back to a contact row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SYNC_ALL -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_contact_sync_all, parent, false)
                SyncAllViewHolder(view)
            }
            SYNC_GROUPS -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_contact_sync_groups, parent, false)
                SyncGroupsViewHolder(view)
            }
            SYNC_CONTACT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_contact_sync, parent, false)
                SyncContactViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_contact_sync, parent, false)
                SyncContactViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SyncAllViewHolder) {
            // Redraws the toggle from the adapter-wide flag on every bind, so a recycled header
            // shows the current state.
            holder.switchButton(holder.itemView.context, synced)
            holder.syncAll?.setOnClickListener {
                synced = !synced
                groupListener?.onItemCounted(synced)
                holder.switchButton(holder.itemView.context, synced)
            }
        } else if (holder is SyncGroupsViewHolder) {
            holder.itemView.setOnClickListener { openGroupsListener?.onClick() }
        } else {
            // Converts the adapter position to a list index. For example, with two header rows,
            // position 3 maps to contacts[1].
            val contact = contacts[position - offsetViewHolders]
            val id = contact.id
            (holder as SyncContactViewHolder).name.text = contact.name
            // Flips this contact's own flag and sends its id to the add or delete listener, then
            // repaints only this row's button.
            holder.syncButton.setOnClickListener {
                if (contact.synced) {
                    contact.synced = false
                    deleteListener?.onItemCounted(id)
                } else {
                    contact.synced = true
                    addListener?.onItemCounted(id)
                }
                performClick(holder, contact.synced)
            }

            holder.itemView.setOnClickListener { selectListener?.onItemCounted(contact.id) }

            performClick(holder, contact.synced)

            val drawable = Utils.iconFromName(contact.name)

            // Loads the photo into a circular image, with the name-based icon shown meanwhile and
            // used again if the load fails.
            if (!TextUtils.isEmpty(contact.photo.toString())) {
                Picasso.get()
                        .load(contact.photo)
                        .placeholder(drawable)
                        .transform(CircleTransform())
                        .into(holder.photo, object : Callback {
                            override fun onSuccess() {

                            }

                            override fun onError(exception: Exception) {
                                holder.photo.setImageDrawable(drawable)
                            }
                        })
            } else {
                // Cancels any load still pending for a recycled view, so an earlier contact's
                // photo cannot land on this row.
                Picasso.get().cancelRequest(holder.photo)
                holder.photo.setImageDrawable(drawable)
            }
        }
    }

    /**
     * Shows the translated "synced" label on a gray tint, or the " + " sync label on the accent
     * tint.
     */
    private fun performClick(holder: RecyclerView.ViewHolder, synced: Boolean) {
        (holder as SyncContactViewHolder).syncButton.text = if (synced) LocalizationManager.translate(holder.itemView.context.getString(R.string.contacts_synced)) else " + " + LocalizationManager.translate(holder.itemView.context.getString(R.string.sync))

        val color = if (synced) GRAY else ACCENT
        holder.syncButton.background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    fun setListeners(addListener: ItemClickListener.OnClickListener<String>,
                     deleteListener: ItemClickListener.OnClickListener<String>,
                     groupListener: ItemClickListener.OnClickListener<Boolean>,
                     selectListener: ItemClickListener.OnClickListener<String>,
                     openGroupsListener: ItemClickListener.OnSimpleClickListener) {
        this.addListener = addListener
        this.deleteListener = deleteListener
        this.groupListener = groupListener
        this.selectListener = selectListener
        this.openGroupsListener = openGroupsListener
    }

    /**
     * Drops the groups row by reducing the header count from 2 to 1 and telling the list that
     * position 1 is gone.
     */
    fun setHasGroup() {
        hasGroup = true
        offsetViewHolders--
        notifyItemRemoved(1)
    }

    fun setData(newContacts: MutableList<Contact>) {
        // Unsynced contacts are kept and synced ones are dropped, so a list where every contact is
        // synced leaves only the header rows.
        contacts = newContacts.filter { !it.synced }.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return contacts.size + offsetViewHolders
    }

    override fun getItemViewType(position: Int): Int {
        // Position 1 falls through to SYNC_CONTACT once hasGroup is true.
        when (position) {
            0 -> return SYNC_ALL
            1 -> if (!hasGroup) {
                return SYNC_GROUPS
            }

        }
        return SYNC_CONTACT
    }

    /**
     * Marks each contact synced exactly when its id is in users. The toggle compares sizes only:
     * three ids against three contacts turns it on.
     */
    fun setSelected(users: MutableSet<String>) {
        for (contact in contacts) {
            contact.synced = users.contains(contact.id)
        }
        synced = users.size == contacts.size
        notifyDataSetChanged()
    }

    companion object {
        private const val SYNC_ALL = 0
        private const val SYNC_GROUPS = 1
        private const val SYNC_CONTACT = 2
        private val GRAY = Color.parseColor("#929292")
        /**
         * Read once, when the companion object is initialized.
         */
        private val ACCENT = Color.parseColor(ThemeManager.ACCENT_COLOR())
    }
}
