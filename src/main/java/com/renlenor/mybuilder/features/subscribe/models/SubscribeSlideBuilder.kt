/*
 * Keeps one shared registry that maps feature slugs to prebuilt SubscribeSlide entries holding
 * title, image and description resource ids. The single instance is created on first access to
 * instance, its init fills the map, and callers then look slides up by slug through
 * getSubscribeSlide.
 */
package com.renlenor.mybuilder.features.subscribe.models

import com.renlenor.mybuilder.R

class SubscribeSlideBuilder private constructor() {

    companion object {
        const val MEDIA = "has_media_assets"
        const val MY_MEDIA = "assets_add"
        const val LAST_MEDIA = ""
        const val HURDLR = "deductr"
        const val LEARN = "learn"
        const val BUSINESS = "business_data"
        const val SAMPLES = "myship"
        const val DRIPS = "drip"
        const val DESKTOP = "mytools_app_repsites_autologin_link"

        /**
         * Ordered list of feature slugs; LAST_MEDIA has a map entry but is not part of this list.
         */
        val FEATS = listOf(
            SAMPLES,
            MY_MEDIA,
            MEDIA,
            DRIPS,
            HURDLR,
            DESKTOP,
            BUSINESS,
            LEARN
        )

        /**
         * Both the lazy delegate and the holder object defer construction until first access, and
         * lazy's default mode synchronizes that first creation.
         */
        val instance: SubscribeSlideBuilder by lazy { HOLDER.INSTANCE }

        private object HOLDER {
            val INSTANCE = SubscribeSlideBuilder()
        }
    }

    private val maps: HashMap<String, SubscribeSlide> = hashMapOf()

    init {
        maps[MEDIA] = SubscribeSlide(R.string.app_subscription_title_media, R.drawable.ic_sub_media, R.array.app_subscription_desc_media, MEDIA)
        maps[MY_MEDIA] = SubscribeSlide(R.string.app_subscription_title_my_media, R.drawable.ic_sub_media, R.array.app_subscription_desc_my_media, MY_MEDIA)
        // Reuses the media title and image but points at its own description array.
        maps[LAST_MEDIA] = SubscribeSlide(R.string.app_subscription_title_media, R.drawable.ic_sub_media, R.array.app_subscription_desc_last_media, LAST_MEDIA)
        maps[HURDLR] = SubscribeSlide(R.string.app_subscription_title_hurdlr, R.drawable.ic_sub_hurdlr, R.array.app_subscription_desc_hurdlr, HURDLR)
        maps[LEARN] = SubscribeSlide(R.string.app_subscription_title_learn, R.drawable.ic_sub_learn, R.array.app_subscription_desc_learn, LEARN)
        maps[BUSINESS] = SubscribeSlide(R.string.app_subscription_title_business, R.drawable.ic_sub_business, R.array.app_subscription_desc_business, BUSINESS)
        maps[SAMPLES] = SubscribeSlide(R.string.app_subscription_title_samples, R.drawable.ic_sub_samples, R.array.app_subscription_desc_samples, SAMPLES)
        maps[DRIPS] = SubscribeSlide(R.string.app_subscription_title_drips, R.drawable.ic_sub_drips, R.array.app_subscription_desc_drips, DRIPS)
        maps[DESKTOP] = SubscribeSlide(R.string.app_subscription_title_desktop, R.drawable.ic_sub_desktop, R.array.app_subscription_desc_desktop, DESKTOP)
    }

    /**
     * Returns null for any slug with no entry, including a null slug, since no null key is ever
     * stored.
     */
    fun getSubscribeSlide(slug: String?): SubscribeSlide? {
        return maps[slug]
    }
}
