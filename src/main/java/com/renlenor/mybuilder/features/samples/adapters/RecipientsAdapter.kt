/*
 * Feeds a RecyclerView of recipients whose rows change with a mode. Callers push data through the
 * four setters; each copies its input and redraws every row. getItemCount and getItemViewType then
 * choose between a placeholder row, contact rows and a trailing add row, and onBindViewHolder
 * fills each contact row from the shared contacts, charges, orders and state. Charges and order
 * ids are looked up by the contact's apiContactId. Placeholder and add rows report null to the
 * listener, while contact rows report their contact only in the two initial modes.
 */
package com.renlenor.mybuilder.features.samples.adapters

import android.graphics.Color
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.features.samples.SuccessSampleFragment
import com.renlenor.mybuilder.features.samples.data.Cost
import com.renlenor.mybuilder.features.samples.viewholders.AddRecipientViewHolder
import com.renlenor.mybuilder.features.samples.viewholders.EmptyRecipientsViewHolder
import com.renlenor.mybuilder.features.samples.viewholders.RecipientViewHolder
import com.renlenor.mybuilder.features.samples.viewmodels.ContactsPickerViewModel.Recipient
import com.renlenor.mybuilder.interfaces.ItemClickListener
import com.renlenor.mybuilder.ui.widgets.TranslatedText
import com.renlenor.mybuilder.utils.LocalizationUtils
import com.renlenor.mybuilder.utils.Utils
import com.renlenor.mybuilder.utils.transformation.CircleTransform
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import java.text.NumberFormat
import java.util.ArrayList
import java.util.HashMap

/**
 * The listener is public and nullable; every click handler reads it at click time, so it can be
 * swapped or cleared after rows are bound.
 */
class RecipientsAdapter(
    var listener: ItemClickListener.OnOneClickListener<Recipient>?
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * INITIAL and INITIAL_WITH_CONTACT both count as initial for binding, but only INITIAL adds
     * the extra trailing row in getItemCount.
     */
    enum class State {
        INITIAL_WITH_CONTACT,
        INITIAL,
        PREVIEW,
        REVIEW
    }

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; any unknown
     * code falls through to a contact row.
     */
    companion object {
        const val EMPTY = 0
        const val CONTACT = 1
        const val ADD_RECIPIENT = 2
    }

    var contacts: List<Recipient> = ArrayList()

    var charges: Map<String, Cost> = HashMap()

    /**
     * Changing this directly skips notifyDataSetChanged, so setMode is the way to make rows
     * reflect a new mode.
     */
    var state = State.INITIAL
    /**
     * Maps apiContactId to the order id text shown in REVIEW mode.
     */
    var orders: Map<String, String> = HashMap()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        when (viewType) {
            EMPTY -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_empty_recipients, parent, false)
                return EmptyRecipientsViewHolder(v)
            }
            ADD_RECIPIENT -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_add_recipient, parent, false)
                return AddRecipientViewHolder(v)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_recipient, parent, false)
                return RecipientViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        // Example: three contacts in INITIAL give 4 rows, the last being the add row; in any other
        // mode the count is 3. With no contacts, INITIAL gives 1 row and other modes give 0.
        return contacts.size + if (state == State.INITIAL) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // With an empty list every position maps to the placeholder, which in practice is the
        // single extra row INITIAL provides.
        if (contacts.isEmpty()) return EMPTY
        // Only the position one past the last contact is the add row; it exists only when
        // getItemCount added it.
        return if (position == contacts.size) ADD_RECIPIENT else CONTACT
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Placeholder and add rows share one click behaviour; only the placeholder also gets its
        // label set.
        if (holder is EmptyRecipientsViewHolder || holder is AddRecipientViewHolder) {
            if (holder is EmptyRecipientsViewHolder) {
                val string = LocalizationManager.translate(holder.itemView.context.getString(R.string.recipient)) +
                        " " + LocalizationManager.translate(holder.itemView.context.getString(R.string.share_setup_asterisk))
                holder.itemView.findViewById<TranslatedText>(R.id.recipient).text = string
            }

            holder.itemView.setOnClickListener {
                // A null item tells the listener that a new recipient is wanted rather than a
                // specific contact.
                listener?.onItemClicked(null)
            }
        } else if (holder is RecipientViewHolder) {
            val contact = contacts[position]

            holder.itemView.findViewById<TextView>(R.id.contact_name).run {
                text = contact.fullName
            }
            // The accent colour is the default; REVIEW mode overrides it with black further down.
            holder.itemView.findViewById<TextView>(R.id.contact_name).setTextColor(Color.parseColor(ThemeManager.ACCENT_COLOR()))
            // The email goes on its own line under the address and is omitted when absent.
            val email = if (contact.apiEmailMain != null) "\n" + contact.apiEmailMain else ""
            // A structured address takes precedence over the contact's own formatted address.
            holder.itemView.findViewById<TextView>(R.id.contact_info).text = (
                if (contact.address != null) contact.address!!.formattedAddress
                else contact.formattedAddress) + email


            // Yields null when no charge exists for this contact, which suppresses the cost text
            // and the review price breakdown.
            val cost: Cost? = if (charges.containsKey(contact.apiContactId))
                charges[contact.apiContactId]
            else null

            if (!isInitialState() && cost != null) {
                // Allowances win over money: any positive allowance count is shown as credits
                // instead of a price.
                if ((cost.allowances ?: 0) > 0) {
                    // Example: 1 allowance shows "1" plus the singular credit word; 3 shows "3"
                    // plus the plural.
                    val str = "${cost.allowances} " +
                        if (cost.allowances ?: 0 > 1) LocalizationManager.translate(holder.itemView.context.getString(R.string.credits)) else LocalizationManager.translate(
                            holder.itemView.context.getString(R.string.credit)
                        )
                    holder.itemView.findViewById<TextView>(R.id.cost).text = str
                } else {
                    // total is treated as minor units in the default locale's currency, so 1299
                    // becomes 12.99; a null total prints zero.
                    val currencyFormat = NumberFormat.getCurrencyInstance()
                    holder.itemView.findViewById<TextView>(R.id.cost).text =
                            currencyFormat.format((cost.total?.toDouble() ?: 0.0) / 100)
                }
            } else {
                // Cleared explicitly because recycled rows would otherwise keep a previous
                // contact's cost.
                holder.itemView.findViewById<TextView>(R.id.cost).text = ""
            }

            val visible = if (isInitialState()) View.GONE else View.VISIBLE

            holder.itemView.findViewById<Group>(R.id.group_review).visibility =
                    if (state == State.REVIEW) View.VISIBLE else View.GONE
            holder.itemView.findViewById<View>(R.id.recipients_divider).visibility = visible
            holder.itemView.findViewById<View>(R.id.order_divider).visibility = visible

            holder.itemView.findViewById<TranslatedText>(R.id.cost_title).visibility = visible
            holder.itemView.findViewById<TextView>(R.id.cost).visibility = visible
            // Example: with three contacts in an initial mode, rows 0 and 1 show the divider and
            // row 2 does not; a single contact shows none.
            holder.itemView.findViewById<View>(R.id.contacts_divider).visibility =
                    if (isInitialState() && contacts.size > 1 && position != contacts.size - 1)
                        View.VISIBLE else View.GONE

            if (isInitialState()) {
                holder.itemView.setOnClickListener { view ->
                    listener?.onItemClicked(contact)
                }
            } else {
                // Removed outside initial modes so a recycled row cannot still report a contact
                // from an earlier bind.
                holder.itemView.setOnClickListener(null)
            }

            if (state == State.REVIEW) {
                holder.itemView.findViewById<TextView>(R.id.contact_name).setTextColor(Color.BLACK)
                // The date is the time of binding, not a value stored on the contact.
                holder.itemView.findViewById<TextView>(R.id.date).text =
                    LocalizationUtils.getFormattedDate(System.currentTimeMillis())
                // A contact missing from orders leaves this field without order text.
                holder.itemView.findViewById<TextView>(R.id.order).text =
                    orders[contact.apiContactId]

                // All tax and subtotal views are hidden first so that recycled rows start clean
                // before the checks below reveal them.
                holder.itemView.findViewById<TranslatedText>(R.id.tax_title).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.tax).visibility = View.GONE
                holder.itemView.findViewById<View>(R.id.tax_divider).visibility = View.GONE
                holder.itemView.findViewById<TranslatedText>(R.id.subtotal_title).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.subtotal).visibility = View.GONE
                holder.itemView.findViewById<View>(R.id.subtotal_divider).visibility = View.GONE

                if (cost != null) {
                    // The breakdown appears only for money charges; contacts paid with allowances
                    // keep it hidden.
                    if ((cost.allowances ?: 0) <= 0) {
                        if ((cost.tax ?: 0) > 0) {
                            holder.itemView.findViewById<TranslatedText>(R.id.tax_title).visibility =
                                    View.VISIBLE
                            holder.itemView.findViewById<TextView>(R.id.tax).visibility =
                                    View.VISIBLE
                            holder.itemView.findViewById<View>(R.id.tax_divider).visibility =
                                    View.VISIBLE

                            holder.itemView.findViewById<TextView>(R.id.tax).text =
                                SuccessSampleFragment.getFormattedPrice(cost.tax ?: 0)
                        }
                        // Subtotal is product plus shipping, so product 500 and shipping 250 pass
                        // 750 to the formatter; nulls count as zero.
                        if ((cost.product ?: 0) + (cost.shipping ?: 0) > 0) {
                            holder.itemView.findViewById<TranslatedText>(R.id.subtotal_title).visibility =
                                    View.VISIBLE
                            holder.itemView.findViewById<TextView>(R.id.subtotal).visibility =
                                    View.VISIBLE
                            holder.itemView.findViewById<View>(R.id.subtotal_divider).visibility =
                                    View.VISIBLE

                            holder.itemView.findViewById<TextView>(R.id.subtotal).text =
                                SuccessSampleFragment.getFormattedPrice(
                                    (cost.product ?: 0) + (cost.shipping ?: 0)
                                )
                        }
                    }
                }
            }

            // Initials-style icon from the name, used while loading, on load failure and when
            // there is no photo URL.
            val placeholder = Utils.iconFromName(contact.fullName)
            if (!TextUtils.isEmpty(contact.photoUrl)) {
                Picasso.get()
                    .load(contact.photoUrl)
                    .placeholder(placeholder)
                    .transform(CircleTransform())
                    .into(holder.itemView.findViewById<ImageView>(R.id.contact_photo),
                        object : Callback {
                            override fun onSuccess() {
                            }

                            override fun onError(e: Exception) {
                                e.printStackTrace()
                                // The placeholder is set again after a failed load so the row
                                // never keeps an unrelated image.
                                holder.itemView.findViewById<ImageView>(R.id.contact_photo).setImageDrawable(
                                    placeholder
                                )
                            }
                        })
            } else {
                // Cancelling stops an earlier load started for this recycled ImageView from
                // replacing the placeholder later.
                Picasso.get()
                    .cancelRequest(holder.itemView.findViewById<ImageView>(R.id.contact_photo))
                holder.itemView.findViewById<ImageView>(R.id.contact_photo)
                    .setImageDrawable(placeholder)
            }
        }

    }

    private fun isInitialState() = state == State.INITIAL || state == State.INITIAL_WITH_CONTACT

    /**
     * The list must not be null; the `!!` throws for null. The copy keeps later changes to the
     * caller's list from reaching the adapter.
     */
    fun setRecipients(recipients: List<Recipient>?) {
        this.contacts = ArrayList(recipients!!)
        notifyDataSetChanged()
    }

    fun setDetailedCharges(detailedCharges: Map<String, Cost>) {
        // Copied so the adapter's lookups are unaffected by later edits to the caller's map; all
        // rows are redrawn to update costs.
        this.charges = HashMap(detailedCharges)
        notifyDataSetChanged()
    }

    fun setMode(mode: State) {
        this.state = mode
        // Every row is rebound because the mode changes row count, visibility, colours and click
        // handling.
        notifyDataSetChanged()
    }

    fun setOrderIds(orders: Map<String, String>) {
        this.orders = HashMap(orders)
        notifyDataSetChanged()
    }
}
