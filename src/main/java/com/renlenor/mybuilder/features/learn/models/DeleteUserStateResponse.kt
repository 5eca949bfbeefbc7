/*
 * Gson model of a server reply with status, numeric code, message and data text fields; toString
 * prints all four for logging.
 */
package com.renlenor.mybuilder.features.learn.models

import com.google.gson.annotations.Expose

class DeleteUserStateResponse (
    @Expose val status:                String,
    @Expose val code:                  Int,
    @Expose val message:               String,
    @Expose val data:                  String
) {
    override fun toString(): String {
        return "DeleteUserStateResponse(status='$status', code=$code, message='$message', data='$data')"
    }
}
