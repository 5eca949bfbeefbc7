/*
 * Connects AssetDetailFragment's view fields and click handlers to its inflated layout, and undoes
 * both on unbind. The constructor fetches each view by id and stores it in the fragment. For
 * clickable views it also installs a debounced listener that calls a fragment method, and keeps
 * its own reference to that view so unbind can remove the listener later. Most lookups are
 * required and throw on a missing or mistyped view; a few are optional and leave the field null,
 * so the fragment must cope with those being absent. unbind nulls every field first and then
 * strips the listeners, after which the binding refuses further use.
 */
package com.renlenor.mybuilder.features.asset_detail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.core.widget.NestedScrollView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.mybuilder.ui.widgets.TapButton;
import com.renlenor.teamneolife.R;

public class AssetDetailFragment_ViewBinding implements Unbinder {
  private AssetDetailFragment target;

  /**
   * These clickable views are kept only so unbind can detach their listeners; the fragment's own
   * fields are nulled before that step runs.
   */
  private View smsShareView;
  private View sampleShareView;
  private View socialShareView;
  private View clipboardShareView;
  private View downloadView;
  private View backView;
  private View facebookView;
  private View messengerView;
  private View otherShareView;
  private View emailShareView;
  private View fabView;
  /**
   * Stays null when the layout has no button_like view, which unbind checks for.
   */
  private View likeView;

  /**
   * Must run on the UI thread, after the fragment's layout is inflated into source. Any required
   * id missing from source makes construction throw IllegalStateException naming the field.
   */
  @UiThread
  public AssetDetailFragment_ViewBinding(AssetDetailFragment target, View source) {
    this.target = target;

    // Optional: mToolbar is null if the layout lacks main_toolbar. This id and the credit ids
    // below come from com.renlenor.teamneolife.R; the others come from
    // com.renlenor.mybuilder.R.
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.main_toolbar, "field 'mToolbar'", Toolbar.class);
    // Required but untyped: any View with this id is accepted.
    target.mMarkedDot = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.marked_dot, "field 'mMarkedDot'");
    target.mFirstTitle = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.detail_title_line1, "field 'mFirstTitle'", TextView.class);
    target.tvDetailInfo = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.detail_info, "field 'tvDetailInfo'", TextView.class);
    target.tvCategories = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.detail_categories, "field 'tvCategories'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.detail_description, "field 'mDescription'", TextView.class);
    target.mTargetUrl = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.detail_url, "field 'mTargetUrl'", TextView.class);
    target.mMainImage = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.detail_asset_image, "field 'mMainImage'", ImageView.class);
    target.mImageLoader = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.image_loader, "field 'mImageLoader'", ProgressBar.class);
    // Reused for each clickable view below. Each one is stored three ways: in the fragment field,
    // in this binding's own field, and as the owner of a new listener.
    View view;
    view = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.detail_sms_share_layout, "field 'mViewShareSms' and method 'clickSmsShare'");
    target.mViewShareSms = view;
    smsShareView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click's
    // re-enable message has run on the main thread. The flag it uses is shared, so this also
    // blocks a near-simultaneous click on any other debounced view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so the view keeps the fragment reachable until
        // unbind clears the listener.
        target.clickSmsShare();
      }
    });
    view = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.detail_sample_share_layout, "field 'mViewShareSample' and method 'clickSampleShare'");
    target.mViewShareSample = view;
    sampleShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSampleShare();
      }
    });
    view = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.detail_share_social_layout, "field 'mViewShareSocial' and method 'clickSocial'");
    target.mViewShareSocial = view;
    socialShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSocial();
      }
    });
    view = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.detail_share_link_layout, "field 'mViewShareClipboard' and method 'clickClipboard'");
    target.mViewShareClipboard = view;
    clipboardShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClipboard();
      }
    });
    view = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.download_box, "field 'mViewShareDownload' and method 'clickDownload'");
    target.mViewShareDownload = view;
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDownload();
      }
    });
    // share_back passes the clicked view to animateShareButtons, as do the Facebook, Messenger,
    // other-share, FAB and like handlers; the remaining handlers take no argument.
    view = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.share_back, "field 'mViewBack' and method 'animateShareButtons'");
    target.mViewBack = view;
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.animateShareButtons(p0);
      }
    });
    view = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.share_facebook, "field 'mViewFacebook' and method 'shareToFacebook'");
    target.mViewFacebook = view;
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToFacebook(p0);
      }
    });
    view = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.share_messenger, "field 'mViewMessenger' and method 'shareToMessenger'");
    target.mViewMessenger = view;
    messengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToMessenger(p0);
      }
    });
    view = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.share_other, "field 'mViewOther' and method 'shareSocialOther'");
    target.mViewOther = view;
    otherShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareSocialOther(p0);
      }
    });
    target.mImageShareDownload = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.detail_share_download, "field 'mImageShareDownload'", ImageView.class);
    target.mLoadingProgress = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.loading_progress, "field 'mLoadingProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.detail_email_share_layout, "field 'mViewEmail' and method 'clickEmailShare'");
    target.mViewEmail = view;
    emailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEmailShare();
      }
    });
    target.mDownloadText = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.download_button_text, "field 'mDownloadText'", TextView.class);
    target.mDownloadingIndicator = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.downloading_indicator, "field 'mDownloadingIndicator'", ProgressBar.class);
    // Found as a plain View first, so the listener and fabView use the raw view. castView then
    // checks that it is a FloatingActionButton and throws if not.
    view = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.fab, "field 'mFab' and method 'onFabClick'");
    target.mFab = Utils.castView(view, com.renlenor.mybuilder.R.id.fab, "field 'mFab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClick(p0);
      }
    });
    target.mShareLabel = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.share_label_text, "field 'mShareLabel'", TextView.class);
    // mBottomSheet is bound as an untyped required View.
    target.mBottomSheet = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.bottom_sheet, "field 'mBottomSheet'");
    // Raw findViewById: vToolbarDivider and fmCredit are null when absent and are not type-checked
    // here.
    target.vToolbarDivider = source.findViewById(com.renlenor.mybuilder.R.id.toolbar_divider);
    target.fmCredit = source.findViewById(R.id.credit_frame_layout);
    // Optional, null if the layout lacks credit_count.
    target.tvCreditCount = Utils.findOptionalViewAsType(source, R.id.credit_count, "field 'tvCreditCount'", TextView.class);
    target.nvScrollView = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.asset_detail_scroller, "field 'nvScrollView'", NestedScrollView.class);
    // tvDrip, tvLetter and tvPrice are required, so every layout this binding serves must contain
    // drip, letter and price views.
    target.tvDrip = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.drip, "field 'tvDrip'", TextView.class);
    target.tvLetter = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.letter, "field 'tvLetter'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.price, "field 'tvPrice'", TextView.class);
    // Optional, and given no click listener here.
    target.mButtonMarkAsPlayed = Utils.findOptionalViewAsType(source, com.renlenor.mybuilder.R.id.button_mark_as_played, "field 'mButtonMarkAsPlayed'", TapButton.class);
    // button_like may be missing. castView passes null through, so mButtonLike ends null and the
    // guard below skips the listener.
    view = source.findViewById(com.renlenor.mybuilder.R.id.button_like);
    target.mButtonLike = Utils.castView(view, com.renlenor.mybuilder.R.id.button_like, "field 'mButtonLike'", TapButton.class);
    if (view != null) {
      likeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onLikeAssetClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local keeps it usable below after the field is cleared; the null check
    // makes a second call throw IllegalStateException.
    AssetDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree, so reading them
    // after unbind gives null, not a stale view.
    target.mToolbar = null;
    target.mMarkedDot = null;
    target.mFirstTitle = null;
    target.tvDetailInfo = null;
    target.tvCategories = null;
    target.mDescription = null;
    target.mTargetUrl = null;
    target.mMainImage = null;
    target.mImageLoader = null;
    target.mViewShareSms = null;
    target.mViewShareSample = null;
    target.mViewShareSocial = null;
    target.mViewShareClipboard = null;
    target.mViewShareDownload = null;
    target.mViewBack = null;
    target.mViewFacebook = null;
    target.mViewMessenger = null;
    target.mViewOther = null;
    target.mImageShareDownload = null;
    target.mLoadingProgress = null;
    target.mViewEmail = null;
    target.mDownloadText = null;
    target.mDownloadingIndicator = null;
    target.mFab = null;
    target.mShareLabel = null;
    target.mBottomSheet = null;
    target.vToolbarDivider = null;
    target.fmCredit = null;
    target.tvCreditCount = null;
    target.nvScrollView = null;
    target.tvDrip = null;
    target.tvLetter = null;
    target.tvPrice = null;
    target.mButtonMarkAsPlayed = null;
    target.mButtonLike = null;

    // The required views here cannot be null, since their lookups would have thrown in the
    // constructor. Removing each listener releases the fragment reference it captured.
    smsShareView.setOnClickListener(null);
    smsShareView = null;
    sampleShareView.setOnClickListener(null);
    sampleShareView = null;
    socialShareView.setOnClickListener(null);
    socialShareView = null;
    clipboardShareView.setOnClickListener(null);
    clipboardShareView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    backView.setOnClickListener(null);
    backView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    messengerView.setOnClickListener(null);
    messengerView = null;
    otherShareView.setOnClickListener(null);
    otherShareView = null;
    emailShareView.setOnClickListener(null);
    emailShareView = null;
    fabView.setOnClickListener(null);
    fabView = null;
    // Only the like view was optional, so only it needs a null check.
    if (likeView != null) {
      likeView.setOnClickListener(null);
      likeView = null;
    }
  }
}
