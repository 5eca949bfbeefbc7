/*
 * Keeps the row's TapMaterialButton, found once when the holder is created so that binding doesn't
 * repeat the lookup.
 */
package com.renlenor.mybuilder.features.add_video.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.ui.widgets.TapMaterialButton

class DurationViewHolder(view: View) : RecyclerView.ViewHolder(view){
    val button: TapMaterialButton = view.findViewById(R.id.button)
}
