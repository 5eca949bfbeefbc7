/*
 * Shows one asset row in the search results and opens the asset's detail screen when the row is
 * tapped. The constructor binds the views and registers the row as its own click listener.
 * bindItem fills the title, description and thumbnail from an AssetGeneric and stores it, and
 * onClick reads that stored asset, so a row tapped before any bind only logs a warning. The
 * contact id given at construction is passed to every detail screen opened from this holder.
 */
package com.renlenor.mybuilder.features.search_assets.viewholders;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.local.AssetGeneric;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.enums.AssetTypes;
import com.renlenor.mybuilder.features.asset_detail.AssetDetailActivity;
import com.renlenor.mybuilder.features.media_list.MediaFragment;
import com.renlenor.mybuilder.utils.network.CachedUrlFactory;
import com.squareup.picasso.Picasso;

public class SearchResultItemView
        extends RecyclerView.ViewHolder
        implements View.OnClickListener {
    public static final String TAG = "SearchResultItemView";
    //region ----------------------------- FIELDS -----------------------------
    @BindView(R.id.search_item_thumb)
    ImageView thumbView;

    @BindView(R.id.search_item_title)
    TextView titleView;

    @BindView(R.id.search_item_description)
    TextView descriptionView;
    private AssetGeneric asset;
    private Context context;
    private String asset_type;
    private RelativeLayout.LayoutParams _layout;
    private String mContactId;

    //endregion

    //region ----------------------------- CONSTRUCTORS -----------------------------

    public SearchResultItemView(View view, String contactId) {
        super(view);
        ButterKnife.bind(this, view);
        // The row view's context is reused for the cached thumbnail URL, bundled icon decoding,
        // the fade-in animation and the detail launch.
        context = view.getContext();
        view.setOnClickListener(this);
        mContactId = contactId;
    }

    //endregion

    //region ----------------------------- ANNOTATED VIEW CALLBACKS -----------------------------
    public void bindItem(AssetGeneric pReadingAsset, RelativeLayout.LayoutParams pLayout) {
        String backgroundColorHex = ThemeManager.M_APP_BACKGROUND();
        String titleColorHex = ThemeManager.M_TITLE_TEXT();
        String descriptionColorHex = ThemeManager.M_TEXT_COLOR();

        itemView.setBackgroundColor(Color.parseColor(backgroundColorHex));
        descriptionView.setTextColor(Color.parseColor(descriptionColorHex));
        titleView.setTextColor(Color.parseColor(titleColorHex));

        _layout = pLayout;
        asset_type = pReadingAsset.getType();

        // Clearing first keeps a recycled row from showing the previous asset's image while the
        // new one loads.
        Picasso.get().cancelRequest(thumbView);
        thumbView.setImageBitmap(null);
        asset = pReadingAsset;
        String thumbNailUrl;

        if (pReadingAsset.getThumbnailUrl() != null) {
            // Remote thumbnails are passed through CachedUrlFactory with the asset type and 0.25f
            // before Picasso loads them.
            thumbNailUrl = CachedUrlFactory.getCachedUrl(context, pReadingAsset.getThumbnailUrl(), asset_type, 0.25f);
            setThumb(thumbNailUrl);
        } else {
            // Check if the type of media asset has some associated icon
            int mediaRes = AssetTypes.getIconResource(asset_type);
            if (mediaRes != 0) {
                thumbView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), mediaRes));
            } else {
                thumbView.setImageBitmap(null);
            }
        }

        final Animation animationFadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in);

        // The caller's layout params are applied on every bind, so the thumbnail size is decided
        // by whoever binds the row.
        thumbView.setLayoutParams(_layout);
        thumbView.setVisibility(View.VISIBLE);
        thumbView.setAnimation(animationFadeIn);
        titleView.setText(pReadingAsset.getTitle());
        descriptionView.setText(pReadingAsset.getDescription());
    }
    //endregion
    //region ----------------------------- VIEW CALLBACKS -----------------------------

    public void setTitle(String pTitle) {
        titleView.setText(pTitle);
    }

    public void setDescription(String pDescription) {
        descriptionView.setText(pDescription);
    }

    /**
     * Loads the URL straight into the thumbnail; bindItem calls this with the cached URL.
     */
    public void setThumb(String url) {
        Picasso.get()
                .load(url)
                .into(thumbView);
    }

    @Override
    public void onClick(View pView) {
        // Open asset detail.
        if (asset != null) {
            // The row's context is cast to Activity, so the holder must be inflated from an
            // Activity context or this throws ClassCastException. The detail screen receives the
            // asset key, the stored contact id and the request code REQUEST_DETAIL.
            AssetDetailActivity.openDetailsActivity((Activity) pView.getContext(), asset.getKey(), mContactId, MediaFragment.REQUEST_DETAIL);
        } else {
            Log.w(TAG, "Invalid IAsset");
        }
    }
    //endregion
}
