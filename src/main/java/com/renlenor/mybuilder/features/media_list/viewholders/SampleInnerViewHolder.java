/*
 * Shows one sample tile. The constructor fixes the image area to the child size passed in and
 * makes the tile that wide, with its height following the content; bind loads the sample's image
 * and title. The image loads through Picasso from a cached URL first and falls back to the raw
 * image URL, fitted whole inside the area, and either outcome hides the spinner.
 */
package com.renlenor.mybuilder.features.media_list.viewholders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.remote.AssetSection;
import com.renlenor.mybuilder.features.samples.data.Sample;
import com.renlenor.mybuilder.utils.network.CachedUrlFactory;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class SampleInnerViewHolder extends BindableViewHolder {

    @BindView(R.id.loader)
    ProgressBar mLoader;

    @BindView(R.id.thumb_title)
    TextView mThumbTitle;

    @BindView(R.id.thumb_image)
    ImageView mThumbImage;

    @BindView(R.id.image_layout)
    View imageLayout;

    /**
     * childWidth and childHeight are pixel sizes applied once here, so every sample bound later to
     * this holder gets the same box. The item view must already have layout params, as it does
     * when inflated against a parent.
     */
    public SampleInnerViewHolder(View itemView, AssetSection assetSection, String contactId, int childWidth, int childHeight) {
        super(itemView, assetSection, contactId);
        ButterKnife.bind(this, itemView);

        ViewGroup.LayoutParams imageLayoutParams = imageLayout.getLayoutParams();
        imageLayoutParams.width = childWidth;
        imageLayoutParams.height = childHeight;
        imageLayout.setLayoutParams(imageLayoutParams);

        // Only the tile's width is fixed; its height wraps the image area plus the title.
        ViewGroup.LayoutParams itemViewLayoutParams = itemView.getLayoutParams();
        itemViewLayoutParams.width = childWidth;
        itemViewLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        itemView.setLayoutParams(itemViewLayoutParams);
    }

    public void bind(Sample asset) {
        // A null sample leaves the holder showing whatever the previous bind set.
        if (asset == null) {
            return;
        }
        Context context = itemView.getContext();
        String title = asset.getTitle();

        // Success reveals the image. Failure retries once with the unmodified URL and hides the
        // spinner whether that retry works or not, or right away when the URL is empty.
        Callback loadListener = new Callback() {
            @Override
            public void onSuccess() {
                mThumbImage.setVisibility(View.VISIBLE);
                mLoader.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                if (asset.getImageUrl() != null && !asset.getImageUrl().isEmpty()) {
                    Picasso.get().load(asset.getImageUrl()).fit().centerInside().into(mThumbImage, new Callback() {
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

        // The cached URL is derived from the sample's type. A null URL loads nothing and only
        // hides the spinner.
        if (asset.getImageUrl() != null) {
            String assetUrl = asset.getImageUrl();
            String assetType = asset.getType();
            assetUrl = CachedUrlFactory.getCachedUrl(context, assetUrl, assetType);

            Picasso.get().load(assetUrl).fit().centerInside().into(mThumbImage, loadListener);
        } else {
            mLoader.setVisibility(View.GONE);
        }

        // The title is shown for every non-null sample, whether or not it has an image.
        mThumbTitle.setVisibility(View.VISIBLE);
        mThumbTitle.setText(title);
    }
}
