package com.renlenor.mybuilder.features.samples.viewholders

import androidx.recyclerview.widget.RecyclerView
import android.view.View

/**
 * Holds a view to display Recipient
 */
class RecipientViewHolder(v: View) : RecyclerView.ViewHolder(v)
