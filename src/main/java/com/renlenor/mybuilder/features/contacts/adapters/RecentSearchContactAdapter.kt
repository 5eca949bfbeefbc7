/*
 * Lists earlier contact search queries, one row per stored RecentContactQuery, each showing the
 * query text. A tap hands the query string back through listener, so the caller receives the text
 * itself rather than a position or the stored record.
 */
package com.renlenor.mybuilder.features.contacts.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.database.room.model.RecentContactQuery
import com.renlenor.mybuilder.interfaces.ItemClickListener

class RecentSearchContactAdapter(val items:List<RecentContactQuery>, val listener: ItemClickListener.OnOneClickListener<String>): RecyclerView.Adapter<RecentSearchContactAdapter.SearchContactViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchContactViewHolder {
        val item = LayoutInflater.from(parent.context).inflate(R.layout.list_item_contact_search_recent, parent, false)
        return SearchContactViewHolder(item)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SearchContactViewHolder, position: Int) {
        val item=items[position]
        // The string template turns the query into the String shown by the TextView.
        holder.tvName.text="${item.query}"

        // Only item.query is passed on, so the caller can run that search again without knowing
        // about the stored record.
        holder.container.setOnClickListener {
            listener.onItemClicked(item.query)
        }
    }






    class SearchContactViewHolder(v:View): RecyclerView.ViewHolder(v){
        val tvName=v.findViewById<TextView>(R.id.tvName)
        val container=v.findViewById<LinearLayout>(R.id.container)
    }
}
