/*
 * Gson model of the API configuration response, holding only the object under "config".
 */
package com.renlenor.mybuilder.data.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppConfig {

    @SerializedName("config")
    @Expose
    private Config config;

    public Config getConfig() {
        return config;
    }
}
