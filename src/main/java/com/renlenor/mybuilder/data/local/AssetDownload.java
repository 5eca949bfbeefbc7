/*
 * Realm record of a downloaded asset, one per unique key, holding the local path it was saved to
 * and a timestamp in epoch milliseconds that is set when the key constructor runs and can be
 * changed later.
 */
package com.renlenor.mybuilder.data.local;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class AssetDownload extends RealmObject {
    private String downloadedPath;

    @PrimaryKey
    @Index
    private String key;

    private long timeTagged;

    /**
     * Realm needs this no-argument constructor to build objects when reading; it leaves the key,
     * path and timestamp unset, so timeTagged stays 0.
     */
    public AssetDownload() {
    }

    public AssetDownload(String key) {
        this.key = key;
        timeTagged = System.currentTimeMillis();
    }

    public String getDownloadedPath() {
        return downloadedPath;
    }

    public void setDownloadedPath(String downloadedPath) {
        this.downloadedPath = downloadedPath;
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
