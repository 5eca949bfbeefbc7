/*
 * Lists personal websites by name and marks one row as selected with a selector image. pwIdx holds
 * the selected position, and setSelectedPw changes it and redraws every row. onBindViewHolder
 * shows the selector only where the position equals pwIdx, so an index outside 0 until size leaves
 * no row marked. A tap sends the row's position to selectPW and does not change pwIdx itself. If
 * selectPW is null, taps do nothing.
 */
package com.renlenor.mybuilder.features.contacts.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.remote.user_custom_fields.PersonalWebsite
import com.renlenor.mybuilder.extensions.hide
import com.renlenor.mybuilder.extensions.show
import com.renlenor.mybuilder.interfaces.ItemClickListener
import com.renlenor.mybuilder.ui.widgets.PaintedImageView

class ContactPWSAdapter(val items:List<PersonalWebsite>, var pwIdx:Int, val selectPW: ItemClickListener.OnOneClickListener<Int>?): RecyclerView.Adapter<ContactPWSAdapter.SearchContactViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchContactViewHolder {
        val item = LayoutInflater.from(parent.context).inflate(R.layout.list_item_contact_pws, parent, false)
        return SearchContactViewHolder(item)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every row is rebound because both the old and the new selected row must redraw their
     * selector.
     */
    fun setSelectedPw(i:Int){
        pwIdx=i
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SearchContactViewHolder, position: Int) {
        val item=items[position]
        holder.tvPW.text=item.name
        // The click captures the position from bind time. It stays right because the list never
        // changes and setSelectedPw rebinds all rows.
        holder.container.setOnClickListener {
            selectPW?.onItemClicked(position)
        }

        if(position==pwIdx){
            holder.selector.show()
        }else{
            holder.selector.hide()
        }
    }






    class SearchContactViewHolder(v:View): RecyclerView.ViewHolder(v){
        val tvPW=v.findViewById<TextView>(R.id.tvPW)
        val container=v.findViewById<RelativeLayout>(R.id.container)
        val selector=v.findViewById<PaintedImageView>(R.id.selector)
    }
}
