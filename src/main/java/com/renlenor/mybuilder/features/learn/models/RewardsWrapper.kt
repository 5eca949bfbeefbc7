/*
 * Gson wrapper holding a list of Reward objects under the key rewards.
 */
package com.renlenor.mybuilder.features.learn.models

import com.google.gson.annotations.Expose

data class RewardsWrapper (
    @Expose val rewards: List<Reward>
)
