/*
 * Shows up to ten assets of one AssetGroup. getItemViewType maps an asset's type string to one of
 * four view types. onCreateViewHolder maps that view type back to a type string to look up row
 * dimensions from CachedUrlFactory. The width and the thumbnail height depend on the type, but
 * every imageLayout shares maxHeight, the largest height over the group, so images of different
 * types get equal-height containers. After each bind, the row's measured height plus 8dp is
 * reported through the listener.
 */
package com.renlenor.mybuilder.features.media_list.adapters;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.local.AssetGeneric;
import com.renlenor.mybuilder.data.remote.AssetSection;
import com.renlenor.mybuilder.features.media_list.viewholders.BindableViewHolder;
import com.renlenor.mybuilder.features.media_list.viewholders.MediaInnerViewHolder;
import com.renlenor.mybuilder.interfaces.ItemClickListener;
import com.renlenor.mybuilder.utils.AssetGroup;
import com.renlenor.mybuilder.utils.Utils;
import com.renlenor.mybuilder.utils.network.CachedUrlFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * adapter for the assets of one group, showing at most 10 items
 */
public class MediaInnerAdapter extends RecyclerView.Adapter<BindableViewHolder> {

    private static final int VIEW_TYPE_VIDEO = 2;
    private static final int VIEW_TYPE_PDF = 3;
    private static final int VIEW_TYPE_PANEL = 4;
    private static final int VIEW_TYPE_AUDIO = 5;

    private final String mContactId;

    private ItemClickListener.OnOneClickListener<Integer> mListener;

    private final List<AssetGeneric> mAssets = new ArrayList<>();

    private final AssetSection mAssetSection;

    /**
     * The largest dimensions[4] over all assets, including any past the tenth; it stays 0 for an
     * empty group.
     */
    private int maxHeight;

    public MediaInnerAdapter(AssetGroup group, String contactId, ItemClickListener.OnOneClickListener<Integer> listener) {
        // The assets are copied, so later changes to the group's list are not seen here.
        mAssets.addAll(group.assets());
        mAssetSection = group.section();

        for (AssetGeneric assetGeneric : group.assets()) {
            int[] dimensions = CachedUrlFactory.getTypedDimensions(assetGeneric.getType(), App.getInstance());

            // Index 4 is the value used as a height in onCreateViewHolder, where index 3 is the
            // width.
            if (dimensions[4] > maxHeight) {
                maxHeight = dimensions[4];
            }
        }

        mContactId = contactId;
        mListener = listener;
    }

    @NonNull
    @Override
    public BindableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every view type that getItemViewType returns matches a case below.
        String assetType = "";

        switch (viewType){
            case VIEW_TYPE_VIDEO:
                assetType = "video";
                break;
            case VIEW_TYPE_PDF:
                assetType = "pdf";
                break;
            case VIEW_TYPE_PANEL:
                assetType = "panel";
                break;
            case VIEW_TYPE_AUDIO:
                assetType = "audio";
                break;
        }

        int[] margins = CachedUrlFactory.getTypedDimensions(assetType, parent.getContext());

        MediaInnerViewHolder holder = new MediaInnerViewHolder(inflater.inflate(R.layout.list_item_asset, parent, false), mAssetSection, mContactId);

        // The thumbnail uses its own type's height, the image container uses the shared maxHeight,
        // and the outer layout keeps the width but wraps its height.
        ViewGroup.LayoutParams params = holder.mThumbImageLayout.getLayoutParams();
        params.width = margins[3];
        params.height = margins[4];
        holder.mThumbImageLayout.setLayoutParams(params);

        params = holder.imageLayout.getLayoutParams();
        params.width = margins[3];
        params.height = maxHeight;
        holder.imageLayout.setLayoutParams(params);

        params = holder.layout.getLayoutParams();
        params.width = margins[3];
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.layout.setLayoutParams(params);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BindableViewHolder holder, int position) {
        holder.bind(mAssets.get(position));

        // Posted so the height is read after the row has been laid out; read at once it could
        // still be zero or left over from a recycled row.
        holder.itemView.post(() -> {
            if (mListener != null) {
                // The listener carries a height in pixels, not a click; for example, a 200px row
                // with 8dp converting to 24px reports 224.
                final int height = holder.itemView.getHeight() + Utils.dpToPx(8);
                mListener.onItemClicked(height);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        String assetType = mAssets.get(position).getType();

        // A null type falls through to the audio view type.
        if (assetType != null) {
            switch (assetType) {
                case "video":
                case "trainingvideo":
                case "training_video":
                case "presentation":
                    return VIEW_TYPE_VIDEO;

                case "pdf":
                case "drip":
                case "trainingpdf":
                case "training_pdf":
                    return VIEW_TYPE_PDF;

                case "panel":
                case "survey":
                    return VIEW_TYPE_PANEL;

                case "link":
                case "feed":
                case "training":
                case "template":
                case "audio":
                case "user_email_script":
                case "newsletter":
                // An empty type, the types listed here and any unknown type all use the audio view
                // type.
                case "":
                case "social_drip_item":
                default:
                    return VIEW_TYPE_AUDIO;
            }
        }
        return VIEW_TYPE_AUDIO;
    }

    @Override
    public int getItemCount() {
        // For example, 14 assets give 10 rows, while getAssets still returns all 14.
        return mAssets.size() <= 10 ? mAssets.size() : 10;
    }

    public List<AssetGeneric> getAssets() {
        return mAssets;
    }
}
