/*
 * Declares a realmGet$ and realmSet$ accessor pair for each stored field of the asset section
 * model, through which Realm's proxy for that model reads and writes values: id, title, asset
 * type, parsed asset type, sort order, enabled flag, image URL, tag and language.
 */
package io.realm;

public interface com_renlenor_mybuilder_data_remote_AssetSectionRealmProxyInterface {
    public String realmGet$mId();
    public void realmSet$mId(String value);
    public String realmGet$mTitle();
    public void realmSet$mTitle(String value);
    public String realmGet$mAssetType();
    public void realmSet$mAssetType(String value);
    public String realmGet$mAssetTypeParsed();
    public void realmSet$mAssetTypeParsed(String value);
    public int realmGet$mSortOrder();
    public void realmSet$mSortOrder(int value);
    public boolean realmGet$mIsEnabled();
    public void realmSet$mIsEnabled(boolean value);
    public String realmGet$mImageUrl();
    public void realmSet$mImageUrl(String value);
    public String realmGet$mTag();
    public void realmSet$mTag(String value);
    public String realmGet$mLanguage();
    public void realmSet$mLanguage(String value);
}
