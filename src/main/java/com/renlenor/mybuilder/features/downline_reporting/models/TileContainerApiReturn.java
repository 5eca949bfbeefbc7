/*
 * Gson wrapper for the object under "tile_container", unpacked into one Widget. The getter returns
 * null when the key is absent from the answer.
 */
package com.renlenor.mybuilder.features.downline_reporting.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of tile_containers/{id}: one tile container.
 */
public class TileContainerApiReturn {

    @SerializedName("tile_container")
    @Expose
    private Widget tileContainer;

    public Widget getTileContainer() {
        return tileContainer;
    }
}
