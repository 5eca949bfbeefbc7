/*
 * Shows a fixed two-row checklist, email at row 0 and address at row 1, whose checked states live
 * in two booleans rather than in the views. A tap on a row or its checkbox flips the matching
 * flag, reports both flags together to the listener and rebinds every row. setSelection instead
 * sets both flags from outside and rebinds without notifying the listener.
 */
package com.renlenor.mybuilder.features.samples.adapters

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.features.samples.ContactsFilterFragment
import com.renlenor.mybuilder.features.samples.viewholders.UniversalViewHolder
import com.renlenor.mybuilder.interfaces.ItemClickListener

import kotlinx.android.synthetic.main.list_item_filter_contact.view.*

class FilterContactsAdapter(val listener: ItemClickListener.OnClickListener<ContactsFilterFragment.ContactsAdapterSelect>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Row positions, which also serve as view types because getItemViewType returns the position.
    companion object {
        const val EMAIL: Int = 0
        const val ADDRESS: Int = 1
    }

    private var emailChecked = false
    private var addressChecked = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_filter_contact, parent, false)
        return UniversalViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.apply {
            // Handlers are reattached on every bind and capture the bound position, which stays
            // valid because the row count is fixed at two.
            setOnClickListener { checkButton(position) }
            checkbox.setOnClickListener { checkButton(position) }

            // Only the last row, address, hides its divider.
            if (position == itemCount - 1)
                divider.visibility = View.GONE
            else
                divider.visibility = View.VISIBLE
        }

        when (position) {
            EMAIL -> {
                holder.itemView.apply {
                    title.text = LocalizationManager.translate(context.getString(R.string.email))
                    checkbox.isChecked = emailChecked
                }
            }

            ADDRESS -> {
                holder.itemView.apply {
                    title.text = LocalizationManager.translate(context.getString(R.string.address))
                    checkbox.isChecked = addressChecked
                }
            }
        }
    }

    private fun checkButton(position: Int) {
        when (position) {
            EMAIL -> emailChecked = !emailChecked
            ADDRESS -> addressChecked = !addressChecked
        }

        // The listener always gets both flags, not just the one that changed, and is called before
        // the rows are rebound.
        listener.onItemCounted(ContactsFilterFragment.ContactsAdapterSelect(emailChecked, addressChecked))
        notifyDataSetChanged()
    }

    // Unlike checkButton, this never calls the listener.
    fun setSelection(email: Boolean, address: Boolean) {
        emailChecked = email
        addressChecked = address
        notifyDataSetChanged()
    }

    override fun getItemCount() = 2

    override fun getItemViewType(position: Int): Int {
        return position
    }

}
