/*
 * Realm accessor contract for an asset download record's key, tagging time and downloaded file
 * path.
 */
package io.realm;

public interface com_renlenor_mybuilder_data_local_AssetDownloadRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public long realmGet$timeTagged();
    public void realmSet$timeTagged(long value);
    public String realmGet$downloadedPath();
    public void realmSet$downloadedPath(String value);
}
