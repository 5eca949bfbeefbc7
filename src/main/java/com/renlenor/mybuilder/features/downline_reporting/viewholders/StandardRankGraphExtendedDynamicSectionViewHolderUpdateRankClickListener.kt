/*
 * Forwards a click to the owning view holder so it opens the overview detail for the CTA subtile
 * captured at construction.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders

import android.view.View
import com.renlenor.mybuilder.features.downline_reporting.models.standard.graph.StandardRankGraphExtendedDynamic
import com.renlenor.mybuilder.features.downline_reporting.models.standard.graph.extend.StandardCtaSubtileExtended
import com.renlenor.mybuilder.features.downline_reporting.models.standard.graph.extend.StandardRankExtended

class StandardRankGraphExtendedDynamicSectionViewHolderUpdateRankClickListener(
    private val sub: StandardCtaSubtileExtended,
    private val holder: StandardRankGraphExtendedDynamicSectionViewHolder,
    private val rank: StandardRankExtended,
    private val dynamic: StandardRankGraphExtendedDynamic
    ) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Each listener is built for one subtile, so the detail opened always matches the item
        // this listener was attached to.
        holder.startViewOvDetail(sub)
    }
}
