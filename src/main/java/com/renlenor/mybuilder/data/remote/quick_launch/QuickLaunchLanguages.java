/*
 * Holds two language maps, display and media, that Gson fills from the JSON keys of those names.
 */
package com.renlenor.mybuilder.data.remote.quick_launch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class QuickLaunchLanguages {

    /**
     * Starts empty so a response that omits the key still leaves a usable map.
     */
    @SerializedName("display")
    @Expose
    private Map<String, String> display = new HashMap<>();

    @SerializedName("media")
    @Expose
    private Map<String, String> media = new HashMap<>();

    /**
     * A setter may store null, so the getter returns an empty map in that case.
     */
    public Map<String, String> getDisplay() {
        return display == null ? Collections.<String, String>emptyMap() : display;
    }

    public void setDisplay(Map<String, String> display) {
        this.display = display;
    }

    public Map<String, String> getMedia() {
        return media == null ? Collections.<String, String>emptyMap() : media;
    }

    public void setMedia(Map<String, String> media) {
        this.media = media;
    }

}
