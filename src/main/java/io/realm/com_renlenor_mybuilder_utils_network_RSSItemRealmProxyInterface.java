/*
 * Declares a realmGet$ and realmSet$ accessor pair for each stored field of an RSS item, through
 * which Realm's proxy reads and writes it; every field is a String except the isPlayed flag,
 * including image_urls, which is held as one String.
 */
package io.realm;

public interface com_renlenor_mybuilder_utils_network_RSSItemRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$image_url();
    public void realmSet$image_url(String value);
    public String realmGet$image_urls();
    public void realmSet$image_urls(String value);
    public String realmGet$link();
    public void realmSet$link(String value);
    public String realmGet$pubdate();
    public void realmSet$pubdate(String value);
    public String realmGet$enclosure();
    public void realmSet$enclosure(String value);
    public String realmGet$author();
    public void realmSet$author(String value);
    public boolean realmGet$isPlayed();
    public void realmSet$isPlayed(boolean value);
}
