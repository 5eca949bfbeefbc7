/*
 * Shows contacts as rows with the full name, an icon built from that name and a second text line.
 * A tap on a row hands the whole Contact to openLead. Rows are read by position from a list that
 * the adapter never changes.
 */
package com.renlenor.mybuilder.features.contacts.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.remote.Contact
import com.renlenor.mybuilder.interfaces.ItemClickListener
import com.renlenor.mybuilder.utils.Utils

class ContactsAdapter(val items:List<Contact>, val openLead: ItemClickListener.OnOneClickListener<Contact>): RecyclerView.Adapter<ContactsAdapter.ContactViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val item = LayoutInflater.from(parent.context).inflate(R.layout.list_item_contact, parent, false)
        return ContactViewHolder(item)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val item=items[position]
        holder.tvName.text=item.fullName
        // Every row shows this same literal text; nothing from the contact is used here.
        holder.tvContact.text="123 456 789"
        // The icon is built again from the name on each bind instead of being stored per contact.
        val icon=Utils.iconFromName(item.fullName)
        holder.ivPhoto.setImageDrawable(icon)

        // The listener captures the Contact object, not the position, so the callback receives the
        // record that was bound to this row.
        holder.container.setOnClickListener {
            openLead.onItemClicked(item)
        }
    }






/**
 * The four views are found once per holder and reused each time the holder is rebound.
 */
class ContactViewHolder(v:View): RecyclerView.ViewHolder(v){
    val tvName=v.findViewById<TextView>(R.id.tvName)
    val tvContact=v.findViewById<TextView>(R.id.tvContact)
    val ivPhoto=v.findViewById<ImageView>(R.id.ivPhoto)
    val container=v.findViewById<RelativeLayout>(R.id.container)
}
}
