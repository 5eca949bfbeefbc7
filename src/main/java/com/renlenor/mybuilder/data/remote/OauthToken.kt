package com.renlenor.mybuilder.data.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** POJO for OAuth token fields. */
data class OauthToken(

    @SerializedName("access_token")
    @Expose
    var accessToken: String? = null,

    @SerializedName("token_type")
    @Expose
    var tokenType: String? = null,

    @SerializedName("expires_in")
    @Expose
    var expiresIn: Int? = null,

    @SerializedName("refresh_token")
    @Expose
    var refreshToken: String? = null,

    @SerializedName("scope")
    @Expose
    var scope: String? = null
)
