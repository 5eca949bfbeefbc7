/*
 * Gson model for a response that holds an allowance summary under "allowances" and an optional
 * server block under "server", which stays null when the key is absent.
 */
package com.renlenor.mybuilder.features.samples.data.Credits

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renlenor.mybuilder.features.samples.data.Server

open class AllowanceSummaryResponse(
        @SerializedName("allowances")
        @Expose
        var allowanceSummary : AllowanceSummary,
        @SerializedName("server")
        @Expose
        var server : Server? = null
)
