/*
 * Shows a list of AssetSection rows, each with a type image, a title, an enabled toggle and a drag
 * handle. Toggle changes are written straight back into the AssetSection objects. The list given
 * to the constructor is passed to DragAndDropAdapter and also kept here, so both refer to the same
 * items. Theme colours come from ThemeManager, and the drag handle is registered with the base
 * class on every bind.
 */
package com.renlenor.mybuilder.features.media_list.adapters;

import android.graphics.Color;
import android.graphics.PorterDuff;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.data.remote.AssetSection;
import com.renlenor.mybuilder.enums.AssetTypes;
import com.renlenor.mybuilder.features.media_list.viewholders.AssetPreferenceViewHolder;
import com.renlenor.mybuilder.interfaces.DragAndDropListener;
import com.renlenor.mybuilder.ui.DragAndDropAdapter;
import com.renlenor.mybuilder.utils.Utils;
import com.renlenor.mybuilder.utils.transformation.PaintTransform;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AssetPreferenceAdapter extends DragAndDropAdapter<AssetPreferenceViewHolder> {

    /**
     * The same list object that was handed to super; this class does not copy it.
     */
    private List<AssetSection> mItems;

    /**
     * Both colours are parsed once per adapter. A theme change after construction does not reach
     * them, while the separator colour is parsed again on every bind.
     */
    private int headerColor = Color.parseColor(ThemeManager.M_TITLE_TEXT());
    private int itemColor = Color.parseColor(ThemeManager.M_HEADER_BACKGROUND());

    public AssetPreferenceAdapter(List<AssetSection> items, DragAndDropListener dragAndDropListener) {
        super(items, dragAndDropListener);
        this.mItems = items;
    }

    @NonNull
    @Override
    public AssetPreferenceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_preferences_with_type, parent, false);
        return new AssetPreferenceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final AssetPreferenceViewHolder holder, int position) {
        final AssetSection item = mItems.get(position);

        String imageUrl = item.getImageUrl();

        // A remote image is tinted with headerColor by PaintTransform; without a valid URL the row
        // falls back to a bundled icon for the asset type.
        if (Utils.isValidString(imageUrl)) {
            Picasso.get().load(imageUrl)
                    .transform(new PaintTransform(headerColor))
                    .into(holder.imageType);
        } else {
            // A recycled holder may still have a pending Picasso load from its earlier item, which
            // could otherwise finish later and cover the fallback icon.
            Picasso.get().cancelRequest(holder.imageType);
            holder.imageType.setImageDrawable(null);
            int typeIcon = AssetTypes.getListIconResource(item.getAssetTypeLowerCase());
            // A resource of 0 means there is no icon for this type, so the image stays empty.
            if (typeIcon != 0) {
                holder.imageType.setImageResource(typeIcon);
                holder.imageType.setColorFilter(headerColor, PorterDuff.Mode.SRC_ATOP);
            }
        }
        holder.labelContentGroup.setText(item.getTitle());
        holder.rlContainer.setBackgroundColor(itemColor);
        holder.separator.setBackgroundColor(Color.parseColor(ThemeManager.APP_BACKGROUND()));
        holder.dragger.setColorFilter(headerColor, PorterDuff.Mode.SRC_ATOP);
        // The old listener is removed first, so restoring the checked state on a recycled holder
        // does not write into the previous item's AssetSection.
        holder.toggle.setOnCheckedChangeListener(null);
        holder.toggle.setChecked(item.isEnabled());
        holder.toggle.setOnCheckedChangeListener((compoundButton, checked) -> item.setIsEnabled(checked));

       // Only the last row hides its separator. For example, with 3 items the row at position 2
       // hides it.
       if ( position + 1 == mItems.size()) {
            holder.separator.setVisibility(View.GONE);
        } else {
            holder.separator.setVisibility(View.VISIBLE);
        }

        // Drag From Here
        addHandler(holder.dragger, holder);

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mItems != null ? mItems.size() : 0;
    }
}
