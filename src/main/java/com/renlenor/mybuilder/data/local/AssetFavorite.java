/*
 * Realm record marking an asset as a favorite by its unique key, stamped with the creation time in
 * epoch milliseconds; the key has no setter, so it stays fixed once the object is built.
 */
package com.renlenor.mybuilder.data.local;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class AssetFavorite extends RealmObject {
    @PrimaryKey
    @Index
    private String key;

    private long timeTagged;

    public AssetFavorite() {
    }

    public AssetFavorite(String key) {
        this.key = key;
        timeTagged = System.currentTimeMillis();
    }

    public String getKey() {
        return key;
    }

    public long getTimeTagged() {
        return timeTagged;
    }

    public void setTimeTagged(long timeTagged) {
        this.timeTagged = timeTagged;
    }
}
