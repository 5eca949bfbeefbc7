/*
 * Gson envelope for a JSON object whose awards array holds Award items.
 */
package com.renlenor.mybuilder.features.learn.models

import com.google.gson.annotations.Expose

data class AwardsWrapper(
    @Expose
    val awards:   List<Award>,
)
