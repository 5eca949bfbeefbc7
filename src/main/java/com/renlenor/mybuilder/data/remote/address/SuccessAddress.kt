package com.renlenor.mybuilder.data.remote.address

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The parts of an address that address/parse finds. */
data class SuccessAddress(
    @SerializedName("house_number") @Expose var houseNumber: String? = null,
    @SerializedName("house") @Expose var house: String? = null,
    @SerializedName("road") @Expose var road: String? = null,
    @SerializedName("unit") @Expose var unit: String? = null,
    @SerializedName("city") @Expose var city: String? = null,
    @SerializedName("state") @Expose var state: String? = null,
    @SerializedName("country") @Expose var country: String? = null,
    @SerializedName("postcode") @Expose var postcode: String? = null
)
