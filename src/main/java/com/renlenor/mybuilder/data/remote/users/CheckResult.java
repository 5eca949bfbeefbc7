/*
 * Gson model of the user check response: its "success" object, which is null when the server sends
 * none.
 */
package com.renlenor.mybuilder.data.remote.users;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckResult {

    @SerializedName("success")
    @Expose
    private CheckSuccess success;

    public CheckSuccess getSuccess() {
        return success;
    }
}
