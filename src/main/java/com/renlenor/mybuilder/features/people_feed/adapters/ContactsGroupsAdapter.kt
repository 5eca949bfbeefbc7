/*
 * Shows a list of contact groups behind a leading "sync all" row, and turns taps into sync
 * choices. Position 0 is always the sync-all row, and each later position maps to groups[position
 * - 1], so the item count is one more than the group count. Sync state lives on the Group objects
 * themselves, which the adapter flips in place, plus the syncedAll flag for the top row. Each
 * change is reported through the listeners passed to setListeners; these stay null until that
 * call, so taps before it report nothing.
 */
package com.renlenor.mybuilder.features.people_feed.adapters

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.features.people_feed.Group
import com.renlenor.mybuilder.features.people_feed.viewholders.SyncAllGroupsViewHolder
import com.renlenor.mybuilder.features.people_feed.viewholders.SyncContactViewHolder
import com.renlenor.mybuilder.interfaces.ItemClickListener

class ContactsGroupsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the caller's list as given, and the toggles below write synced straight onto these
     * Group instances.
     */
    private var groups: List<Group> = mutableListOf()
    private var syncedAll: Boolean = false

    private var listener: ItemClickListener.OnTwoClickListener<String, String>? = null
    private var syncAll: ItemClickListener.OnOneClickListener<Boolean>? = null
    private var syncGroup: ItemClickListener.OnTwoClickListener<String, Boolean>? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The else branch makes any unknown view type fall back to a plain group row.
        return when (viewType) {
            SYNC_GROUP -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_contact_sync, parent, false)
                SyncContactViewHolder(v)
            }
            SYNC_ALL_GROUPS -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_contact_sync_all_groups, parent, false)
                SyncAllGroupsViewHolder(v)
            }
            else -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_contact_sync, parent, false)
                SyncContactViewHolder(v)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SyncContactViewHolder) {
            // Shifts past the sync-all row, so position 1 reads groups[0] and position 3 reads
            // groups[2].
            val groupIndex = position - OFFSET
            val group = groups[groupIndex]
            val name = "${group.name} (${group.count})"
            holder.name.text = name
            holder.itemView.setOnClickListener { listener?.onItemClicked(group.id, group.name) }
            holder.syncButton.setOnClickListener {
                // The flag is flipped before the callback so the listener receives the new state,
                // and the button is then redrawn to match without a full rebind.
                group.synced = !group.synced
                syncGroup?.onItemClicked(group.id, group.synced)
                holder.switchButton(holder.itemView.context, group.synced)
            }
            holder.switchButton(holder.itemView.context, group.synced)
        } else if (holder is SyncAllGroupsViewHolder) {
            holder.syncGroups.setOnClickListener {
                // Toggling all also overwrites every group's synced flag, and notifyDataSetChanged
                // makes the visible group rows rebind with the new state.
                syncedAll = !syncedAll
                syncAll?.onItemClicked(syncedAll)
                groups.forEach { group -> group.synced = syncedAll }
                holder.switchButton(holder.itemView.context, syncedAll)
                notifyDataSetChanged()
            }
            holder.switchButton(holder.itemView.context, syncedAll)
        }
    }

    override fun getItemCount() = groups.size + OFFSET

    override fun getItemViewType(position: Int) = when (position) {
        0 -> SYNC_ALL_GROUPS
        else -> SYNC_GROUP
    }

    fun setListeners(
        group: ItemClickListener.OnTwoClickListener<String, String>,
        syncAllListener: ItemClickListener.OnOneClickListener<Boolean>,
        syncGroupListener: ItemClickListener.OnTwoClickListener<String, Boolean>
    ) {
        listener = group
        syncAll = syncAllListener
        syncGroup = syncGroupListener
    }

    fun setData(newGroups: List<Group>) {
        groups = newGroups
        notifyDataSetChanged()
    }

    fun setSelected(groupsSelected: Set<String>) {
        groups.forEach { group -> group.synced = groupsSelected.contains(group.id) }
        // The top row counts as synced when the set is as large as the group list: with 3 groups,
        // selecting {a, b, c} gives true and {a, b} gives false.
        syncedAll = groupsSelected.size == groups.size
        notifyDataSetChanged()
    }

    companion object {
        private const val SYNC_GROUP = 2
        private const val SYNC_ALL_GROUPS = 3
        // The first row is the "sync all groups" item, so group rows are shifted by one
        private const val OFFSET = 1
    }
}
