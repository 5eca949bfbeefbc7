/*
 * Binds a section header row in the search results from an asset type string. The title is a
 * localized plural when one exists, otherwise the raw type, and the row also gets an icon. The
 * icon prefers a remote section image fetched with Picasso and tinted to the theme text colour,
 * falling back to a bundled list icon tinted the same way. Colours are read from ThemeManager on
 * every bind and parsed with Color.parseColor, which throws on a malformed colour string.
 */
package com.renlenor.mybuilder.features.search_assets.viewholders;

import android.graphics.Color;
import android.graphics.PorterDuff;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.enums.AssetTypes;
import com.renlenor.mybuilder.utils.Utils;
import com.renlenor.mybuilder.utils.transformation.PaintTransform;
import com.squareup.picasso.Picasso;

public class SearchResultHeaderView
        extends RecyclerView.ViewHolder {

    //region ----------------------------- FIELDS -----------------------------

    @BindView(R.id.section_type)
    ImageView mImageSectionType;

    @BindView(R.id.search_item_title)
    TextView titleView;

    //endregion

    //region ----------------------------- CONSTRUCTORS -----------------------------

    public SearchResultHeaderView(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    //endregion

    //region ----------------------------- ANNOTATED VIEW CALLBACKS -----------------------------
    public void bindHeader(String sectionHeader) {
        String backgroundColorHex = ThemeManager.M_APP_BACKGROUND();
        String titleColorHex = ThemeManager.M_TEXT_COLOR();

        int sectionString = AssetTypes.getPluralAssetTypeResource(sectionHeader);

        // A resource id of 0 means no plural string exists for this type, so the type text itself
        // is shown; an unrecognised type "foo" displays "foo".
        if (sectionString != 0) {
            titleView.setText(sectionString);
        } else {
            titleView.setText(sectionHeader);
        }

        // If section image will be available use it
        String sectionImage = App.getDataManager().getSectionImage(sectionHeader);

        if (Utils.isValidString(sectionImage)) {

            Picasso.get()
                    .load(sectionImage)
                    .transform(new PaintTransform(Color.parseColor(ThemeManager.M_TEXT_COLOR())))
                    .into(mImageSectionType);

        } else {
            // The holder may be recycled while an earlier image load is still pending; cancelling
            // keeps that load from overwriting the bundled icon set next.
            Picasso.get().cancelRequest(mImageSectionType);
            // Set the generic icon
            int listIconRes = AssetTypes.getListIconResource(sectionHeader);
            if (listIconRes != 0) {
                mImageSectionType.setImageResource(listIconRes);
                // SRC_ATOP recolours only the icon's opaque pixels, so its shape is kept and drawn
                // in the text colour.
                mImageSectionType.setColorFilter(Color.parseColor(ThemeManager.M_TEXT_COLOR()),
                        PorterDuff.Mode.SRC_ATOP);
            } else {
                mImageSectionType.setImageDrawable(null);
            }
        }


        titleView.setTextColor(Color.parseColor(titleColorHex));
        itemView.setBackgroundColor(Color.parseColor(backgroundColorHex));
    }
    //endregion
}
