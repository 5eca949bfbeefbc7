package com.renlenor.mybuilder.features.samples.data.Credits

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The answer of myship_allowances/index: the user's sample credits. */
data class Credits(@Expose @SerializedName("allowances") val allowances: List<Allowance> = emptyList())
