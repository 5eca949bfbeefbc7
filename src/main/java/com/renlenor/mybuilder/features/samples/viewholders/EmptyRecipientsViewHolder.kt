package com.renlenor.mybuilder.features.samples.viewholders

import android.support.v7.widget.RecyclerView
import android.view.View

class EmptyRecipientsViewHolder(v: View) : RecyclerView.ViewHolder(v)
