package com.renlenor.mybuilder.features.downline_reporting.viewholders

import androidx.recyclerview.widget.RecyclerView
import android.view.View

/**
 * Used to display a exigo order model
 */
class OrderExigoViewHolder(v: View) : RecyclerView.ViewHolder(v) {}
