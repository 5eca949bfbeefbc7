/*
 * Gson model of a login response: whether the login was valid, the site id, whether conditions
 * must be accepted first, and the user's profile.
 */
package com.renlenor.mybuilder.data.remote.users;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginDetails {

    /**
     * A primitive boolean defaults to false when its key is missing, so an absent flag reads as an
     * invalid login.
     */
    @SerializedName("valid_login")
    @Expose
    private boolean validLogin;

    @SerializedName("site_id")
    @Expose
    private String siteId;

    @SerializedName("require_accept_conditions")
    @Expose
    private boolean requireAcceptConditions;

    @SerializedName("user")
    @Expose
    private CheckUser user;

    public boolean isValidLogin() {
        return validLogin;
    }

    public String getSiteId() {
        return siteId;
    }

    public boolean isRequireAcceptConditions() {
        return requireAcceptConditions;
    }

    public CheckUser getUser() {
        return user;
    }

    @Override
    public String toString() {
        // Shows only the site id and the username, and prints "null" when there is no user.
        return "LoginDetails [site: " + siteId + ", user: " + (user != null ? user.getUsername() : "null") + "]";
    }
}
