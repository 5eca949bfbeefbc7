/*
 * Holds the "success" object of a login-check response, read by Gson from the exposed field, and
 * prints that object or the word null.
 */
package com.renlenor.mybuilder.data.remote.users;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckLoginResult {

    @Expose
    @SerializedName("success")
    private LoginDetails success;

    /**
     * @return The success
     */
    public LoginDetails getSuccess() {
        return success;
    }

    /**
     * @param success The success
     */
    public void setSuccess(LoginDetails success) {
        this.success = success;
    }

    @Override
    public String toString() {
        // Printing the literal "null" lets a result with no success object be logged without
        // throwing.
        return this.success != null ? this.success.toString() : "null";
    }

}
