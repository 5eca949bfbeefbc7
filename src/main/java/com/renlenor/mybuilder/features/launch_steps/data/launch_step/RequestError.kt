/*
 * Holds a server error body that Gson maps from JSON, and turns it into display text.
 */
package com.renlenor.mybuilder.features.launch_steps.data.launch_step

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RequestError @JvmOverloads constructor(
        @SerializedName("message")
        @Expose
        val message: String? = null,
        @SerializedName("title")
        @Expose
        var title: String? = null,
        @SerializedName("id")
        @Expose
        var id: String? = null,
        @SerializedName("email")
        @Expose
        val email: List<String>? = null
) {
        fun getFullMessage(): String {
                var errorMessage = message
                if (errorMessage == null) {
                        // With no message, the first email entry is used, or the text "null" when
                        // the list is null or empty.
                        errorMessage = if (email.isNullOrEmpty()) "null" else email[0]
                }
                return errorMessage
        }

        /**
         * Null parts print as "null", e.g. message "Bad" with id null gives "Bad null".
         */
        val messageAndId: String get() {
                return message + " " + id
        }
}
