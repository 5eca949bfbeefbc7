/*
 * Models a content section that Gson reads from JSON, Realm stores under the id primary key, and
 * Android passes between components as a Parcelable. Every getter and setter routes through the
 * realmGet$/realmSet$ accessors required by the Realm proxy interface, rather than touching fields
 * directly. Static factories build fixed local sections for favourites, downloads and podcasts
 * with negative ids. Sections sort by sort order and compare equal by asset type, ignoring case.
 * The nested Container wraps the JSON list.
 */
package com.renlenor.mybuilder.data.remote;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlenor.mybuilder.utils.Utils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_renlenor_mybuilder_data_remote_AssetSectionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class AssetSection  extends RealmObject implements Parcelable, Comparable<AssetSection>,
        com_renlenor_mybuilder_data_remote_AssetSectionRealmProxyInterface {

    public static final String TAG_DOWNLOADS = "Downloads";
    public static final String TAG_FAVORITES = "Favorites";
    public static final String TAG_PODCASTS = "Podcasts";

    /**
     * Negative ids used by the local factory sections below.
     */
    public static final String ID_FAVORITE = "-2";
    public static final String ID_DOWNLOADS = "-3";
    public static final String ID_PODCASTS = "-4";

    /**
     * Field name string for mAssetType, likely used when querying Realm by that field.
     */
    public static final String ASSET_TYPE_FIELD = "mAssetType";


    @SerializedName("id")
    @Expose
    @PrimaryKey
    private String mId;

    @SerializedName("title")
    @Expose
    private String mTitle;

    @SerializedName("asset_type")
    @Expose
    private String mAssetType;

    @SerializedName("asset_type_parsed")
    @Expose
    private String mAssetTypeParsed;

    @SerializedName("sort_order")
    @Expose
    private int mSortOrder;

    @SerializedName("is_enabled")
    @Expose
    private boolean mIsEnabled;

    @SerializedName("image_url")
    @Expose
    private String mImageUrl;

    @SerializedName("tag")
    @Expose
    private String mTag;

    /**
     * Carries no Gson annotations, so it is not mapped from the JSON; it is only set through
     * setLanguage and carried through the Parcel.
     */
    private String mLanguage;

    /**
     * When Realm instantiates its proxy subclass, this hands the proxy its object context before
     * any accessor runs.
     */
    public AssetSection() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Sort order 0 places favourites ahead of sections with positive sort orders.
     */
    public static AssetSection favorites() {
        AssetSection section = new AssetSection();
        section.setTitle(TAG_FAVORITES);
        section.setTag(TAG_FAVORITES);
        section.setId(ID_FAVORITE);
        section.setAssetType("my_likes");
        section.setAssetTypeParsed("my_likes");
        section.setIsEnabled(true);
        section.setSortOrder(0);
        return section;
    }

    /**
     * Integer.MAX_VALUE sort order places downloads after every section with a smaller order.
     */
    public static AssetSection downloads() {
        AssetSection assetSection = new AssetSection();
        assetSection.setTitle(TAG_DOWNLOADS);
        assetSection.setTag(TAG_DOWNLOADS);
        assetSection.setId(ID_DOWNLOADS);
        assetSection.setAssetType("downloads");
        assetSection.setAssetTypeParsed("downloads");
        assetSection.setIsEnabled(true);
        assetSection.setSortOrder(Integer.MAX_VALUE);
        return assetSection;
    }

    public static AssetSection podcasts() {
        AssetSection assetSection = new AssetSection();
        assetSection.setTitle(TAG_PODCASTS);
        assetSection.setTag(TAG_PODCASTS);
        assetSection.setId(ID_PODCASTS);
        assetSection.setAssetType("feed");
        assetSection.setAssetTypeParsed("feed");
        assetSection.setIsEnabled(true);
        assetSection.setSortOrder(Integer.MAX_VALUE);
        return assetSection;
    }

    /**
     * Leaves the id (the primary key) null, the sort order 0 and isEnabled false, since only
     * title, tag and both type fields are set.
     */
    public static AssetSection createFrom(String assetType, String tag) {
        AssetSection section = new AssetSection();
        section.setTitle(tag);
        section.setTag(tag);
        section.setAssetType(assetType);
        section.setAssetTypeParsed(assetType);
        return section;
    }

    /**
     * Reads only the parsed type through getAssetTypeLowerCase, so a section with just mAssetType
     * set yields "" and returns false.
     */
    public boolean requiresThumbnails() {
        switch (getAssetTypeLowerCase().toLowerCase()) {
            case "my_likes":
            case "likes":
            case "downloads":
            case "all":
                return true;
            default:
                return false;
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: id, title, type, parsed type,
     * sort order, enabled byte, tag, language, image URL. Changing one side without the other
     * misreads every later field.
     */
    protected AssetSection(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$mId(in.readString());
        realmSet$mTitle(in.readString());
        realmSet$mAssetType(in.readString());
        realmSet$mAssetTypeParsed(in.readString());
        realmSet$mSortOrder(in.readInt());
        // The boolean travels as a byte, 1 for true and 0 for false, matching writeToParcel.
        realmSet$mIsEnabled(in.readByte() != 0);
        realmSet$mTag(in.readString());
        realmSet$mLanguage(in.readString());
        realmSet$mImageUrl(in.readString());
    }

    public static final Creator<AssetSection> CREATOR = new Creator<AssetSection>() {
        @Override
        public AssetSection createFromParcel(Parcel in) {
            return new AssetSection(in);
        }

        @Override
        public AssetSection[] newArray(int size) {
            return new AssetSection[size];
        }
    };

    public String getId() {
        return realmGet$mId();
    }

    public void setId(String id) {
        realmSet$mId(id);
    }

    /**
     * Never returns null; a missing title becomes "".
     */
    public String getTitle() {
        if(realmGet$mTitle() != null)
            return realmGet$mTitle();
        else
            return "";
    }

    public void setTitle(String title) {
        realmSet$mTitle(title);
    }

    /**
     * Prefers the parsed type, then the raw type, then "", so it never returns null.
     */
    public String getAssetTypeParsed() {
        if (realmGet$mAssetTypeParsed() != null)
            return realmGet$mAssetTypeParsed();
        if (realmGet$mAssetType() != null)
            return realmGet$mAssetType();
        return "";
    }

    public void setAssetTypeParsed(String mAssetTypeParsed) {
        realmSet$mAssetTypeParsed(mAssetTypeParsed);
    }

    public String getAssetType() {
        return realmGet$mAssetType();
    }

    /**
     * Unlike getAssetTypeParsed, it does not fall back to the raw type.
     */
    public String getAssetTypeLowerCase() {
        if (realmGet$mAssetTypeParsed() != null)
            return realmGet$mAssetTypeParsed().toLowerCase();
        return "";
    }
    public void setAssetType(String assetType) {
        realmSet$mAssetType(assetType);
    }

    public int getSortOrder() {
        return realmGet$mSortOrder();
    }

    public void setSortOrder(int sortOrder) {
        realmSet$mSortOrder(sortOrder);
    }

    public boolean isEnabled() {
        return realmGet$mIsEnabled();
    }

    public void setIsEnabled(boolean enabled) {
        realmSet$mIsEnabled(enabled);
    }

    public String getTag() {
        return realmGet$mTag();
    }

    public void setTag(String tag) {
        realmSet$mTag(tag);
    }

    public String getLanguage() {
        return realmGet$mLanguage();
    }

    public void setLanguage(String language) {
        realmSet$mLanguage(language);
    }

    public String getImageUrl() {
        return realmGet$mImageUrl();
    }

    public void setImageUrl(String imageUrl) {
        realmSet$mImageUrl(imageUrl);
    }

    @Override
    public String toString() {
        return "AssetSection{" +
                "title='" + realmGet$mTitle() + '\'' +
                ", id: " + realmGet$mId() +
                ", type: " + realmGet$mAssetType() + " " + realmGet$mAssetTypeParsed() +
                ", sortOrder=" + realmGet$mSortOrder() +
                ", isEnabled=" + realmGet$mIsEnabled() +
                ", imageUrl=" + realmGet$mImageUrl() +
                '}';
    }

    @Override
    public int compareTo(@NonNull AssetSection o) {
        // Integer.compare avoids the overflow a subtraction would hit: comparing 0 with
        // Integer.MAX_VALUE correctly gives a negative result.
        return Integer.compare(getSortOrder(), o.getSortOrder()); //ascending, from less to more
    }

    /**
     * Two sections are equal when their raw asset types match ignoring case, or both are null; id,
     * title and sort order are ignored.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof AssetSection &&
                (realmGet$mAssetType() == null
                        ? ((AssetSection) o).getAssetType() == null
                        : realmGet$mAssetType().equalsIgnoreCase(((AssetSection) o).getAssetType()));
    }

    @Override
    public int hashCode() {
        // Hashes the same field that equals compares.
        return Utils.ignoreCaseHash(realmGet$mAssetType());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must stay in step with the Parcel constructor above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$mId());
        dest.writeString(realmGet$mTitle());
        dest.writeString(realmGet$mAssetType());
        dest.writeString(realmGet$mAssetTypeParsed());
        dest.writeInt(realmGet$mSortOrder());
        dest.writeByte((byte) (realmGet$mIsEnabled() ? 1 : 0));
        dest.writeString(realmGet$mTag());
        dest.writeString(realmGet$mLanguage());
        dest.writeString(realmGet$mImageUrl());
    }

    /**
     * Plain field accessors required by the Realm proxy interface; the public getters and setters
     * all go through these.
     */
    @Override
    public String realmGet$mAssetType() {
        return mAssetType;
    }

    @Override
    public String realmGet$mAssetTypeParsed() {
        return mAssetTypeParsed;
    }

    @Override
    public String realmGet$mId() {
        return mId;
    }

    @Override
    public String realmGet$mImageUrl() {
        return mImageUrl;
    }

    @Override
    public boolean realmGet$mIsEnabled() {
        return mIsEnabled;
    }

    @Override
    public String realmGet$mLanguage() {
        return mLanguage;
    }

    @Override
    public int realmGet$mSortOrder() {
        return mSortOrder;
    }

    @Override
    public String realmGet$mTag() {
        return mTag;
    }

    @Override
    public String realmGet$mTitle() {
        return mTitle;
    }

    @Override
    public void realmSet$mAssetType(String mAssetType) {
        this.mAssetType = mAssetType;
    }

    @Override
    public void realmSet$mAssetTypeParsed(String mAssetTypeParsed) {
        this.mAssetTypeParsed = mAssetTypeParsed;
    }

    @Override
    public void realmSet$mId(String mId) {
        this.mId = mId;
    }

    @Override
    public void realmSet$mImageUrl(String mImageUrl) {
        this.mImageUrl = mImageUrl;
    }

    @Override
    public void realmSet$mIsEnabled(boolean mIsEnabled) {
        this.mIsEnabled = mIsEnabled;
    }

    @Override
    public void realmSet$mLanguage(String mLanguage) {
        this.mLanguage = mLanguage;
    }

    @Override
    public void realmSet$mSortOrder(int mSortOrder) {
        this.mSortOrder = mSortOrder;
    }

    @Override
    public void realmSet$mTag(String mTag) {
        this.mTag = mTag;
    }

    @Override
    public void realmSet$mTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    /**
     * Wrapper matching a JSON object whose "asset_sections" array is deserialised into this list.
     */
    public static class Container
    {
        @SerializedName("asset_sections")
        @Expose
        private List<AssetSection> mAssetSectionList;

        public List<AssetSection> getAssetSectionList() {
            return mAssetSectionList;
        }

        public void setAssetSectionList(List<AssetSection> assetSectionList) {
            this.mAssetSectionList = assetSectionList;
        }
    }

}
