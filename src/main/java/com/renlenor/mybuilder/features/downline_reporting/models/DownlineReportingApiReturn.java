package com.renlenor.mybuilder.features.downline_reporting.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer of tile_containers/index: the business screen's tile containers.
 */
public class DownlineReportingApiReturn {

    @SerializedName("tile_containers")
    @Expose
    private List<Widget> tileContainers;

    public List<Widget> getTileContainers() {
        return tileContainers;
    }
}
