/*
 * Shows a fixed list of contact detail entries in a RecyclerView, one row per entry, with a label,
 * a value and an icon picked from the entry's detail type. Each holder's row is inflated once in
 * onCreateViewHolder and filled again in onBindViewHolder by reading the list at the given
 * position. The adapter never changes the list, so getItemCount stays equal to its size.
 */
package com.renlenor.mybuilder.features.contacts.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.features.drips_campaign.ContactDetailItem
import com.renlenor.mybuilder.features.drips_campaign.ContactDetailsDialog
import com.renlenor.mybuilder.ui.widgets.PaintedImageView

class ContactDetailsAdapter(val items:List<ContactDetailItem>): RecyclerView.Adapter<ContactDetailsAdapter.ContactDetailViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactDetailViewHolder {
        val item = LayoutInflater.from(parent.context).inflate(R.layout.list_item_contact_details, parent, false)
        return ContactDetailViewHolder(item)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ContactDetailViewHolder, position: Int) {
        val item=items[position]
        holder.tvLabel.text=item.type
        holder.tvValue.text=item.item

        // An icon is set only for PHONE, EMAIL and ADDRESS. For any other type the image view
        // keeps the layout's default or whatever icon a recycled holder showed before.
        when(item.contactInfoType) {
            ContactDetailsDialog.DETAIL_TYPE.PHONE -> holder.ivContactType.setImageResource(R.drawable.ic_local_phone_black_24dp)
            ContactDetailsDialog.DETAIL_TYPE.EMAIL -> holder.ivContactType.setImageResource(R.drawable.ic_email_black_24dp)
            ContactDetailsDialog.DETAIL_TYPE.ADDRESS -> holder.ivContactType.setImageResource(R.drawable.ic_location_on_black_24dp)
            else -> Unit
        }
    }






    /**
     * The views are looked up once, when the holder is created, so each bind only sets values and
     * does not search the row again.
     */
    class ContactDetailViewHolder(v:View): RecyclerView.ViewHolder(v){
        val tvValue=v.findViewById<TextView>(R.id.tvValue)
        val tvLabel=v.findViewById<TextView>(R.id.tvLabel)
        val ivContactType=v.findViewById<PaintedImageView>(R.id.ivContactType)
    }
}
