/*
 * Feeds a RecyclerView with one row per CommissionResponse in the given RealmList, inflating the
 * earning-61 list item and handing each element to Earning61ViewHolder.setData. The row count
 * follows the list's current size, and onBindViewHolder can cast every holder to
 * Earning61ViewHolder because onCreateViewHolder creates only that type.
 */
package com.renlenor.mybuilder.features.downline_reporting.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.features.downline_reporting.models.earnings.CommissionResponse
import com.renlenor.mybuilder.features.downline_reporting.viewholders.Earning61ViewHolder

import io.realm.RealmList

class Earnings61Adapter(private var commissionResponse: RealmList<CommissionResponse>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.list_item_widget_earning_61, parent, false)
        return Earning61ViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Earning61ViewHolder).setData(commissionResponse[position])
    }

    override fun getItemCount(): Int {
        return commissionResponse.size
    }
}
