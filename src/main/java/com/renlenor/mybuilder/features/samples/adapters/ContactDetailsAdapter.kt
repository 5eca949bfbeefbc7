/*
 * Shows one of two lists in a single RecyclerView, either email entries or addresses, and marks
 * one row of the shown list with a checkmark. setEmailsData and setAddressesData replace the list
 * and switch the mode flags, which decide what getItemCount and onBindViewHolder use. selectEmail,
 * selectAddress and setAddressError change only selection or error state and then rebind every
 * row. Row clicks are passed to the matching optional listener; a null listener makes clicks do
 * nothing.
 */
package com.renlenor.mybuilder.features.samples.adapters

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.features.samples.ReturnAddressFragment.Address
import com.renlenor.mybuilder.features.samples.viewholders.ContactDetailViewHolder
import com.renlenor.mybuilder.interfaces.ItemClickListener
import com.renlenor.mybuilder.ui.widgets.PaintedImageView

class ContactDetailsAdapter(val emailListener: ItemClickListener.OnClickListener<String>? = null,
                            val addressListener: ItemClickListener.OnOneClickListener<Address>? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each email entry is an array: index 0 is shown as the type label, and index 1 is the value
     * that is shown, matched by selectEmail and passed to the click listener.
     */
    var emails: List<Array<String>> = ArrayList()
    var addresses: List<Address> = ArrayList()
    /**
     * These two flags choose which list is shown. The setters leave at most one of them true, and
     * with neither set the adapter reports no rows.
     */
    var isEmails = false
    var isAddresses = false
    /**
     * Indexes into the current list. The row at this index gets the checkmark and, for addresses,
     * the error text.
     */
    var selectedAddress = 0
    var selectedEmail = 0
    private var addressError: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ContactDetailViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_contact_detail_checkmark, parent, false))
    }

    override fun getItemCount(): Int {
        // If both flags were set directly, the emails win.
        return if (isEmails) emails.size else if (isAddresses) addresses.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The size check skips binding when the position is past the end of the current list.
        if (holder is ContactDetailViewHolder && isEmails && emails.size > position) {
            holder.itemView.findViewById<TextView>(R.id.list_item_contact_type).text = emails[position][0]
            holder.itemView.findViewById<TextView>(R.id.list_item_contact_value).text = emails[position][1]

            val checkmark = holder.itemView.findViewById<PaintedImageView>(R.id.checkmark)
            checkmark.visibility = if (position == selectedEmail) View.VISIBLE else View.GONE

            // The lambda keeps the position from bind time and reads the list at that index when
            // the row is clicked.
            holder.itemView.setOnClickListener {
                emailListener?.onItemCounted(emails[position][1])
            }

        } else if (holder is ContactDetailViewHolder && isAddresses && addresses.size > position) {
            holder.itemView.findViewById<TextView>(R.id.list_item_contact_type).text = addresses[position].type
            holder.itemView.findViewById<TextView>(R.id.list_item_contact_value).text = addresses[position].formattedAddress
            // Only the selected row shows addressError. Every other row gets null, so a recycled
            // view does not keep an old error.
            holder.itemView.findViewById<TextView>(R.id.list_item_contact_value).error = if (position == selectedAddress) addressError else null

            val checkmark = holder.itemView.findViewById<PaintedImageView>(R.id.checkmark)
            checkmark.visibility = if (position == selectedAddress) View.VISIBLE else View.GONE

            holder.itemView.setOnClickListener {
                addressListener?.onItemClicked(addresses[position])
            }
        }
    }

    fun setEmailsData(emails: List<Array<String>>) {
        // Stores a new ArrayList rather than the caller's list.
        this.emails = ArrayList<Array<String>>(emails)
        isEmails = true
        isAddresses = false
        notifyDataSetChanged()
    }

    fun setAddressesData(newAddresses: List<Address>) {
        val filteredAddresses = ArrayList<Address>()
        for (address in newAddresses) {
            // Keeps only addresses whose hasEverything() returns true, and skips any address when
            // an equal Address(address) is already in the result. Of equal entries, the first in
            // input order survives.
            if (address.hasEverything() && !filteredAddresses.contains(Address(address))) {
                filteredAddresses.add(address)
            }
        }

        addresses = filteredAddresses
        isEmails = false
        isAddresses = true
        notifyDataSetChanged()
    }

    fun selectAddress(address: Address?) {
        if (address == null) return
        // Matches on formattedAddress, and the first match wins. With no match the selection stays
        // as it was and nothing is redrawn.
        for ((index, savedAddress) in addresses.withIndex()) {
            if (address.formattedAddress == savedAddress.formattedAddress) {
                selectedAddress = index
                notifyDataSetChanged()
                break
            }
        }
    }

    /** The address check's refusal of the selected address, shown on it. */
    fun setAddressError(error: String?) {
        // Rebinds every row so the error appears on, or with null is cleared from, the selected
        // address row.
        addressError = error
        notifyDataSetChanged()
    }

    fun selectEmail(email: String?) {
        if (email == null) return
        // Compares against index 1 of each entry, the same value a row click sends.
        for ((index, savedEmail) in emails.withIndex()) {
            if (savedEmail[1] == email) {
                selectedEmail = index
                notifyDataSetChanged()
                break
            }
        }
    }
}
