/*
 * Holds one contact as returned by the remote service: names and a third-party id under snake_case
 * keys, plus a nested metadata object carrying its Id.
 */
package com.renlenor.mybuilder.data.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContactRemote(
    @Expose @SerializedName("first_name") val first_name: String,
    @Expose @SerializedName("last_name") val last_name: String,
    @Expose @SerializedName("third_party_id") val third_party_id: String,
    @Expose @SerializedName("metadata") val metadata: ContactRemoteMetadata,
)
