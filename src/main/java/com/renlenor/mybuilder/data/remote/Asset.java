/*
 * Holds one content item as a Realm-persisted object that Gson fills from its @Expose fields and
 * that can pass between Android components as a Parcelable. It can be built empty, from a parsed
 * RSS item, from a Parcel, or from a video being created on the device. Every constructor first
 * gives the three plain string lists and their three Realm mirrors empty instances. Getters and
 * setters go through the realmGet$/realmSet$ accessors of the Realm proxy interface, and the type
 * string decides which URL getAssetUrl returns, which types isSupported accepts and which count as
 * downloadable. The plain lists and their StringRealm mirrors are kept apart: only the setRealm*
 * methods convert strings into persisted entries, and nothing here copies one side into the other
 * on its own.
 */
package com.renlenor.mybuilder.data.remote;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlenor.mybuilder.data.local.Likeable;
import com.renlenor.mybuilder.data.local.StringRealm;
import com.renlenor.mybuilder.enums.AssetTypes;
import com.renlenor.mybuilder.utils.network.CachedUrlFactory;
import com.renlenor.mybuilder.utils.network.RSSItem;

import io.realm.RealmList;
import com.renlenor.mybuilder.features.add_video.models.CreateVideoInfo;
import com.renlenor.mybuilder.features.add_video.models.CreateVideoManager;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_renlenor_mybuilder_data_remote_AssetRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * Besides the realm-prefixed accessors, the overriding methods getAssetKey, isLiked, setLiked,
 * setTaggedDate and setTimeTagged delegate to the fields below.
 */
@SuppressWarnings("ALL")
public class Asset extends RealmObject implements Parcelable, Likeable,
        com_renlenor_mybuilder_data_remote_AssetRealmProxyInterface {

    /**
     * Pattern getTagDate uses to parse tag_date, applied with Locale.US so that parsing does not
     * depend on the device language.
     */
    public static final String ASSET_TAG_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Values compared with the type field: getAssetUrl, isDownloadable and isSupported branch on
     * them, and the RSS and video constructors assign TYPE_PODCAST and TYPE_VIDEO.
     */
    public static final String TYPE_DRIP = "drip";
    public static final String TYPE_EMAIL_SCRIPT = "user_email_script";
    public static final String TYPE_SAMPLE = "myship_asset";
    public static final String TYPE_SURVEY = "survey";
    public static final String TYPE_AUDIO = "audio";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_TRAINING_VIDEO = "training_video";
    public static final String TYPE_NEWSLETTER = "newsletter";
    public static final String TYPE_PDF = "pdf";
    public static final String TYPE_TRAINING_PDF = "training_pdf";
    public static final String TYPE_TEMPLATE = "template";
    public static final String TYPE_LINK = "link";
    public static final String TYPE_PRESENTATION = "presentation";
    /**
     * The podcast type string is "feed", while the RSS constructor builds keys from
     * TYPE_PODCAST_KEY, so a podcast asset has type "feed" but a key starting with "podcast_".
     */
    public static final String TYPE_PODCAST = "feed";
    public static final String TYPE_TRAINING = "training";
    public static final String TYPE_PANEL = "panel";
    /**
     * ALL, DOWNLOADS and the two like tags are not stored as asset types here, yet isSupported
     * accepts them.
     */
    public static final String ALL = "all";
    public static final String DOWNLOADS = "downloads";
    public static final String TYPE_SOC_DRIP = "social_drip_item";
    public static final String TAG_LIKES = "likes";
    public static final String TAG_MY_LIKES = "my_likes";

    public static final String LINK_IMAGE = "image";
    public static final String LINK_EXTERNAL = "external";

    public static final String UNPLAYED = "[Unplayed]";
    public static final String PLAYED = "[Played]";
    public static final String UNPLAYED_WO = "Unplayed";
    public static final String PLAYED_WO = "Played";
    /**
     * isFavorited matches this case-insensitively as a substring of each tag.
     */
    public static final String FAVORITES = "Favorites";
    public static final String TYPE_EMPTY = "";

    @Expose
    @Ignore
    private List<String> market_ids;
    @Expose
    @Ignore
    private List<String> tags;
    @Expose
    @Ignore
    private List<String> languages;

    /**
     * Persisted counterparts of the plain lists, one StringRealm per string; the setRealm* methods
     * replace them wholesale instead of appending.
     */
    private RealmList<StringRealm> realmMarketIds;
    private RealmList<StringRealm> realmTags;
    private RealmList<StringRealm> realmLanguages;


    @Expose
    @SerializedName("view_url")
    private String view_url;
    @Expose
    private String id;
    @Expose
    private boolean is_shareable;
    @Expose
    private String type;
    @Expose
    private String display_type;
    @Expose
    @Index
    private String description;
    /**
     * Realm primary key, so each key value maps to one stored row; RSS items get "podcast_" plus
     * their trimmed id, and locally created videos get "nfusz_" plus the manager id.
     */
    @Expose
    @Index
    @PrimaryKey
    private String key;
    @Expose
    private String thank_you_file;
    @Expose
    private String intro;
    @Expose
    private String image;
    @Expose
    private String landingpage_id;
    @Expose
    private String length;
    @Expose
    private String slug;
    /**
     * audio_url, video_url, pdf_url, image_url and preview_url are the candidates getAssetUrl
     * chooses from according to type.
     */
    @Expose
    private String audio_url;
    @Expose
    private String preview_url;
    @Expose
    private String video_url;
    @Expose
    private String video_id;
    @Expose
    private String created;
    @Expose
    private String language;
    @Expose
    private String pdf_url;
    @Expose
    private String image_url;
    @Expose
    private String title;
    @Expose
    private String streaming_url;
    @Expose
    @SerializedName("link_type")
    private String link_type;
    @Expose
    private int removed;
    @Expose
    private String publishDate;

    private String path;
    @Expose
    private String nfusz_id;
    public static final String IMAGE_PATH = "image_path";

    @Expose
    private String author;
    @Expose
    private int list_order;
    private int downloaded;
    private String downloaded_path;
    private boolean isPlayed;
    private boolean isFavorited;

    /**
     * Text in ASSET_TAG_DATE_PATTERN form, kept unparsed until getTagDate is called.
     */
    @Expose
    private String tag_date;

    /**
     * Stored as a number through setTimeTagged, separate from the tag_date text.
     */
    private long timeTagged;

    public static final String IS_GIF = "is_gif";
    public static final String ASSET_ID = "asset_id";
    public static final String ASSET_TITLE = "ASSET_TITLE";
    public static final String ASSET_EXTRA = "asset";

    /**
     * No-argument constructor, the form Realm and Gson instantiate; it leaves every list field
     * non-null on a freshly built object.
     */
    public Asset() {
        // For a Realm proxy instance the object context is injected first, so the realmSet$ calls
        // below reach an initialised proxy.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        market_ids = new ArrayList<>();
        realmSet$realmMarketIds(new RealmList<StringRealm>());
        tags = new ArrayList<>();
        realmSet$realmTags(new RealmList<StringRealm>());
        languages = new ArrayList<>();
        realmSet$realmLanguages(new RealmList<StringRealm>());
    }

    /**
     * Builds a podcast episode from a parsed RSS item; type becomes TYPE_PODCAST, removed is
     * zeroed and the played flag is copied from the item.
     */
    public Asset(RSSItem item) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        market_ids = new ArrayList<>();
        realmSet$realmMarketIds(new RealmList<StringRealm>());
        tags = new ArrayList<>();
        realmSet$realmTags(new RealmList<StringRealm>());
        languages = new ArrayList<>();
        realmSet$realmLanguages(new RealmList<StringRealm>());
        id = item.getId();
        // keep only what follows the last "?" and the two characters after it
        if (id.lastIndexOf("?") != -1)
            if (id.length() > id.lastIndexOf("?") + 3)
                id = id.substring(id.lastIndexOf("?") + 3, id.length());

        // With the id from the example above the key becomes "podcast_42".
        key = TYPE_PODCAST_KEY + "_" + id;
        title = item.getTitle();
        description = item.getDescription();
        image_url = item.getImageUrl();
        preview_url = item.getLink();
        publishDate = item.getPubdate();
        author = item.getAuthor();
        type = TYPE_PODCAST;
        removed = 0;
        audio_url = item.getEnclosureUrl();
        isPlayed = item.getIsPlayed();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other makes every later field read from the wrong position.
     */
    protected Asset(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        market_ids = new ArrayList<>();
        realmSet$realmMarketIds(new RealmList<StringRealm>());
        tags = new ArrayList<>();
        realmSet$realmTags(new RealmList<StringRealm>());
        languages = new ArrayList<>();
        realmSet$realmLanguages(new RealmList<StringRealm>());
        id = in.readString();
        language = in.readString();
        title = in.readString();
        description = in.readString();
        slug = in.readString();
        pdf_url = in.readString();
        removed = in.readInt();
        // createStringArrayList replaces the empty list set above, and it yields null when
        // writeStringList was given null.
        market_ids = in.createStringArrayList();
        // The typed StringRealm entries are appended to the fresh RealmList created above rather
        // than replacing it.
        realmGet$realmMarketIds().addAll(in.createTypedArrayList(StringRealm.CREATOR));
        image_url = in.readString();
        preview_url = in.readString();
        list_order = in.readInt();
        created = in.readString();
        // Tags and languages follow the market pattern: plain strings first, then StringRealm
        // entries appended to the fresh mirror.
        tags = in.createStringArrayList();
        realmGet$realmTags().addAll(in.createTypedArrayList(StringRealm.CREATOR));
        languages = in.createStringArrayList();
        realmGet$realmLanguages().addAll(in.createTypedArrayList(StringRealm.CREATOR));
        video_id = in.readString();
        image = in.readString();
        intro = in.readString();
        thank_you_file = in.readString();
        landingpage_id = in.readString();
        length = in.readString();
        video_url = in.readString();
        streaming_url = in.readString();
        audio_url = in.readString();
        publishDate = in.readString();
        author = in.readString();
        // Booleans travel as single bytes, with any nonzero byte read as true.
        is_shareable = in.readByte() != 0;
        type = in.readString();
        key = in.readString();
        display_type = in.readString();
        downloaded = in.readInt();
        downloaded_path = in.readString();
        isPlayed = in.readByte() != 0;
        isFavorited = in.readByte() != 0;
        path = in.readString();
        nfusz_id = in.readString();
    }

    /** A video the user is adding: shown from the device until its upload is done. */
    public Asset(CreateVideoManager manager, CreateVideoInfo info) {
        // this() runs first so that market_ids and tags exist before the addAll calls below.
        this();
        // id and key share the "nfusz_" prefix that isLocalNfusz checks, while nfusz_id keeps the
        // raw manager id.
        id = "nfusz_" + manager.getId();
        key = id;
        nfusz_id = manager.getId();
        type = TYPE_VIDEO;
        video_url = manager.getVideoPath();
        // Without info only id, key, nfusz_id, type and video_url are set; markets and tags go to
        // the plain lists only, not to the Realm mirrors.
        if (info != null) {
            title = info.getTitle();
            description = info.getDescription();
            language = info.getLanguage();
            length = info.getLength();
            market_ids.addAll(info.getMarkets());
            tags.addAll(info.getTags());
        }
    }

    public String getNfuszId() {
        return realmGet$nfusz_id();
    }

    /**
     * True for assets made by the CreateVideoManager constructor, whose keys start with "nfusz_";
     * a null key gives false.
     */
    public boolean isLocalNfusz() {
        return realmGet$key() != null && realmGet$key().startsWith("nfusz_");
    }

    /**
     * Picks the URL field that matches the type: video types give video_url, links image_url, PDF
     * types pdf_url, audio and podcast audio_url, and any other type, including an empty one,
     * preview_url.
     */
    public String getAssetUrl() {
        String url;
        // A switch on a null String throws NullPointerException, so a null type is replaced by ""
        // and stored, which means this getter changes the object.
        if (realmGet$type() == null) {
            realmSet$type("");
        }
        switch (realmGet$type()) {
            case TYPE_VIDEO:
                url = realmGet$video_url();
                break;
            case TYPE_TRAINING_VIDEO:
                url = realmGet$video_url();
                break;
            case Asset.TYPE_LINK:
                url = realmGet$image_url();
                break;
            case Asset.TYPE_PDF:
                url = realmGet$pdf_url();
                break;
            case Asset.TYPE_TRAINING_PDF:
                url = realmGet$pdf_url();
                break;
            case Asset.TYPE_AUDIO:
            case Asset.TYPE_PODCAST:
                url = realmGet$audio_url();
                break;
            default:
                url = realmGet$preview_url();
        }
        return url;
    }

    /**
     * Derives the width from the pixel height and the factor AssetTypes.RATIOS holds for this
     * type, so the type needs an entry in that map before this is called.
     */
    @SuppressWarnings("ConstantConditions")
    public int getWidth(Context context) {
        int height = getHeight(context);
        float factor = AssetTypes.RATIOS.get(realmGet$type()).floatValue();
        return CachedUrlFactory.getRatioWidthFromHeight(factor, height);
    }

    /**
     * Converts ASSET_HEIGHT, 100 dp, to pixels for the screen density; at density 2.0 this gives
     * 200, and the int cast truncates any fraction.
     */
    public int getHeight(Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ASSET_HEIGHT,
                context.getResources().getDisplayMetrics());
    }

    /**
     * getType maps a null type to "", so each comparison runs on a string, and case is ignored, so
     * "PDF" counts like "pdf"; panels, newsletters, templates and other unlisted types give false.
     */
    public boolean isDownloadable() {
        return getType().equalsIgnoreCase(TYPE_PDF)
                || getType().equalsIgnoreCase(Asset.TYPE_LINK)
                || getType().equalsIgnoreCase(Asset.TYPE_VIDEO)
                || getType().equalsIgnoreCase(Asset.TYPE_PODCAST)
                || getType().equalsIgnoreCase(Asset.TYPE_AUDIO)
                || getType().equalsIgnoreCase(Asset.TYPE_TRAINING_PDF)
                || getType().equalsIgnoreCase(Asset.TYPE_TRAINING_VIDEO);
    }

    public RealmList<StringRealm> getRealmMarketIds() {
        return realmGet$realmMarketIds();
    }

    public RealmList<StringRealm> getRealmTags() {
        return realmGet$realmTags();
    }

    /**
     * Joins the stored tags with ", " and trims the final separator: tags a and b build "a, b, "
     * and return "a, b". Each entry is appended through its toString, and a null or empty list
     * gives "".
     */
    public String getRealmTagsString(){
        StringBuilder s = new StringBuilder();
        if(realmGet$realmTags() != null && realmGet$realmTags().size() > 0) {
            for (StringRealm tag : (RealmList<StringRealm>) realmGet$realmTags()) {
                s.append(tag);
                s.append(", ");
            }
            return s.toString().substring(0, s.length() - 2);
        }
        return "";
    }

    /**
     * Stores a new RealmList holding one StringRealm per string in the same order; a null argument
     * stores an empty list, not null.
     */
    public void setRealmMarketIds(List<String> market_ids) {
        RealmList<StringRealm> realmMarketIds = new RealmList<>();
        if(market_ids != null) {
            for (String marketId : market_ids) {
                realmMarketIds.add(new StringRealm(marketId));
            }
        }
        realmSet$realmMarketIds(realmMarketIds);
    }

    /**
     * Same conversion as setRealmMarketIds, applied to the persisted tag list.
     */
    public void setRealmTags(List<String> tags) {
        RealmList<StringRealm> realmTags = new RealmList<>();
        if(tags != null) {
            for (String tag : tags) {
                realmTags.add(new StringRealm(tag));
            }
        }
        realmSet$realmTags(realmTags);
    }

    public String getCreated() {
        return realmGet$created();
    }

    public void setCreated(String created) {
        realmSet$created(created);
    }

    /**
     * The getters for link_type, view_url, image_url, type and key report null as "", while the
     * other string getters pass null through.
     */
    public String getLinkType() {
        return realmGet$link_type() != null ? realmGet$link_type() : "";
    }

    public void setLinkType(String linkType) {
        realmSet$link_type(linkType);
    }

    public String getViewUrl() {
        return realmGet$view_url() != null ? realmGet$view_url() : "";
    }

    public void setViewUrl(String view_url) {
        realmSet$view_url(view_url);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getLanguage() {
        return realmGet$language();
    }

    public void setLanguage(String language) {
        realmSet$language(language);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getSlug() {
        return realmGet$slug();
    }

    public void setSlug(String slug) {
        realmSet$slug(slug);
    }

    public String getPdf_url() {
        return realmGet$pdf_url();
    }

    public void setPdf_url(String pdf_url) {
        realmSet$pdf_url(pdf_url);
    }

    public int getRemoved() {
        return realmGet$removed();
    }

    public void setRemoved(int removed) {
        realmSet$removed(removed);
    }

    /**
     * Returns the list reference itself, so a caller's changes to it show up in this asset.
     */
    public List<String> getMarketIds() {
        return market_ids;
    }

    /**
     * Stores the reference as given; the Realm market list is left untouched.
     */
    public void setMarket_ids(ArrayList<String> market_ids) {
        this.market_ids = market_ids;
    }

    public String getImageUrl() {
        return realmGet$image_url() != null ? realmGet$image_url() : "";
    }

    public String getPath() {
        return realmGet$path();
    }

    public void setPath(String path) {
        realmSet$path(path);
    }

    public void setImage_url(String image_url) {
        realmSet$image_url(image_url);
    }

    public String getPreviewUrl() {
        return realmGet$preview_url();
    }

    public void setPreview_url(String preview_url) {
        realmSet$preview_url(preview_url);
    }

    public int getList_order() {
        return realmGet$list_order();
    }

    public void setList_order(int list_order) {
        realmSet$list_order(list_order);
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * The two setTags overloads reach different fields: a List<String> replaces only the plain
     * tags list, while a RealmList<StringRealm> replaces only the persisted mirror.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTags(RealmList<StringRealm> tags) {
        realmSet$realmTags(tags);
    }

    public String getVideo_id() {
        return realmGet$video_id();
    }

    public void setVideo_id(String video_id) {
        realmSet$video_id(video_id);
    }

    public String getImage() {
        return realmGet$image();
    }

    public void setImage(String image) {
        realmSet$image(image);
    }

    public String getIntro() {
        return realmGet$intro();
    }

    public void setIntro(String intro) {
        realmSet$intro(intro);
    }

    public String getThank_you_file() {
        return realmGet$thank_you_file();
    }

    public void setThank_you_file(String thank_you_file) {
        realmSet$thank_you_file(thank_you_file);
    }

    public String getLandingpage_id() {
        return realmGet$landingpage_id();
    }

    public void setLandingpage_id(String landingpage_id) {
        realmSet$landingpage_id(landingpage_id);
    }

    public String getLength() {
        return realmGet$length();
    }

    public void setLength(String length) {
        realmSet$length(length);
    }

    public String getVideoUrl() {
        return realmGet$video_url();
    }

    public void setVideo_url(String video_url) {
        realmSet$video_url(video_url);
    }

    public String getType() {
        return realmGet$type() != null ? realmGet$type() : "";
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    /**
     * Drops the part after the last underscore: "training_video_12" becomes "training_video" and
     * "video_3" becomes "video". A null, empty or underscore-free argument leaves the stored type
     * as it was instead of setting it.
     */
    public void setTypeAndParse(String type) {
        if (!TextUtils.isEmpty(type) && type.contains("_")) {
            int lastUnderscorePosition = type.lastIndexOf("_");
            if (lastUnderscorePosition != -1)
                type = type.substring(0, lastUnderscorePosition);

            setType(type);
        }
    }

    /**
     * Height in dp that getHeight converts and getWidth builds on.
     */
    public static final int ASSET_HEIGHT = 100;

    /**
     * Underscore-free spellings that isSupported accepts alongside TYPE_TRAINING_PDF and
     * TYPE_TRAINING_VIDEO.
     */
    public static final String TYPE_TRAININGPDF = "trainingpdf";
    public static final String TYPE_TRAININGVIDEO = "trainingvideo";

    public static final String GIF = ".gif";

    public String getKey() {
        return realmGet$key() != null ? realmGet$key() : "";
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public String getAudio_url() {
        return realmGet$audio_url();
    }

    public void setAudio_url(String audio_url) {
        realmSet$audio_url(audio_url);
    }

    public String getAuthor() {
        return realmGet$author();
    }

    public void setAuthor(String author) {
        realmSet$author(author);
    }

    public String getPublishDate() {
        return realmGet$publishDate();
    }

    public void setPublishDate(String publishDate) {
        realmSet$publishDate(publishDate);
    }

    public int getDownloaded() {
        return realmGet$downloaded();
    }

    /**
     * Any value other than 1, including 0 and negative numbers, counts as not downloaded.
     */
    public boolean isDownloaded() {
        return realmGet$downloaded() == 1;
    }

    public void setDownloaded(int downloaded) {
        realmSet$downloaded(downloaded);
    }

    public String getDownloadedPath() {
        return realmGet$downloaded_path();
    }

    public void setDownloadedPath(String downloaded_path) {
        realmSet$downloaded_path(downloaded_path);
    }

    public boolean getIsShareable() {
        return realmGet$is_shareable();
    }

    public String getStreamingUrl() {
        return realmGet$streaming_url();
    }

    /**
     * Prints at most the first 15 characters of the description; a null description prints as
     * "null".
     */
    @Override
    public String toString() {
        return "Asset id: " + realmGet$id() +
                ", language: " + realmGet$language() +
                ", title: " + realmGet$title() +
                ", description: " + (realmGet$description() != null && realmGet$description().length() > 15 ? realmGet$description().substring(0, 15) : realmGet$description()) +
                ", type: " + realmGet$type() +
                ", key: " + realmGet$key() +
                ", is shareable: " + realmGet$is_shareable() +
                ", isPlayed: " + realmGet$isPlayed() +
                ", sort: " + realmGet$list_order() +
                ", isFav: " + realmGet$isFavorited() +
                ", removed: " + realmGet$removed() +
                ", downloaded: " + realmGet$downloaded();
    }

    /**
     * Underscore-free spelling that isSupported accepts alongside TYPE_SOC_DRIP.
     */
    public static final String TYPESOCDRIP = "socialdripitem";

    public static final String TYPE_PODCAST_KEY = "podcast";

    /**
     * Null returns false before the switch, which would otherwise throw. Matching is exact and
     * case-sensitive, unlike isDownloadable; TYPE_SAMPLE, TYPE_EMAIL_SCRIPT, TYPE_TRAINING and
     * TYPE_EMPTY are among the strings that give false.
     */
    public static boolean isSupported(String type) {
        if(type == null)
            return false;
        switch (type) {
            case Asset.ALL:
            case Asset.TYPE_AUDIO:
            case Asset.TYPE_DRIP:
            case Asset.TYPE_LINK:
            case Asset.TYPE_PANEL:
            case Asset.TYPE_NEWSLETTER:
            case Asset.TYPE_PDF:
            case Asset.TYPE_TRAINING_PDF:
            case TYPE_TRAININGPDF:
            case Asset.DOWNLOADS:
            case Asset.TYPE_TEMPLATE:
            case Asset.TYPE_PODCAST:
            case Asset.TYPE_PRESENTATION:
            case Asset.TAG_MY_LIKES:
            case Asset.TAG_LIKES:
            case Asset.TYPE_SOC_DRIP:
            case Asset.TYPESOCDRIP:
            case Asset.TYPE_SURVEY:
            case Asset.TYPE_VIDEO:
            case Asset.TYPE_TRAINING_VIDEO:
            case TYPE_TRAININGVIDEO:
                return true;
            default:
                return false;
        }
    }

    /**
     * Reports the stored isFavorited flag written by setLiked and setFavorited.
     */
    @Override
    public boolean isLiked() {
        return realmGet$isFavorited();
    }

    public void setFavorited(boolean isFavorited) {
        realmSet$isFavorited(isFavorited);
    }

    public List<String> getLanguages() {
        return languages;
    }

    public void setLanguages(List<String> languages) {
        this.languages = languages;
    }

    public RealmList<StringRealm> getRealmLanguages() {
        return realmGet$realmLanguages();
    }

    public void setRealmLanguages(List<String> languages) {
        RealmList<StringRealm> realmLanguages = new RealmList<>();
        if(languages != null) {
            for (String lang : languages) {
                realmLanguages.add(new StringRealm(lang));
            }
        }
        realmSet$realmLanguages(realmLanguages);
    }

    /**
     * Computed from the plain tags list, not from the stored flag: true when any tag contains
     * "favorites" in any letter case, such as "My Favorites", and false for a null list, so its
     * result can differ from isLiked.
     */
    public boolean isFavorited() {
        boolean favorite = false;
        if (tags != null) {
            for (String tag : tags)
                if (tag.toLowerCase().contains(FAVORITES.toLowerCase())) {
                    favorite = true;
                    break;
                }
        }
        return favorite;
    }

    /**
     * Reads the stored played flag, which the RSS constructor copies from the item.
     */
    public boolean isPLayed() {
        return realmGet$isPlayed();
    }

    public void setPlayed(boolean isPlayed) {
        realmSet$isPlayed(isPlayed);
    }

    public long getTimeTagged() {
        return realmGet$timeTagged();
    }

    @Override
    public void setTimeTagged(long timeTagged) {
        realmSet$timeTagged(timeTagged);
    }

    /**
     * Parses tag_date with ASSET_TAG_DATE_PATTERN in the default time zone and returns epoch
     * milliseconds. A null tag_date raises NullPointerException inside parse and malformed text
     * raises ParseException; both fall back to the current time, so such an asset returns a
     * different value on each call.
     */
    public long getTagDate() {
        Date d;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(ASSET_TAG_DATE_PATTERN, Locale.US);
            d = formatter.parse(realmGet$tag_date());
        } catch (NullPointerException | ParseException e) {
            d = new Date();
        }
        return d.getTime();
    }

    public void setTagDate(String tag_date) {
        realmSet$tag_date(tag_date);
    }

    /**
     * Delegates to getKey, which maps a null key to "".
     */
    @NotNull
    @Override
    public String getAssetKey() {
        return getKey();
    }

    @Override
    public void setLiked(boolean isFavorited) {
        setFavorited(isFavorited);
    }

    /**
     * Stores the raw string; it is parsed only when getTagDate runs.
     */
    @Override
    public void setTaggedDate(@Nullable String tagDate) {
        setTagDate(tagDate);
    }

    /**
     * No file descriptors are written, so this reports 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them. link_type, view_url, tag_date
     * and timeTagged are not written, so a copy rebuilt through CREATOR has them null or zero.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$id());
        dest.writeString(realmGet$language());
        dest.writeString(realmGet$title());
        dest.writeString(realmGet$description());
        dest.writeString(realmGet$slug());
        dest.writeString(realmGet$pdf_url());
        dest.writeInt(realmGet$removed());
        // Each list is written twice, plain strings first and then the typed StringRealm mirror,
        // matching the read order.
        dest.writeStringList(market_ids);
        dest.writeTypedList(realmGet$realmMarketIds());
        dest.writeString(realmGet$image_url());
        dest.writeString(realmGet$preview_url());
        dest.writeInt(realmGet$list_order());
        dest.writeString(realmGet$created());
        dest.writeStringList(tags);
        dest.writeTypedList(realmGet$realmTags());
        dest.writeStringList(languages);
        dest.writeTypedList(realmGet$realmLanguages());
        dest.writeString(realmGet$video_id());
        dest.writeString(realmGet$image());
        dest.writeString(realmGet$intro());
        dest.writeString(realmGet$thank_you_file());
        dest.writeString(realmGet$landingpage_id());
        dest.writeString(realmGet$length());
        dest.writeString(realmGet$video_url());
        dest.writeString(realmGet$streaming_url());
        dest.writeString(realmGet$audio_url());
        dest.writeString(realmGet$publishDate());
        dest.writeString(realmGet$author());
        dest.writeByte((byte) (realmGet$is_shareable() ? 1 : 0));
        dest.writeString(realmGet$type());
        dest.writeString(realmGet$key());
        dest.writeString(realmGet$display_type());
        dest.writeInt(realmGet$downloaded());
        dest.writeString(realmGet$downloaded_path());
        dest.writeByte((byte) (realmGet$isPlayed() ? 1 : 0));
        dest.writeByte((byte) (realmGet$isFavorited() ? 1 : 0));
        dest.writeString(realmGet$path());
        dest.writeString(realmGet$nfusz_id());
    }

    /**
     * Rebuilds an Asset through the protected Parcel constructor; newArray returns an array of
     * nulls of the requested size.
     */
    public static final Creator<Asset> CREATOR = new Creator<Asset>() {
        @Override
        public Asset createFromParcel(Parcel in) {
            return new Asset(in);
        }

        @Override
        public Asset[] newArray(int size) {
            return new Asset[size];
        }
    };

    /**
     * Plain field accessors required by the Realm proxy interface; the getters and setters above
     * call these rather than the fields, so a proxy subclass overriding them can serve values from
     * the database.
     */
    @Override
    public String realmGet$audio_url() {
        return audio_url;
    }

    @Override
    public String realmGet$author() {
        return author;
    }

    @Override
    public String realmGet$created() {
        return created;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$display_type() {
        return display_type;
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
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public String realmGet$image_url() {
        return image_url;
    }

    @Override
    public String realmGet$intro() {
        return intro;
    }

    @Override
    public boolean realmGet$isFavorited() {
        return isFavorited;
    }

    @Override
    public boolean realmGet$isPlayed() {
        return isPlayed;
    }

    @Override
    public boolean realmGet$is_shareable() {
        return is_shareable;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$landingpage_id() {
        return landingpage_id;
    }

    @Override
    public String realmGet$language() {
        return language;
    }

    @Override
    public String realmGet$length() {
        return length;
    }

    @Override
    public String realmGet$link_type() {
        return link_type;
    }

    @Override
    public int realmGet$list_order() {
        return list_order;
    }

    @Override
    public String realmGet$nfusz_id() {
        return nfusz_id;
    }

    @Override
    public String realmGet$path() {
        return path;
    }

    @Override
    public String realmGet$pdf_url() {
        return pdf_url;
    }

    @Override
    public String realmGet$preview_url() {
        return preview_url;
    }

    @Override
    public String realmGet$publishDate() {
        return publishDate;
    }

    /**
     * The raw RealmList types come from the interface signature; callers such as
     * getRealmTagsString cast back to RealmList<StringRealm>.
     */
    @Override
    public RealmList realmGet$realmLanguages() {
        return realmLanguages;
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
    public int realmGet$removed() {
        return removed;
    }

    @Override
    public String realmGet$slug() {
        return slug;
    }

    @Override
    public String realmGet$streaming_url() {
        return streaming_url;
    }

    @Override
    public String realmGet$tag_date() {
        return tag_date;
    }

    @Override
    public String realmGet$thank_you_file() {
        return thank_you_file;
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
    public String realmGet$video_id() {
        return video_id;
    }

    @Override
    public String realmGet$video_url() {
        return video_url;
    }

    @Override
    public String realmGet$view_url() {
        return view_url;
    }

    /**
     * Each setter only assigns its field; none of them validates or converts its argument.
     */
    @Override
    public void realmSet$audio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    @Override
    public void realmSet$author(String author) {
        this.author = author;
    }

    @Override
    public void realmSet$created(String created) {
        this.created = created;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$display_type(String display_type) {
        this.display_type = display_type;
    }

    @Override
    public void realmSet$downloaded(int downloaded) {
        this.downloaded = downloaded;
    }

    @Override
    public void realmSet$downloaded_path(String downloaded_path) {
        this.downloaded_path = downloaded_path;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$image_url(String image_url) {
        this.image_url = image_url;
    }

    @Override
    public void realmSet$intro(String intro) {
        this.intro = intro;
    }

    @Override
    public void realmSet$isFavorited(boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    @Override
    public void realmSet$isPlayed(boolean isPlayed) {
        this.isPlayed = isPlayed;
    }

    @Override
    public void realmSet$is_shareable(boolean is_shareable) {
        this.is_shareable = is_shareable;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$landingpage_id(String landingpage_id) {
        this.landingpage_id = landingpage_id;
    }

    @Override
    public void realmSet$language(String language) {
        this.language = language;
    }

    @Override
    public void realmSet$length(String length) {
        this.length = length;
    }

    @Override
    public void realmSet$link_type(String link_type) {
        this.link_type = link_type;
    }

    @Override
    public void realmSet$list_order(int list_order) {
        this.list_order = list_order;
    }

    @Override
    public void realmSet$nfusz_id(String nfusz_id) {
        this.nfusz_id = nfusz_id;
    }

    @Override
    public void realmSet$path(String path) {
        this.path = path;
    }

    @Override
    public void realmSet$pdf_url(String pdf_url) {
        this.pdf_url = pdf_url;
    }

    @Override
    public void realmSet$preview_url(String preview_url) {
        this.preview_url = preview_url;
    }

    @Override
    public void realmSet$publishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    /**
     * Replaces the list reference outright; the setRealm* methods build a new list and pass it
     * here.
     */
    @Override
    public void realmSet$realmLanguages(RealmList realmLanguages) {
        this.realmLanguages = realmLanguages;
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
    public void realmSet$removed(int removed) {
        this.removed = removed;
    }

    @Override
    public void realmSet$slug(String slug) {
        this.slug = slug;
    }

    @Override
    public void realmSet$streaming_url(String streaming_url) {
        this.streaming_url = streaming_url;
    }

    @Override
    public void realmSet$tag_date(String tag_date) {
        this.tag_date = tag_date;
    }

    @Override
    public void realmSet$thank_you_file(String thank_you_file) {
        this.thank_you_file = thank_you_file;
    }

    @Override
    public void realmSet$timeTagged(long timeTagged) {
        this.timeTagged = timeTagged;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    /**
     * getAssetUrl writes "" through this setter when type is null.
     */
    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$video_id(String video_id) {
        this.video_id = video_id;
    }

    @Override
    public void realmSet$video_url(String video_url) {
        this.video_url = video_url;
    }

    /**
     * getViewUrl reads this field back and reports null as "".
     */
    @Override
    public void realmSet$view_url(String view_url) {
        this.view_url = view_url;
    }
}
