/*
 * Realm table of string key-value pairs in which the primary key allows at most one row per key;
 * both the key and the value can be changed through setters.
 */
package com.renlenor.mybuilder.data.local;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmStringMap extends RealmObject{
    @PrimaryKey
    private String key;
    private String value;

    public RealmStringMap() {
    }

    public RealmStringMap(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
