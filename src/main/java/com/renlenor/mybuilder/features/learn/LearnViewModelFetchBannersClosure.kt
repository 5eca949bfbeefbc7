/*
 * Serves as an RxJava mapping step that returns the wrapper's banner list unchanged, null
 * included.
 */
package com.renlenor.mybuilder.features.learn

import com.renlenor.mybuilder.features.learn.models.BannersWrapper
import com.renlenor.mybuilder.features.media_list.data.Banner
import io.reactivex.functions.Function

object LearnViewModelFetchBannersClosure: Function<BannersWrapper, List<Banner>?> {
    override fun apply(wrapper: BannersWrapper): List<Banner>? {
        return wrapper.banners
    }
}
