/*
 * Plain RecyclerView holder for a row view, adding no members.
 */
package com.renlenor.mybuilder.features.samples.viewholders

import androidx.recyclerview.widget.RecyclerView
import android.view.View

class TotalViewHolder(v: View) : RecyclerView.ViewHolder(v)
