/*
 * Shows one section of the media list: a header with the title and a tinted section icon, and a
 * horizontal strip of asset tiles driven by a MediaInnerAdapter. The group's asset list gives the
 * row three states: null shows a spinner in place of the strip, empty hides the whole row, and
 * non-empty shows the strip. Inner adapters live in the caller's map keyed by section title and
 * are refilled on rebind, so a section's adapter outlives this recycled holder. A "View all" link
 * appears only when the group holds exactly ten assets.
 */
package com.renlenor.mybuilder.features.media_list.viewholders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import androidx.collection.SimpleArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.enums.AssetTypes;
import com.renlenor.mybuilder.features.media_list.adapters.MediaInnerAdapter;
import com.renlenor.mybuilder.utils.AssetGroup;
import com.renlenor.mybuilder.utils.Utils;
import com.renlenor.mybuilder.utils.transformation.PaintTransform;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

public class MediaViewHolder extends BaseMediaViewHolder {

    @BindView(R.id.asset_list_header)
    TextView mTextHeader;

    @BindView(R.id.asset_recycler_view)
    RecyclerView mAssetRecyclerView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.section_type)
    ImageView mSectionType;

    @BindView(com.renlenor.teamneolife.R.id.view_all)
    public View viewAll;

    /**
     * Tallest tile height reported so far; the strip only ever grows to fit it and never shrinks.
     */
    private int previousMax = 0;

    public MediaViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Tinted once at construction with the accent color, since the spinner drawable stays with
        // this holder.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(ThemeManager.M_ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void bind(AssetGroup assetGroup, SimpleArrayMap<String, RecyclerView.Adapter> sectionAdapterArrayMap, String contactId) {
        mTextHeader.setText(assetGroup.section().getTitle());

        int indicatorColor = Color.parseColor(ThemeManager.M_TITLE_TEXT());

        // A remote section image is loaded with NO_CACHE, which skips Picasso's memory cache, and
        // is tinted with the title text color.
        if (Utils.isValidString(assetGroup.section().getImageUrl())) {
            Picasso.get().load(assetGroup.section().getImageUrl())
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .transform(new PaintTransform(indicatorColor))
                    .into(mSectionType);
        } else {
            // Cancelling first keeps a remote load still running from a previous section from
            // overwriting the built-in icon. A 0 resource means no icon exists, so the image is
            // cleared.
            Picasso.get().cancelRequest(mSectionType);
            int iconResource = AssetTypes.getListIconResource(assetGroup.section().getAssetTypeLowerCase());
            if (iconResource != 0) {
                mSectionType.setImageResource(iconResource);
                mSectionType.setColorFilter(indicatorColor, PorterDuff.Mode.SRC_ATOP);
            } else {
                mSectionType.setImageDrawable(null);
            }
        }

        if (assetGroup.assets() != null) {
            if (!assetGroup.assets().isEmpty()) {
                itemView.setVisibility(View.VISIBLE);
                mSectionType.setVisibility(View.VISIBLE);
                mTextHeader.setVisibility(View.VISIBLE);
                mAssetRecyclerView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                Context context = itemView.getContext();
                // A fresh horizontal layout manager is attached on every bind.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                mAssetRecyclerView.setLayoutManager(layoutManager);

                MediaInnerAdapter mediaInnerAdapter;
                // An adapter already stored for this title has its list emptied and refilled with
                // the new assets. Sections with the same title therefore share one adapter.
                if (sectionAdapterArrayMap.containsKey(assetGroup.section().getTitle())) {
                    mediaInnerAdapter = (MediaInnerAdapter) sectionAdapterArrayMap.get(assetGroup.section().getTitle());
                    mediaInnerAdapter.getAssets().clear();
                    mediaInnerAdapter.getAssets().addAll(assetGroup.assets());
                } else {
                    // The adapter reports tile heights here. For example, reports of 180, 240 and
                    // 200 set the strip to 180, then to 240, and leave it at 240. The callback
                    // always returns true.
                    mediaInnerAdapter = new MediaInnerAdapter(assetGroup, contactId, height -> {
                        if (height > previousMax) {
                            previousMax = height;
                            ViewGroup.LayoutParams layoutParams = mAssetRecyclerView.getLayoutParams();
                            layoutParams.height = height;
                            mAssetRecyclerView.setLayoutParams(layoutParams);
                        }
                        return true;
                    });
                    sectionAdapterArrayMap.put(assetGroup.section().getTitle(), mediaInnerAdapter);
                }
                mAssetRecyclerView.setAdapter(mediaInnerAdapter);

            } else {
                // An empty asset list hides the row and every part of it, including the spinner.
                itemView.setVisibility(View.GONE);
                mSectionType.setVisibility(View.GONE);
                mAssetRecyclerView.setVisibility(View.GONE);
                mTextHeader.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }
        } else {
            // A null list means the assets are not loaded yet: the header stays and the spinner
            // takes the strip's place.
            itemView.setVisibility(View.VISIBLE);
            mSectionType.setVisibility(View.VISIBLE);
            mTextHeader.setVisibility(View.VISIBLE);
            mAssetRecyclerView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }

        // Exactly ten assets show the link; 9 or 11 hide it, as does a null list. The click
        // handler uses the group and contact id captured at this bind.
        if (assetGroup.assets() != null && assetGroup.assets().size() == 10) {
            viewAll.setVisibility(View.VISIBLE);
            viewAll.setOnClickListener(view -> {
                openViewAll(itemView.getContext(), assetGroup.section(), contactId);
            });
        } else {
            viewAll.setVisibility(View.GONE);
        }
    }
}
