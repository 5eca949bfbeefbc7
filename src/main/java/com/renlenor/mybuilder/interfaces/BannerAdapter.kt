/*
 * Declares a single callback through which an implementer receives a list of banners.
 */
package com.renlenor.mybuilder.interfaces

import com.renlenor.mybuilder.data.local.BannerInterface

interface BannerAdapter {
    fun setLearnBanners(banners: List<BannerInterface>)
}
