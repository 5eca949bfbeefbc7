/*
 * Feeds a RecyclerView with at most ten rows built from an AssetGroup's assets. A group whose
 * isNfusz() is true also gets a leading row for the video that CreateVideoManager reports as
 * uploading. Row count, view type and the position-to-asset offset each call getUploadingVideo()
 * again, so they agree only while that value stays the same between calls. Every row is sized from
 * the "video" dimensions, with its image area set to the tallest height among the group's asset
 * types. The upload row's holder follows RxBus transcode and upload events while attached.
 */
package com.renlenor.mybuilder.features.media_list.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.local.AssetGeneric;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.data.remote.Asset;
import com.renlenor.mybuilder.data.remote.AssetSection;
import com.renlenor.mybuilder.enums.AssetTypes;
import com.renlenor.mybuilder.features.add_video.models.CreateVideoManager;
import com.renlenor.mybuilder.features.asset_detail.AssetDetailActivity;
import com.renlenor.mybuilder.features.media_list.viewholders.BindableViewHolder;
import com.renlenor.mybuilder.features.media_list.viewholders.MediaInnerViewHolder;
import com.renlenor.mybuilder.interfaces.ItemClickListener;
import com.renlenor.mybuilder.ui.widgets.CircleProgressBar;
import com.renlenor.mybuilder.utils.AssetGroup;
import com.renlenor.mybuilder.utils.Utils;
import com.renlenor.mybuilder.utils.bus.RxBus;
import com.renlenor.mybuilder.utils.bus.RxEvent;
import com.renlenor.mybuilder.utils.network.CachedUrlFactory;
import com.renlenor.mybuilder.utils.transformation.PaintTransform;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class VideoNfuszAdapter extends RecyclerView.Adapter<BindableViewHolder> {
	/**
	 * Type codes from getItemViewType; only the leading upload row uses VIEW_TYPE_VIDEO_NFUSZ.
	 */
	private static final int VIEW_TYPE_VIDEO_NFUSZ = 2;
	private static final int VIEW_TYPE_VIDEO = 1;

	/**
	 * Filled once from the group at construction; getAssets returns this same list, so changes
	 * made through it change which assets the rows bind.
	 */
	private final List<AssetGeneric> mAssets = new ArrayList<>();
	private final AssetSection mAssetSection;
	private final String mContactId;
	private final AssetGroup mAssetGroup;

	private ItemClickListener.OnOneClickListener<Integer> mListener;
	/**
	 * Largest value at index 4 of getTypedDimensions over the group's asset types; stays 0 for an
	 * empty group.
	 */
	private int maxHeight;

	public VideoNfuszAdapter(AssetGroup assetGroup, String contactId, ItemClickListener.OnOneClickListener<Integer> itemClickListener) {
		mAssets.addAll(assetGroup.assets());
		mAssetSection = assetGroup.section();
		mAssetGroup = assetGroup;

		// Example: if the types give heights 120 and 180, maxHeight ends at 180, and every row's
		// image area gets 180 whatever its own type.
		for (AssetGeneric asset : assetGroup.assets()) {
			int[] size = CachedUrlFactory.getTypedDimensions(asset.getType(), App.getInstance());
			if (size[4] > maxHeight) {
				maxHeight = size[4];
			}
		}

		mContactId = contactId;
		mListener = itemClickListener;
	}

	@Override
	public BindableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// Sizing always uses the "video" dimensions, index 3 as width and index 4 as height, for
		// both view types.
		int[] size = CachedUrlFactory.getTypedDimensions("video", parent.getContext());
		if (viewType == VIEW_TYPE_VIDEO_NFUSZ) {
			NfuszViewHolder viewHolder = new NfuszViewHolder(inflater.inflate(R.layout.list_item_asset_nfusz, parent, false), mAssetSection, mContactId);
			ViewGroup.LayoutParams paramsThumb = viewHolder.mThumbImageLayout.getLayoutParams();
			paramsThumb.width = size[3];
			paramsThumb.height = size[4];
			viewHolder.mThumbImageLayout.setLayoutParams(paramsThumb);

			ViewGroup.LayoutParams paramsImage = viewHolder.imageLayout.getLayoutParams();
			paramsImage.width = size[3];
			// The image area takes the group-wide maximum rather than this type's own height, so
			// all rows share one image height.
			paramsImage.height = maxHeight;
			viewHolder.imageLayout.setLayoutParams(paramsImage);

			ViewGroup.LayoutParams paramsLayout = viewHolder.layout.getLayoutParams();
			paramsLayout.width = size[3];
			paramsLayout.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			viewHolder.layout.setLayoutParams(paramsLayout);

			return viewHolder;
		} else {
			// Regular asset rows get the same three size adjustments as the upload row.
			MediaInnerViewHolder viewHolder = new MediaInnerViewHolder(inflater.inflate(R.layout.list_item_asset, parent, false), mAssetSection, mContactId);

			ViewGroup.LayoutParams paramsThumb = viewHolder.mThumbImageLayout.getLayoutParams();
			paramsThumb.width = size[3];
			paramsThumb.height = size[4];
			viewHolder.mThumbImageLayout.setLayoutParams(paramsThumb);

			ViewGroup.LayoutParams paramsImage = viewHolder.imageLayout.getLayoutParams();
			paramsImage.width = size[3];
			paramsImage.height = maxHeight;
			viewHolder.imageLayout.setLayoutParams(paramsImage);

			ViewGroup.LayoutParams paramsLayout = viewHolder.layout.getLayoutParams();
			paramsLayout.width = size[3];
			paramsLayout.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			viewHolder.layout.setLayoutParams(paramsLayout);

			return viewHolder;
		}
	}

	@Override
	public void onViewRecycled(@NonNull BindableViewHolder holder) {
		super.onViewRecycled(holder);
		// Releases the holder's bindings; for NfuszViewHolder this also clears its RxBus
		// subscriptions, which are rebuilt on the next attach.
		holder.unbind();
	}

	@Override
	public void onBindViewHolder(@NonNull BindableViewHolder holder, final int position) {
		if (getItemViewType(position) == VIEW_TYPE_VIDEO_NFUSZ) {
			((NfuszViewHolder) holder).bindNfusz();
		} else {
			// For an nfusz group with an upload in progress, row 0 is the upload row, so asset
			// rows shift down by one: position 3 reads mAssets.get(2).
			int pos = position;
			if (mAssetGroup.isNfusz()) {
				CreateVideoManager model = CreateVideoManager.getUploadingVideo();

				if (model != null) {
					pos = position - 1;
				}
			}

			holder.bind(mAssets.get(pos));
			// Posted so the height is read after layout; the listener gets that height plus the
			// pixel value of 8dp, on every bind of an asset row.
			holder.itemView.post(() -> {
				if (mListener != null) {
					int height = (holder.itemView.getHeight() + Utils.dpToPx(8));
					mListener.onItemClicked(height);
				}
			});
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Only position 0 of an nfusz group with an upload present gets the upload row type; every
		// other path returns VIEW_TYPE_VIDEO.
		if (mAssetGroup.isNfusz() && position == 0 && CreateVideoManager.getUploadingVideo() != null) {
			return VIEW_TYPE_VIDEO_NFUSZ;
		} else if (mAssetGroup.isNfusz()) {
			CreateVideoManager model = CreateVideoManager.getUploadingVideo();

			if (model != null) {
				return VIEW_TYPE_VIDEO;
			} else {
				return VIEW_TYPE_VIDEO;
			}
		} else {
			return VIEW_TYPE_VIDEO;
		}
	}

	@Override
	public int getItemCount() {
		int count = 0;
		// One extra row for the upload when there is one.
		if (mAssetGroup.isNfusz() && CreateVideoManager.getUploadingVideo() != null) {
			count++;
		}

		// Capped at ten rows: 12 assets plus an upload gives 10, while 4 assets plus an upload
		// gives 5. Assets past the cap are never shown.
		return mAssets.size() + count > 10 ? 10 : mAssets.size() + count;
	}

	public List<AssetGeneric> getAssets() {
		return mAssets;
	}

	/**
	 * Holder for the upload row: shows the uploading video's title and section type, and a
	 * CircleProgressBar driven by RxBus progress events. Its bind() can also render a regular
	 * asset.
	 */
	public class NfuszViewHolder extends BindableViewHolder {
		@BindView(R.id.thumb_title)
		public TextView mThumbTitle;
		@BindView(R.id.thumb_type)
		LinearLayout mLayoutType;
		@BindView(butterknife.R.id.title)
		TextView mTextType;
		@BindView(R.id.section_type)
		ImageView mImageType;
		@BindView(R.id.loader)
		ProgressBar mLoader;
		@BindView(R.id.thumb_image)
		ImageView mThumbImage;
		@BindView(R.id.thumb_image_layout)
		public FrameLayout mThumbImageLayout;
		@BindView(R.id.image_layout)
		public View imageLayout;
		@BindView(R.id.layout)
		public View layout;
		@BindView(R.id.cpb)
		public CircleProgressBar cpb;

		private AssetSection mAssetSection;
		/**
		 * Holds the two progress subscriptions; emptied on detach and on unbind, refilled on
		 * attach.
		 */
		private CompositeDisposable cd;

		NfuszViewHolder(View v, AssetSection assetSection, String contactId) {
			super(v, assetSection, contactId);
			ButterKnife.bind(this, v);
			// Created before subscribeProgress, which adds to it.
			cd = new CompositeDisposable();
			mAssetSection = assetSection;
			subscribeProgress();
			itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
				@Override
				public void onViewAttachedToWindow(View view) {
					// Resubscribes only when the earlier subscriptions were cleared, so an attach
					// right after construction does not add duplicates.
					if (cd.size() == 0) {
						subscribeProgress();
					}
				}

				@Override
				public void onViewDetachedFromWindow(View view) {
					// clear() disposes the subscriptions but leaves the container usable for the
					// next attach.
					cd.clear();
				}
			});
		}

		private void subscribeProgress() {
			cd.add(RxBus.INSTANCE
					.listen(RxEvent.EventVideoProgress.class)
					.subscribe(eventVideoUploadProgress -> {
						// Transcoding fills the lower half and uploading the upper half: transcode
						// 60 gives 30, and upload 40 gives 50 + 20 = 70. Integer division drops
						// the remainder, so upload 41 also gives 70.
						int progress = (50 + eventVideoUploadProgress.getProgress() / 2);
						cpb.setProgress(progress);
					}));
			cd.add(RxBus.INSTANCE
					.listen(RxEvent.EventVideoTranscodeProgress.class)
					.subscribe(eventVideoTranscodeProgress -> {
						int progress = eventVideoTranscodeProgress.getProgress() / 2;
						cpb.setProgress(progress);
					}));
		}

		void bindNfusz() {
			// Read once per bind; the click handler below uses this captured model, not a fresh
			// lookup.
			CreateVideoManager model = CreateVideoManager.getUploadingVideo();

			itemView.setOnClickListener(view -> {
				// Wraps the upload in an Asset and registers it with the data manager before
				// opening details under the id "nfusz_" plus the model id.
				Asset asset = new Asset(model, model.getVideoInfo());
				App.getDataManager().addObject(asset);
				AssetDetailActivity.openDetails((Activity) itemView.getContext(), "nfusz_" + model.getId(), mAssetSection);
			});

			// Upload rows show the circular progress in place of the spinner.
			cpb.setVisibility(View.VISIBLE);
			mLoader.setVisibility(View.GONE);

			mThumbTitle.setVisibility(View.VISIBLE);
			mThumbTitle.setText(model.getMetadata().getTitle());
			mThumbImage.setBackgroundResource(R.drawable.asset_thumb_outline);

			mLayoutType.setVisibility(View.VISIBLE);
			
			// Try to use cached section icon first
			String sectionImageUrl = App.getDataManager().getSectionImage("video");

			if (Utils.isValidString(sectionImageUrl)) {
				Picasso.get().load(sectionImageUrl)
						.transform(new PaintTransform(Color.parseColor(ThemeManager.M_CATEGORY_TEXT())))
						.into(mImageType);
			} else {
				// Cancels any pending Picasso load into this view, so it cannot later overwrite
				// the local icon set below.
				Picasso.get().cancelRequest(mImageType);
				
				// Fall back to the local list icon tinted with the theme color
				int iconRes = AssetTypes.getListIconResource("video");
				
				// A resource of 0 means no icon, and the view keeps whatever image it had.
				if (iconRes != 0) {
					mImageType.setImageResource(iconRes);
					mImageType.setColorFilter(Color.parseColor(ThemeManager.M_CATEGORY_TEXT()), PorterDuff.Mode.SRC_ATOP);
				}
			}

			mTextType.setTextColor(Color.parseColor(ThemeManager.M_CATEGORY_TEXT()));

			int typeInt = AssetTypes.getSingleAssetTypeResource("video");

			// Without a string resource, the literal "video" is shown.
			if (typeInt != 0) {
				mTextType.setText(typeInt);
			} else {
				mTextType.setText("video");
			}
		}

		@CallSuper
		@Override
		public void unbind() {
			super.unbind();
			// Runs after super.unbind(); clearing here stops progress events from reaching a
			// recycled holder.
			if (cd != null) {
				cd.clear();
			}
		}

		@Override
		public void bind(final AssetGeneric asset) {
			Context context = itemView.getContext();

			// context is read before this check but is only used when an asset is present.
			if (asset == null) return;

			final String title = asset.getTitle();
			// The missing-thumbnail icon and the "drip" check use the section's type, not the
			// asset's.
			String type = mAssetSection.getAssetTypeLowerCase();

			mThumbTitle.setVisibility(View.VISIBLE);
			mThumbTitle.setText(title);
			final com.squareup.picasso.Callback listener = new com.squareup.picasso.Callback() {
				@Override
				public void onSuccess() {
					mThumbImage.setVisibility(View.VISIBLE);
					mLoader.setVisibility(View.GONE);
				}

				@Override
				public void onError(Exception e) {
					// The cached URL failed, so this retries the asset's own thumbnail URL; either
					// outcome shows the image view and hides the loader.
					if (asset.getThumbnailUrl() != null && !asset.getThumbnailUrl().isEmpty()) {
						Picasso.get()
								.load(asset.getThumbnailUrl())
								.fit()
								.centerCrop()
								.into(mThumbImage, new Callback() {
									@Override
									public void onSuccess() {
										mThumbImage.setVisibility(View.VISIBLE);
										mLoader.setVisibility(View.GONE);
									}

									@Override
									public void onError(Exception e) {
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
			mThumbImage.setBackgroundResource(R.drawable.asset_thumb_outline);
			if (asset.getThumbnailUrl() != null) {
				String cachedUrl = CachedUrlFactory.getCachedUrl(context, asset.getThumbnailUrl(), asset.getType());
				// "myship_asset" thumbnails are fitted whole with centerInside; every other type
				// is cropped to fill.
				if ("myship_asset".equalsIgnoreCase(asset.getType())) {
					Picasso.get()
							.load(cachedUrl)
							.fit()
							.centerInside()
							.into(mThumbImage, listener);
				} else {
					Picasso.get()
							.load(cachedUrl)
							.fit()
							.centerCrop()
							.into(mThumbImage, listener);
				}
			} else {
				// With no thumbnail, the type's missing-resource icon is loaded; "drip" sections
				// get no image and only hide the loader.
				if (!"drip".equals(type)) {
					int resId = AssetTypes.getMissingResourceIcon(type);
					Picasso.get()
							.load(resId)
							.fit()
							.centerCrop()
							.into(mThumbImage, listener);
				} else {
					mLoader.setVisibility(View.GONE);
				}
			}
		}
	}
}
