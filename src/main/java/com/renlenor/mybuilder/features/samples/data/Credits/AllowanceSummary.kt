package com.renlenor.mybuilder.features.samples.data.Credits

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The user's credits counted by product, as the server sends them; kept as an AllowanceSummaryRealm. */
class AllowanceSummary(
        @SerializedName("total") @Expose var total: Int = 0,
        @SerializedName("any_product") @Expose var anyProduct: ProductAllowance? = null,
        @SerializedName("product_specific") @Expose var productSpecific: List<ProductAllowance> = listOf(),
        @SerializedName("needs_login") @Expose var loginNeeded: Boolean = false
) {
    val realmObject: AllowanceSummaryRealm get() = AllowanceSummaryRealm(total, anyProduct, productSpecific)

    /** Whether the credits can only be counted once the user logs in to the back office. */
    fun needsLogin() = loginNeeded
}
