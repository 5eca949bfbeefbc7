/*
 * Feeds a news feed list of MessageItem rows grouped under sticky day headers. Every item goes
 * into mData. mDisplayData keeps only the items that every filter in mFilterables accepts, and
 * positions, counts and headers all read from it. filter() rebuilds the display list from scratch,
 * while add checks just the new items and notifies insertions. The trigger and type of an item
 * pick one of four row layouts, and a tap reports the item with a CONTACT, ASSSET or SAMPLE code.
 * Creation times are parsed in the user's time zone and cut to a day to form header ids.
 */
package com.renlenor.mybuilder.features.news_feed.adapters;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.local.AssetGeneric;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.SharedPreferencesManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.features.news_feed.data.MessageItem;
import com.renlenor.mybuilder.features.news_feed.viewholders.BaseHolder;
import com.renlenor.mybuilder.features.news_feed.viewholders.NewsFeedViewAssetHolder;
import com.renlenor.mybuilder.features.news_feed.viewholders.NewsFeedViewBaseHolder;
import com.renlenor.mybuilder.features.news_feed.viewholders.NewsFeedViewPersonHolder;
import com.renlenor.mybuilder.features.news_feed.viewholders.NewsFeedViewSampleHolder;
import com.renlenor.mybuilder.features.news_feed.viewholders.SectionViewHolder;
import com.renlenor.mybuilder.interfaces.Filterable;
import com.renlenor.mybuilder.interfaces.ItemClickListener;
import com.renlenor.mybuilder.utils.LocalizationUtils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

public class NewsFeedAdapter extends RecyclerView.Adapter<BaseHolder> implements StickyRecyclerHeadersAdapter<SectionViewHolder> {
    /**
     * These codes go as the third argument of onItemClicked to say which kind of row was tapped;
     * they differ from the TYPE_ view types.
     */
    public static final int CONTACT = 123;
    public static final int ASSSET = 321;
    public static final int SAMPLE = 124;
    public static final int TYPE_PERSON = 1;
    public static final int TYPE_ASSET = 2;
    public static final int TYPE_BASE = 3;
    public static final int TYPE_SAMPLE = 4;
    private final static String TAG = "NewsFeedAdapter";
    /**
     * Holds every item added since the last reset, filtered or not; filter() rebuilds mDisplayData
     * from it.
     */
    private final List<MessageItem> mData;
    public final List<MessageItem> mDisplayData;
    /**
     * The ISO parse format expects an offset such as +0200 after the seconds. The other format has
     * no offset and reads times in the zone the constructor sets. The display formats give hour
     * and minute in 12- or 24-hour form.
     */
    private final DateFormat PARSE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    private final DateFormat PARSE_DATE_FORMAT_ISO = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
    private final DateFormat DISPLAY_TIMESTAMP_DATE_FORMAT_12H = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
    private final DateFormat DISPLAY_TIMESTAMP_DATE_FORMAT_24H = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public final Set<Filterable<MessageItem>> mFilterables;
    private ItemClickListener<MessageItem, View, Integer> mListener;

    /**
     * Holds the filter last passed to filter(Filterable), so a later null call knows which one to
     * remove.
     */
    private Filterable<MessageItem> mFilterable;
    public final Context mContext;
    private AppConfigManager mPrefsManager;

    public NewsFeedAdapter(Context context) {
        mFilterables = new HashSet<>();
        mContext = context;
        mData = new ArrayList<>();
        mDisplayData = new ArrayList<>();
        mPrefsManager = AppConfigManager.getInstance();
        // The user's time zone wins, and the device default is the fallback. TimeZone.getTimeZone
        // returns GMT for an id it does not recognise.
        String zid = UserManager.getTimezone() != null ? UserManager.getTimezone() : TimeZone.getDefault().getID();
        if (zid != null) {
            TimeZone timeZone = TimeZone.getTimeZone(zid);
            PARSE_DATE_FORMAT.setTimeZone(timeZone);
            PARSE_DATE_FORMAT_ISO.setTimeZone(timeZone);
            DISPLAY_TIMESTAMP_DATE_FORMAT_12H.setTimeZone(timeZone);
            DISPLAY_TIMESTAMP_DATE_FORMAT_24H.setTimeZone(timeZone);
        }
        // This filter is read from preferences. If the detail id of an item splits on | into two
        // or more parts, such as 12|34, a contact_activity item follows the visited flag and any
        // other type follows the shared flag. Single-part ids always follow the shared flag.
        mFilterables.add(item -> {

            String[] detailIds = item.getDetailId().split("\\|");

            // The preferences are read on every check, so a change applies at the next filter() or
            // add.
            SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(mContext);

            boolean result = sharedPreferencesManager.getBooleanTrue("AppPreferences", "shared");

            if (detailIds.length >= 2) {
                return ("contact_activity".equals(item.getType())) ? sharedPreferencesManager.getBooleanTrue("AppPreferences", "visited") : result;
            }
            return result;
        });
    }

    /**
     * A null argument removes the filter last set here, and anything else is added to the set.
     * Either way, every item is filtered again and notifyDataSetChanged runs.
     */
    public void filter(Filterable<MessageItem> item) {
        if (item == null) {
            removeFilter(mFilterable);
        } else {
            addFilter(item);
        }
        mFilterable = item;
    }

    private void addFilter(Filterable<MessageItem> item) {
        mFilterables.add(item);
        filter();
    }

    private void removeFilter(Filterable<MessageItem> item) {
        mFilterables.remove(item);
        filter();
    }

    /**
     * When there are filters, an item stays only if all of them accept it, and the check stops at
     * the first rejection. With no filters every item shows.
     */
    public void filter() {
        mDisplayData.clear();
        if (!mFilterables.isEmpty()) {
            for (final MessageItem msgItem : mData) {
                boolean isValid = true;
                for (final Filterable<MessageItem> filter : mFilterables) {
                    if (!filter.isValid(msgItem)) {
                        isValid = false;
                        break;
                    }
                }
                if (isValid) {
                    mDisplayData.add(msgItem);
                }
            }
        } else {
            mDisplayData.addAll(mData);
        }
        notifyDataSetChanged();
    }

    /**
     * Only the new item is checked against the filters, and an item that passes is appended to the
     * end of the display list.
     */
    public void add(final MessageItem item) {
        mData.add(item);
        if (!mFilterables.isEmpty()) {
            boolean isValid = true;
            for (final Filterable<MessageItem> filter : mFilterables) {
                if (!filter.isValid(item)) {
                    isValid = false;
                    break;
                }
            }
            if (isValid) {
                mDisplayData.add(item);
                notifyItemInserted(mDisplayData.size() - 1);
            }
        } else {
            mDisplayData.add(item);
            notifyItemInserted(mDisplayData.size() - 1);
        }
    }

    /**
     * The display size is read first so the notified range covers only the rows this call appends;
     * a null list changes nothing.
     */
    public void add(final List<? extends MessageItem> items) {
        int start = mDisplayData.size();

        if (items != null) {
            removeTypeBase(items);
            mData.addAll(items);

            if (!mFilterables.isEmpty()) {
                for (final MessageItem msgItem : items) {
                    boolean isValid = true;
                    for (final Filterable<MessageItem> filter : mFilterables) {
                        if (!filter.isValid(msgItem)) {
                            isValid = false;
                            break;
                        }
                    }
                    if (isValid) {
                        mDisplayData.add(msgItem);
                    }
                }
            } else {
                mDisplayData.addAll(items);
            }

            notifyItemRangeInserted(start, mDisplayData.size() - start);
        }
    }

    private void removeTypeBase(List<? extends MessageItem> items) {
        for (Iterator<? extends MessageItem> iterator = items.iterator(); iterator.hasNext(); ) {
            MessageItem item = iterator.next();
            if ("todo_item".equals(item.getType())) iterator.remove();
        }
    }

    /**
     * The count is read before clearing so the removal notice spans every row that was shown.
     */
    public void reset() {
        mData.clear();
        int itemCount = mDisplayData.size();
        mDisplayData.clear();

        notifyItemRangeRemoved(0, itemCount);
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type inflates its own layout and an unknown type throws, so getItemViewType
        // must return only the four TYPE_ values.
        switch (viewType) {
            case TYPE_PERSON:
                return new NewsFeedViewPersonHolder(LayoutInflater.from(mContext).inflate(R.layout.list_item_news_feed_person, parent, false));
            case TYPE_ASSET:
                return new NewsFeedViewAssetHolder(LayoutInflater.from(mContext).inflate(R.layout.list_item_news_feed_asset, parent, false));
            case TYPE_BASE:
                return new NewsFeedViewBaseHolder(LayoutInflater.from(mContext).inflate(R.layout.list_item_news_feed_base, parent, false));
            case TYPE_SAMPLE:
                return new NewsFeedViewSampleHolder(LayoutInflater.from(mContext).inflate(R.layout.list_item_news_feed_sample, parent, false));
            default:
                throw new IllegalArgumentException("Wrong view type");
        }
    }

    public void setListener(ItemClickListener<MessageItem, View, Integer> listener) {
        mListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        final MessageItem msgItem = mDisplayData.get(position);
        holder.bindFields(this, msgItem);
        // Asset rows look up their thumbnail by detail id, passing myship_asset for a
        // myship_order_sent trigger and link otherwise. Sample rows look theirs up by trigger
        // under myship_asset. When nothing is found, no image is set here.
        if (holder instanceof NewsFeedViewAssetHolder) {
            final String assetKey = msgItem.getDetailId();
            final AssetGeneric assetGeneric = App.getDataManager().getAssetGeneric(msgItem.getTrigger().equalsIgnoreCase("myship_order_sent") ? "myship_asset" : "link", "key", assetKey);
            if (assetGeneric != null)
                ((NewsFeedViewAssetHolder) holder).setImage(assetGeneric.getThumbnailUrl());
        } else if (holder instanceof NewsFeedViewSampleHolder) {
            final String assetKey = msgItem.getTrigger();
            AssetGeneric assetGeneric = App.getDataManager().getAssetGeneric("myship_asset", "key", assetKey);
            if (assetGeneric != null) {
                ((NewsFeedViewSampleHolder) holder).setImage(assetGeneric.getThumbnailUrl());
                ((NewsFeedViewSampleHolder) holder).bindFields(msgItem, assetGeneric);
            }
        }

        // The item is captured at bind time, but the row type is computed again from the adapter
        // position at click time. A position of -1 gives TYPE_BASE, and base rows report no click.
        holder.mContainer.setOnClickListener(v -> {
            if (mListener != null) {
                switch (getItemViewType(holder.getAdapterPosition())) {
                    case TYPE_PERSON:
                        mListener.onItemClicked(msgItem, v, CONTACT);
                        break;
                    case TYPE_ASSET:
                        mListener.onItemClicked(msgItem, v, ASSSET);
                        break;
                    case TYPE_SAMPLE:
                        mListener.onItemClicked(msgItem, v, SAMPLE);
                        break;
                    case TYPE_BASE:
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public long getHeaderId(int position) {
        return getCreatedMillisDay(mDisplayData.get(position));
    }

    @Override
    public SectionViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_news_feed_header, parent, false);
        LocalizationUtils.setDefaultLocale(AppConfigManager.LANGUAGE_ID());
        return new SectionViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(SectionViewHolder holder, int position) {
        // With a minimum resolution of one day, DateUtils gives relative day text such as today or
        // yesterday for the start of that day.
        CharSequence headerText = DateUtils.getRelativeTimeSpanString(getHeaderId(position), System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS, 0);
        holder.mTitle.setText(headerText);
    }

    @Override
    public int getItemCount() {
        return mDisplayData.size();
    }

    @Override
    public int getItemViewType(int position) {
        final MessageItem msgItem;
        // -1 is RecyclerView.NO_POSITION, which getAdapterPosition returns for a row being
        // removed; that value and out-of-range positions fall back to TYPE_BASE.
        if (position != RecyclerView.NO_POSITION && position < mDisplayData.size()) {
            msgItem = mDisplayData.get(position);
        } else {
            msgItem = null;
        }

        if (msgItem == null) {
            return TYPE_BASE;
        }

        // The myship_order_sent trigger is checked first, and otherwise the type string decides.
        // For example, task_log gives an asset row, and an unknown type logs an error and shows as
        // a base row.
        if (msgItem.getTrigger().equalsIgnoreCase("myship_order_sent")) {
            return TYPE_SAMPLE;
        } else {
            switch (msgItem.getType()) {
                case "todo_item":
                    return TYPE_BASE;
                case "myship_order_user_purchase":
                    return TYPE_SAMPLE;
                case "myship_order_contact_purchase":
                    return TYPE_SAMPLE;
                case "task_log":
                    return TYPE_ASSET;
                case "contact_activity":
                    return TYPE_PERSON;
                default:
                    Log.e(TAG, "Wrong message item type");
                    return TYPE_BASE;
            }
        }
    }

    /**
     * Sets the parsed time to midnight with Calendar.getInstance, which uses the device's default
     * zone rather than the zone set on the formats. For example, 14:35:20.500 becomes 00:00:00.000
     * of the same day.
     */
    private long getCreatedMillisDay(MessageItem item) {
        final Date date = parseDateFromMessage(item);
        final Calendar day = Calendar.getInstance();
        day.setTime(date);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);

        return day.getTimeInMillis();
    }

    public String getCreatedTimeStamp(Date date) {
        // The 24-hour setting is read on every call, so a changed setting applies to rows bound
        // afterwards.
        if (mPrefsManager.isTimeFormat24h()) {
            return DISPLAY_TIMESTAMP_DATE_FORMAT_24H.format(date);
        } else {
            return DISPLAY_TIMESTAMP_DATE_FORMAT_12H.format(date);
        }
    }

    /**
     * An unparseable createdIso gives Date(0), and getHeaderId turns that into the day of the
     * epoch. DateFormat.parse(String) need not consume the whole input, so extra text after a
     * valid time is ignored.
     */
    public Date parseDateFromMessage(MessageItem item) {
        final String input = item.getCreatedIso();

        // First try with timezone information
        try {
            return PARSE_DATE_FORMAT_ISO.parse(input);
        } catch (ParseException pe) {
            try {
                // Fall back to the format without timezone
                return PARSE_DATE_FORMAT.parse(input);
            } catch (ParseException e) {
                // Neither format matched; use the epoch below
            }
        }
        return new Date(0);
    }
}
