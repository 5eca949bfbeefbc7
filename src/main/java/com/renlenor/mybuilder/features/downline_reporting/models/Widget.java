/*
 * Holds one widget record that is filled from JSON by Gson, stored with Realm and passed between
 * Android components as a Parcelable. Gson first fills the id, title, sort order and enabled flag,
 * plus two parallel raw lists: the tiles and their slugs. correctWidget must then run to turn each
 * raw tile into the typed class its slug names. It records each typed tile both in tile_items and
 * in a per-type RealmList, and it sets the widget's slug. haveErrors reads the per-type list
 * chosen by that slug, and the static isVisible combines it with isEnabled to decide whether any
 * widget in a list can be shown.
 */
package com.renlenor.mybuilder.features.downline_reporting.models;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renlenor.mybuilder.features.downline_reporting.interfaces.ErrorBaseItem;
import com.renlenor.mybuilder.features.downline_reporting.models.items.AdditionalServicesItem;
import com.renlenor.mybuilder.features.downline_reporting.models.items.BannerItem;
import com.renlenor.mybuilder.features.downline_reporting.models.items.MyAutoshipItem;
import com.renlenor.mybuilder.features.downline_reporting.models.items.NewEnrollmentsItem;
import com.renlenor.mybuilder.features.downline_reporting.models.items.ProfileItem;
import com.renlenor.mybuilder.features.downline_reporting.models.items.RankReportItem;
import com.renlenor.mybuilder.features.downline_reporting.models.items.VolumeHistoryItem;
import com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Dashboard;
import com.renlenor.mybuilder.features.downline_reporting.models.mydailychoice.Leaderboard;
import com.renlenor.mybuilder.features.downline_reporting.models.o2connection.ActiveDownline;
import com.renlenor.mybuilder.features.downline_reporting.models.o2connection.OrdersExigo;
import com.renlenor.mybuilder.features.downline_reporting.models.o2connection.ProfileExigo;
import com.renlenor.mybuilder.features.downline_reporting.models.qconnect.DeeplinkBanner;
import com.renlenor.mybuilder.features.downline_reporting.models.qconnect.RankReportExigo;
import com.renlenor.mybuilder.features.downline_reporting.models.qconnect.VolumesExigo;
import com.renlenor.mybuilder.features.downline_reporting.models.rankadvance.RankAdvancement;
import com.renlenor.mybuilder.features.downline_reporting.models.standard.graph.StandardGraphDynamic;
import com.renlenor.mybuilder.features.downline_reporting.models.standard.graph.StandardGraphTableDynamic;
import com.renlenor.mybuilder.features.downline_reporting.models.standard.graph.StandardRankGraphExtendedDynamic;
import com.renlenor.mybuilder.features.downline_reporting.models.standard.orderhistory.StandardOrderHistory;
import com.renlenor.mybuilder.features.downline_reporting.models.standard.personally.StandardPersonallyEnrolled;
import com.renlenor.mybuilder.features.downline_reporting.models.standard.product.StandardProductBonus;
import com.renlenor.mybuilder.features.downline_reporting.models.standard.rankadvance.StandardRankAdvancement;
import com.renlenor.mybuilder.features.drips_campaign.utils.ArrayAdapterFactory;
import com.renlenor.mybuilder.features.drips_campaign.utils.ObjectNullAsBooleanAdapterFactory;
import com.renlenor.mybuilder.utils.Utils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Widget extends RealmObject implements Comparable<Widget>, Parcelable {

    /**
     * Slug keys. correctWidget matches each entry of tile_item_slugs against these, and haveErrors
     * switches on the stored slug to choose which typed list to check. A string not listed here
     * makes correctWidget add a null tile, and a widget left without a known slug is reported as
     * having errors.
     */
    public static final String SLUG_PENDING_PLACEMENT = "downline-pending-placement";
    public static final String SLUG_RANK_REPORT_GOAL = "rank-report-goal";
    public static final String SLUG_RANK_REPORT_ATTAINED = "rank-report-attained";
    public static final String SLUG_RANK_REPORT_PREVIOUS = "rank-report-previous";
    public static final String SLUG_NEW_ENROLLMENTS = "new-enrollments";
    public static final String SLUG_PROFILE_VOLUMES = "profile-with-volumes-exigo";
    public static final String SLUG_REPORT_EXIGO = "rank-report-goal-exigo";
    public static final String SLUG_STATUS = "profile";
    public static final String SLUG_VOLUME_HISTORY = "volume-history";
    public static final String SLUG_ADDITIONAL_SERVICES = "additional-services";
    public static final String SLUG_TOOLS = "tools";
    public static final String SLUG_AUTOSHIP = "my-autoship";
    public static final String SLUG_LEADERBOARD = "leaderboard";
    public static final String SLUG_DASHBOARD = "profile-alex-morgan";
    public static final String SLUG_EARNINGS = "earnings";
    public static final String SLUG_LEGS = "legs";
    public static final String SLUG_ACTIVE_DOWNLINE = "active-downline";
    public static final String SLUG_ORDERS_EXIGO = "orders-exigo";
    public static final String SLUG_PROFILE_EXIGO = "profile-exigo";
    public static final String SLUG_RANK_ADVANCEMENT = "rank-advancement";
    public static final String SLUG_STANDARD_RANK_ADVANCEMENT = "standard-rank-advancement";
    public static final String SLUG_STANDARD_ORDER_HISTORY = "standard-order-history";
    public static final String SLUG_STANDARD_PERSONALLY_ENROLLED = "standard-personally-enrolled";
    public static final String SLUG_STANDARD_RANK_GRAPH = "standard-rank-graph-extended-dynamic";
    public static final String SLUG_STANDARD_PRODUCT_BONUS = "standard-product-bonus";
    public static final String SLUG_STANDARD_GRAPH = "standard-graph-dynamic";
    public static final String SLUG_STANDARD_GRAPH_TABLE = "standard-graph-table-dynamic";
    public static final String SLUG_DEEPLINK_BANNER = "deeplink-banner";

    @Ignore
    @SerializedName("tile_items")
    @Expose
    ArrayList<Object> tile_items;

    /**
     * Slugs parallel to tile_items: the slug at index i names the class that the tile at index i
     * is parsed into. Like tile_items, it is not stored by Realm.
     */
    @Ignore
    @SerializedName("tile_item_slugs")
    @Expose
    ArrayList<String> tile_item_slugs;

    public ArrayList<String> getTileItemSlugs() {
        return tile_item_slugs;
    }

    public void setTileItemSlugs(ArrayList<String> tile_item_slugs) {
        this.tile_item_slugs = tile_item_slugs;
    }

    /**
     * Realm requires a no-argument constructor. Every field keeps its default, except the nine
     * lists that get empty values from their initializers.
     */
    public Widget() {
    }

    /**
     * Builds a widget around tiles already in hand. sort_order stays 0 and is_enabled stays null,
     * so isEnabled returns false until setEnabled is called. slug also stays unset, so getSlug
     * returns an empty string.
     */
    public Widget(ArrayList<Object> tile_items, String title, String id) {
        this.tile_items = tile_items;
        this.title = title;
        this.id = id;
    }


    /**
     * Stores the flag as the text "true" or "false", the same form setEnabled writes and one of
     * the two forms isEnabled accepts.
     */
    public Widget(String id, String title, int sortOrder, boolean enabled, ArrayList<Object> tiles) {
        this.id = id;
        this.title = title;
        this.sort_order = sortOrder;
        this.is_enabled = String.valueOf(enabled);
        this.tile_items = tiles;
    }

    /**
     * Never returns null: an unset slug reads as an empty string, which matches no case in
     * haveErrors and so counts as an error there.
     */
    public String getSlug() {
        return slug != null ? slug : "";
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    /**
     * Realm primary key; correctWidget also passes it to createUid on each standard report item it
     * parses.
     */
    @SerializedName("id")
    @Expose
    @PrimaryKey
    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @SerializedName("title")
    @Expose
    String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Ascending sort key used by compareTo; it is also part of equals and hashCode.
     */
    @SerializedName("sort_order")
    @Expose
    int sort_order;

    public int getSortOrder() {
        return sort_order;
    }

    public void setSortOrder(int sort_order) {
        this.sort_order = sort_order;
    }

    /**
     * Kept as text rather than a boolean; isEnabled accepts both "true" and "1", so the value
     * works whether it arrives as a word or a digit.
     */
    @SerializedName("is_enabled")
    @Expose
    String is_enabled;

    /**
     * Exact, case-sensitive match: "true" and "1" enable the widget, while null, "false", "0",
     * "TRUE" or anything else disable it.
     */
    public boolean isEnabled() {
        return is_enabled != null && (is_enabled.equals("true") || is_enabled.equals("1"));
    }

    public void setEnabled(boolean enabled) {
        this.is_enabled = String.valueOf(enabled);
    }

    /**
     * Set only by correctWidget (to the slug of the last tile it recognizes), by setSlug and by
     * the parcel constructor; it carries no Gson annotation.
     */
    private String slug;

    /**
     * Holds raw Gson values before correctWidget runs and typed tiles, with nulls for unparsed
     * ones, after it.
     */
    public ArrayList<Object> getTileItems() {
        return tile_items;
    }

    public void setTileItems(ArrayList<Object> tile_items) {
        this.tile_items = tile_items;
    }

    /**
     * Orders by sort_order ascending. Integer.compare avoids the overflow that subtracting could
     * cause, e.g. 2,000,000,000 minus -2,000,000,000 does not fit in an int.
     */
    @Override
    public int compareTo(@NonNull Widget widget) {
        return Integer.compare(sort_order, widget.getSortOrder());
    }

    /**
     * The stored slug picks one typed list, and the goal, attained and previous rank report slugs
     * all share the rank report list. The result is true when that list is null or empty, when the
     * slug matches no case, or when any item carries a non-empty message. Example: messages "" and
     * "" give false; "" and "No data" give true at the second item; an empty leaderboard list
     * gives true.
     */
    public boolean haveErrors() {
        List<? extends ErrorBaseItem> items = null;

        switch (getSlug()) {
            case Widget.SLUG_ACTIVE_DOWNLINE:
                items = getActiveDownline();
                break;
            case Widget.SLUG_ADDITIONAL_SERVICES:
                items = getAdditionalServicesItems();
                break;
            case Widget.SLUG_AUTOSHIP:
                items = getAutoshipItems();
                break;
            case Widget.SLUG_DASHBOARD:
                items = getDashboard();
                break;
            case Widget.SLUG_EARNINGS:
                items = getEarnings();
                break;
            case Widget.SLUG_LEADERBOARD:
                items = getLeaderboard();
                break;
            case Widget.SLUG_LEGS:
                items = getLegs();
                break;
            case Widget.SLUG_NEW_ENROLLMENTS:
                items = getNewEnrollmentsItems();
                break;
            case Widget.SLUG_ORDERS_EXIGO:
                items = getOrdersExigo();
                break;
            // Pending placement has no item list, so items stays null and the check below reports
            // an error.
            case Widget.SLUG_PENDING_PLACEMENT:
                break;
            case Widget.SLUG_PROFILE_EXIGO:
                items = getProfileExigo();
                break;
            case Widget.SLUG_PROFILE_VOLUMES:
                items = getVolumesExigo();
                break;
            case Widget.SLUG_RANK_REPORT_ATTAINED:
            case Widget.SLUG_RANK_REPORT_GOAL:
            case Widget.SLUG_RANK_REPORT_PREVIOUS:
                items = getRankReportItems();
                break;
            case Widget.SLUG_STATUS:
                items = getProfileItems();
                break;
            case Widget.SLUG_TOOLS:
                items = getBannerTools();
                break;
            case Widget.SLUG_VOLUME_HISTORY:
                items = getVolumeHistoryItems();
                break;
            case Widget.SLUG_REPORT_EXIGO:
                items = getRankReportExigo();
                break;
            case Widget.SLUG_RANK_ADVANCEMENT:
                items = getRankAdvancement();
                break;
            case Widget.SLUG_STANDARD_RANK_ADVANCEMENT:
                items = getStandardRankAdvancement();
                break;
            case Widget.SLUG_STANDARD_ORDER_HISTORY:
                items = getStandardOrderHistory();
                break;
            case Widget.SLUG_STANDARD_PERSONALLY_ENROLLED:
                items = getStandardPersonallyEnrolled();
                break;
            case Widget.SLUG_STANDARD_RANK_GRAPH:
                items = getStandardRankGraphExtendedDynamic();
                break;
            case Widget.SLUG_STANDARD_PRODUCT_BONUS:
                items = getStandardProductBonus();
                break;
            case Widget.SLUG_STANDARD_GRAPH:
                items = getStandardGraphDynamic();
                break;
            case Widget.SLUG_STANDARD_GRAPH_TABLE:
                items = getStandardGraphTableDynamic();
                break;
            case Widget.SLUG_DEEPLINK_BANNER:
                items = getDeeplinkBanners();
                break;
        }

        // An empty message marks an item that loaded without error; the first non-empty message
        // ends the search with true.
        if (items != null && items.size() != 0) {
            for (ErrorBaseItem item : items) {
                if (!item.getMessage().equals("")) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * The typed tile lists below carry no Gson annotations. They are filled only by correctWidget
     * through the add helpers and stay null until the first item of their type arrives.
     */
    private RealmList<AdditionalServicesItem> mAdditionalServicesItems;

    public RealmList<AdditionalServicesItem> getAdditionalServicesItems() {
        return mAdditionalServicesItems;
    }

    private RealmList<ProfileItem> mProfileItems;

    public RealmList<ProfileItem> getProfileItems() {
        return mProfileItems;
    }

    /**
     * Shared by the goal, attained and previous rank report slugs, so a widget using any of them
     * reads this one list.
     */
    private RealmList<RankReportItem> mRankReportItems;

    public RealmList<RankReportItem> getRankReportItems() {
        return mRankReportItems;
    }

    private RealmList<NewEnrollmentsItem> mNewEnrollmentsItems;

    public RealmList<NewEnrollmentsItem> getNewEnrollmentsItems() {
        return mNewEnrollmentsItems;
    }

    private RealmList<VolumeHistoryItem> mVolumeHistoryItems;

    public RealmList<VolumeHistoryItem> getVolumeHistoryItems() {
        return mVolumeHistoryItems;
    }

    private RealmList<MyAutoshipItem> mAutoshipItems;

    public RealmList<MyAutoshipItem> getAutoshipItems() {
        return mAutoshipItems;
    }

    private RealmList<BannerItem> mBannerTools;

    public RealmList<BannerItem> getBannerTools() {
        return mBannerTools;
    }

    private RealmList<VolumesExigo> mVolumesExigo;

    public RealmList<VolumesExigo> getVolumesExigo() {
        return mVolumesExigo;
    }

    private RealmList<RankReportExigo> mRankReportExigo;

    public RealmList<RankReportExigo> getRankReportExigo() {
        return mRankReportExigo;
    }

    private RealmList<Leaderboard> mLeaderboard;

    /**
     * When the field is null, a fresh empty list is returned and not stored, so items added to the
     * returned list are not kept on the widget. The same holds for the null-guarded getters that
     * follow.
     */
    public RealmList<Leaderboard> getLeaderboard() {
        return mLeaderboard != null ? mLeaderboard : new RealmList<Leaderboard>();
    }

    private RealmList<Dashboard> mDashboard;

    public RealmList<Dashboard> getDashboard() {
        return mDashboard != null ? mDashboard : new RealmList<Dashboard>();
    }

    /**
     * Earnings and legs tiles are parsed into the same Dashboard class as the dashboard tile, but
     * each is kept in its own list, so haveErrors checks only the list for the current slug.
     */
    private RealmList<Dashboard> mEarnings;

    public RealmList<Dashboard> getEarnings() {
        return mEarnings != null ? mEarnings : new RealmList<Dashboard>();
    }

    private RealmList<Dashboard> mLegs;

    public RealmList<Dashboard> getLegs() {
        return mLegs != null ? mLegs : new RealmList<Dashboard>();
    }

    private RealmList<ActiveDownline> mActiveDownline;

    public RealmList<ActiveDownline> getActiveDownline() {
        return mActiveDownline != null ? mActiveDownline : new RealmList<ActiveDownline>();
    }

    private RealmList<OrdersExigo> mOrdersExigo;

    public RealmList<OrdersExigo> getOrdersExigo() {
        return mOrdersExigo != null ? mOrdersExigo : new RealmList<OrdersExigo>();
    }

    private RealmList<ProfileExigo> mProfileExigo;

    public RealmList<ProfileExigo> getProfileExigo() {
        return mProfileExigo != null ? mProfileExigo : new RealmList<ProfileExigo>();
    }

    // The tiles of the standard and rank advancement reports (their view holders read them)
    private RealmList<StandardGraphDynamic> mStandardGraphDynamic = new RealmList<>();
    private RealmList<StandardGraphTableDynamic> mStandardGraphTableDynamic = new RealmList<>();
    private RealmList<StandardProductBonus> mStandardProductBonus = new RealmList<>();
    private RealmList<StandardRankAdvancement> mStandardRankAdvancement = new RealmList<>();
    private RealmList<StandardRankGraphExtendedDynamic> mStandardRankGraphExtendedDynamic = new RealmList<>();
    private RealmList<RankAdvancement> mRankAdvancement = new RealmList<>();
    private RealmList<DeeplinkBanner> mDeeplinkBanners = new RealmList<>();
    private RealmList<StandardOrderHistory> mStandardOrderHistory = new RealmList<>();
    private RealmList<StandardPersonallyEnrolled> mStandardPersonallyEnrolled = new RealmList<>();

    /**
     * These getters never return null: the fields start as empty lists and the parcel constructor
     * only adds to them.
     */
    public RealmList<StandardGraphDynamic> getStandardGraphDynamic() { return mStandardGraphDynamic; }
    public RealmList<StandardGraphTableDynamic> getStandardGraphTableDynamic() { return mStandardGraphTableDynamic; }
    public RealmList<StandardProductBonus> getStandardProductBonus() { return mStandardProductBonus; }
    public RealmList<StandardRankAdvancement> getStandardRankAdvancement() { return mStandardRankAdvancement; }
    public RealmList<StandardRankGraphExtendedDynamic> getStandardRankGraphExtendedDynamic() { return mStandardRankGraphExtendedDynamic; }
    public RealmList<RankAdvancement> getRankAdvancement() { return mRankAdvancement; }
    public RealmList<DeeplinkBanner> getDeeplinkBanners() { return mDeeplinkBanners; }
    public RealmList<StandardOrderHistory> getStandardOrderHistory() { return mStandardOrderHistory; }
    public RealmList<StandardPersonallyEnrolled> getStandardPersonallyEnrolled() { return mStandardPersonallyEnrolled; }

    /**
     * Each raw tile is written back to JSON and parsed again, using the two registered adapter
     * factories, into the class for the slug at the same index. The result takes that position in
     * tile_items and is appended to the matching typed list. Both tile lists must be non-null, and
     * tile_items must hold at least as many entries as tile_item_slugs; tiles beyond the slug
     * count are not put back.
     */
    public void correctWidget() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new ArrayAdapterFactory())
                .registerTypeAdapterFactory(new ObjectNullAsBooleanAdapterFactory())
                .create();
        ArrayList<String> slugs = getTileItemSlugs();
        // The copy is taken before the clear below, because the loop reads raw tiles from this
        // copy while writing typed ones back into tile_items.
        ArrayList<Object> objects = new ArrayList<>((ArrayList<Object>) getTileItems().clone());
        Object object;
        getTileItems().clear();
        String res;
        // Example: slugs [rank-report-goal, rank-report-attained] with two raw maps give two
        // RankReportItem objects in mRankReportItems. tile_items then holds those two objects in
        // order, and slug ends as rank-report-attained because each case overwrites it.
        for (int i = 0; i < slugs.size(); i++) {
            // Re-serializing the raw value lets Gson build the typed class from it without copying
            // fields by hand for each type.
            res = gson.toJson(objects.get(i));
            // Reset each round, so that a failed or unknown tile adds null instead of repeating
            // the previous tile.
            object = null;
            try {
                // The slug at this index must not be null, because a switch on a null String
                // throws NullPointerException.
                switch (slugs.get(i)) {
                    case SLUG_STATUS:
                        setSlug(SLUG_STATUS);
                        object = gson.fromJson(res, ProfileItem.class);
                        addProfileItem(object);
                        break;
                    case SLUG_RANK_REPORT_GOAL:
                        setSlug(SLUG_RANK_REPORT_GOAL);
                        object = gson.fromJson(res, RankReportItem.class);
                        addRankReport(object);
                        break;
                    case SLUG_RANK_REPORT_ATTAINED:
                        setSlug(SLUG_RANK_REPORT_ATTAINED);
                        object = gson.fromJson(res, RankReportItem.class);
                        addRankReport(object);
                        break;
                    case SLUG_RANK_REPORT_PREVIOUS:
                        setSlug(SLUG_RANK_REPORT_PREVIOUS);
                        object = gson.fromJson(res, RankReportItem.class);
                        addRankReport(object);
                        break;
                    case SLUG_NEW_ENROLLMENTS:
                        setSlug(SLUG_NEW_ENROLLMENTS);
                        object = gson.fromJson(res, NewEnrollmentsItem.class);
                        addNewEnrollmentsItem(object);
                        break;
                    case SLUG_VOLUME_HISTORY:
                        setSlug(SLUG_VOLUME_HISTORY);
                        object = gson.fromJson(res, VolumeHistoryItem.class);
                        addVolumeHistoryItem(object);
                        break;
                    case SLUG_AUTOSHIP:
                        setSlug(SLUG_AUTOSHIP);
                        object = gson.fromJson(res, MyAutoshipItem.class);
                        addAutoship(object);
                        break;
                    case SLUG_ADDITIONAL_SERVICES:
                        setSlug(SLUG_ADDITIONAL_SERVICES);
                        object = gson.fromJson(res, AdditionalServicesItem.class);
                        addAdditionalServicesItem(object);
                        break;
                    case SLUG_TOOLS:
                        setSlug(SLUG_TOOLS);
                        object = gson.fromJson(res, BannerItem.class);
                        addBannerTools(object);
                        break;
                    // Pending placement has no tile class; only the slug is set, and a null tile
                    // is added at this index.
                    case SLUG_PENDING_PLACEMENT:
                        setSlug(SLUG_PENDING_PLACEMENT);
                        break;
                    case SLUG_PROFILE_VOLUMES:
                        setSlug(SLUG_PROFILE_VOLUMES);
                        object = gson.fromJson(res, VolumesExigo.class);
                        addVolumesExigo(object);
                        break;
                    case SLUG_REPORT_EXIGO:
                        setSlug(SLUG_REPORT_EXIGO);
                        object = gson.fromJson(res, RankReportExigo.class);
                        addRankReportExigo(object);
                        break;
                    case SLUG_LEADERBOARD:
                        setSlug(SLUG_LEADERBOARD);
                        object = gson.fromJson(res, Leaderboard.class);
                        addLeaderboard(object);
                        break;
                    case SLUG_DASHBOARD:
                        setSlug(SLUG_DASHBOARD);
                        object = gson.fromJson(res, Dashboard.class);
                        addDashboard(object);
                        break;
                    case SLUG_EARNINGS:
                        setSlug(SLUG_EARNINGS);
                        object = gson.fromJson(res, Dashboard.class);
                        addEarnings(object);
                        break;
                    case SLUG_LEGS:
                        setSlug(SLUG_LEGS);
                        object = gson.fromJson(res, Dashboard.class);
                        addLegs(object);
                        break;
                    case SLUG_ACTIVE_DOWNLINE:
                        setSlug(SLUG_ACTIVE_DOWNLINE);
                        object = gson.fromJson(res, ActiveDownline.class);
                        addActiveDownline(object);
                        break;
                    case SLUG_ORDERS_EXIGO:
                        setSlug(SLUG_ORDERS_EXIGO);
                        object = gson.fromJson(res, OrdersExigo.class);
                        addOrdersExigo(object);
                        break;
                    case SLUG_PROFILE_EXIGO:
                        setSlug(SLUG_PROFILE_EXIGO);
                        object = gson.fromJson(res, ProfileExigo.class);
                        addProfileExigo(object);
                        break;
                    // The rank advancement, standard and deeplink banner lists are always
                    // initialized, so these cases add directly instead of through a helper.
                    case SLUG_RANK_ADVANCEMENT:
                        setSlug(SLUG_RANK_ADVANCEMENT);
                        object = gson.fromJson(res, RankAdvancement.class);
                        mRankAdvancement.add((RankAdvancement) object);
                        break;
                    // Each standard item has createUid called with this widget's id before it is
                    // stored, so id must be set before correctWidget runs for that call to receive
                    // it.
                    case SLUG_STANDARD_RANK_ADVANCEMENT:
                        setSlug(SLUG_STANDARD_RANK_ADVANCEMENT);
                        object = gson.fromJson(res, StandardRankAdvancement.class);
                        ((StandardRankAdvancement) object).createUid(id);
                        mStandardRankAdvancement.add((StandardRankAdvancement) object);
                        break;
                    case SLUG_STANDARD_ORDER_HISTORY:
                        setSlug(SLUG_STANDARD_ORDER_HISTORY);
                        object = gson.fromJson(res, StandardOrderHistory.class);
                        ((StandardOrderHistory) object).createUid(id);
                        mStandardOrderHistory.add((StandardOrderHistory) object);
                        break;
                    case SLUG_STANDARD_PERSONALLY_ENROLLED:
                        setSlug(SLUG_STANDARD_PERSONALLY_ENROLLED);
                        object = gson.fromJson(res, StandardPersonallyEnrolled.class);
                        ((StandardPersonallyEnrolled) object).createUid(id);
                        mStandardPersonallyEnrolled.add((StandardPersonallyEnrolled) object);
                        break;
                    case SLUG_STANDARD_RANK_GRAPH:
                        setSlug(SLUG_STANDARD_RANK_GRAPH);
                        object = gson.fromJson(res, StandardRankGraphExtendedDynamic.class);
                        ((StandardRankGraphExtendedDynamic) object).createUid(id);
                        mStandardRankGraphExtendedDynamic.add((StandardRankGraphExtendedDynamic) object);
                        break;
                    case SLUG_STANDARD_PRODUCT_BONUS:
                        setSlug(SLUG_STANDARD_PRODUCT_BONUS);
                        object = gson.fromJson(res, StandardProductBonus.class);
                        ((StandardProductBonus) object).createUid(id);
                        mStandardProductBonus.add((StandardProductBonus) object);
                        break;
                    case SLUG_STANDARD_GRAPH:
                        setSlug(SLUG_STANDARD_GRAPH);
                        object = gson.fromJson(res, StandardGraphDynamic.class);
                        ((StandardGraphDynamic) object).createUid(id);
                        mStandardGraphDynamic.add((StandardGraphDynamic) object);
                        break;
                    case SLUG_STANDARD_GRAPH_TABLE:
                        setSlug(SLUG_STANDARD_GRAPH_TABLE);
                        object = gson.fromJson(res, StandardGraphTableDynamic.class);
                        ((StandardGraphTableDynamic) object).createUid(id);
                        mStandardGraphTableDynamic.add((StandardGraphTableDynamic) object);
                        break;
                    case SLUG_DEEPLINK_BANNER:
                        setSlug(SLUG_DEEPLINK_BANNER);
                        object = gson.fromJson(res, DeeplinkBanner.class);
                        mDeeplinkBanners.add((DeeplinkBanner) object);
                        break;
                }
            } catch (JsonSyntaxException ex) {
                // A malformed tile is logged and skipped, leaving object null. The loop goes on to
                // the next slug and still adds the null at this index.
                ex.printStackTrace();
            }
            // Keeps tile_items index-aligned with tile_item_slugs, including null entries for
            // unknown slugs, pending placement and parse failures.
            getTileItems().add(object);
        }
    }

    /**
     * The add helpers create their list on first use, then cast and append. The cast holds because
     * correctWidget passes the object Gson built for the matching class. Each call appends, so
     * running correctWidget again on the same widget adds the items a second time.
     */
    private void addVolumesExigo(Object object) {
        if (mVolumesExigo == null) {
            mVolumesExigo = new RealmList<>();
        }
        VolumesExigo volumesExigo = (VolumesExigo) object;
        mVolumesExigo.add(volumesExigo);
    }

    private void addRankReportExigo(Object object) {
        if (mRankReportExigo == null) {
            mRankReportExigo = new RealmList<>();
        }
        RankReportExigo rankReportExigo = (RankReportExigo) object;
        mRankReportExigo.add(rankReportExigo);
    }

    private void addLeaderboard(Object object) {
        if (mLeaderboard == null) {
            mLeaderboard = new RealmList<>();
        }
        Leaderboard leaderboard = (Leaderboard) object;
        mLeaderboard.add(leaderboard);
    }
    private void addDashboard(Object object) {
        if (mDashboard == null) {
            mDashboard = new RealmList<>();
        }
        Dashboard dashboard = (Dashboard) object;
        mDashboard.add(dashboard);
    }
    /**
     * Earnings items share the Dashboard class but go into their own list.
     */
    private void addEarnings(Object object) {
        if (mEarnings == null) {
            mEarnings = new RealmList<>();
        }
        Dashboard dashboard = (Dashboard) object;
        mEarnings.add(dashboard);
    }
    private void addLegs(Object object) {
        if (mLegs == null) {
            mLegs = new RealmList<>();
        }
        Dashboard dashboard = (Dashboard) object;
        mLegs.add(dashboard);
    }
    private void addProfileItem(Object object) {
        if (mProfileItems == null) {
            mProfileItems = new RealmList<>();
        }
        ProfileItem profileItem = (ProfileItem) object;
        mProfileItems.add(profileItem);
    }

    private void addRankReport(Object object) {
        if (mRankReportItems == null) {
            mRankReportItems = new RealmList<>();
        }
        RankReportItem item = (RankReportItem) object;
        mRankReportItems.add(item);
    }

    private void addAdditionalServicesItem(Object object) {
        if (mAdditionalServicesItems == null) {
            mAdditionalServicesItems = new RealmList<>();
        }
        AdditionalServicesItem servicesItem = (AdditionalServicesItem) object;
        mAdditionalServicesItems.add(servicesItem);
    }

    private void addBannerTools(Object object) {
        if (mBannerTools == null) {
            mBannerTools = new RealmList<>();
        }
        BannerItem bannerItem = (BannerItem) object;
        mBannerTools.add(bannerItem);
    }

    private void addNewEnrollmentsItem(Object object) {
        if (mNewEnrollmentsItems == null) {
            mNewEnrollmentsItems = new RealmList<>();
        }
        NewEnrollmentsItem item = (NewEnrollmentsItem) object;
        mNewEnrollmentsItems.add(item);
    }

    private void addVolumeHistoryItem(Object object) {
        if (mVolumeHistoryItems == null) {
            mVolumeHistoryItems = new RealmList<>();
        }
        VolumeHistoryItem item = (VolumeHistoryItem) object;
        mVolumeHistoryItems.add(item);
    }

    private void addAutoship(Object object) {
        if (mAutoshipItems == null) {
            mAutoshipItems = new RealmList<>();
        }
        MyAutoshipItem item = (MyAutoshipItem) object;
        mAutoshipItems.add(item);
    }
    private void addActiveDownline(Object object) {
        if (mActiveDownline == null) {
            mActiveDownline = new RealmList<>();
        }
        ActiveDownline item = (ActiveDownline) object;
        mActiveDownline.add(item);
    }
    private void addOrdersExigo(Object object) {
        if (mOrdersExigo == null) {
            mOrdersExigo = new RealmList<>();
        }
        OrdersExigo item = (OrdersExigo) object;
        mOrdersExigo.add(item);
    }
    private void addProfileExigo(Object object) {
        if (mProfileExigo == null) {
            mProfileExigo = new RealmList<>();
        }
        ProfileExigo item = (ProfileExigo) object;
        mProfileExigo.add(item);
    }

    /**
     * The write order is a contract with the parcel constructor: each value must be read back in
     * exactly this sequence, so a new field must be added at the same position in both. A null
     * typed list is written as a null marker.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(title);
        parcel.writeString(slug);
        parcel.writeInt(sort_order);
        parcel.writeString(is_enabled);
        // writeList accepts only values the Parcel can marshal, such as maps and Parcelable
        // objects; anything else makes it throw.
        parcel.writeList(tile_items);
        parcel.writeStringList(tile_item_slugs);

        parcel.writeTypedList(mAdditionalServicesItems);
        parcel.writeTypedList(mBannerTools);
        parcel.writeTypedList(mProfileItems);
        parcel.writeTypedList(mRankReportItems);
        parcel.writeTypedList(mNewEnrollmentsItems);
        parcel.writeTypedList(mVolumeHistoryItems);
        parcel.writeTypedList(mAutoshipItems);
        parcel.writeTypedList(mVolumesExigo);
        parcel.writeTypedList(mRankReportExigo);
        parcel.writeTypedList(mLeaderboard);
        parcel.writeTypedList(mDashboard);
        parcel.writeTypedList(mEarnings);
        parcel.writeTypedList(mLegs);
        parcel.writeTypedList(mActiveDownline);
        parcel.writeTypedList(mOrdersExigo);
        parcel.writeTypedList(mProfileExigo);
        parcel.writeTypedList(mStandardRankAdvancement);
        parcel.writeTypedList(mStandardGraphDynamic);
        parcel.writeTypedList(mStandardGraphTableDynamic);
        parcel.writeTypedList(mStandardProductBonus);
        parcel.writeTypedList(mStandardRankGraphExtendedDynamic);
        parcel.writeTypedList(mRankAdvancement);
        parcel.writeTypedList(mDeeplinkBanners);
        parcel.writeTypedList(mStandardOrderHistory);
        parcel.writeTypedList(mStandardPersonallyEnrolled);
    }

    // Lists written as null come back from the parcel as null
    private static <T> void addAllIfPresent(RealmList<T> target, List<T> source) {
        // Skipping a null source leaves the target empty rather than null, so the getters return
        // lists after unparceling.
        if (source != null) {
            target.addAll(source);
        }
    }

    /**
     * Reads values back in the order writeToParcel used. Every typed list comes back non-null even
     * if it was written as null, and haveErrors treats such an empty list as an error, just as it
     * treats a null one.
     */
    protected Widget(Parcel parcel) {
        id = parcel.readString();
        title = parcel.readString();
        slug = parcel.readString();
        sort_order = parcel.readInt();
        is_enabled = parcel.readString();
        tile_items = new ArrayList<>();
        // tile_items must be allocated before readList fills it; Widget's class loader is used to
        // resolve Parcelable tiles.
        parcel.readList(tile_items, Widget.class.getClassLoader());
        // createStringArrayList returns null if the slugs were written as null.
        tile_item_slugs = parcel.createStringArrayList();

        mAdditionalServicesItems = new RealmList<>();
        addAllIfPresent(mAdditionalServicesItems, parcel.createTypedArrayList(AdditionalServicesItem.CREATOR));
        mBannerTools = new RealmList<>();
        addAllIfPresent(mBannerTools, parcel.createTypedArrayList(BannerItem.CREATOR));
        mProfileItems = new RealmList<>();
        addAllIfPresent(mProfileItems, parcel.createTypedArrayList(ProfileItem.CREATOR));
        mRankReportItems = new RealmList<>();
        addAllIfPresent(mRankReportItems, parcel.createTypedArrayList(RankReportItem.CREATOR));
        mNewEnrollmentsItems = new RealmList<>();
        addAllIfPresent(mNewEnrollmentsItems, parcel.createTypedArrayList(NewEnrollmentsItem.CREATOR));
        mVolumeHistoryItems = new RealmList<>();
        addAllIfPresent(mVolumeHistoryItems, parcel.createTypedArrayList(VolumeHistoryItem.CREATOR));
        mAutoshipItems = new RealmList<>();
        addAllIfPresent(mAutoshipItems, parcel.createTypedArrayList(MyAutoshipItem.CREATOR));
        mVolumesExigo = new RealmList<>();
        addAllIfPresent(mVolumesExigo, parcel.createTypedArrayList(VolumesExigo.CREATOR));
        mRankReportExigo = new RealmList<>();
        addAllIfPresent(mRankReportExigo, parcel.createTypedArrayList(RankReportExigo.CREATOR));
        mLeaderboard = new RealmList<>();
        addAllIfPresent(mLeaderboard, parcel.createTypedArrayList(Leaderboard.CREATOR));
        mDashboard = new RealmList<>();
        addAllIfPresent(mDashboard, parcel.createTypedArrayList(Dashboard.CREATOR));
        mEarnings = new RealmList<>();
        addAllIfPresent(mEarnings, parcel.createTypedArrayList(Dashboard.CREATOR));
        mLegs = new RealmList<>();
        addAllIfPresent(mLegs, parcel.createTypedArrayList(Dashboard.CREATOR));
        mActiveDownline = new RealmList<>();
        addAllIfPresent(mActiveDownline, parcel.createTypedArrayList(ActiveDownline.CREATOR));
        mOrdersExigo = new RealmList<>();
        addAllIfPresent(mOrdersExigo, parcel.createTypedArrayList(OrdersExigo.CREATOR));
        mProfileExigo = new RealmList<>();
        addAllIfPresent(mProfileExigo, parcel.createTypedArrayList(ProfileExigo.CREATOR));
        // These lists already exist from their field initializers, which run before this
        // constructor body, so they are filled without being recreated.
        addAllIfPresent(mStandardRankAdvancement, parcel.createTypedArrayList(StandardRankAdvancement.CREATOR));
        addAllIfPresent(mStandardGraphDynamic, parcel.createTypedArrayList(StandardGraphDynamic.CREATOR));
        addAllIfPresent(mStandardGraphTableDynamic, parcel.createTypedArrayList(StandardGraphTableDynamic.CREATOR));
        addAllIfPresent(mStandardProductBonus, parcel.createTypedArrayList(StandardProductBonus.CREATOR));
        addAllIfPresent(mStandardRankGraphExtendedDynamic, parcel.createTypedArrayList(StandardRankGraphExtendedDynamic.CREATOR));
        addAllIfPresent(mRankAdvancement, parcel.createTypedArrayList(RankAdvancement.CREATOR));
        addAllIfPresent(mDeeplinkBanners, parcel.createTypedArrayList(DeeplinkBanner.CREATOR));
        addAllIfPresent(mStandardOrderHistory, parcel.createTypedArrayList(StandardOrderHistory.CREATOR));
        addAllIfPresent(mStandardPersonallyEnrolled, parcel.createTypedArrayList(StandardPersonallyEnrolled.CREATOR));
    }


    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // is_enabled is printed as stored, e.g. "1" rather than true.
        return id + " " + title + " " + is_enabled + ", slug: " + slug;
    }

    /**
     * Android reads this field to rebuild widgets from a Parcel; createFromParcel delegates to the
     * protected constructor.
     */
    public static final Parcelable.Creator<Widget> CREATOR = new Parcelable.Creator<Widget>() {
        @Override
        public Widget createFromParcel(Parcel parcel) {
            return new Widget(parcel);
        }

        @Override
        public Widget[] newArray(int size) {
            return new Widget[size];
        }
    };

    /**
     * True when at least one widget is enabled and has no errors; a null or empty list gives
     * false. Example: for [disabled, enabled with an error message, enabled with clean items], the
     * result is true at the third widget.
     */
    public static boolean isVisible(List<Widget> widgets) {
        if (widgets == null || widgets.size() == 0) {
            return false;
        } else {
            for (Widget widget : widgets) {
                if (widget.isEnabled() && !widget.haveErrors()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Two widgets are equal when sort_order matches and id, title and slug match ignoring case.
     * Two null titles count as equal, and getSlug treats a null slug as empty. id must be non-null
     * on this widget.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Widget widget = (Widget) o;
        return sort_order == widget.sort_order && id.equalsIgnoreCase(widget.id) &&
                (title == null ? widget.title == null : title.equalsIgnoreCase(widget.title)) &&
                getSlug().equalsIgnoreCase(widget.getSlug());
    }

    /**
     * Hashes the same four fields that equals compares, with each string passed through
     * Utils.ignoreCaseHash. java.util.Objects exists only from API 19 (KitKat), so older devices
     * get a single constant, which still gives equal widgets equal hashes.
     */
    @Override
    public int hashCode() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            return Objects.hash(sort_order, Utils.ignoreCaseHash(id), Utils.ignoreCaseHash(title), Utils.ignoreCaseHash(getSlug()));
        } else {
            return 42;
        }
    }
}
