/*
 * Shows one asset tile inside a section's horizontal strip. bind sets the title, picks a thumbnail
 * source and scaling by asset type, shows a drip marker, and optionally shows a type badge with an
 * icon and a label in the theme's category color. Thumbnails load through Picasso from a cached
 * URL first and fall back to the raw thumbnail URL, and the spinner is hidden in every case once
 * loading ends. Tapping the tile opens the asset detail screen, with or without the inherited
 * contact id, and logs the view. Holders are recycled, so each branch resets the visibility and
 * image state it touches.
 */
package com.renlenor.mybuilder.features.media_list.viewholders;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.local.AssetGeneric;
import com.renlenor.mybuilder.data.managers.AnalyticsManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.data.remote.AssetSection;
import com.renlenor.mybuilder.enums.AssetTypes;
import com.renlenor.mybuilder.features.asset_detail.AssetDetailActivity;
import com.renlenor.mybuilder.features.media_list.MediaFragment;
import com.renlenor.mybuilder.utils.Utils;
import com.renlenor.mybuilder.utils.network.CachedUrlFactory;
import com.renlenor.mybuilder.utils.transformation.PaintTransform;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class MediaInnerViewHolder extends BindableViewHolder {

    @BindView(R.id.layout)
    public
    View layout;
    @BindView(R.id.thumb_title)
    public
    TextView mThumbTitle;
    @BindView(R.id.thumb_type)
    LinearLayout mLayoutType;
    @BindView(com.facebook.R.id.title)
    TextView mTextType;
    @BindView(R.id.section_type)
    ImageView mImageType;
    @BindView(R.id.drip_thumbnail)
    ImageView mDripThumbnail;
    @BindView(R.id.loader)
    ProgressBar mLoader;

    @BindView(R.id.thumb_image_layout)
    public
    FrameLayout mThumbImageLayout;
    @BindView(R.id.thumb_image)
    ImageView mThumbImage;
    @BindView(R.id.image_layout)
    public
    View imageLayout;

    public MediaInnerViewHolder(View itemView, AssetSection assetSection, String contactId) {
        super(itemView, assetSection, contactId);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(AssetGeneric asset) {
        final Context context = itemView.getContext();
        // A null asset leaves the holder showing whatever the previous bind set.
        if (asset == null) {
            return;
        }
        String title = asset.getTitle();
        // This is the section's asset type, lower-cased. The drip and myship checks below read the
        // asset's own type instead, and only the missing-thumbnail branch uses this section type.
        String type = mAssetSection.getAssetTypeLowerCase();

        mThumbTitle.setVisibility(View.VISIBLE);
        mThumbTitle.setText(title);

        boolean isDrip = "drip".equals(asset.getType());

        // Only drip tiles resize the marker. Otherwise the marker is hidden, so sizes left over
        // from an earlier bind are not seen.
        if (isDrip) {
            setCorrectImageThumbnailProportions();
        }

        mDripThumbnail.setVisibility(isDrip ? View.VISIBLE : View.GONE);

        // Set again on every bind so the listener captures the current asset and not one from an
        // earlier use of this recycled holder.
        itemView.setOnClickListener(view -> showAssetDetail(context, asset));

        // Shared completion for the first load. Success reveals the image. On error it retries
        // once with the unmodified thumbnail URL, and hides the spinner whether that retry
        // succeeds or fails, so the loader never keeps spinning after a failure.
        Callback loadListener = new Callback() {
            @Override
            public void onSuccess() {
                mThumbImage.setVisibility(View.VISIBLE);
                mLoader.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                // An empty URL skips the retry because there is nothing to load.
                if (asset.getThumbnailUrl() != null && !asset.getThumbnailUrl().isEmpty()) {
                    Picasso.get().load(asset.getThumbnailUrl()).fit().centerCrop().into(mThumbImage, new Callback() {
                        @Override
                        public void onSuccess() {
                            mThumbImage.setVisibility(View.VISIBLE);
                            mLoader.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e1) {
                            mThumbImage.setVisibility(View.VISIBLE);
                            mLoader.setVisibility(View.GONE);
                        }
                    });
                } else {
                    mThumbImage.setVisibility(View.VISIBLE);
                    mLoader.setVisibility(View.GONE);
                }
            }
        };

        /* myShip asset thumbnails get no outline background */
        if ("myship_asset".equalsIgnoreCase(asset.getType())) {
            mThumbImage.setBackground(null);
        } else {
            mThumbImage.setBackgroundResource(R.drawable.asset_thumb_outline);
        }

        // A non-null URL is rewritten by CachedUrlFactory from the asset type before loading.
        // myship thumbnails are fitted whole with centerInside, while all others are cropped to
        // fill the tile.
        if (asset.getThumbnailUrl() != null) {
            String assetUrl = asset.getThumbnailUrl();
            String assetType = asset.getType();
            assetUrl = CachedUrlFactory.getCachedUrl(context, assetUrl, assetType);

            if ("myship_asset".equalsIgnoreCase(asset.getType())) {
                Picasso.get().load(assetUrl).fit().centerInside().into(mThumbImage, loadListener);
            } else {
                Picasso.get().load(assetUrl).fit().centerCrop().into(mThumbImage, loadListener);
            }
        } else if (!"drip".equals(type)) {
            //Get icon for missing thumbnail types
            int assetIcon = AssetTypes.getMissingResourceIcon(type);
            // With no thumbnail URL, a non-drip section shows its type's placeholder icon. The
            // icon still goes through Picasso so that the same callback hides the spinner.
            Picasso.get().load(assetIcon).fit().centerCrop().into(mThumbImage, loadListener);
        } else {
            // A drip section without a thumbnail gets a blank image. Cancelling first stops a
            // request from an earlier bind from landing in this recycled view later.
            Picasso.get().cancelRequest(mThumbImage);
            mThumbImage.setImageDrawable(null);
            mLoader.setVisibility(View.GONE);
        }

        // The badge row appears only when the section asks for thumbnails; otherwise it is hidden
        // entirely.
        if (mAssetSection.requiresThumbnails()) {
            mLayoutType.setVisibility(View.VISIBLE);

            // A remote section image for the asset type takes precedence over the built-in icon,
            // and PaintTransform tints it with the category text color so it matches the label.
            String imageUrl = App.getDataManager().getSectionImage(asset.getType());
            if (Utils.isValidString(imageUrl)) {
                Picasso.get().load(imageUrl).transform(new PaintTransform(Color.parseColor(ThemeManager.M_CATEGORY_TEXT()))).into(mImageType);
            } else {
                Picasso.get().cancelRequest(mImageType);
                int iconResource = AssetTypes.getListIconResource(asset.getType());
                // A resource id of 0 means no icon is known for the type, so the image is cleared
                // instead.
                if (iconResource != 0) {
                    mImageType.setImageResource(iconResource);
                    mImageType.setColorFilter(Color.parseColor(ThemeManager.M_CATEGORY_TEXT()), PorterDuff.Mode.SRC_ATOP);
                } else {
                    mImageType.setImageDrawable(null);
                }
            }
            mTextType.setTextColor(Color.parseColor(ThemeManager.M_CATEGORY_TEXT()));

            // The label prefers a string resource for the type; when there is none (0), the raw
            // type string is shown.
            int sectionType = AssetTypes.getSingleAssetTypeResource(asset.getType());
            if (sectionType != 0) {
                mTextType.setText(sectionType);
            } else {
                mTextType.setText(asset.getType());
            }
        } else {
            mLayoutType.setVisibility(View.GONE);
        }
    }

    private void showAssetDetail(Context context, AssetGeneric asset) {
        // Both calls need the context to be an Activity. With a contact, the details screen is
        // started for a result under MediaFragment.REQUEST_DETAIL.
        if (mContactId == null) {
            AssetDetailActivity.openDetails((Activity) context, asset.getKey());
        } else {
            AssetDetailActivity.openDetailsActivity((Activity) context, asset.getKey(), mContactId, MediaFragment.REQUEST_DETAIL);
        }

        AnalyticsManager.INSTANCE.viewAsset(asset);
    }

    /**
     * Sizes the drip thumbnail from the drip dimensions divided by their ratio
     */
    private void setCorrectImageThumbnailProportions() {
        // Reads the width, height and divisor from the drip dimensions; for example, {300, 200, 2}
        // gives a 150 by 100 marker. Integer division drops remainders, and the divisor must be
        // non-zero.
        int iconSize[] = CachedUrlFactory.getTypedDimensions("drip", itemView.getContext());
        int thumbRatio = iconSize[2];
        int thumbWidth = iconSize[0] / thumbRatio;
        int thumbHeight = iconSize[1] / thumbRatio;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(thumbWidth, thumbHeight);
        mDripThumbnail.setLayoutParams(params);
        // FIT_XY stretches the image to exactly these pixel bounds, ignoring its own aspect ratio.
        mDripThumbnail.setScaleType(ImageView.ScaleType.FIT_XY);
    }

}
