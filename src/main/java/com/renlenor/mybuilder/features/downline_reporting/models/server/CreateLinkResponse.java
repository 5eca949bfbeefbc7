/*
 * Gson fills the success part. BusinessPresenter.executeLinkResponse opens its link only when both
 * success and its link are present.
 */
package com.renlenor.mybuilder.features.downline_reporting.models.server;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestSuccess;

/**
 * The answer of users/create_autologin_link: the link under "success".
 */
public class CreateLinkResponse {

    @SerializedName("success")
    @Expose
    private RequestSuccess success;

    public RequestSuccess getSuccess() {
        return success;
    }
}
