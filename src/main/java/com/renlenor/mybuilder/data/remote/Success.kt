/*
 * Holds one boolean that Gson reads from the JSON field "success".
 */
package com.renlenor.mybuilder.data.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Success(
    @SerializedName("success") @Expose val success: Boolean
)
