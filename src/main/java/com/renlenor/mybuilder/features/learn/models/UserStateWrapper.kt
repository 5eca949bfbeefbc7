/*
 * Holds an API response envelope with status, code and message around an ApiUserState payload;
 * toString prints all four fields and uses the payload's own toString for data.
 */
package com.renlenor.mybuilder.features.learn.models

import com.google.gson.annotations.Expose

class UserStateWrapper (
    @Expose val status : String,
    @Expose val code : Int,
    @Expose val message : String,
    @Expose val data : ApiUserState
) {
    override fun toString() : String {
        return "UserStateWrapper(" +
                "status='$status', " +
                "code=$code, " +
                "message='$message', " +
                "data=$data" +
                ")"
    }
}
