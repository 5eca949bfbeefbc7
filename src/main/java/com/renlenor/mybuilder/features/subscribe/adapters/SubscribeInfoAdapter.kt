/*
 * Lists subscription products in a RecyclerView with one selected row. addData replaces the
 * products and SKU details and redraws everything. Each bind may preselect a yearly product, and a
 * tap moves selectedPos and rebinds every row so only one shows as chosen.
 */
package com.renlenor.mybuilder.features.subscribe.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.SkuDetails
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.features.subscribe.models.SubscribeProduct
import com.renlenor.mybuilder.features.subscribe.viewholders.SubscribeInfoViewHolder

class SubscribeInfoAdapter : RecyclerView.Adapter<SubscribeInfoViewHolder>() {

    private val products = ArrayList<SubscribeProduct>()
    private val skus = ArrayList<SkuDetails>()
    /**
     * Position of the highlighted row, or -1 for none; while it is -1 the next yearly product to
     * be bound claims it. It is public, so callers can read or reset it.
     */
    var selectedPos = -1

    /**
     * Clears both lists before refilling so old entries never mix with new ones; products alone
     * sets the row count.
     */
    fun addData(prods: List<SubscribeProduct>, iSkus: List<SkuDetails>){
        products.clear()
        skus.clear()
        products.addAll(prods)
        skus.addAll(iSkus)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscribeInfoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_subscribe_info, parent, false)
        return SubscribeInfoViewHolder(view)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: SubscribeInfoViewHolder, position: Int) {

        // Preselect the first yearly product when nothing is selected yet
        try {
            // Matches "yearly" ignoring case, and only on rows actually bound; e.g. binding
            // monthly at 0 then yearly at 1 sets selectedPos to 1, and later yearly rows leave it
            // unchanged.
            if(selectedPos < 0 && products[position].recurrence.equals("yearly", true)){
                selectedPos = position
            }
        }catch (e:IndexOutOfBoundsException){}

        holder.itemView.setOnClickListener {
            selectedPos = position
            // A full refresh is needed so the previously selected row is rebound and loses its
            // highlight.
            notifyDataSetChanged()

        }

        // Every row gets the whole SKU list, not one paired entry.
        holder.bindData(products[position], skus, (selectedPos == position))

    }
}
