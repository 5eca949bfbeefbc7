/*
 * Gson model of a response holding a "markets" list of Market entries; the list stays null when
 * the key is missing.
 */
package com.renlenor.mybuilder.data.remote.markets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Markets {

    @SerializedName("markets")
    @Expose
    private List<Market> markets;

    public List<Market> getMarkets() {
        return markets;
    }
}
