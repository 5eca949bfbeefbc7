/*
 * Lists contacts under sticky single-letter headers, with an optional extra row at the top for
 * syncing all contacts. offset is the number of rows ahead of the contacts; only position 0 gets
 * the sync row type, and every other position reads contacts[position - offset]. Header ids and
 * letters come from the first or last name, chosen by the nameFirst flag in setData and
 * upper-cased, so one header spans consecutive contacts that share a first character; the adapter
 * does not sort. Contacts flagged hidden are drawn as empty Space views and get header id 0.
 */
package com.renlenor.mybuilder.features.people_feed.adapters

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.remote.ContactDetail
import com.renlenor.mybuilder.features.people_feed.OnContactClickedListener
import com.renlenor.mybuilder.features.people_feed.viewholders.PeopleItemViewHolder
import com.renlenor.mybuilder.features.people_feed.viewholders.SyncAllViewHolder
import com.renlenor.mybuilder.interfaces.ItemClickListener
import com.renlenor.mybuilder.ui.HeaderItem
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter

class ContactsRecyclerAdapter(
    val context: Context,
    private val mOnContactClickedListener: OnContactClickedListener,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyRecyclerHeadersAdapter<HeaderItem> {

    private var contacts: MutableList<ContactDetail> = mutableListOf()
    private var mNameFirst = true
    /**
     * Ids of contacts drawn with a missing-info mark; setContactsMissingInfo replaces the whole
     * set by copying the set it is given.
     */
    private val contactsMissingInfo: HashSet<String> = HashSet()
    private var mListener: ItemClickListener<String, String, Boolean>? = null
    private var mClickListener: View.OnClickListener? = null
    private var offset = 0

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        if (viewHolder is SyncAllViewHolder) {
            viewHolder.itemView.setOnClickListener(mClickListener)
        } else {
            if (viewHolder !is PeopleItemViewHolder) return
            val contactIndex = position - offset
            // Skips positions past the end of the list instead of throwing.
            if (contactIndex >= contacts.size) return
            val contact = contacts[contactIndex]
            val id = contact.id.toString()
            val firstName = contact.firstName ?: ""
            val lastName = contact.lastname ?: ""
            val imageUrl = contact.photoUrl
            viewHolder.bind(
                id,
                firstName,
                lastName,
                imageUrl,
                mNameFirst,
                contactsMissingInfo.contains(id)
            )
            // The tag carries the same header id that the sticky header uses for this row.
            viewHolder.itemView.tag = getHeaderId(contact)
            viewHolder.setListener(mListener)
        }
    }

    override fun getItemCount() = contacts.size + offset

    fun setOffset(offset: Int) {
        this.offset = offset
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Hidden contacts get a bare Space, so they take up a row position without showing any
            // content.
            ITEM_TYPE_HIDDEN -> object : RecyclerView.ViewHolder(Space(context)) {}
            ITEM_TYPE_SIMPLE -> PeopleItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_people, parent, false),
                mOnContactClickedListener,
                object : ItemClickListener.OnOneClickListener<Int?> {
                    override fun onItemClicked(integer: Int?): Boolean {
                        // The view holder reports a position here so that only that row is
                        // rebound; a null position throws.
                        notifyItemChanged(integer!!)
                        return true
                    }
                }
            )
            SYNC_CONTACT -> SyncAllViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_contact_device, parent, false)
            )
            else -> object : RecyclerView.ViewHolder(Space(context)) {}
        }
    }

    fun setListener(listener: ItemClickListener<String, String, Boolean>) {
        mListener = listener
    }

    fun setSyncAllListener(listener: View.OnClickListener) {
        mClickListener = listener
    }

    fun setContactsMissingInfo(contactsMissingInfo: Set<String>) {
        this.contactsMissingInfo.clear()
        this.contactsMissingInfo.addAll(contactsMissingInfo)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = when {
        // With offset 0 there is no sync row, and position 0 is the first contact.
        offset > 0 && position == 0 -> SYNC_CONTACT
        contacts[position - offset].isHidden -> ITEM_TYPE_HIDDEN
        else -> ITEM_TYPE_SIMPLE
    }

    override fun getHeaderId(position: Int): Long {
        // Returns -1 for positions outside the contact range, such as the sync row when offset is
        // 1.
        return if ((position - offset < 0) || position - offset >= contacts.size) -1 else getHeaderId(
            contacts[position - offset]
        )
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): HeaderItem {
        return HeaderItem(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_alpha_header, parent, false)
        )
    }

    override fun onBindHeaderViewHolder(holder: HeaderItem, position: Int) {

        if ((position - offset < 0) || position - offset >= contacts.size) {
            holder.layout.visibility = View.GONE
        } else {
            holder.layout.visibility = View.VISIBLE
            val contact = contacts[position - offset]
            // Falls back to # when the sort name is empty or null, for example a contact with no
            // first name while nameFirst is true.
            var letter = "#"
            val nameWithSort = getNameWithSort(contact)
            if (nameWithSort.isNotEmpty()) {
                letter = nameWithSort.substring(0, 1).toUpperCase()
            }
            holder.mTextView.text = letter
        }
    }

    private fun getHeaderId(contact: ContactDetail): Long {
        val nameWithSort = getNameWithSort(contact)
        // Uses the character code of the upper-cased first letter, so "anna" gives 'A' = 65; empty
        // names and hidden contacts share id 0.
        return if (nameWithSort.isEmpty() || contact.isHidden) 0 else nameWithSort[0].code.toLong()
    }

    private fun getNameWithSort(contact: ContactDetail): String {
        val nameSort = if (mNameFirst) contact.firstName else contact.lastname
        return (nameSort ?: "").toUpperCase()
    }

    fun setData(contacts: List<ContactDetail>, nameFirst: Boolean) {
        // Copies the list, so later changes to the caller's list do not alter the rows; nameFirst
        // also switches which name drives the headers.
        this.contacts = contacts.toMutableList()
        mNameFirst = nameFirst
        notifyDataSetChanged()
    }

    companion object {
        private const val ITEM_TYPE_HIDDEN = 0
        const val ITEM_TYPE_SIMPLE = 1
        private const val SYNC_CONTACT = 2
    }
}
