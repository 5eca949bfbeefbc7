/*
 * A view holder for the view-all row; it binds no data and only exposes its view.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders

import androidx.recyclerview.widget.RecyclerView
import android.view.View

class LeaderViewAllViewHolder(v: View) : RecyclerView.ViewHolder(v) {

}
