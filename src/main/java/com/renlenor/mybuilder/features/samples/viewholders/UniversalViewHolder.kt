/*
 * Wraps a row view for RecyclerView, with no state or behavior.
 */
package com.renlenor.mybuilder.features.samples.viewholders

import androidx.recyclerview.widget.RecyclerView
import android.view.View

class UniversalViewHolder(v: View) : RecyclerView.ViewHolder(v)
