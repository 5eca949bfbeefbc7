/*
 * Maps asset type strings to what the UI shows for them. The enum constants supply the canonical
 * lowercase type strings. Six static tables, filled once at class load, key aspect ratios, play
 * icons, card icons, list icons, placeholder images and grid column counts by those strings, plus
 * a few keys that have no constant ("audio", "likes", "user_email_script", "myship_asset").
 * findType reduces a raw type to one of these keys, and the icon, column and placeholder getters
 * call it before reading their table. The two string-resource getters instead need an exact,
 * already normalised type.
 */
package com.renlenor.mybuilder.enums;

import androidx.collection.SimpleArrayMap;

import com.renlenor.mybuilder.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * This is the list of types of asset we support in the app, one refer to this enum from time to time
 * to compare the type from a given asset so we know what asset class the item is, then one can know
 * whether is a Link Asset or a PDF for instance, so we can provide the correct layout for each asset
 * type
 */
public enum AssetTypes {

    /**
     * Each constant carries the lowercase string used as a table key. FAVORITE's string is
     * "my_likes", not "favorite". SOCIAL_DRIP_ITEM and SOCIALDRIPITEM are two spellings that every
     * table lists side by side.
     */
    PDF("pdf"), VIDEO("video"), LINK("link"), PANEL("panel"),
    PRESENTATION("presentation"), NEWSLETTER("newsletter"),
    SURVEY("survey"), SOCIAL_DRIP_ITEM("social_drip_item"),
    SOCIALDRIPITEM("socialdripitem"), DRIP("drip"), DOWNLOADS("downloads"),
    TEMPLATE("template"), FEED("feed"), FAVORITE("my_likes"),
    TRAINING_PDF("training_pdf"), TRAINING_VIDEO("training_video");

    private final String type;

    AssetTypes(String type) {
        this.type = type;
    }

    /**
     * Returns the key string compared against raw types and used in every table below.
     */
    public String getType() {
        return type.trim();
    }

    /**
     * RATIO_PODCAST has no enum constant behind it; the table uses it for "audio" and FEED.
     */
    public static final float RATIO_PDF = 0.77f;
    public static final float RATIO_VIDEO = 1.78f;
    public static final float RATIO_LINK = 1.00f;
    public static final float RATIO_PODCAST = 1.00f;
    public static final float RATIO_PANEL = 1.12f;
    public static final float RATIO_PRESENTATION = 1.78f;
    public static final float RATIO_SURVEY = 1.12f;
    public static final float RATIO_DRIP = 0.77f;

    /**
     * Callers look this map up by the exact type string; nothing here runs findType first, so a
     * raw type such as "trainingvideo" finds no ratio.
     */
    public static final Map<String, Number> RATIOS;

    static {
        Map<String, Number> assetRatios = new HashMap<>();
        assetRatios.put(VIDEO.getType(), RATIO_VIDEO);
        assetRatios.put("training_video", RATIO_VIDEO);
        assetRatios.put(PDF.getType(), RATIO_PDF);
        assetRatios.put("training_pdf", RATIO_PDF);
        assetRatios.put(LINK.getType(), RATIO_LINK);
        assetRatios.put("audio", RATIO_PODCAST);
        assetRatios.put(FEED.getType(), RATIO_PODCAST);
        assetRatios.put(PANEL.getType(), RATIO_PANEL);
        assetRatios.put(DRIP.getType(), RATIO_DRIP);
        assetRatios.put(PRESENTATION.getType(), RATIO_PRESENTATION);
        assetRatios.put(SURVEY.getType(), RATIO_SURVEY);
        assetRatios.put("myship_asset", RATIO_LINK);
        // This literal is a double, so this one entry boxes to Double while the others box to
        // Float. Read values through Number methods such as floatValue() rather than casting.
        assetRatios.put(AssetTypes.TEMPLATE.getType(), 1.12);
        RATIOS = Collections.unmodifiableMap(assetRatios);
    }

    /**
     * The play or view icon shown on some cards, by asset type
     */
    public static final SimpleArrayMap<String, Integer> PLAYICON = new SimpleArrayMap<>();

    static {
        // The play icon table has no getter or fallback, so get returns null for any type not put
        // here, such as "newsletter".
        PLAYICON.put(AssetTypes.VIDEO.getType(), R.drawable.ic_play_arrow_black_24dp);
        PLAYICON.put("training_video", R.drawable.ic_play_arrow_black_24dp);
        PLAYICON.put("training_pdf", R.drawable.ic_visibility_black_24dp);
        PLAYICON.put(AssetTypes.FEED.getType(), R.drawable.ic_play_arrow_black_24dp);
        PLAYICON.put(AssetTypes.PDF.getType(), R.drawable.ic_visibility_black_24dp);
        PLAYICON.put(AssetTypes.LINK.getType(), R.drawable.ic_visibility_black_24dp);
        PLAYICON.put("audio", R.drawable.ic_play_arrow_black_24dp);
        PLAYICON.put(AssetTypes.PANEL.getType(), R.drawable.ic_visibility_black_24dp);
        PLAYICON.put(AssetTypes.PRESENTATION.getType(), R.drawable.ic_visibility_black_24dp);
        PLAYICON.put(AssetTypes.SURVEY.getType(), R.drawable.ic_visibility_black_24dp);
        PLAYICON.put(AssetTypes.TEMPLATE.getType(), R.drawable.ic_visibility_black_24dp);
        PLAYICON.put(AssetTypes.DRIP.getType(), R.drawable.ic_visibility_black_24dp);
        PLAYICON.put("myship_asset", R.drawable.ic_visibility_black_24dp);
    }

    /**
     * The icon type, so we can know what type of icon to show in the card
     */
    private static final Map<String, Integer> iconResourceMap;

    static {
        // The keys are findType outputs; getIconResource turns a miss into 0. For example, "audio"
        // has no card icon here.
        Map<String, Integer> assetIcons = new HashMap<>();
        assetIcons.put(AssetTypes.DRIP.getType(), R.drawable.icon_website);
        assetIcons.put("user_email_script", android.R.drawable.ic_menu_send);
        assetIcons.put(AssetTypes.LINK.getType(), R.drawable.icon_image);
        assetIcons.put(AssetTypes.PANEL.getType(), R.drawable.icon_website);
        assetIcons.put(AssetTypes.PDF.getType(), R.drawable.icon_pdf);
        assetIcons.put(AssetTypes.PRESENTATION.getType(), R.drawable.icon_presentation);
        assetIcons.put(AssetTypes.SOCIAL_DRIP_ITEM.getType(), R.drawable.icon_website);
        assetIcons.put(AssetTypes.SOCIALDRIPITEM.getType(), R.drawable.icon_website);
        assetIcons.put(AssetTypes.VIDEO.getType(), R.drawable.icon_video);
        assetIcons.put(AssetTypes.NEWSLETTER.getType(), R.drawable.icon_website);
        assetIcons.put(AssetTypes.SURVEY.getType(), R.drawable.icon_survey);
        assetIcons.put(AssetTypes.FAVORITE.getType(), R.drawable.icon_thumbs_up);
        assetIcons.put("likes", R.drawable.icon_thumbs_up);
        assetIcons.put(AssetTypes.DOWNLOADS.getType(), R.drawable.icon_download);
        assetIcons.put(AssetTypes.FEED.getType(), R.drawable.icon_podcast);
        assetIcons.put(AssetTypes.TEMPLATE.getType(), R.drawable.icon_website);
        assetIcons.put(AssetTypes.TRAINING_PDF.getType(), R.drawable.icon_pdf);
        assetIcons.put(AssetTypes.TRAINING_VIDEO.getType(), R.drawable.icon_video);
        iconResourceMap = Collections.unmodifiableMap(assetIcons);
    }

    /**
     * The icon type, so we can know what type of icon to show in the grid view when assets are
     * presented in a list
     */
    private static final Map<String, Integer> listIconResourceMap;

    static {
        // Used by getListIconResource. VIDEO, SURVEY and FEED reuse the card icons rather than
        // list-specific drawables.
        Map<String, Integer> iconResources = new HashMap<>();
        iconResources.put(DRIP.getType(), R.drawable.icon_panel_list);
        iconResources.put(AssetTypes.LINK.getType(), R.drawable.icon_image_list);
        iconResources.put("audio", R.drawable.icon_podcast);
        iconResources.put(AssetTypes.PANEL.getType(), R.drawable.icon_panel_list);
        iconResources.put(AssetTypes.PDF.getType(), R.drawable.icon_pdf_list);
        iconResources.put("training_pdf", R.drawable.icon_pdf_list);
        iconResources.put(AssetTypes.PRESENTATION.getType(), R.drawable.icon_presentation_list);
        iconResources.put(VIDEO.getType(), R.drawable.icon_video);
        iconResources.put("training_video", R.drawable.icon_video);
        iconResources.put(SURVEY.getType(), R.drawable.icon_survey);
        iconResources.put(AssetTypes.FAVORITE.getType(), R.drawable.icon_thumbs_up);
        iconResources.put("likes", R.drawable.icon_thumbs_up);
        iconResources.put(AssetTypes.TEMPLATE.getType(), R.drawable.icon_panel_list);
        iconResources.put(AssetTypes.DOWNLOADS.getType(), R.drawable.icon_download);
        iconResources.put(FEED.getType(), R.drawable.icon_podcast);
        listIconResourceMap = Collections.unmodifiableMap(iconResources);
    }

    /**
     * Used by getMissingResourceIcon, whose fallback reads the LINK entry, so that entry must stay
     * in this map.
     */
    private static final Map<String, Integer> missingIconResourceMap;

    static {
        Map<String, Integer> assetResources = new HashMap<>();
        assetResources.put(AssetTypes.DRIP.getType(), R.drawable.no_340_340);
        assetResources.put("user_email_script", R.drawable.no_340_340);
        assetResources.put(AssetTypes.LINK.getType(), R.drawable.no_340_340);
        assetResources.put("likes", R.drawable.no_340_340);
        assetResources.put(AssetTypes.DOWNLOADS.getType(), R.drawable.no_340_340);
        assetResources.put(AssetTypes.PANEL.getType(), R.drawable.no_516_291);
        assetResources.put(AssetTypes.PDF.getType(), R.drawable.no_246_300);
        assetResources.put(AssetTypes.PRESENTATION.getType(), R.drawable.no_516_291);
        assetResources.put(AssetTypes.SOCIAL_DRIP_ITEM.getType(), R.drawable.no_340_300);
        assetResources.put(AssetTypes.SOCIALDRIPITEM.getType(), R.drawable.no_340_300);
        assetResources.put(AssetTypes.VIDEO.getType(), R.drawable.no_516_291);
        assetResources.put(AssetTypes.NEWSLETTER.getType(), R.drawable.no_340_300);
        assetResources.put(AssetTypes.SURVEY.getType(), R.drawable.no_340_300);
        assetResources.put("feed", R.drawable.no_340_340);
        assetResources.put("audio", R.drawable.no_340_340);
        assetResources.put(AssetTypes.TEMPLATE.getType(), R.drawable.no_516_291);
        assetResources.put(AssetTypes.TRAINING_PDF.getType(), R.drawable.no_246_300);
        assetResources.put(AssetTypes.TRAINING_VIDEO.getType(), R.drawable.no_516_291);
        missingIconResourceMap = Collections.unmodifiableMap(assetResources);
    }

    /**
     * We use 2, 3 or 4 columns depending on the width of the asset
     */
    private static final Map<String, Integer> gridColumnsTypeMap;

    static {
        // Used by getColumnCount. Types without an entry, such as a "training_audio" type, get the
        // default of 1 column.
        Map<String, Integer> gridColumns = new HashMap<>();
        gridColumns.put(DRIP.getType(), 4);
        gridColumns.put("user_email_script", 2);
        gridColumns.put(LINK.getType(), 3);
        gridColumns.put("myship_asset", 3);
        gridColumns.put(PANEL.getType(), 3);
        gridColumns.put(PDF.getType(), 4);
        gridColumns.put(PRESENTATION.getType(), 2);
        gridColumns.put(SOCIAL_DRIP_ITEM.getType(), 2);
        gridColumns.put(SOCIALDRIPITEM.getType(), 2);
        gridColumns.put(VIDEO.getType(), 2);
        gridColumns.put(NEWSLETTER.getType(), 2);
        gridColumns.put(SURVEY.getType(), 3);
        gridColumns.put(FAVORITE.getType(), 2);
        gridColumns.put("likes", 2);
        gridColumns.put(DOWNLOADS.getType(), 2);
        gridColumns.put(FEED.getType(), 3);
        gridColumns.put("audio", 3);
        gridColumns.put(TEMPLATE.getType(), 2);
        gridColumns.put(TRAINING_PDF.getType(), 4);
        gridColumns.put(TRAINING_VIDEO.getType(), 2);
        gridColumnsTypeMap = Collections.unmodifiableMap(gridColumns);
    }

    /**
     * Matching method to check what asset type it is
     *
     * @param type String, the initial type of any asset
     * @return String, the matched string for the asset type, Link type is set as default type
     */
    public static String findType(String type) {
        // Needs a non-null argument, since the first call is made on it; the getters below replace
        // null before calling. Lowercasing makes every contains test case-insensitive.
        type = type.toLowerCase();
        // Training types are tested first, so "TrainingVideo" becomes "training_video" instead of
        // matching the plain VIDEO test below.
        if (type.contains("training")) {
            if (type.contains(PDF.getType())) {
                return TRAINING_PDF.getType();
            } else if (type.contains(VIDEO.getType())) {
                return TRAINING_VIDEO.getType();
            }
            // Any other training type is returned lowercased but otherwise unchanged, for example
            // "training_audio", and misses most tables.
            return type;
        } else if (type.contains(PDF.getType())) {
            return PDF.getType();
        } else if (type.contains(VIDEO.getType())) {
            return VIDEO.getType();
        } else if (type.contains("image")) {
            // "image" maps to LINK. The order of these tests matters because the first substring
            // hit wins.
            return LINK.getType();
        } else if (type.contains(LINK.getType())) {
            return LINK.getType();
        } else if (type.contains(PANEL.getType())) {
            return PANEL.getType();
        } else if (type.contains("website")) {
            return PANEL.getType();
        } else if (type.contains(AssetTypes.TEMPLATE.getType())) {
            return AssetTypes.TEMPLATE.getType();
        } else if (type.contains(AssetTypes.PRESENTATION.getType())) {
            return AssetTypes.PRESENTATION.getType();
        } else if (type.contains(AssetTypes.SURVEY.getType())) {
            return AssetTypes.SURVEY.getType();
        } else if (type.contains("download")) {
            return AssetTypes.DOWNLOADS.getType();
        } else if (type.contains("favorite")) {
            return AssetTypes.FAVORITE.getType();
        } else if (type.contains(AssetTypes.NEWSLETTER.getType())) {
            return AssetTypes.NEWSLETTER.getType();
        } else if (type.contains("user_email_script")) {
            return "user_email_script";
        } else if (type.contains(AssetTypes.SOCIAL_DRIP_ITEM.getType())) {
            return AssetTypes.SOCIAL_DRIP_ITEM.getType();
        } else if (type.contains(AssetTypes.SOCIALDRIPITEM.getType())) {
            return AssetTypes.SOCIALDRIPITEM.getType();
        } else if (type.contains(AssetTypes.DRIP.getType())) {
            // The two social drip spellings are tested above, so "social_drip_item" is not reduced
            // to plain "drip" here.
            return AssetTypes.DRIP.getType();
        } else if (type.contains("likes")) {
            // "my_likes" lands here, because it contains no "favorite", and so comes back as
            // "likes" rather than FAVORITE's own string.
            return "likes";
        } else if (type.contains(FEED.getType())) {
            return FEED.getType();
        } else if (type.contains("audio")) {
            return "audio";
        } else if (type.contains("myship_asset")) {
            return "myship_asset";
        }
        // Anything unmatched, including an empty string, defaults to LINK.
        return LINK.getType();
    }

    /**
     * Maps the type of an asset to the string resource with its plural name
     *
     * @param type String with the initial type of any given asset
     * @return int, the string resource id, or the unknown asset string if the type isn't matched
     */
    public static int getPluralAssetTypeResource(String type) {
        // Starts at the unknown-asset string and overwrites it only on an exact match, so null or
        // an unmatched type returns asset_unknown.
        int typeResource = R.string.asset_unknown;
        if (type != null) {
            // The match is exact and case-sensitive, with no findType call, so "PDF" or " pdf"
            // falls through to asset_unknown.
            switch (type) {
                case "video":
                    typeResource = R.string.videos;
                    break;
                case "pdf":
                    typeResource = R.string.pdfs;
                    break;
                case "presentation":
                    typeResource = R.string.presentations;
                    break;
                case "survey":
                    typeResource = R.string.surveys;
                    break;
                case "template":
                case "panel":
                    typeResource = R.string.templates;
                    break;
                case "link":
                    typeResource = R.string.images;
                    break;
                case "my_likes":
                case "likes":
                    typeResource = R.string.likes;
                    break;
                case "drip":
                    typeResource = R.string.drip;
                    break;
                case "downloads":
                    typeResource = R.string.downloads;
                    break;
                case "feed":
                case "audio":
                    typeResource = R.string.audio;
                    break;
                case "training_pdf":
                // Both the underscored and the joined training spellings are accepted.
                case "trainingpdf":
                    typeResource = R.string.training_pdfs;
                    break;
                case "training_video":
                case "trainingvideo":
                    typeResource = R.string.training_videos;
                    break;
                case "newsletter":
                    typeResource = R.string.newsletters;
                    break;
                case "myship_asset":
                    typeResource = R.string.samples;
                    break;
            }
        }
        return typeResource;
    }

    /**
     * Maps a type to its singular string resource using the same exact matching and unknown
     * default as the plural version.
     */
    public static int getSingleAssetTypeResource(String type) {
        int typeResource = R.string.asset_unknown;
        if (type != null) {
            switch (type) {
                case "video":
                    typeResource = R.string.video;
                    break;
                case "pdf":
                    typeResource = R.string.pdf;
                    break;
                case "presentation":
                    typeResource = R.string.presentation;
                    break;
                case "survey":
                    typeResource = R.string.survey;
                    break;
                case "template":
                case "panel":
                    typeResource = R.string.template;
                    break;
                case "link":
                    typeResource = R.string.link;
                    break;
                case "my_likes":
                case "likes":
                    typeResource = R.string.like;
                    break;
                case "downloads":
                    typeResource = R.string.download;
                    break;
                case "drip":
                    typeResource = R.string.drip;
                    break;
                case "feed":
                    // Unlike the plural version, feed and audio get different strings here: feed
                    // reads as podcast.
                    typeResource = R.string.podcast;
                    break;
                case "audio":
                    typeResource = R.string.audio;
                    break;
                case "training_pdf":
                case "trainingpdf":
                    typeResource = R.string.training_pdf;
                    break;
                case "training_video":
                case "trainingvideo":
                    typeResource = R.string.training_video;
                    break;
                case "newsletter":
                    typeResource = R.string.newsletter;
                    break;
                case "myship_asset":
                    typeResource = R.string.samples;
                    break;
            }
        }
        return typeResource;
    }

    public static int getIconResource(String type) {
        // Null becomes "", which findType turns into LINK, so a null type gets the link card icon.
        type = type == null ? "" : type;
        type = findType(type);
        // Returns 0 when the normalised type has no card icon, for example "audio" or
        // "myship_asset".
        Integer resource = iconResourceMap.get(type);
        return resource != null ? resource : 0;
    }

    public static int getListIconResource(String type) {
        // Here null defaults to LINK directly. Trimming lets " PDF " normalise to "pdf".
        type = type == null ? LINK.getType() : type;
        type = type.toLowerCase().trim();
        type = findType(type);
        Integer resource = listIconResourceMap.get(type);
        return resource != null ? resource : 0;
    }

    /**
     * @return int, As default we use 1 column to show assets
     */
    public static int getColumnCount(String type) {
        // For example, "Training_PDF" normalises to "training_pdf", which maps to 4 columns;
        // "my_likes" normalises to "likes", which maps to 2.
        type = type == null ? LINK.getType() : type;
        type = type.trim();
        type = findType(type);
        Integer columns = gridColumnsTypeMap.get(type);
        // The default is 1 column when the normalised type has no entry.
        return columns != null ? columns : 1;
    }

    public static int getMissingResourceIcon(String type) {
        type = type == null ? LINK.getType() : type;
        type = findType(type.trim());
        Integer iconRes = missingIconResourceMap.get(type);
        // A type without its own placeholder, such as "myship_asset", gets LINK's placeholder
        // image. That entry exists, so the unboxing here does not hit a null.
        return iconRes == null ? missingIconResourceMap.get(LINK.getType()) : iconRes;
    }
}
