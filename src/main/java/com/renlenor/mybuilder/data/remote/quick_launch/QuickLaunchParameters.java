/*
 * Carries the parameters returned for a quick launch. These are feature groups, display and media
 * language maps, markets, launch step containers, user custom fields and a success block, all
 * filled by Gson from the named keys. Most collection getters turn an absent value into an empty
 * one. getExists reduces the success block to a single number.
 */
package com.renlenor.mybuilder.data.remote.quick_launch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlenor.mybuilder.data.remote.markets.Market;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStepContainer;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestSuccess;

import io.realm.RealmList;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class QuickLaunchParameters {

    @SerializedName("featureGroups")
    @Expose
    private Map<String, String> featureGroups;

    @SerializedName("languages")
    @Expose
    private QuickLaunchLanguages languages;

    @SerializedName("markets")
    @Expose
    private List<Market> markets;

    @SerializedName("launchStepContainers")
    @Expose
    private RealmList<LaunchStepContainer> launchStepContainers = null;

    @SerializedName("userCustomFields")
    @Expose
    private Map<String, String> userCustomFields;

    @SerializedName("success")
    @Expose
    private RequestSuccess requestSuccess;

    /**
     * Returns -1 when the response had no "success" block. Otherwise it returns that block's
     * exists value.
     */
    public int getExists() {
        return getRequestSuccess() != null ? getRequestSuccess().getExists() : -1;
    }

    public RequestSuccess getRequestSuccess() {
        return requestSuccess;
    }

    public Map<String, String> getUserCustomFields() {
        return userCustomFields;
    }

    public void setUserCustomFields(Map<String, String> userCustomFields) {
        this.userCustomFields = userCustomFields;
    }

    public Map<String, String> getFeatureGroups() {
        return featureGroups;
    }

    public void setFeatureGroups(Map<String, String> featureGroups) {
        this.featureGroups = featureGroups;
    }

    public List<Market> getMarkets() {
        return markets == null ? Collections.<Market>emptyList() : markets;
    }

    public void setMarkets(List<Market> markets) {
        this.markets = markets;
    }

    public QuickLaunchLanguages getLanguages() {
        return languages;
    }

    public void setLanguages(QuickLaunchLanguages languages) {
        this.languages = languages;
    }

    /**
     * When the field is null, this returns a new RealmList that is not stored. Items added to that
     * list are lost on the next call.
     */
    public RealmList<LaunchStepContainer> getLaunchStepContainers() {
        return launchStepContainers == null ? new RealmList<LaunchStepContainer>() : launchStepContainers;
    }

    public void setLaunchStepContainers(RealmList<LaunchStepContainer> launchStepContainers) {
        this.launchStepContainers = launchStepContainers;
    }

    /**
     * QuickLaunchLanguages already returns empty maps in place of null, so in practice the only
     * case left to guard here is a missing languages object.
     */
    public Map<String, String> getMediaLanguages() {
        if (languages != null && languages.getMedia() != null)
            return languages.getMedia();
        return Collections.emptyMap();
    }

    public Map<String, String> getDisplayLanguages() {
        if (languages != null && languages.getDisplay() != null)
            return languages.getDisplay();
        return Collections.emptyMap();
    }

    /**
     * Prints the simple class name followed by the exists value, for example
     * "QuickLaunchParameters, exists: -1" when there is no success block.
     */
    @Override
    public String toString() {
        return super.getClass().getSimpleName() +
                ", exists: " + getExists();
    }

}
