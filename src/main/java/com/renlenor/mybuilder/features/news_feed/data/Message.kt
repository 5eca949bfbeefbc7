package com.renlenor.mybuilder.features.news_feed.data

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/** A message of messages/index: what happened with which contact. */
@Parcelize
data class Message(
    @Expose @SerializedName("target") val target: String? = null,
    @Expose @SerializedName("contact_id") val contactId: String? = null,
    @Expose @SerializedName("description") val description: String? = null,
    @Expose @SerializedName("created_iso") val createdIso: String? = null,
    @Expose @SerializedName("contact_first_name") val mContactFirstName: String? = null,
    @Expose @SerializedName("contact_last_name") val mContactLastName: String? = null,
    @Expose @SerializedName("picture_url") val pictureUrl: String = ""
) : Parcelable {

    /** messages/index: the rows of the news feed. */
    data class MessageList(@Expose @SerializedName("messages") val messages: List<MessageItem>? = null)
}
