/*
 * Realm-persisted translation entry keyed by id. Its getters turn null text fields into empty
 * strings, so callers can use them without null checks.
 */
package com.renlenor.mybuilder.data.remote;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class Translation extends RealmObject {

    /**
     * id is the Realm primary key, so each id identifies at most one stored row.
     */
    @Index
    @PrimaryKey
    private String id;
    private String title;
    private String translation;
    private boolean isAssetLanguage;

    /**
     * Realm requires this no-argument constructor to create managed instances.
     */
    public Translation() {}

    /**
     * Leaves title null and isAssetLanguage false, so getTitle then returns an empty string.
     */
    public Translation(final String id, final String translation) {
        this.id = id;
        this.translation = translation;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public String getTranslation() {
        return translation == null ? "" : translation;
    }

    public void setTranslation(final String translation) {
        this.translation = translation;
    }

    public boolean isAssetLanguage() {
        return isAssetLanguage;
    }

    public void setAssetLanguage(boolean assetLanguage) {
        isAssetLanguage = assetLanguage;
    }
}
