/*
 * Maps the nested contact metadata object, reading its capitalised "Id" key into id.
 */
package com.renlenor.mybuilder.data.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContactRemoteMetadata(
    @Expose @SerializedName("Id") val id: String
)
