package com.renlenor.mybuilder.data.remote.address

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The deliverable form of an address that the address check proposes. */
class VerifiedAddress(
    @SerializedName("address1") @Expose var address1: String? = null,
    @SerializedName("address2") @Expose var address2: String? = null,
    @SerializedName("city") @Expose var city: String? = null,
    @SerializedName("state") @Expose var state: String? = null,
    @SerializedName("zip") @Expose var zip: String? = null
)
