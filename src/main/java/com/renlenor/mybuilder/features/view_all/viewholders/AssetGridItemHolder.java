/*
 * Binds an asset to one cell of a grid list and opens that asset's detail screen when the cell is
 * tapped. The constructor wires the bound views, makes the holder the cell's click listener and
 * fixes the thumbnail frame to the given size. bindItem then fills the thumbnail, title and
 * optional type row for each asset the adapter hands it, and stores that asset for onClick. The
 * contact id and one-click listener given at construction decide which detail call onClick makes
 * and whether "drip" assets open at all. Thumbnails and type icons load through Picasso, with
 * bundled icons as fallbacks.
 */
package com.renlenor.mybuilder.features.view_all.viewholders;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.local.AssetGeneric;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.enums.AssetTypes;
import com.renlenor.mybuilder.features.asset_detail.AssetDetailActivity;
import com.renlenor.mybuilder.features.main.MainActivity;
import com.renlenor.mybuilder.features.media_list.MediaFragment;
import com.renlenor.mybuilder.interfaces.ItemClickListener;
import com.renlenor.mybuilder.ui.widgets.MarkedCircle;
import com.renlenor.mybuilder.utils.Utils;
import com.renlenor.mybuilder.utils.network.CachedUrlFactory;
import com.renlenor.mybuilder.utils.transformation.PaintTransform;
import com.squareup.picasso.Picasso;

public class AssetGridItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private static final String TAG = "AssetGridItemHolder";
    @BindView(com.facebook.R.id.text)
    TextView textView;
    @BindView(R.id.va_thumb_image)
    public ImageView thumbView;
    @BindView(R.id.thumb_image_layout)
    public FrameLayout thumbViewLayout;
    /**
     * Set by bindItem and read by onClick; it stays null until the first bind, which is why
     * onClick checks it.
     */
    private AssetGeneric asset;
    private Context context;
    @BindView(R.id.marked_dot)
    MarkedCircle mMarkedCircle;
    @BindView(R.id.drip_thumbnail)
    public ImageView mDripThumbnail;

    @BindView(R.id.thumb_type)
    LinearLayout mLayoutType;

    @BindView(com.facebook.R.id.title)
    TextView mTextType;

    @BindView(R.id.section_type)
    ImageView mImageType;

    /**
     * When null, onClick opens details with no gate; when set, drip assets must first pass
     * mOnOneClickListener.
     */
    private String mContactId;

    private ItemClickListener.OnOneClickListener<String> mOnOneClickListener;
    public AssetGridItemHolder(View view, String contactId, ItemClickListener.OnOneClickListener<String> onOneClickListener, int itemWidth, int itemHeight) {
        super(view);
        context = view.getContext();
        // Must run before the layout-params code below, since thumbViewLayout is only assigned by
        // this binding.
        ButterKnife.bind(this, view);
        view.setOnClickListener(this);
        mOnOneClickListener = onOneClickListener;
        mContactId = contactId;
        // Every cell gets the same thumbnail frame size; for example, 120 and 160 passed in give a
        // 120 by 160 frame, whatever image loads later.
        ViewGroup.LayoutParams layoutParams = thumbViewLayout.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;
        thumbViewLayout.setLayoutParams(layoutParams);
    }

    public void bindItem(AssetGeneric asset, boolean showType) {
        String type = asset.getType();
        this.asset = asset;
        // Exact, case-sensitive match on "drip"; the overlay is set on every bind so a recycled
        // cell never keeps the previous asset's state.
        mDripThumbnail.setVisibility("drip".equals(type) ? View.VISIBLE : View.GONE);
        if (asset.getThumbnailUrl() != null) {
            // The URL is resolved through CachedUrlFactory with the asset type before loading; a
            // failed load shows the type's missing-resource icon.
            String imageSource = CachedUrlFactory.getCachedUrl(context, asset.getThumbnailUrl(), asset.getType());
            Picasso.get().load(imageSource).fit().centerCrop().error(AssetTypes.getMissingResourceIcon(type)).into(thumbView);
        } else if (!"drip".equals(type)) {
            // Cancelling matters for recycled holders: a request started for an earlier asset
            // could finish later and replace this fallback icon.
            Picasso.get().cancelRequest(thumbView);
            int defaultIcon = AssetTypes.getMissingResourceIcon(type);
            Bitmap icon = BitmapFactory.decodeResource(context.getResources(), defaultIcon);
            thumbView.setImageBitmap(icon);
        } else {
            // Drip assets without a thumbnail get an empty image rather than a type icon.
            Picasso.get().cancelRequest(thumbView);
            thumbView.setImageDrawable(null);
        }
        // The fade-in is loaded and attached on every bind, not only the first.
        Animation fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        thumbView.setVisibility(View.VISIBLE);
        thumbView.setAnimation(fadeInAnimation);

        textView.setText(asset.getTitle());


        if (showType) {
            mLayoutType.setVisibility(View.VISIBLE);
            // A section image URL from the data manager takes priority and is tinted with the
            // theme's category text colour through PaintTransform.
            String url = App.getDataManager().getSectionImage(asset.getType());
            if (Utils.isValidString(url)) {
                Picasso.get().load(url).transform(new PaintTransform(Color.parseColor(ThemeManager.M_CATEGORY_TEXT()))).into(mImageType);
            } else {
                Picasso.get().cancelRequest(mImageType);
                int iconResource = AssetTypes.getListIconResource(asset.getType());
                // A resource id of 0 means the type has no list icon, so the image is cleared
                // instead of keeping the previous asset's icon.
                if (iconResource != 0) {
                    mImageType.setImageResource(iconResource);
                    mImageType.setColorFilter(Color.parseColor(ThemeManager.M_CATEGORY_TEXT()), PorterDuff.Mode.SRC_ATOP);
                } else {
                    mImageType.setImageDrawable(null);
                }
            }

            mTextType.setTextColor(Color.parseColor(ThemeManager.M_CATEGORY_TEXT()));
            // Same 0 convention: without a string resource the raw type text is shown, e.g. type
            // "drip" with no resource displays "drip".
            int singleAssetResource = AssetTypes.getSingleAssetTypeResource(asset.getType());
            if (singleAssetResource != 0) {
                mTextType.setText(singleAssetResource);
            } else {
                mTextType.setText(asset.getType());
            }
        } else {
            mLayoutType.setVisibility(View.GONE);
        }

    }

    @Override
    public String toString() {
        // Returns the displayed title, so it reflects the last bindItem call.
        return textView.getText().toString();
    }

    @Override
    public void onClick(View v) {
        // Clicks before any bind do nothing; an asset without a title only logs a warning.
        if (asset != null) {
            if (asset.getTitle() != null) {
                if (mContactId == null) {
                    // Both branches cast the context to Activity, so the item view must carry an
                    // Activity context. Inside MainActivity the shorter openDetails call is used;
                    // elsewhere details open for a result with REQUEST_DETAIL and a null contact
                    // id.
                    if (context instanceof MainActivity) {
                        AssetDetailActivity.openDetails((Activity) context, asset.getKey());
                    } else {
                        AssetDetailActivity.openDetailsActivity((Activity) context, asset.getKey(), mContactId, MediaFragment.REQUEST_DETAIL);
                    }
                }
                else {
                    // drip assets only open when the listener accepts the click
                    if ("drip".equalsIgnoreCase(asset.getType())) {
                        // The listener receives the asset id and must return true for the click to
                        // go on; with no listener, drip assets never open. Type matching here
                        // ignores case, unlike bindItem.
                        if (mOnOneClickListener == null || !mOnOneClickListener.onItemClicked(asset.getId())) {
                            return;
                        }
                    }
                    AssetDetailActivity.openDetailsActivity((Activity) context, asset.getKey(), mContactId, MediaFragment.REQUEST_DETAIL);
                }
            }
            else {
                Log.w(TAG, "Invalid IAsset");
            }
        }
    }
}
