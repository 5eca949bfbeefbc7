/*
 * Describes one market for both Gson and Realm storage. Gson fills id, name, slug, locale,
 * countries, flag URL, default flag and a language map from the JSON keys named on each field.
 * Realm stores the object keyed by id. The language map is excluded from Realm storage, while
 * realmLanguages is a Realm list of RealmStringMap that carries no Gson annotations. No code here
 * copies between the two. The constructor starts both collections empty.
 */
package com.renlenor.mybuilder.data.remote.markets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlenor.mybuilder.data.local.RealmStringMap;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.HashMap;
import java.util.Map;

public class Market extends RealmObject {

    @SerializedName("id")
    @Expose
    @PrimaryKey
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("slug")
    @Expose
    private String slug;

    @SerializedName("locale")
    @Expose
    private String locale;

    @SerializedName("countries")
    @Expose
    private String countries;

    /**
     * Marked Ignore, so Realm does not persist this map. Only the in-memory object holds it.
     */
    @SerializedName("languages")
    @Expose
    @Ignore
    private Map<String, String> languages;

    @SerializedName("flag_url")
    @Expose
    private String flagUrl;

    @SerializedName("is_default")
    @Expose
    private boolean isDefault;

    /**
     * Realm-side list of language entries. Nothing in this class fills it from the languages map.
     */
    private RealmList<RealmStringMap> realmLanguages;

    /**
     * Gives a newly built market empty, non-null language collections until a setter or
     * deserialization replaces them.
     */
    public Market() {
        languages = new HashMap<>();
        realmLanguages = new RealmList<>();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getCountries() {
        return countries;
    }

    public void setCountries(String countries) {
        this.countries = countries;
    }

    public Map<String, String> getLanguages() {
        return languages;
    }

    public void setLanguages(Map<String, String> languages) {
        this.languages = languages;
    }

    public String getFlagUrl() {
        return flagUrl;
    }

    public void setFlagUrl(String flagUrl) {
        this.flagUrl = flagUrl;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public RealmList<RealmStringMap> getRealmLanguages() {
        return realmLanguages;
    }

    public void setRealmLanguages(RealmList<RealmStringMap> realmLanguages) {
        this.realmLanguages = realmLanguages;
    }

    /**
     * Reports only the number of language entries, not their contents. For example, two languages
     * print as "languages: 2".
     */
    @Override
    public String toString() {
        return "Market [" +
                "name: " + name +
                ", id: " + id +
                ", slug: " + slug +
                ", languages: " + languages.entrySet().size() +
                "]";
    }

}
