/*
 * Outer list of the media screen. When mIsBannerVisible is true, position 0 is the banner row, and
 * each AssetGroup then sits one position later. getAssetGroup, setGroup and refreshLikesDownloads
 * all apply that one-row offset, and setBanners triggers a full refresh whenever it may change. A
 * group becomes a samples row when samples() is non-null, and an asset row otherwise. Group rows
 * are bound with the shared mAdapters map and the contact id. The listeners from setListener are
 * dropped when the adapter is detached from its RecyclerView.
 */
package com.renlenor.mybuilder.features.media_list.adapters;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.local.BannerInterface;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.features.downline_reporting.viewholders.BannerToolsPagerViewHolder;
import com.renlenor.mybuilder.features.media_list.viewholders.BaseMediaViewHolder;
import com.renlenor.mybuilder.features.media_list.viewholders.MediaViewHolder;
import com.renlenor.mybuilder.features.media_list.viewholders.SampleViewHolder;
import com.renlenor.mybuilder.features.samples.data.Sample;
import com.renlenor.mybuilder.interfaces.ItemClickListener;
import com.renlenor.mybuilder.utils.AssetGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * adapter for the media list: an optional banner row followed by asset and sample groups
 */
public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The three row types returned by getItemViewType; any other value makes onCreateViewHolder
     * throw.
     */
    private static final int TYPE_ASSET_LIST = 1;
    private static final int TYPE_BANNER = 2;
    private static final int TYPE_SAMPLES_LIST = 3;

    private final String mContactId;

    private boolean mIsBannerVisible;

    private final List<AssetGroup> mAssetGroups = new ArrayList<>();

    private ItemClickListener.OnOneClickListener<Sample> mOnOneClickListener;

    private ItemClickListener.OnSimpleClickListener mOnCreditsListener;

    /**
     * Handed to every group view holder's bind; this class never reads or writes it itself.
     */
    private final ArrayMap<String, RecyclerView.Adapter> mAdapters = new ArrayMap<>();

    private List<BannerInterface> mBanners;

    public MediaAdapter(String contactId, boolean isBanner) {
        mContactId = contactId;
        mIsBannerVisible = isBanner;
    }

    public void setListener(ItemClickListener.OnOneClickListener<Sample> onOneClickListener, ItemClickListener.OnSimpleClickListener onCreditsClickListener) {
        this.mOnOneClickListener = onOneClickListener;
        mOnCreditsListener = onCreditsClickListener;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // After detaching, setListener must be called again before credits clicks do anything.
        mOnCreditsListener = null;
        mOnOneClickListener = null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_BANNER:
                BannerToolsPagerViewHolder holder = new BannerToolsPagerViewHolder(inflater.inflate(R.layout.list_item_banners, parent, false));
                holder.initScrolling();
                return holder;
            case TYPE_ASSET_LIST:
                view = inflater.inflate(R.layout.list_item_asset_list, parent, false);
                return new MediaViewHolder(view);
            case TYPE_SAMPLES_LIST:
                view = inflater.inflate(R.layout.list_item_samples, parent, false);
                // The listener is captured when the holder is created, so setListener has to run
                // before samples rows are created for them to receive it.
                return new SampleViewHolder(view, mOnOneClickListener);
            default:
                throw new IllegalArgumentException("Wrong type");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The banner row is recognised by its holder class rather than by position.
        if (holder instanceof BannerToolsPagerViewHolder) {
            ((BannerToolsPagerViewHolder)holder).setData(mBanners);
        } else {
            AssetGroup group = getAssetGroup(position);
            if (holder instanceof SampleViewHolder) {
                // Samples show as drip samples when at least one credit is left or when
                // UserManager.isShowSampleCredits is on.
                boolean dripSamples = App.getDataManager().getCreditsCount() > 0 || UserManager.isShowSampleCredits();
                SampleViewHolder sampleViewHolder = ((SampleViewHolder)holder);
                sampleViewHolder.bind(group, mAdapters, mContactId, dripSamples);

                // The listener is read at click time, so clicks after detach do nothing.
                sampleViewHolder.credits.setOnClickListener(v -> {
                    if (mOnCreditsListener != null) {
                        mOnCreditsListener.onClick();
                    }
                });
            } else {
                ((BaseMediaViewHolder)holder).bind(group, mAdapters, mContactId);
            }
        }
    }

    @Override
    public int getItemCount() {
        // For example, 3 groups plus a visible banner gives 4 rows.
        return mAssetGroups.size() + (mIsBannerVisible ? 1 : 0);
    }

    /**
     * Returns true for an empty list as well. A group whose assets are null or empty and whose
     * samples are null or empty counts as empty.
     */
    public boolean isAssetGroupsEmpty() {
        for (AssetGroup group : mAssetGroups) {
            if ((group.assets() != null && !group.assets().isEmpty()) || (group.samples() != null && !group.samples().isEmpty())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getItemViewType(int position) {
        // With the banner hidden, position 0 is a group like every other position.
        if (position == 0 && mIsBannerVisible) {
            return TYPE_BANNER;
        } else {
            AssetGroup group = getAssetGroup(position);
            if (group.samples() != null) {
                return TYPE_SAMPLES_LIST;
            } else {
                return TYPE_ASSET_LIST;
            }
        }
    }

    public void setBanners(List<BannerInterface> list) {
        mBanners = list;
        // A null or empty list hides the banner row. This shifts every group position, so the
        // whole list is refreshed.
        mIsBannerVisible = mBanners != null && mBanners.size() > 0;
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        // This comes down to mAssetGroups.size() <= 0, whether or not the banner is shown.
        return (getItemCount() - (mIsBannerVisible ? 1 : 0)) <= 0;
    }

    private AssetGroup getAssetGroup(int position) {
        // Turns an adapter position into a group index; for example, position 3 with the banner
        // shown reads group 2.
        return mAssetGroups.get(position - (mIsBannerVisible ? 1 : 0));
    }

    public void setDataset(List<AssetGroup> items) {
        mAssetGroups.clear();
        // Sorts the caller's list in place by AssetGroup's natural ordering before copying it, so
        // the caller sees its own list reordered.
        Collections.sort(items);
        mAssetGroups.addAll(items);
        notifyDataSetChanged();
    }

    public void setGroup(int position, AssetGroup group) {
        // position is a group index, not an adapter position. Any index at or past the end appends
        // the group at the end, not at that index.
        if(position < mAssetGroups.size()){
            mAssetGroups.set(position, group);
            notifyItemChanged(mIsBannerVisible ? position + 1 : position);
        } else {
            mAssetGroups.add(group);
            notifyDataSetChanged();
        }
    }

    public void refreshLikesDownloads(List<AssetGroup> updatedGroups) {
       for (AssetGroup newGroup : updatedGroups) {
           // Groups whose section is disabled are skipped entirely; they are neither updated nor
           // added.
           if (newGroup.section().isEnabled()) {
               // Matching relies on AssetGroup.equals, so an update only replaces the group that
               // equals() treats as the same.
               int index = mAssetGroups.indexOf(newGroup);
               if (index != -1) {
                   mAssetGroups.set(index, newGroup);
                   notifyItemChanged(mIsBannerVisible ? index + 1 :index);
               } else {
                   // Appended unsorted, unlike the groups passed to setDataset.
                   mAssetGroups.add(newGroup);
                   notifyDataSetChanged();
               }
           }
       }
        // The size is read after the loop above, so groups it appended are included.
        for (int i = 0, size = mAssetGroups.size(); i < size; i++) {
            AssetGroup group = mAssetGroups.get(i);

            if (group.samples() != null) {
                int totalCredits = App.getDataManager().getCreditsCount();
                // The flag turns on when the total credits rose above the group's stored count,
                // and it stays on once set. For example, a stored count of 2 and a total of 5 sets
                // it to true and stores 5.
                group.setCreditsUpdated(totalCredits > group.getCreditsCount() || group.isCreditsUpdated());
                group.setCreditsCount(totalCredits);
                // Every samples row is re-notified, even when nothing changed.
                notifyItemChanged(mIsBannerVisible ? i + 1 : i);
            }
        }
    }
}
