/*
 * Lays out the business screen as a list of tiles. getItemViewType maps each Widget's slug to a
 * view type, onCreateViewHolder inflates that type's layout, and onBindViewHolder hands the
 * widget, or the first entry of one of its data lists, to the matching view holder. Slugs without
 * a type of their own share the plain WidgetViewHolder, whose inner list comes from listAdapter.
 * Click listeners for services, rank reports and rank advancement are stored here and passed on to
 * the holders. The two setters that take loaded data change widgets in place and redraw only the
 * rows they touched.
 */
package com.renlenor.mybuilder.features.downline_reporting.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.features.downline_reporting.TilesAllActivity;
import com.renlenor.mybuilder.features.downline_reporting.TilesAllFragment;
import com.renlenor.mybuilder.features.downline_reporting.models.Widget;
import com.renlenor.mybuilder.features.downline_reporting.models.data.AdditionalServicesData;
import com.renlenor.mybuilder.features.downline_reporting.models.items.NewEnrollmentsItem;
import com.renlenor.mybuilder.features.downline_reporting.models.qconnect.RankReportExigo;
import com.renlenor.mybuilder.features.downline_reporting.models.rankadvance.RankAdvancement;
import com.renlenor.mybuilder.features.downline_reporting.viewholders.ActiveDownlineViewHolder;
import com.renlenor.mybuilder.features.downline_reporting.viewholders.DashboardViewHolder;
import com.renlenor.mybuilder.features.downline_reporting.viewholders.DeeplinkBannerViewHolder;
import com.renlenor.mybuilder.features.downline_reporting.viewholders.EarningsViewHolder;
import com.renlenor.mybuilder.features.downline_reporting.viewholders.LeaderboardViewHolder;
import com.renlenor.mybuilder.features.downline_reporting.viewholders.LegsViewHolder;
import com.renlenor.mybuilder.features.downline_reporting.viewholders.OrdersExigoViewHolder;
import com.renlenor.mybuilder.features.downline_reporting.viewholders.ProfileExigoViewHolder;
import com.renlenor.mybuilder.features.downline_reporting.viewholders.RankAdvancementViewHolder;
import com.renlenor.mybuilder.features.downline_reporting.viewholders.RankReportExigoViewHolder;
import com.renlenor.mybuilder.features.downline_reporting.viewholders.StandardGraphDynamicViewHolder;
import com.renlenor.mybuilder.features.downline_reporting.viewholders.StandardGraphTableDynamicViewHolder;
import com.renlenor.mybuilder.features.downline_reporting.viewholders.StandardOrderHistorySectionViewHolder;
import com.renlenor.mybuilder.features.downline_reporting.viewholders.StandardPersonallyEnrolledSectionViewHolder;
import com.renlenor.mybuilder.features.downline_reporting.viewholders.StandardProductBonusViewHolder;
import com.renlenor.mybuilder.features.downline_reporting.viewholders.StandardRankAdvancementSectionViewHolder;
import com.renlenor.mybuilder.features.downline_reporting.viewholders.StandardRankGraphExtendedDynamicSectionViewHolder;
import com.renlenor.mybuilder.features.downline_reporting.viewholders.WidgetEnrollmentViewHolder;
import com.renlenor.mybuilder.features.downline_reporting.viewholders.WidgetViewHolder;
import com.renlenor.mybuilder.interfaces.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The business screen's tiles: one row per tile container, its view chosen by the container's slug.
 */
public class BusinessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes. Each maps to one layout and view holder in onCreateViewHolder, and 0 is the
     * fallback for any slug that getItemViewType does not list. The values only need to be
     * distinct.
     */
    private static final int TYPE_LIST = 0, TYPE_REPORT_EXIGO = 1, TYPE_LEADERBOARD = 2,
            TYPE_DASHBOARD = 3, TYPE_EARNINGS = 4, TYPE_LEGS = 5, TYPE_ACTIVE_DOWNLINE = 6,
            TYPE_ORDERS_EXIGO = 7, TYPE_PROFILE_EXIGO = 8, TYPE_NEW_ENROLLMENTS = 9, TYPE_RANK_ADVANCEMENT = 10,
            TYPE_STANDARD_RANK_ADVANCEMENT = 11, TYPE_STANDARD_ORDER_HISTORY = 12, TYPE_STANDARD_PERSONALLY_ENROLLED = 13,
            TYPE_STANDARD_RANK_GRAPH = 14, TYPE_STANDARD_PRODUCT_BONUS = 15, TYPE_STANDARD_GRAPH = 16,
            TYPE_STANDARD_GRAPH_TABLE = 17, TYPE_DEEPLINK_BANNER = 18;

    /**
     * The caller's own list, not a copy. The setters below change its widgets in place, and
     * changes made by the caller show only after a notify call.
     */
    private final List<Widget> mWidgets;
    /**
     * Passed to the inner lists that listAdapter builds for the additional services and tools
     * tiles.
     */
    private final ItemClickListener.OnOneClickListener<AdditionalServicesData> mServiceListener;
    /**
     * Null until setExigoListeners runs; rows bound before then are handed null, and rows bound
     * later get the new listeners.
     */
    private ItemClickListener<RankReportExigo, String, Integer> mExigoListener;
    private ItemClickListener.OnOneClickListener<RankReportExigo> mReportListener;
    /**
     * Null until setRankAdvancementListener runs; it is read each time a rank advancement row is
     * bound.
     */
    private ItemClickListener<RankAdvancement, String, Integer> mRankAdvancementListener;

    /**
     * Only the services listener is needed at construction; the Exigo and rank advancement
     * listeners come through their setters.
     */
    public BusinessAdapter(List<Widget> widgets, ItemClickListener.OnOneClickListener<AdditionalServicesData> listener) {
        mWidgets = widgets;
        mServiceListener = listener;
    }

    /**
     * Only stores both listeners; rows already on screen keep the ones they were bound with until
     * they are bound again.
     */
    public void setExigoListeners(ItemClickListener<RankReportExigo, String, Integer> listener,
                                  ItemClickListener.OnOneClickListener<RankReportExigo> reportListener) {
        mExigoListener = listener;
        mReportListener = reportListener;
    }

    /**
     * Like setExigoListeners, this takes effect the next time a rank advancement row is bound.
     */
    public void setRankAdvancementListener(ItemClickListener<RankAdvancement, String, Integer> listener) {
        mRankAdvancementListener = listener;
    }

    /** Puts the rank advancement that was loaded for another rank in place of its tile's. */
    public void setRankAdvancement(Widget loaded) {
        // Matches by widget id, so every tile with the loaded widget's id is updated, not only the
        // first one found.
        for (int i = 0; i < mWidgets.size(); i++) {
            Widget widget = mWidgets.get(i);
            if (widget.getId().equals(loaded.getId())) {
                // Clears and refills the tile's own list instead of replacing it, so anything else
                // that holds that list sees the new entries.
                widget.getRankAdvancement().clear();
                widget.getRankAdvancement().addAll(loaded.getRankAdvancement());
                // Redraws only this row; the other tiles keep their bound views.
                notifyItemChanged(i);
            }
        }
    }

    /** Puts the rank report that was loaded for another rank in place of the tile's report. */
    public void setRankReportExigo(RankReportExigo rankReportExigo) {
        // Matches by slug rather than by id, so every rank report tile gets the same loaded
        // report.
        for (int i = 0; i < mWidgets.size(); i++) {
            Widget widget = mWidgets.get(i);
            if (Widget.SLUG_REPORT_EXIGO.equals(widget.getSlug())) {
                // The tile's report list ends up holding this one report only.
                widget.getRankReportExigo().clear();
                widget.getRankReportExigo().add(rankReportExigo);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Example: a widget with SLUG_LEGS gives 5, which onCreateViewHolder turns into a
     * LegsViewHolder. A widget with SLUG_AUTOSHIP matches no case, gives TYPE_LIST and is drawn by
     * WidgetViewHolder with an AutoshipAdapter inside.
     */
    @Override
    public int getItemViewType(int position) {
        // A switch on a String throws NullPointerException when the slug is null, so every widget
        // needs a slug.
        switch (mWidgets.get(position).getSlug()) {
            // The rank report tile is the only type that is given the Exigo listeners when it is
            // bound.
            case Widget.SLUG_REPORT_EXIGO:
                return TYPE_REPORT_EXIGO;
            case Widget.SLUG_LEADERBOARD:
                return TYPE_LEADERBOARD;
            case Widget.SLUG_DASHBOARD:
                return TYPE_DASHBOARD;
            case Widget.SLUG_EARNINGS:
                return TYPE_EARNINGS;
            case Widget.SLUG_LEGS:
                return TYPE_LEGS;
            case Widget.SLUG_ACTIVE_DOWNLINE:
                return TYPE_ACTIVE_DOWNLINE;
            case Widget.SLUG_ORDERS_EXIGO:
                return TYPE_ORDERS_EXIGO;
            case Widget.SLUG_PROFILE_EXIGO:
                return TYPE_PROFILE_EXIGO;
            case Widget.SLUG_NEW_ENROLLMENTS:
                return TYPE_NEW_ENROLLMENTS;
            // The rank advancement tile is the only type given mRankAdvancementListener.
            case Widget.SLUG_RANK_ADVANCEMENT:
                return TYPE_RANK_ADVANCEMENT;
            case Widget.SLUG_STANDARD_RANK_ADVANCEMENT:
                return TYPE_STANDARD_RANK_ADVANCEMENT;
            case Widget.SLUG_STANDARD_ORDER_HISTORY:
                return TYPE_STANDARD_ORDER_HISTORY;
            case Widget.SLUG_STANDARD_PERSONALLY_ENROLLED:
                return TYPE_STANDARD_PERSONALLY_ENROLLED;
            case Widget.SLUG_STANDARD_RANK_GRAPH:
                return TYPE_STANDARD_RANK_GRAPH;
            case Widget.SLUG_STANDARD_PRODUCT_BONUS:
                return TYPE_STANDARD_PRODUCT_BONUS;
            case Widget.SLUG_STANDARD_GRAPH:
                return TYPE_STANDARD_GRAPH;
            case Widget.SLUG_STANDARD_GRAPH_TABLE:
                return TYPE_STANDARD_GRAPH_TABLE;
            // The deeplink banner holder is the only one whose setData also takes a Context.
            case Widget.SLUG_DEEPLINK_BANNER:
                return TYPE_DEEPLINK_BANNER;
            // Every slug not listed here falls through to the plain list tile. That includes the
            // rank report, status, volumes, services, autoship and tools slugs, which listAdapter
            // handles.
            default:
                return TYPE_LIST;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One inflater from the parent's context serves every branch. Each layout is inflated
        // without attaching it, because RecyclerView adds the row itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_REPORT_EXIGO:
                return new RankReportExigoViewHolder(inflater.inflate(R.layout.list_item_widget_rank_report_exigo, parent, false));
            case TYPE_LEADERBOARD:
                return new LeaderboardViewHolder(inflater.inflate(R.layout.list_item_widget_leaderboard, parent, false));
            case TYPE_DASHBOARD:
                return new DashboardViewHolder(inflater.inflate(R.layout.list_item_widget_dashboard, parent, false));
            case TYPE_EARNINGS:
                return new EarningsViewHolder(inflater.inflate(R.layout.list_item_widget_earnings, parent, false));
            case TYPE_LEGS:
                return new LegsViewHolder(inflater.inflate(R.layout.list_item_widget_legs, parent, false));
            case TYPE_ACTIVE_DOWNLINE:
                return new ActiveDownlineViewHolder(inflater.inflate(R.layout.list_item_widget_active_downline, parent, false));
            case TYPE_ORDERS_EXIGO:
                return new OrdersExigoViewHolder(inflater.inflate(R.layout.list_item_widget_orders_exigo, parent, false));
            case TYPE_PROFILE_EXIGO:
                return new ProfileExigoViewHolder(inflater.inflate(R.layout.list_item_widget_profile_exigo, parent, false));
            case TYPE_NEW_ENROLLMENTS:
                return new WidgetEnrollmentViewHolder(inflater.inflate(R.layout.list_item_widget_enrollment, parent, false));
            case TYPE_RANK_ADVANCEMENT:
                return new RankAdvancementViewHolder(inflater.inflate(R.layout.list_item_widget_rank_advancement, parent, false));
            case TYPE_STANDARD_RANK_ADVANCEMENT:
                return new StandardRankAdvancementSectionViewHolder(inflater.inflate(R.layout.list_item_widget_standard_rank_advancement, parent, false));
            case TYPE_STANDARD_ORDER_HISTORY:
                return new StandardOrderHistorySectionViewHolder(inflater.inflate(R.layout.list_item_widget_standard_order_history, parent, false));
            case TYPE_STANDARD_PERSONALLY_ENROLLED:
                return new StandardPersonallyEnrolledSectionViewHolder(inflater.inflate(R.layout.list_item_widget_standard_personally_enrolled, parent, false));
            case TYPE_STANDARD_RANK_GRAPH:
                return new StandardRankGraphExtendedDynamicSectionViewHolder(inflater.inflate(R.layout.list_item_widget_standard_rank_graph, parent, false));
            case TYPE_STANDARD_PRODUCT_BONUS:
                return new StandardProductBonusViewHolder(inflater.inflate(R.layout.list_item_widget_standard_product_bonus, parent, false));
            case TYPE_STANDARD_GRAPH:
                return new StandardGraphDynamicViewHolder(inflater.inflate(R.layout.list_item_widget_standard_graph, parent, false));
            case TYPE_STANDARD_GRAPH_TABLE:
                return new StandardGraphTableDynamicViewHolder(inflater.inflate(R.layout.list_item_widget_standard_graph_table, parent, false));
            case TYPE_DEEPLINK_BANNER:
                return new DeeplinkBannerViewHolder(inflater.inflate(R.layout.list_item_widget_deeplink_banner, parent, false));
            // TYPE_LIST lands here and gets the generic tile that the last branch of
            // onBindViewHolder fills.
            default:
                return new WidgetViewHolder(inflater.inflate(R.layout.list_item_widget, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the view type, picks the branch; each branch casts to the class
        // that onCreateViewHolder built for that slug.
        Widget widget = mWidgets.get(position);
        // The listeners are handed over at each bind, before the data, so a later
        // setExigoListeners reaches this row only the next time it is bound.
        if (holder instanceof RankReportExigoViewHolder) {
            ((RankReportExigoViewHolder) holder).setListener(mExigoListener, mReportListener);
            ((RankReportExigoViewHolder) holder).setData(widget);
        } else if (holder instanceof LeaderboardViewHolder) {
            ((LeaderboardViewHolder) holder).setData(widget.getLeaderboard().first());
        } else if (holder instanceof DashboardViewHolder) {
            ((DashboardViewHolder) holder).setData(widget.getDashboard().first());
        } else if (holder instanceof EarningsViewHolder) {
            ((EarningsViewHolder) holder).setData(widget.getEarnings().first());
        } else if (holder instanceof LegsViewHolder) {
            ((LegsViewHolder) holder).setData(widget.getLegs().first());
        } else if (holder instanceof ActiveDownlineViewHolder) {
            ((ActiveDownlineViewHolder) holder).setData(widget.getActiveDownline().first());
        } else if (holder instanceof OrdersExigoViewHolder) {
            ((OrdersExigoViewHolder) holder).setData(widget.getOrdersExigo().first());
        } else if (holder instanceof ProfileExigoViewHolder) {
            ((ProfileExigoViewHolder) holder).setData(widget.getProfileExigo().first());
        } else if (holder instanceof RankAdvancementViewHolder) {
            ((RankAdvancementViewHolder) holder).setListener(mRankAdvancementListener);
            ((RankAdvancementViewHolder) holder).setData(widget);
        } else if (holder instanceof StandardRankAdvancementSectionViewHolder) {
            ((StandardRankAdvancementSectionViewHolder) holder).setData(widget);
        } else if (holder instanceof StandardOrderHistorySectionViewHolder) {
            ((StandardOrderHistorySectionViewHolder) holder).setData(widget, widget.getStandardOrderHistory().first());
        } else if (holder instanceof StandardPersonallyEnrolledSectionViewHolder) {
            ((StandardPersonallyEnrolledSectionViewHolder) holder).setData(widget.getStandardPersonallyEnrolled().first());
        } else if (holder instanceof StandardRankGraphExtendedDynamicSectionViewHolder) {
            ((StandardRankGraphExtendedDynamicSectionViewHolder) holder).setData(widget);
        } else if (holder instanceof StandardProductBonusViewHolder) {
            ((StandardProductBonusViewHolder) holder).setData(widget);
        } else if (holder instanceof StandardGraphDynamicViewHolder) {
            ((StandardGraphDynamicViewHolder) holder).setData(widget);
        } else if (holder instanceof StandardGraphTableDynamicViewHolder) {
            ((StandardGraphTableDynamicViewHolder) holder).setData(widget);
        } else if (holder instanceof DeeplinkBannerViewHolder) {
            ((DeeplinkBannerViewHolder) holder).setData(holder.itemView.getContext(), widget);
        } else if (holder instanceof WidgetEnrollmentViewHolder) {
            // The new enrollments tile shows the first item's data in its inner list; the click
            // below captures the same item.
            NewEnrollmentsItem item = widget.getNewEnrollmentsItems().first();
            // The row's own context is used both to set up the inner list and to start the next
            // activity.
            Context context = holder.itemView.getContext();
            ((WidgetEnrollmentViewHolder) holder).init(widget.getTitle(), context, new NewEnrollmentsAdapter(item.getData()));
            ((WidgetEnrollmentViewHolder) holder).bAll.setOnClickListener(v -> {
                // The extra carries the whole item, not only the rows shown here, under the key
                // that TilesAllFragment names.
                Intent intent = new Intent(context, TilesAllActivity.class);
                intent.putExtra(TilesAllFragment.TILE_ITEM_DATA_KEY, item);
                context.startActivity(intent);
            });
        } else {
            ((WidgetViewHolder) holder).init(widget.getTitle(), holder.itemView.getContext(),
                    listAdapter(widget, holder.itemView.getContext()));
        }
    }

    /** The inner list of a tile whose items stand one under another. */
    private RecyclerView.Adapter listAdapter(Widget widget, Context context) {
        // Picks the inner adapter for a generic tile by slug. Three rank report slugs share one
        // adapter, and a new adapter is built each time the row is bound.
        switch (widget.getSlug()) {
            case Widget.SLUG_RANK_REPORT_GOAL:
            case Widget.SLUG_RANK_REPORT_ATTAINED:
            case Widget.SLUG_RANK_REPORT_PREVIOUS:
                return new RankReportAdapter(widget);
            case Widget.SLUG_STATUS:
                // Status and volumes are copied into new ArrayLists, so these adapters hold their
                // own lists and later changes to the widget's collections do not reach them.
                return new MyStatusAdapter(new ArrayList<>(widget.getProfileItems()));
            case Widget.SLUG_PROFILE_VOLUMES:
                return new ProfileVolumesAdapter(new ArrayList<>(widget.getVolumesExigo()));
            case Widget.SLUG_ADDITIONAL_SERVICES:
                // Only the providers of the first services item are shown; the tools tile shares
                // the same service listener.
                return new AdditionalServicesAdapter(widget.getAdditionalServicesItems().first().getProviders(),
                        context, mServiceListener);
            case Widget.SLUG_AUTOSHIP:
                // AutoshipAdapter adds a total row after the products.
                return new AutoshipAdapter(widget.getAutoshipItems().first());
            case Widget.SLUG_TOOLS:
                return new BannerToolsAdapter(widget.getBannerTools().first(), context, mServiceListener);
            // Any other slug gets no inner adapter, and WidgetViewHolder.init receives null for
            // that tile.
            default:
                return null;
        }
    }

    @Override
    public int getItemCount() {
        // One row per widget; no header or footer rows are added here.
        return mWidgets.size();
    }
}
