/*
 * Holds the allowances, product, shipping, tax and total amounts read from JSON.
 */
package com.renlenor.mybuilder.features.samples.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike the Credits models this is neither Realm-backed nor Parcelable, and as a data class its
 * equality compares all five nullable Ints.
 */
data class Total(@Expose @SerializedName("allowances")
                  var allowances: Int? = null,
                  @Expose @SerializedName("product") var product: Int? = null,
                  @Expose @SerializedName("shipping") var shipping: Int? = null,
                  @Expose @SerializedName("tax") var tax: Int? = null,
                  @Expose @SerializedName("total") var total: Int? = null)
