/*
 * Wraps a search response whose "contacts" array deserializes into a list of ContactRemote
 * entries.
 */
package com.renlenor.mybuilder.data.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContactSearchResult(@Expose @SerializedName("contacts") val contacts: List<ContactRemote>)
