/*
 * Renders one media section as a row with a header, a themed icon, and one of three states: a
 * horizontal list of the section's assets, an add-content placeholder, or a loading spinner. bind
 * picks the state from the group's asset list: null means still loading, empty means nothing to
 * show, and anything else fills a VideoNfuszAdapter. Adapters are cached in the caller's map,
 * keyed by section title, so rebinding the same section refills the existing adapter instead of
 * building a new one. The view-all link appears only when exactly ten assets came back.
 */
package com.renlenor.mybuilder.features.media_list.viewholders;

import android.content.Context;
import android.graphics.Color;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.collection.SimpleArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.enums.AssetTypes;
import com.renlenor.mybuilder.features.media_list.adapters.VideoNfuszAdapter;
import com.renlenor.mybuilder.utils.AssetGroup;
import com.renlenor.mybuilder.utils.Utils;
import com.renlenor.mybuilder.utils.transformation.PaintTransform;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

public class AddVideoViewHolder extends BaseMediaViewHolder {

    @BindView(R.id.asset_recycler_view)
    RecyclerView mAssetRecyclerView;
    @BindView(R.id.asset_list_header)
    TextView mTextHeader;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.section_type)
    ImageView mSectionType;
    @BindView(com.renlenor.teamneolife.R.id.view_all)
    public View viewAll;
    @BindView(R.id.add_content)
    public View addContent;


    /**
     * Tallest item height seen by the height callback in bind. It starts at 0, so the first
     * positive height always resizes the list, and it persists across rebinds of this holder.
     */
    private int previousMax=0;

    /** Holder whose list currently shows each cached adapter, so its height callback resizes that list. */
    private static final WeakHashMap<RecyclerView.Adapter, WeakReference<AddVideoViewHolder>> sBoundHolders = new WeakHashMap<>();

    public AddVideoViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // Tints the spinner in the theme accent colour; SRC_ATOP keeps the drawable's shape but
        // replaces its colour.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(ThemeManager.M_ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void bind(AssetGroup group, SimpleArrayMap<String, RecyclerView.Adapter> adapters, String collectionId) {
        mTextHeader.setText(group.section().getTitle());
        // Title text colour, used to tint the section icon in both the remote and local branches.
        int color = Color.parseColor(ThemeManager.M_TITLE_TEXT());

        if (Utils.isValidString(group.section().getImageUrl())) {
            // The remote icon skips the memory cache and is recoloured by PaintTransform with the
            // title colour.
            Picasso.get()
                    .load(group.section().getImageUrl())
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .transform(new PaintTransform(color))
                    .into(mSectionType);
        } else {
            // Cancels any pending load into this recycled ImageView, so a late remote image cannot
            // overwrite the local icon set below.
            Picasso.get().cancelRequest(mSectionType);
            int resId = AssetTypes.getListIconResource(group.section().getAssetTypeLowerCase());
            // A 0 id means the asset type has no list icon, and the ImageView is then left as it
            // was.
            if (resId != 0) {
                mSectionType.setImageResource(resId);
                mSectionType.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        }

        if (group.assets() != null) {
            if (!group.assets().isEmpty()) {
                addContent.setVisibility(View.GONE);
                mAssetRecyclerView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                Context context = itemView.getContext();
                // A new horizontal layout manager is set on every bind, even when the adapter is
                // reused.
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                mAssetRecyclerView.setLayoutManager(layoutManager);

                RecyclerView.Adapter adapter;
                // On reuse, the cached adapter's asset list is cleared and then refilled with this
                // group's assets, so no stale items remain. setAdapter below re-attaches it. Two
                // sections with the same title share one adapter.
                if (adapters.containsKey(group.section().getTitle())) {
                    adapter = adapters.get(group.section().getTitle());
                    ((VideoNfuszAdapter) adapter).getAssets().clear();
                    ((VideoNfuszAdapter) adapter).getAssets().addAll(group.assets());
                } else {
                    // Grows the list to the tallest item height reported so far
                    final RecyclerView.Adapter[] created = new RecyclerView.Adapter[1];
                    adapter = new VideoNfuszAdapter(group, collectionId, (h)->{
                        WeakReference<AddVideoViewHolder> ref = sBoundHolders.get(created[0]);
                        AddVideoViewHolder bound = ref != null ? ref.get() : null;
                        AddVideoViewHolder holder = bound != null ? bound : this;
                        // Only a larger height resizes the list. Reported heights 120, 90, 150
                        // give list heights 120, 120, 150, so the list never shrinks. The callback
                        // always returns true.
                        if(h>holder.previousMax) {
                            holder.previousMax=h;
                            ViewGroup.LayoutParams layoutParams = holder.mAssetRecyclerView.getLayoutParams();
                            layoutParams.height = h;
                            holder.mAssetRecyclerView.setLayoutParams(layoutParams);
                        }
                        return true;
                    });
                    created[0] = adapter;
                    adapters.put(group.section().getTitle(), adapter);
                }
                sBoundHolders.put(adapter, new WeakReference<>(this));
                mAssetRecyclerView.setAdapter(adapter);
            }else{
                // Empty list: show the add-content placeholder without a spinner.
                addContent.setVisibility(View.VISIBLE);
                mAssetRecyclerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }
        }else{
            // Null assets: the placeholder and the spinner are both shown, treated as still
            // loading.
            addContent.setVisibility(View.VISIBLE);
            mAssetRecyclerView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);

        }
        // Exactly ten assets shows view all; 9 or 11 hides it. The click listener is only attached
        // while the link is visible.
        if (group.assets() != null && group.assets().size() == 10) {
            viewAll.setVisibility(View.VISIBLE);
            viewAll.setOnClickListener(v -> openViewAll(itemView.getContext(), group.section(), collectionId));
        } else {
            viewAll.setVisibility(View.GONE);
        }
    }
}
