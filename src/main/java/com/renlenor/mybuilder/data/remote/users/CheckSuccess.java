/*
 * Gson model of the "success" part of the user check: the user's profile (CheckUser) and the list
 * of social sites, each left null when absent from the JSON.
 */
package com.renlenor.mybuilder.data.remote.users;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlenor.mybuilder.features.settings.data.SocialSite;

import java.util.List;

public class CheckSuccess {

    @SerializedName("user")
    @Expose
    private CheckUser user;

    @SerializedName("social_sites")
    @Expose
    private List<SocialSite> socialSites;

    public CheckUser getUser() {
        return user;
    }

    public List<SocialSite> getSocialSites() {
        return socialSites;
    }
}
