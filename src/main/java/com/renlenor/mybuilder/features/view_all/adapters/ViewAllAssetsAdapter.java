/*
 * Turns a flat asset list, in which entries with a null key act as section headers, into a
 * RecyclerView grid laid out by SuperSLIM's GridSLM. The constructor derives the column count and
 * width from the window size and wraps each asset in a LineItem that records its header text,
 * alternating section index and the position of its section's header. getItemViewType maps each
 * row to a header kind or to a content kind chosen from the asset's type string, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then sets GridSLM layout
 * params so that every row joins the grid section that begins at its sectionFirstPosition.
 */
package com.renlenor.mybuilder.features.view_all.adapters;

import android.graphics.Point;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.local.AssetGeneric;
import com.renlenor.mybuilder.enums.AssetTypes;
import com.renlenor.mybuilder.features.view_all.FilterViewAllViewModel;
import com.renlenor.mybuilder.features.view_all.ViewAllAdapterData;
import com.renlenor.mybuilder.features.view_all.viewholders.AssetGridHeaderHolder;
import com.renlenor.mybuilder.features.view_all.viewholders.AssetGridItemHolder;
import com.renlenor.mybuilder.features.view_all.viewholders.AssetGridSecondHeaderHolder;
import com.renlenor.mybuilder.interfaces.ItemClickListener;
import com.renlenor.mybuilder.ui.recycler.LineItem;
import com.renlenor.mybuilder.utils.network.CachedUrlFactory;
import com.tonicartos.superslim.GridSLM;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The row list is built once in the constructor and never changed, so the adapter shows a fixed
 * snapshot of the data it was given.
 */
public class ViewAllAssetsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns one of these values and onCreateViewHolder dispatches on it; the two
     * header kinds get their own holders, and the other five all share the grid item layout.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_CONTENT = 1;
    private static final int VIEW_TYPE_VIDEO = 2;
    private static final int VIEW_TYPE_PDF = 3;
    private static final int VIEW_TYPE_PANEL = 4;
    private static final int VIEW_TYPE_AUDIO = 5;
    private static final int VIEW_TYPE_SECOND_HEADER = 6;


    /**
     * Holds one LineItem per entry of the source asset list, in the same order, so an adapter
     * position is also an index into that list.
     */
    private ArrayList<LineItem> items;
    /**
     * Worked example: if getColumnCount gives 2, windowSizes.y is 1 and windowSizes.x is 1080,
     * then columns is 2 and column_width is 540.
     */
    private int column_width, columns;
    private String mContactId;
    private ItemClickListener.OnOneClickListener<String> mOnOneClickListener;
    /**
     * Passed on to every grid item holder's bindItem; it is not used anywhere else in the adapter.
     */
    private boolean enableTypes;

    /**
     * The asset list's order defines the sections: a header entry opens a section and the content
     * rows after it belong to it until the next header.
     */
    @DebugLog
    public ViewAllAssetsAdapter(ViewAllAdapterData adapterData, Point windowSizes,
                                String contactId,
                                ItemClickListener.OnOneClickListener<String> onOneClickListener,
                                FilterViewAllViewModel.Filter filter, boolean enableTypes) {
        this.enableTypes = enableTypes;

        String assetType = adapterData.getAssetType();
        List<AssetGeneric> assetUnitList = adapterData.getAssetList();

        // We could be using different column counts for different content types.
        columns = AssetTypes.getColumnCount(assetType) * windowSizes.y;

        // Set column width;
        column_width = windowSizes.x / columns;

        // First data adjustment
        items = new ArrayList<>();
        // Rows that come before the first header keep section index -1 and first position 0.
        int sectionFirstPosition = 0;
        int sectionIndex = -1;
        String currentHeader = "";
        boolean isSecondHeader;
        for (int i = 0, assetUnitListSize = assetUnitList.size(); i < assetUnitListSize; i++) {
            AssetGeneric introAssetUnit = assetUnitList.get(i);
            // A null key marks a header entry, and its id is used as the header text.
            if ((introAssetUnit.getKey() == null)) {
                currentHeader = introAssetUnit.getId();
                sectionFirstPosition = i;
                // The section index alternates 0, 1, 0, 1: the first header gets 0, the second 1,
                // the third 0 again.
                sectionIndex++;
                sectionIndex = sectionIndex % 2;
                // Every header in the list becomes the sticky second-header kind when the filter
                // is TYPE, and the plain kind otherwise.
                isSecondHeader = filter == FilterViewAllViewModel.Filter.TYPE;
                items.add(new LineItem(introAssetUnit, currentHeader, true, sectionIndex, sectionFirstPosition, isSecondHeader));
            } else {
                // Content rows take the header text, section index and first position of the
                // latest header seen.
                items.add(new LineItem(introAssetUnit, currentHeader, false, sectionIndex, sectionFirstPosition));
            }
        }

        mContactId = contactId;
        mOnOneClickListener = onOneClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header kinds return here, before the dimension lookup, which only content rows need.
        if (viewType == VIEW_TYPE_HEADER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_viewall_header_item, parent, false);
            return new AssetGridHeaderHolder(v);
        }
        if (viewType == VIEW_TYPE_SECOND_HEADER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_viewall_second_header_item, parent, false);
            return new AssetGridSecondHeaderHolder(v);
        }

        // VIEW_TYPE_CONTENT has no case of its own and falls through to the default render type.
        String renderType;
        switch (viewType) {
            case VIEW_TYPE_VIDEO:
                renderType = "video";
                break;
            case VIEW_TYPE_PDF:
                renderType = "pdf";
                break;
            case VIEW_TYPE_AUDIO:
                renderType = "audio";
                break;

            case VIEW_TYPE_PANEL:
                renderType = "panel";
                break;

            default:
                renderType = "";
        }

        // Entries 3 and 4 of the returned array go to the holder, so the array must have at least
        // five elements.
        int[] dimensions = CachedUrlFactory.getTypedDimensions(renderType, parent.getContext());
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_viewall, parent, false);
        return new AssetGridItemHolder(v, mContactId, mOnOneClickListener, dimensions[3], dimensions[4]);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LineItem item = items.get(position);
        View itemView = holder.itemView;
        // Wraps the view's current layout params as GridSLM params so the section fields below can
        // be set on them.
        GridSLM.LayoutParams lp = GridSLM.LayoutParams.from(itemView.getLayoutParams());

        int viewType = getItemViewType(position);
        // Plain headers are inline, have automatic start and end margins, and span every column.
        if (viewType == VIEW_TYPE_HEADER) {
            lp.headerDisplay = GridSLM.LayoutParams.HEADER_INLINE;
            lp.headerEndMarginIsAuto = true;
            lp.headerStartMarginIsAuto = true;
            lp.setNumColumns(columns);

            ((AssetGridHeaderHolder) holder).bindItem(item.text);
        } else if (viewType == VIEW_TYPE_SECOND_HEADER) {
            // HEADER_STICKY keeps this header pinned at the top while its section scrolls.
            lp.headerDisplay = GridSLM.LayoutParams.HEADER_INLINE | GridSLM.LayoutParams.HEADER_STICKY;
            lp.headerEndMarginIsAuto = true;
            lp.headerStartMarginIsAuto = true;
            lp.setNumColumns(columns);

            ((AssetGridSecondHeaderHolder) holder).bindItem(item.text);
        } else {
            lp.width = column_width;
            lp.height = GridSLM.LayoutParams.WRAP_CONTENT;
            // The start margin always works out to 0, because lp.width was set to column_width one
            // line above; the other three margins are fixed at 5.
            lp.setMargins((column_width - lp.width) / 2, 5, 5, 5);
            lp.setColumnWidth(column_width);

            setCorrectImageThumbnailProportions(holder, item, itemView);

            AssetGeneric asset = item.asset;
            ((AssetGridItemHolder) holder).bindItem(asset, enableTypes);
        }

        // Every row, header or content, gets the GridSLM id, the column count and its header's
        // position; this is what groups the row into its section.
        lp.setSlm(GridSLM.ID);
        lp.setNumColumns(columns);
        lp.setFirstPosition(item.sectionFirstPosition);
        itemView.setLayoutParams(lp);
    }

    /**
     * Only drip assets are resized here. The thumbnail size is entries 0 and 1 divided by entry 2:
     * for [600, 400, 2] it becomes 300 by 200, and FIT_XY stretches the image to fill it. The cast
     * works because drip maps to VIEW_TYPE_PDF, which is created as an AssetGridItemHolder.
     */
    private void setCorrectImageThumbnailProportions(@NonNull RecyclerView.ViewHolder holder, LineItem item, View itemView) {
        // Calling equalsIgnoreCase on the literal means a null asset type simply skips the resize.
        if ("drip".equalsIgnoreCase(item.asset.getType())) {
            int[] dimensions = CachedUrlFactory.getTypedDimensions("drip", itemView.getContext());
            int proportion = dimensions[2];
            int thumbnailWidth = dimensions[0] / proportion;
            int thumbnailHeight = dimensions[1] / proportion;
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(thumbnailWidth, thumbnailHeight);
            AssetGridItemHolder viewHolder = (AssetGridItemHolder) holder;
            viewHolder.mDripThumbnail.setLayoutParams(lp);
            viewHolder.mDripThumbnail.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    /**
     * Header flags are checked first. Content rows then go through two steps: the type string
     * becomes a format number, and the number becomes a view type. For example, "trainingpdf"
     * gives 6, which gives VIEW_TYPE_PDF.
     */
    @Override
    public int getItemViewType(int position) {

        if (items.get(position).isHeader) {
            if (items.get(position).isSecondHeader)
                return VIEW_TYPE_SECOND_HEADER;
            else
                return VIEW_TYPE_HEADER;
        }

        //TODO analyze what to do with different content types
        int format;
        String type = items.get(position).asset.getType();
        if (type != null) {
            // The match is exact and case-sensitive, so "Video" or any unlisted type gets -1 and
            // ends up as VIEW_TYPE_CONTENT.
            switch (type) {
                case "video":
                    format = 0;
                    break;
                case "trainingvideo":
                    format = 1;
                    break;
                case "training_video":
                    format = 2;
                    break;
                case "presentation":
                    format = 3;
                    break;
                case "pdf":
                    format = 4;
                    break;
                case "drip":
                    format = 5;
                    break;
                case "trainingpdf":
                    format = 6;
                    break;
                case "training_pdf":
                    format = 7;
                    break;
                case "survey":
                    format = 8;
                    break;
                case "panel":
                    format = 9;
                    break;
                case "link":
                    format = 10;
                    break;
                case "feed":
                    format = 11;
                    break;
                case "audio":
                    format = 12;
                    break;
                case "user_email_script":
                    format = 13;
                    break;
                case "":
                    format = 14;
                    break;
                case "newsletter":
                    format = 15;
                    break;
                case "social_drip_item":
                    format = 16;
                    break;
                case "template":
                    format = 17;
                    break;
                case "training":
                    format = 18;
                    break;
                default:
                    format = -1;
                    break;
            }
            // The groups are: video types and presentation give video; pdf types and drip give
            // pdf; survey and panel give panel; link, feed and audio give audio; everything else
            // gives plain content.
            switch (format) {
                case 0:
                case 1:
                case 2:
                case 3:
                    return VIEW_TYPE_VIDEO;
                case 4:
                case 5:
                case 6:
                case 7:
                    return VIEW_TYPE_PDF;
                case 8:
                case 9:
                    return VIEW_TYPE_PANEL;
                case 10:
                case 11:
                case 12:
                    return VIEW_TYPE_AUDIO;
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                default:
                    return VIEW_TYPE_CONTENT;
            }
        }
        return VIEW_TYPE_CONTENT;
    }

    @Override
    public int getItemCount() {
        // The guard only matters before the constructor finishes, since the constructor always
        // assigns items.
        return items != null ? items.size() : 0;
    }


}
