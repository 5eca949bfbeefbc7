package com.renlenor.mybuilder.features.downline_reporting.viewholders

import androidx.recyclerview.widget.RecyclerView
import android.view.View

/**
 * Used to display the title row of exigo orders
 */
class OrderExigoTitleViewHolder(v: View) : RecyclerView.ViewHolder(v) {}
