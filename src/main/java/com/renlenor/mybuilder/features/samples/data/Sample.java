/*
 * Holds one sample item, both as Gson parses it from JSON and as Realm stores it. Scalar fields
 * are stored directly. The four @Ignore list fields (languages, tags, marketIds, letters) are not
 * stored, so the setRealm*(List) converters copy them into parallel RealmLists, wrapping each
 * string in a StringRealm. Apart from isRestrictedStates, the public accessors of stored fields go
 * through realmGet$/realmSet$ methods rather than the fields, because a managed Realm proxy
 * overrides those methods to read and write the database. Equality and hashing depend only on id
 * and key.
 */
package com.renlenor.mybuilder.features.samples.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlenor.mybuilder.data.local.Likeable;
import com.renlenor.mybuilder.data.local.StringRealm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_renlenor_mybuilder_features_samples_data_SampleRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Sample extends RealmObject implements Likeable,
        com_renlenor_mybuilder_features_samples_data_SampleRealmProxyInterface {

    @NotNull
    public static final String EXTRA = "sample_extra";

    @Nullable
    @SerializedName("message")
    @Expose
    private String message;
    @Nullable
    @SerializedName("detail_image_url")
    @Expose
    private String detailImageUrl;
    /**
     * Boxed Boolean, so a missing "is_shareable" value stays null rather than false.
     */
    @Nullable
    @SerializedName("is_shareable")
    @Expose
    private Boolean isShareable;
    /**
     * Realm primary key, so no two stored samples can share a value; getAssetKey, equals and
     * hashCode also read it.
     */
    @Nullable
    @SerializedName("key")
    @Expose
    @PrimaryKey
    private String key;
    @Nullable
    @SerializedName("type")
    @Expose
    private String type;
    @Nullable
    @SerializedName("title")
    @Expose
    private String title;
    @Nullable
    @SerializedName("languages")
    @Expose
    @Ignore
    private List<String> languages = null;
    @Nullable
    private RealmList<StringRealm> realmLanguages;
    @Nullable
    @SerializedName("description")
    @Expose
    private String description;
    @Nullable
    @SerializedName("id")
    @Expose
    private String id;
    @Nullable
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @Nullable
    @SerializedName("filename_url")
    @Expose
    private String filenameUrl;
    /**
     * Not stored, same as languages; setRealmTags(List) copies it into realmTags.
     */
    @Nullable
    @SerializedName("tags")
    @Expose
    @Ignore
    private List<String> tags;
    @Nullable
    private RealmList<StringRealm> realmTags;
    @Expose
    private int list_order;
    @Expose
    private String created;
    @Nullable
    @SerializedName("font_size")
    @Expose
    private String fontSize;
    @Nullable
    @SerializedName("disabled")
    @Expose
    private String disabled;
    @Nullable
    @SerializedName("weight")
    @Expose
    private String weight;
    /**
     * Filled from "domestic_price" even though the field is called price.
     */
    @Nullable
    @SerializedName("domestic_price")
    @Expose
    private String price;
    @Nullable
    @SerializedName("international_price")
    @Expose
    private String internationalPrice;
    /**
     * Not stored; setRealmMarketIds(List) copies it into realmMarketIds.
     */
    @Nullable
    @SerializedName("market_ids")
    @Expose
    @Ignore
    private List<String> marketIds = null;
    @Nullable
    private RealmList<StringRealm> realmMarketIds;
    @Nullable
    @SerializedName("domestic_shipping_type_id")
    @Expose
    private String domesticShippingTypeId;
    @Nullable
    @SerializedName("international_shipping_type_id")
    @Expose
    private String internationalShippingTypeId;
    @Nullable
    @SerializedName("preview_url")
    @Expose
    private String previewUrl;
    @Nullable
    @SerializedName("related_myship_asset_id")
    @Expose
    private String relatedMyshipAssetId;
    @Nullable
    @SerializedName("user_phone_script_id")
    @Expose
    private String userPhoneScriptId;
    private boolean isFavorited;

    /**
     * Not stored; setRealmLetters(List) copies the Letter objects into realmLetters without
     * wrapping them.
     */
    @Nullable
    @SerializedName("letters")
    @Expose
    @Ignore
    private List<Letter> letters;
    @Nullable
    private RealmList<Letter> realmLetters;
    @Nullable
    @Expose
    @SerializedName("drips")
    private AssociatedDrips drips;
    /**
     * Local download state. isDownloaded treats only the value 1 as downloaded.
     */
    private int downloaded;
    private String downloaded_path;
    /**
     * Primitive, so a missing value leaves it false.
     */
    @SerializedName("restricted_states")
    @Expose
    private boolean restrictedStates;
    @Expose
    @SerializedName("removed")
    private int removed;
    @Nullable
    @Expose
    @SerializedName("tag_date")
    private String tagDate;
    /**
     * Local tag time, written through the Likeable setTimeTagged.
     */
    private long timeTagged;


    /**
     * If this instance is a Realm proxy, it binds to its object context here; a plain new Sample()
     * skips the call.
     */
    public Sample() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public boolean isDownloaded() {
        // Only the exact value 1 gives true, so 0, 2 or -1 all read as not downloaded.
        return realmGet$downloaded() == 1;
    }

    public void setDownloaded(int downloaded) {
        realmSet$downloaded(downloaded);
    }

    public String getDownloadedPath() {
        return realmGet$downloaded_path();
    }

    public void setDownloadedPath(String path) {
        realmSet$downloaded_path(path);
    }

    /**
     * Always stores a new RealmList, so null input leaves an empty list, not null, and the strings
     * are wrapped in StringRealm in their order. A bare null argument does not compile, because
     * the RealmList<StringRealm> overload below fits as well.
     */
    public final void setRealmLanguages(@Nullable List<String> languages) {
        RealmList<StringRealm> newLanguages = new RealmList<>();
        if (languages != null) {
            for (String language : languages) {
                newLanguages.add(new StringRealm(language));
            }
        }
        realmSet$realmLanguages(newLanguages);
    }

    /**
     * RealmList<Letter> is itself a List<Letter>, so a RealmList argument or a bare null picks the
     * more specific overload below. That overload stores the list or null as given, without making
     * a fresh copy.
     */
    public final void setRealmLetters(@Nullable List<Letter> letters) {
        RealmList<Letter> newLetters = new RealmList<>();
        if (letters != null) {
            newLetters.addAll(letters);
        }
        realmSet$realmLetters(newLetters);
    }

    /**
     * Builds and stores a fresh list in the same way as setRealmLanguages; null input leaves an
     * empty list.
     */
    public final void setRealmMarketIds(@Nullable List<String> marketIds) {
        RealmList<StringRealm> newMarketIds = new RealmList<>();
        if (marketIds != null) {
            for (String marketId : marketIds) {
                newMarketIds.add(new StringRealm(marketId));
            }
        }
        realmSet$realmMarketIds(newMarketIds);
    }

    /**
     * Returns the stored tags joined by ", ", or an empty string when realmTags is null or empty.
     */
    @NotNull
    public String getRealmTagsString() {
        StringBuilder tagStringBuilder = new StringBuilder();
        if (realmGet$realmTags() != null && realmGet$realmTags().size() > 0) {
            // realmGet$realmTags returns a raw RealmList, so it needs this cast; each element is
            // appended through its toString().
            for (StringRealm tagRealm : (RealmList<StringRealm>) realmGet$realmTags()) {
                tagStringBuilder.append(tagRealm).append(", ");
            }
            // Cuts off the trailing ", " left by the loop: tags a and b build "a, b, " (length 6),
            // and substring(0, 4) gives "a, b".
            return tagStringBuilder.toString().substring(0, tagStringBuilder.length() - 2);
        } else {
            return "";
        }
    }

    /**
     * Stores a fresh list as the other converters do; null gives an empty list, and a bare null
     * argument is ambiguous with the RealmList overload.
     */
    public final void setRealmTags(@Nullable List<String> tags) {
        RealmList<StringRealm> newTags = new RealmList<>();
        if (tags != null) {
            for (String tag : tags) {
                newTags.add(new StringRealm(tag));
            }
        }
        realmSet$realmTags(newTags);
    }

    public int getListOrder() {
        return realmGet$list_order();
    }

    public void setListOrder(int list_order) {
        realmSet$list_order(list_order);
    }

    public String getCreated() {
        return realmGet$created();
    }

    public void setCreated(String created) {
        realmSet$created(created);
    }

    @Nullable
    public String getDetailImageUrl() {
        return realmGet$detailImageUrl();
    }

    @Nullable
    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(@Nullable String description) {
        realmSet$description(description);
    }

    @Nullable
    public String getId() {
        return realmGet$id();
    }

    public void setId(@Nullable String id) {
        realmSet$id(id);
    }

    @Nullable
    public String getKey() {
        return realmGet$key();
    }

    public void setKey(@Nullable String key) {
        realmSet$key(key);
    }

    @Nullable
    public String getType() {
        return realmGet$type();
    }

    public void setType(@Nullable String type) {
        realmSet$type(type);
    }

    @Nullable
    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(@Nullable String title) {
        realmSet$title(title);
    }

    public boolean isFavorited() {
        return realmGet$isFavorited();
    }

    public void setFavorited(boolean isFavorited) {
        realmSet$isFavorited(isFavorited);
    }

    @Nullable
    public String getMessage() {
        return realmGet$message();
    }

    public void setMessage(@Nullable String message) {
        realmSet$message(message);
    }

    /**
     * Returns the list that is not stored, which holds only what was set on this instance; use
     * getRealmLetters for the stored letters.
     */
    @Nullable
    public List<Letter> getLetters() {
        return letters;
    }

    public void setLetters(@Nullable List<Letter> letters) {
        this.letters = letters;
    }

    @Nullable
    public RealmList<Letter> getRealmLetters() {
        return realmGet$realmLetters();
    }

    /**
     * Stores the given list itself, null included, instead of a copy.
     */
    public void setRealmLetters(@Nullable RealmList<Letter> realmLetters) {
        realmSet$realmLetters(realmLetters);
    }

    @Nullable
    public AssociatedDrips getDrips() {
        return realmGet$drips();
    }

    public void setDrips(@Nullable AssociatedDrips drips) {
        realmSet$drips(drips);
    }

    @Nullable
    public String getDisabled() {
        return realmGet$disabled();
    }

    public void setDisabled(@Nullable String disabled) {
        realmSet$disabled(disabled);
    }

    @Nullable
    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    public void setImageUrl(@Nullable String imageUrl) {
        realmSet$imageUrl(imageUrl);
    }

    @Nullable
    public String getRelatedMyshipAssetId() {
        return realmGet$relatedMyshipAssetId();
    }

    public void setRelatedMyshipAssetId(@Nullable String relatedMyshipAssetId) {
        realmSet$relatedMyshipAssetId(relatedMyshipAssetId);
    }

    @Nullable
    public String getWeight() {
        return realmGet$weight();
    }

    public void setWeight(@Nullable String weight) {
        realmSet$weight(weight);
    }

    @Nullable
    public String getPrice() {
        return realmGet$price();
    }

    public void setPrice(@Nullable String price) {
        realmSet$price(price);
    }

    @Nullable
    public String getDomesticShippingTypeId() {
        return realmGet$domesticShippingTypeId();
    }

    public void setDomesticShippingTypeId(@Nullable String domesticShippingTypeId) {
        realmSet$domesticShippingTypeId(domesticShippingTypeId);
    }

    @Nullable
    public String getInternationalShippingTypeId() {
        return realmGet$internationalShippingTypeId();
    }

    public void setInternationalShippingTypeId(@Nullable String internationalShippingTypeId) {
        realmSet$internationalShippingTypeId(internationalShippingTypeId);
    }

    @Nullable
    public String getFilenameUrl() {
        return realmGet$filenameUrl();
    }

    public void setFilenameUrl(@Nullable String filenameUrl) {
        realmSet$filenameUrl(filenameUrl);
    }

    @Nullable
    public String getUserPhoneScriptId() {
        return realmGet$userPhoneScriptId();
    }

    public void setUserPhoneScriptId(@Nullable String userPhoneScriptId) {
        realmSet$userPhoneScriptId(userPhoneScriptId);
    }

    @Nullable
    public String getFontSize() {
        return realmGet$fontSize();
    }

    public void setFontSize(@Nullable String fontSize) {
        realmSet$fontSize(fontSize);
    }

    /**
     * Not stored; on an instance loaded from Realm this is null unless set again.
     * getRealmMarketIds gives the stored ids.
     */
    @Nullable
    public List<String> getMarketIds() {
        return marketIds;
    }

    public void setMarketIds(@Nullable List<String> marketIds) {
        this.marketIds = marketIds;
    }

    @Nullable
    public RealmList<StringRealm> getRealmMarketIds() {
        return realmGet$realmMarketIds();
    }

    public void setRealmMarketIds(@Nullable RealmList<StringRealm> realmMarketIds) {
        realmSet$realmMarketIds(realmMarketIds);
    }

    @Nullable
    public String getPreviewUrl() {
        return realmGet$previewUrl();
    }

    public void setPreviewUrl(@Nullable String previewUrl) {
        realmSet$previewUrl(previewUrl);
    }

    /**
     * Not stored; getRealmLanguages gives the stored languages.
     */
    @Nullable
    public List<String> getLanguages() {
        return languages;
    }

    public void setLanguages(@Nullable List<String> languages) {
        this.languages = languages;
    }

    @Nullable
    public RealmList<StringRealm> getRealmLanguages() {
        return realmGet$realmLanguages();
    }

    public void setRealmLanguages(@Nullable RealmList<StringRealm> realmLanguages) {
        realmSet$realmLanguages(realmLanguages);
    }

    /**
     * Returns null when the JSON had no "is_shareable" value.
     */
    @Nullable
    public Boolean getShareable() {
        return realmGet$isShareable();
    }

    public void setShareable(@Nullable Boolean shareable) {
        realmSet$isShareable(shareable);
    }

    @Nullable
    /** Whether the sample ships only to some states (the server says where). */
    public boolean isRestrictedStates() {
        return restrictedStates;
    }

    public int getRemoved() {
        return realmGet$removed();
    }

    public void setRemoved(@Nullable int removed) {
        realmSet$removed(removed);
    }

    /**
     * Not stored; getRealmTags or getRealmTagsString give the stored tags.
     */
    @Nullable
    public List<String> getTags() {
        return tags;
    }

    public void setTags(@Nullable List<String> tags) {
        this.tags = tags;
    }

    @Nullable
    public RealmList<StringRealm> getRealmTags() {
        return realmGet$realmTags();
    }

    public void setRealmTags(@Nullable RealmList<StringRealm> realmTags) {
        realmSet$realmTags(realmTags);
    }

    /**
     * Likeable entry point; it writes the same tagDate field as setTagDate.
     */
    @Override
    public void setTaggedDate(String tagDate) {
        realmSet$tagDate(tagDate);
    }

    @Nullable
    public String getTagDate() {
        return realmGet$tagDate();
    }

    public void setTagDate(@Nullable String tagDate) {
        realmSet$tagDate(tagDate);
    }

    public long getTimeTagged() {
        return realmGet$timeTagged();
    }

    @Override
    public void setTimeTagged(long timeTagged) {
        realmSet$timeTagged(timeTagged);
    }

    /**
     * The Likeable asset key is the primary key, so it is null whenever key is null.
     */
    @Nullable
    @Override
    public String getAssetKey() {
        return realmGet$key();
    }

    /**
     * Liked and favorited are the same stored flag.
     */
    @Override
    public boolean isLiked() {
        return realmGet$isFavorited();
    }

    @Override
    public void setLiked(boolean liked) {
        realmSet$isFavorited(liked);
    }

    /**
     * Two samples are equal when their classes match exactly and both id and key match, with null
     * matching only null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means an instance of any subclass never equals a plain Sample,
        // even with the same id and key.
        if (o == null || getClass() != o.getClass()) return false;

        Sample sample = (Sample) o;

        // Null-safe: two null ids pass on to the key check, while an id present on only one side
        // returns false.
        if (realmGet$id() != null ? !realmGet$id().equals(sample.realmGet$id()) : sample.realmGet$id() != null)
            return false;
        return realmGet$key() != null ? realmGet$key().equals(sample.realmGet$key()) : sample.realmGet$key() == null;
    }

    @Override
    public int hashCode() {
        // Same fields as equals, so equal samples hash alike. With id null and key "k", the result
        // is 31 * 0 + "k".hashCode().
        int result = realmGet$id() != null ? realmGet$id().hashCode() : 0;
        result = 31 * result + (realmGet$key() != null ? realmGet$key().hashCode() : 0);
        return result;
    }

    /**
     * Plain accessors for Realm's proxy interface. On an unmanaged instance they just read the
     * fields, while a managed proxy overrides them to reach the database.
     */
    @Override
    public String realmGet$created() {
        return created;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$detailImageUrl() {
        return detailImageUrl;
    }

    @Override
    public String realmGet$disabled() {
        return disabled;
    }

    @Override
    public String realmGet$domesticShippingTypeId() {
        return domesticShippingTypeId;
    }

    @Override
    public int realmGet$downloaded() {
        return downloaded;
    }

    @Override
    public String realmGet$downloaded_path() {
        return downloaded_path;
    }

    @Override
    public AssociatedDrips realmGet$drips() {
        return drips;
    }

    @Override
    public String realmGet$filenameUrl() {
        return filenameUrl;
    }

    @Override
    public String realmGet$fontSize() {
        return fontSize;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public String realmGet$internationalPrice() {
        return internationalPrice;
    }

    @Override
    public String realmGet$internationalShippingTypeId() {
        return internationalShippingTypeId;
    }

    @Override
    public boolean realmGet$isFavorited() {
        return isFavorited;
    }

    @Override
    public Boolean realmGet$isShareable() {
        return isShareable;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public int realmGet$list_order() {
        return list_order;
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public String realmGet$previewUrl() {
        return previewUrl;
    }

    @Override
    public String realmGet$price() {
        return price;
    }

    /**
     * Returns a raw RealmList, so callers cast it to the element type, as getRealmTagsString does.
     */
    @Override
    public RealmList realmGet$realmLanguages() {
        return realmLanguages;
    }

    @Override
    public RealmList realmGet$realmLetters() {
        return realmLetters;
    }

    @Override
    public RealmList realmGet$realmMarketIds() {
        return realmMarketIds;
    }

    @Override
    public RealmList realmGet$realmTags() {
        return realmTags;
    }

    @Override
    public String realmGet$relatedMyshipAssetId() {
        return relatedMyshipAssetId;
    }

    @Override
    public int realmGet$removed() {
        return removed;
    }

    @Override
    public String realmGet$tagDate() {
        return tagDate;
    }

    @Override
    public long realmGet$timeTagged() {
        return timeTagged;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$userPhoneScriptId() {
        return userPhoneScriptId;
    }

    @Override
    public String realmGet$weight() {
        return weight;
    }

    /**
     * The setters do no checks, so null strings, null lists and any int go straight into the
     * fields.
     */
    @Override
    public void realmSet$created(String created) {
        this.created = created;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$detailImageUrl(String detailImageUrl) {
        this.detailImageUrl = detailImageUrl;
    }

    @Override
    public void realmSet$disabled(String disabled) {
        this.disabled = disabled;
    }

    @Override
    public void realmSet$domesticShippingTypeId(String domesticShippingTypeId) {
        this.domesticShippingTypeId = domesticShippingTypeId;
    }

    /**
     * Accepts any int; only 1 later counts as downloaded.
     */
    @Override
    public void realmSet$downloaded(int downloaded) {
        this.downloaded = downloaded;
    }

    @Override
    public void realmSet$downloaded_path(String downloaded_path) {
        this.downloaded_path = downloaded_path;
    }

    @Override
    public void realmSet$drips(AssociatedDrips drips) {
        this.drips = drips;
    }

    @Override
    public void realmSet$filenameUrl(String filenameUrl) {
        this.filenameUrl = filenameUrl;
    }

    @Override
    public void realmSet$fontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void realmSet$internationalPrice(String internationalPrice) {
        this.internationalPrice = internationalPrice;
    }

    @Override
    public void realmSet$internationalShippingTypeId(String internationalShippingTypeId) {
        this.internationalShippingTypeId = internationalShippingTypeId;
    }

    @Override
    public void realmSet$isFavorited(boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    @Override
    public void realmSet$isShareable(Boolean isShareable) {
        this.isShareable = isShareable;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$list_order(int list_order) {
        this.list_order = list_order;
    }

    @Override
    public void realmSet$message(String message) {
        this.message = message;
    }

    @Override
    public void realmSet$previewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    @Override
    public void realmSet$price(String price) {
        this.price = price;
    }

    /**
     * Stores the given list as it is; the setRealmLanguages(List) converter is what supplies a
     * fresh, non-null list.
     */
    @Override
    public void realmSet$realmLanguages(RealmList realmLanguages) {
        this.realmLanguages = realmLanguages;
    }

    @Override
    public void realmSet$realmLetters(RealmList realmLetters) {
        this.realmLetters = realmLetters;
    }

    @Override
    public void realmSet$realmMarketIds(RealmList realmMarketIds) {
        this.realmMarketIds = realmMarketIds;
    }

    @Override
    public void realmSet$realmTags(RealmList realmTags) {
        this.realmTags = realmTags;
    }

    @Override
    public void realmSet$relatedMyshipAssetId(String relatedMyshipAssetId) {
        this.relatedMyshipAssetId = relatedMyshipAssetId;
    }

    @Override
    public void realmSet$removed(int removed) {
        this.removed = removed;
    }

    @Override
    public void realmSet$tagDate(String tagDate) {
        this.tagDate = tagDate;
    }

    @Override
    public void realmSet$timeTagged(long timeTagged) {
        this.timeTagged = timeTagged;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$userPhoneScriptId(String userPhoneScriptId) {
        this.userPhoneScriptId = userPhoneScriptId;
    }

    @Override
    public void realmSet$weight(String weight) {
        this.weight = weight;
    }
}
