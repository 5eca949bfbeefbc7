/*
 * Gson wrapper for a banner list response that carries paging data. Its getters hide a missing
 * banners array behind an empty list.
 */
package com.renlenor.mybuilder.features.media_list.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlenor.mybuilder.data.local.BannerInterface;
import com.renlenor.mybuilder.data.remote.Paging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BannerWrapper {

    @SerializedName("paging")
    @Expose
    private Paging paging;
    @SerializedName("banners")
    @Expose
    private List<Banner> banners = null;

    /**
     * Copies the banners into a new list typed as BannerInterface. When banners is null it returns
     * the shared immutable empty list, so callers must not add to that result.
     */
    public List<BannerInterface> getBannersInterface(){
        return banners != null ? new ArrayList<>(banners) : Collections.<BannerInterface>emptyList();
    }

    /**
     * Returns the backing list itself, so edits reach this wrapper. A null array becomes an
     * immutable empty list instead.
     */
    public List<Banner> getBanners() {
        return banners == null ? Collections.<Banner>emptyList() : banners;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public Paging getPaging() {
        return paging;
    }

    public void setPaging(Paging paging) {
        this.paging = paging;
    }

    @Override
    public String toString(){
        return banners != null ? "Banners: " + banners.size() : "No banners";
    }
}
