/*
 * Marks a thumbnail as selected or not by calling show() or gone() on its rlSelectedContainer
 * layout, which is looked up again on every call rather than cached.
 */
package com.renlenor.mybuilder.features.add_video.viewholders

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.extensions.gone
import com.renlenor.mybuilder.extensions.show

class ThumbnailViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
    fun setChecked(isChecked : Boolean){
        if (isChecked)
            mView.findViewById<RelativeLayout>(R.id.rlSelectedContainer).show()
        else
            mView.findViewById<RelativeLayout>(R.id.rlSelectedContainer).gone()
    }
}
