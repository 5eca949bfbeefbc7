/*
 * Shows contact search results. Each row has the first and last name joined by a space, an id cut
 * from third_party_id, and an icon built from the same joined name. Two separate taps are offered:
 * bSelect sends the ContactRemote to selectLead, and the container sends it to openLead. The id
 * line is removed from the layout when it has no text.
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
import com.renlenor.mybuilder.data.remote.ContactRemote
import com.renlenor.mybuilder.extensions.gone
import com.renlenor.mybuilder.extensions.show
import com.renlenor.mybuilder.interfaces.ItemClickListener
import com.renlenor.mybuilder.ui.widgets.TapMaterialButton
import com.renlenor.mybuilder.utils.Utils

class SearchContactAdapter(val items: List<ContactRemote>, val selectLead: ItemClickListener.OnOneClickListener<ContactRemote>,  val openLead: ItemClickListener.OnOneClickListener<ContactRemote>): RecyclerView.Adapter<SearchContactAdapter.SearchContactViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchContactViewHolder {
        val item = LayoutInflater.from(parent.context).inflate(R.layout.list_item_contact_search, parent, false)
        return SearchContactViewHolder(item)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SearchContactViewHolder, position: Int) {
        val item=items[position]
        holder.tvName.text="${item.first_name} ${item.last_name}"
        // the displayed id is the part after the last "|" of the third-party id
        val id=item.third_party_id.substringAfterLast("|")
        // For "crm|123" the row shows "123". With no "|" at all, substringAfterLast returns the
        // whole string, so the full id is shown.
        holder.tvId.text=id
        // An id such as "crm|" gives an empty string, so the view is set gone and takes no space.
        // show is called in the other branch because a recycled holder may have been hidden by an
        // earlier bind.
        if(id.isEmpty()){
            holder.tvId.gone()
        }else{
            holder.tvId.show()
        }
        // The name is joined here the same way as for tvName, so the icon matches the text shown.
        val icon=Utils.iconFromName("${item.first_name} ${item.last_name}")
        holder.ivPhoto.setImageDrawable(icon)

        // Selecting a lead and opening it are separate actions, each with its own listener and
        // callback.
        holder.bSelect.setOnClickListener {
            selectLead.onItemClicked(item)
        }

        holder.container.setOnClickListener {
            openLead.onItemClicked(item)
        }
    }






    /**
     * The views are looked up once when the holder is made, and each bind only updates them.
     */
    class SearchContactViewHolder(v:View): RecyclerView.ViewHolder(v){
        val tvName=v.findViewById<TextView>(R.id.tvName)
        val tvId=v.findViewById<TextView>(R.id.tvId)
        val bSelect=v.findViewById<TapMaterialButton>(R.id.bSelect)
        val ivPhoto=v.findViewById<ImageView>(R.id.ivPhoto)
        val container=v.findViewById<RelativeLayout>(R.id.container)
    }
}
