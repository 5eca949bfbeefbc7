package com.renlenor.mybuilder.features.downline_reporting.viewholders

import android.support.v7.widget.RecyclerView
import android.view.View

class LeaderViewAllViewHolder(v: View) : RecyclerView.ViewHolder(v) {

}
