/*
 * Binds one AssetGroup into a header, an optional credits badge and a horizontal list that is
 * built fresh on every bind. The list's adapter is registered in the caller's map under the
 * section title. Sample clicks go to the listener given at construction, and the view-all link
 * goes to the inherited openViewAll.
 */
package com.renlenor.mybuilder.features.media_list.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.collection.SimpleArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.features.media_list.adapters.SamplesAdapter;
import com.renlenor.mybuilder.features.samples.data.Sample;
import com.renlenor.mybuilder.interfaces.ItemClickListener;
import com.renlenor.mybuilder.utils.AssetGroup;

/**
 * Row of the media list with the samples of a section and the count of the user's credits.
 */
public class SampleViewHolder extends BaseMediaViewHolder {

    @BindView(R.id.asset_list_header)
    TextView mTextHeader;

    @BindView(R.id.asset_recycler_view)
    RecyclerView mAssetRecyclerView;

    @BindView(R.id.credits)
    public TextView credits;

    @BindView(com.renlenor.teamneolife.R.id.view_all)
    View viewAll;

    private final ItemClickListener.OnOneClickListener<Sample> mListener;

    public SampleViewHolder(View itemView, ItemClickListener.OnOneClickListener<Sample> listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mListener = listener;
    }

    @Override
    public void bind(AssetGroup assetGroup, SimpleArrayMap<String, RecyclerView.Adapter> sectionAdapterArrayMap, String contactId) {
        // The base signature has no credits flag, so this path keeps the badge hidden.
        bind(assetGroup, sectionAdapterArrayMap, contactId, false);
    }

    public void bind(AssetGroup assetGroup, SimpleArrayMap<String, RecyclerView.Adapter> sectionAdapterArrayMap,
                     String contactId, boolean showCredits) {
        mTextHeader.setText(assetGroup.section().getTitle());
        // Count and selected state are set even when the badge is hidden, so a recycled row never
        // keeps another group's values.
        credits.setVisibility(showCredits ? View.VISIBLE : View.GONE);
        credits.setText(String.valueOf(assetGroup.getCreditsCount()));
        credits.setSelected(assetGroup.isCreditsUpdated());

        mAssetRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        SamplesAdapter adapter = new SamplesAdapter(assetGroup, contactId);
        adapter.setListener(mListener);
        // Two groups with the same title share one key, so the later bind replaces the earlier
        // adapter in the map.
        sectionAdapterArrayMap.put(assetGroup.section().getTitle(), adapter);
        mAssetRecyclerView.setAdapter(adapter);

        // Ten or more samples show the link: 9 hides it and 10 shows it. The else branch is needed
        // because holders are recycled.
        if (assetGroup.samples().size() >= 10) {
            viewAll.setVisibility(View.VISIBLE);
            viewAll.setOnClickListener(view -> openViewAll(itemView.getContext(), assetGroup.section(), contactId));
        } else {
            viewAll.setVisibility(View.GONE);
        }
    }
}
