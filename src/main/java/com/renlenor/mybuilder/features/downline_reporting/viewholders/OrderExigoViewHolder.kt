package com.renlenor.mybuilder.features.downline_reporting.viewholders

import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Used to display a exigo order model
 */
class OrderExigoViewHolder(v: View) : RecyclerView.ViewHolder(v) {}
