/*
 * Gson reads the "translations" JSON object into a LinkedHashMap, so its keys keep the order they
 * arrive in; the map is null when the key is absent.
 */
package com.renlenor.mybuilder.data.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

public class Translations {

    @SerializedName("translations")
    @Expose
    private LinkedHashMap<String, String> translationsMap;

    public LinkedHashMap<String, String> getTranslationsMap() {
        return translationsMap;
    }
}
