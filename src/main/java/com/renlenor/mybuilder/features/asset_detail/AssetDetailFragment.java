/*
 * Shows one asset or one sample in detail, with its image, metadata and a bottom sheet of sharing
 * actions, and acts as the passive view for AssetDetailFragmentPresenter. Arguments are read in
 * onCreate. Views are bound and the presenter is attached in onCreateView. Every onResume asks the
 * presenter to load the item, and it answers through showAsset or showSample, the showButtonShare*
 * flags and the status callbacks. Share taps check those flags, then hand off to the presenter, a
 * fresh Sharer, or another activity whose results come back through onActivityResult.
 * onDestroyView removes listeners, cancels image loads, detaches the presenter and unbinds, in
 * that order.
 */
package com.renlenor.mybuilder.features.asset_detail;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.appcompat.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.renlenor.mybuilder.base.BaseFragment;
import com.renlenor.mybuilder.data.database.ContactsDbHelper;
import com.renlenor.mybuilder.data.local.AssetGeneric;
import com.renlenor.mybuilder.data.local.StringRealm;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.data.remote.Asset;
import com.renlenor.mybuilder.enums.AssetTypes;
import com.renlenor.mybuilder.features.account_settings.UserContactInformationFragment;
import com.renlenor.mybuilder.features.asset_detail.contracts.AssetDetailFragmentContract;
import com.renlenor.mybuilder.features.asset_detail.presenters.AssetDetailFragmentPresenter;
import com.renlenor.mybuilder.features.drips_campaign.AddCampaignActivity;
import com.renlenor.mybuilder.features.samples.CreditsActivity;
import com.renlenor.mybuilder.features.samples.DripPreviewActivity;
import com.renlenor.mybuilder.features.samples.SendSampleActivity;
import com.renlenor.mybuilder.features.samples.data.Sample;
import com.renlenor.mybuilder.features.samples.viewmodels.ContactsPickerViewModel;
import com.renlenor.mybuilder.features.search_assets.SearchActivity;
import com.renlenor.mybuilder.features.sharing.ShareActivity;
import com.renlenor.mybuilder.features.sharing.Sharer;
import com.renlenor.mybuilder.features.top_notifications.NotificationManager;
import com.renlenor.mybuilder.features.webview.WebsiteActivity;
import com.renlenor.mybuilder.ui.AnimationUtils;
import com.renlenor.mybuilder.ui.ConfirmationDialog;
import com.renlenor.mybuilder.ui.DialogFactory;
import com.renlenor.mybuilder.ui.widgets.TapButton;
import com.renlenor.mybuilder.utils.Utils;
import com.renlenor.mybuilder.utils.network.CachedUrlFactory;
import com.renlenor.mybuilder.utils.transformation.BackgroundBlurTransform;
import com.renlenor.teamneolife.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import hugo.weaving.DebugLog;

import io.realm.RealmList;

import java.util.List;
import java.util.Locale;

/**
 * Fragment for the asset details screen.
 */
public class AssetDetailFragment extends BaseFragment implements AssetDetailFragmentContract.View
{

    // #########################################################################################
    //
    // Constant fields.
    //
    // #########################################################################################

    public static final String TAG = "AssetDetailFragment";

    /**
     * The Key for the selected asset when launched this activity externally.
     */
    public static final String ASSET_KEY = "asset_key";

    /**
     * The asset type.
     */
    public static final String ASSET_TYPE = "asset_type";

    /**
     * The contact ID passed in for sharing. May be null.
     */
    public static final String ARGS_CONTACT_ID = "contact_id";

    /**
     * The asset language. May be null.
     */
    public static final String ASSET_LANGUAGE = "asset_language";

    /**
     * The request code for handling user returning from share flow.
     */
    public static final int REQUEST_CODE_SHARE = 22;

    /**
     * The request code for saving files to external storage directory.
     */
    private static final int REQUEST_WRITE_EXTERNAL_STORAGE = 23;

    /**
     * Passed as the request code when opening SocialComposeActivity, but onActivityResult switches
     * on resultCode, so this value only takes effect when the compose screen returns it as its
     * result code.
     */
    public static final int SOCIAL_SHARE = 54321;

    // #########################################################################################
    //
    // Instance fields.
    //
    // #########################################################################################

    /**
     * ButterKnife unbinder to unbind on view destroy.
     */
    private Unbinder mUnbinder;

    /**
     * Our Presenter object.
     */
    private AssetDetailFragmentPresenter mPresenter;

    /**
     * The key for the selected asset when launched this activity externally.
     */
    private String mAssetKey = "";

    /**
     * The asset type.
     */
    private String mAssetType;

    /**
     * The contact ID received via arguments. May be null.
     */
    private String mContactId;

    /**
     * The Picasso instance used for image downloading. Clear on view destroy.
     */
    private Picasso mPicasso;

    /**
     * The currently displayed asset.
     */
    private Asset mAsset;

    /**
     * Nullable because the layout may lack a toolbar; onCreateOptionsMenu checks for null before
     * theming it.
     */
    @Nullable
    @BindView(R.id.main_toolbar)
    Toolbar mToolbar;

    /**
     * TextView for the drip link, hidden unless a drip is associated with this asset.
     */
    @BindView(R.id.drip) TextView tvDrip;

    /**
     * TextView for the letter link, hidden unless a letter is associated with this asset.
     */
    @BindView(R.id.letter) TextView tvLetter;

    /**
     * TextView displaying the asset price. Hidden unless a price is present.
     */
    @BindView(R.id.price) TextView tvPrice;

    /**
     * Link to the asset's target URL, opened in a webview.
     */
    @BindView(R.id.detail_url)
    TextView mTargetUrl;

    /**
     * The asset image.
     */
    @BindView(R.id.detail_asset_image)
    ImageView mMainImage;

    /**
     * Download icon.
     */
    @BindView(R.id.detail_share_download)
    ImageView mImageShareDownload;

    /**
     * Download share option.
     */
    @BindView(R.id.download_box)
    View mViewShareDownload;

    /**
     * Email share option.
     */
    @BindView(R.id.detail_email_share_layout)
    View mViewEmail;

    /**
     * SMS share option.
     */
    @BindView(R.id.detail_sms_share_layout)
    View mViewShareSms;

    /**
     * Social share option.
     */
    @BindView(R.id.detail_share_social_layout)
    View mViewShareSocial;

    /**
     * Text of the download button.
     */
    @BindView(R.id.download_button_text)
    TextView mDownloadText;

    /**
     * First button of the secondary social row (viewsAppear), which slides in only after the
     * primary share row has slid out.
     */
    @BindView(R.id.share_facebook)
    View mViewFacebook;

    /**
     * Messenger button of the secondary social row; it triggers performShare with type
     * "messenger".
     */
    @BindView(R.id.share_messenger)
    View mViewMessenger;

    /**
     * Catch-all button of the secondary social row; it runs the generic "social" share.
     */
    @BindView(R.id.share_other)
    View mViewOther;

    /**
     * Reverses the swap: it slides the secondary row out, and the end of that animation brings the
     * primary row back in.
     */
    @BindView(R.id.share_back)
    View mViewBack;

    /**
     * Copy link share option.
     */
    @BindView(R.id.detail_share_link_layout)
    View mViewShareClipboard;

    /**
     * Sample share option.
     */
    @BindView(R.id.detail_sample_share_layout)
    View mViewShareSample;

    /**
     * The view to display a progress spinner while a time-consuming task is being performed.
     */
    @BindView(R.id.loading_progress) ProgressBar mLoadingProgress;

    /**
     * Text count of available credits.
     */
    @Nullable
    @BindView(R.id.credit_count)
    TextView tvCreditCount;

    /**
     * Frame holding the credit count.
     */
    @Nullable
    @BindView(R.id.credit_frame_layout)
    View fmCredit;

    /**
     * Detail Fragment title.
     */
    @BindView(R.id.detail_title_line1)
    TextView mFirstTitle;

    /**
     * Detail Categories title.
     */
    @BindView(R.id.detail_categories)
    TextView tvCategories;

    /**
     * Made visible only for assets of type "video", where it shows the localized info label
     * followed by the asset length.
     */
    @BindView(R.id.detail_info)
    TextView tvDetailInfo;

    /**
     * Detail description.
     */
    @BindView(R.id.detail_description)
    TextView mDescription;

    /**
     * Its scroll direction hides or reveals the bottom sheet once initShareScroll has installed a
     * listener; onDestroyView removes that listener.
     */
    @BindView(R.id.asset_detail_scroller)
    NestedScrollView nvScrollView;

    /**
     * The Like button.
     */
    @Nullable
    @BindView(R.id.button_like) TapButton mButtonLike;

    /**
     * The Mark as played button.
     */
    @Nullable @BindView(R.id.button_mark_as_played) TapButton mButtonMarkAsPlayed;

    /**
     * The dot marking an asset as not yet played.
     */
    @BindView(R.id.marked_dot) View mMarkedDot;

    /**
     * Spinner over the preview image. It is hidden when the Picasso load succeeds or fails, at
     * once for GIFs loaded through Glide, and at once for samples whose image URL is invalid.
     */
    @BindView(R.id.image_loader)
    ProgressBar mImageLoader;

    /**
     * Text label for sharing act.
     */
    @BindView(R.id.share_label_text)
    TextView mShareLabel;

    /**
     * Download progress indicator. Visible while file is downloading.
     */
    @BindView(R.id.downloading_indicator)
    ProgressBar mDownloadingIndicator;

    /**
     * Nullable, like the toolbar; when present it is tinted with the theme's app background
     * colour.
     */
    @Nullable
    @BindView(R.id.toolbar_divider)
    View vToolbarDivider;

    /**
     * Manages the intents of other apps for sharing.
     */
    private Sharer mSharer;

    /**
     * Primary share row. Array order fixes the stagger delays in animateButtons, and the array is
     * compared by identity to choose which row comes in next.
     */
    private View[] views;

    /**
     * Shared by both bottom sheet animations; it is dropped in onDestroyView so a finishing
     * animation no longer updates the scroll state.
     */
    private Animator.AnimatorListener animatorListener;

    /**
     * Secondary social row, swapped in and out against views by animateButtons.
     */
    private View[] viewsAppear;

    /**
     * The FAB button for the detail page.
     */
    @BindView(R.id.fab) FloatingActionButton mFab;

    /**
     * The bottom sheet for sharing options.
     */
    @BindView(R.id.bottom_sheet)
    View mBottomSheet;

    /**
     * Whether each share option is available.
     */
    private boolean showSocial;
    /**
     * Each flag is written only by its showButtonShare* callback and read by the matching click
     * handler. Until the presenter reports, every flag stays false, so a tap shows the unavailable
     * dialog.
     */
    private boolean showClipboard;
    private boolean showDownload;
    private boolean showEmail;
    private boolean showSms;
    /**
     * Records whether the last preview was loaded with Glide, so onDestroyView clears the Glide
     * request rather than cancelling a Picasso one.
     */
    private boolean isGlide;

    /**
     * Used by newInstance and when the framework recreates the fragment; in that case mPresenter
     * is null and onCreateView builds one.
     */
    public AssetDetailFragment() { }

    /**
     * Injects a ready-made presenter, which onCreateView keeps instead of creating its own.
     */
    @SuppressLint("ValidFragment")
    public AssetDetailFragment(AssetDetailFragmentPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * The bundle becomes the fragment arguments, so it should carry ASSET_KEY, ASSET_TYPE,
     * ARGS_CONTACT_ID and/or an "asset" parcelable for onCreate to read.
     */
    public static AssetDetailFragment newInstance(Bundle args) {
        AssetDetailFragment fragment = new AssetDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Get parameters from the arguments.
        Bundle args = getArguments();
        // Without arguments the fields keep their defaults: mAssetKey stays "" and the type and
        // contact ID stay null.
        if (args != null) {
            // Bundle.getString returns null for a missing key, which replaces the "" default; the
            // fallback below then uses the parcelable's key.
            mAssetKey = args.getString(ASSET_KEY);
            mAssetType = args.getString(ASSET_TYPE);
            mContactId = args.getString(ARGS_CONTACT_ID);
            AssetGeneric generic = args.getParcelable("asset");

            // Example: a bundle holding only an "asset" AssetGeneric gets its key from that
            // object; an explicit ASSET_KEY always wins.
            if (mAssetKey == null && generic != null) {
                mAssetKey = generic.getKey();
            }
        }
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    @DebugLog
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_asset_detail, container, false);
        // Binding must come first, because every later step, including initAnimatedViews, reads
        // bound view fields.
        mUnbinder = ButterKnife.bind(this, view);

        setHasOptionsMenu(true);
        // Sets a placeholder title until initGeneric replaces it with the localized asset type
        // name once data arrives.
        updateMenu(view, LocalizationManager.translate(getString(R.string.asset_null)));

        if (mPresenter == null) {
            mPresenter = new AssetDetailFragmentPresenter(getActivity());
        }
        // The view must be attached here, before onResume calls initAssetGeneric, so that
        // presenter callbacks have a target.
        mPresenter.attachView(this);

        int accentColor = Color.parseColor(ThemeManager.ACCENT_COLOR());

        mFab.setColorFilter(Color.parseColor("#FFFFFF"));
        mFab.setBackgroundTintList(ColorStateList.valueOf(accentColor));

        // The arrays capture the views bound above, so this has to run after ButterKnife.bind.
        initAnimatedViews();

        return view;
    }

    @DebugLog
    private void initShareScroll() {
        // Only onAnimationEnd does any work: it clears the in-flight flag and flips down, so each
        // finished slide records which way the sheet now sits.
        animatorListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                scrolling = false;
                down = !down;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        };

        // Example: with the sheet shown (down false), a scroll from 100 to 120 slides it 600px
        // down and fades it out; a later scroll from 120 to 90, with down now true, slides it
        // back. While scrolling is true, further scroll events start nothing.
        nvScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (!down && !scrolling && scrollY > oldScrollY) {
                scrolling = true;
                mBottomSheet.animate().setDuration(600).translationY(600).alpha(0).setInterpolator(new DecelerateInterpolator()).setListener(animatorListener);
            } else if (down && !scrolling && scrollY < oldScrollY) {
                scrolling = true;
                mBottomSheet.animate().setDuration(600).translationY(0).alpha(1).setInterpolator(new DecelerateInterpolator()).setListener(animatorListener);
            }
        });
    }

    @DebugLog
    private void initAnimatedViews() {
        views = new View[]{mViewEmail, mViewShareSms, mViewShareSocial,
                mViewShareClipboard, mViewShareDownload, mViewShareSample};
        viewsAppear = new View[]{mViewBack, mViewFacebook,
                mViewMessenger, mViewOther};
    }

    /**
     * scrolling is true while a bottom sheet animation runs; down is true while the sheet sits
     * hidden below the screen.
     */
    boolean scrolling = false;
    boolean down = false;

    @Override
    @DebugLog
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the item reloads after the user returns from sharing, credits
        // or drips; the presenter answers through showAsset or showSample.
        mPresenter.initAssetGeneric(mAssetKey, mContactId);
    }

    @Optional
    @OnClick(R.id.button_like)
    public void onLikeAssetClick(View v) {
        mPresenter.toggleAsset();
    }

    @OnClick(R.id.fab)
    public void onFabClick(View v) {
        // The presenter resolves the URL to open; this fragment only forwards the tap.
        mPresenter.getAssetUrlForDisplay();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // A null key or a key containing "myship_asset" is treated as a sample. No menu is
        // inflated, and the credit frame is shown only when initCreditCount returns true. Other
        // keys get the detail menu instead.
        if (mAssetKey == null || mAssetKey.contains("myship_asset")) {
            if (mPresenter.initCreditCount(null))
                if (fmCredit != null)
                    fmCredit.setVisibility(View.VISIBLE);
        } else {
            inflater.inflate(R.menu.menu_asset_detail_fragment, menu);
            MenuItem menuItem = menu.findItem(R.id.action_cancel);
            menuItem.setTitle(LocalizationManager.translate(getString(R.string.cancel)));

            // Cancel is offered only when the screen was opened for a specific contact.
            if (mContactId == null) {
                menuItem.setVisible(false);
            }
            // SRC_ATOP replaces each icon pixel's colour with the accent and keeps its alpha, so
            // icon shapes survive the tint.
            PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(
                    Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                Drawable drawable = item.getIcon();
                if (drawable != null) {
                    drawable.setColorFilter(colorFilter);
                    item.setIcon(drawable);
                }
            }
        }

        // Toolbar theming runs for both branches above.
        if (vToolbarDivider != null)
            vToolbarDivider.setBackgroundColor(Color.parseColor(ThemeManager.M_APP_BACKGROUND()));
        if (mToolbar != null) {
            mToolbar.setTitleTextColor(Color.parseColor(ThemeManager.M_HEADER_TEXT()));
            mToolbar.setBackgroundColor(Color.parseColor(ThemeManager.M_HEADER_BACKGROUND()));
        }
    }

    @Override
    public void showCreditCount(String credit_count) {

        // Both views are nullable bindings. The click handler passes the current key as
        // "extra_sample" to CreditsActivity.
        if (fmCredit != null && tvCreditCount != null) {
            tvCreditCount.setText(credit_count);

            fmCredit.setOnClickListener((event) -> {
                Intent intent = new Intent(getContext(), CreditsActivity.class);
                intent.putExtra("extra_sample", mAssetKey);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.fade_out);
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Returns RESULT_OK to the caller so it knows the contact flow was closed from here.
            case R.id.action_cancel:
                // Set the Activity result to OK and close it.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
                return true;
            case R.id.action_search:
                // Start SearchActivity for sharing with the current contact.
                SearchActivity.openSearchForSharing(getActivity(), mContactId);
                return true;
            case android.R.id.home:
                getActivity().onBackPressed();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only one permission is requested, so only the first result is checked. On grant the
        // presenter scans the stored mAsset.
        if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mPresenter.scanImage(mAsset);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The switch is on resultCode. RESULT_OK goes to the Sharer most recently created by
        // performShare or clickSampleShare, if any. SOCIAL_SHARE shows a notification and runs the
        // generic social share. Result 999111 sends sample keys to the sample flow and everything
        // else to the social share.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (mSharer != null)
                    mSharer.onActivityResult(requestCode, resultCode, data);
                break;
            case SOCIAL_SHARE:
                NotificationManager.notify(getContext(), NotificationManager.TYPE_COPIED, LocalizationManager.translate(getString(R.string.share_message_copied)), LocalizationManager.translate(getString(R.string.share_message_explanation)));
                performShare("social");
                break;
            case UserContactInformationFragment.RESULT_CODE:
                if (mAssetKey != null && mAssetKey.contains("myship_asset")) {
                    sampleShare();
                } else {
                    performShare("social");
                }
                break;
        }
    }

    /**
     * The contact ID may be null, and it is passed through as is. The slide-in transition matches
     * the one used for the credits screen.
     */
    private void sampleShare() {
        Intent intent = new Intent(getContext(), SendSampleActivity.class);
        intent.putExtra("sample_extra", mAssetKey);
        intent.putExtra("detail_contact_id", mContactId);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.fade_out);
    }

    @Override
    public void showLinkCopied() {
        NotificationManager.notify(getContext(), NotificationManager.TYPE_COPIED, LocalizationManager.translate(getString(R.string.share_link_copied)), LocalizationManager.translate(getString(R.string.share_link_copied_explanation)));
    }

    @Override
    public void showBottomSheet(boolean isShow) {
        if (isShow) initShareScroll();
        mBottomSheet.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showButtonShareSocial(boolean isShow) {
        // An unavailable option is dimmed to 25% alpha rather than hidden, so it stays tappable
        // and its handler can show the unavailable dialog.
        mViewShareSocial.setAlpha(isShow ? 1 : .25f);
        showSocial = isShow;
    }

    @Override
    public void showButtonShareClipboard(boolean isShow) {
        mViewShareClipboard.setAlpha(isShow ? 1 : .25f);
        showClipboard = isShow;
    }

    @Override
    public void showButtonShareDownload(boolean isShow) {
        mViewShareDownload.setAlpha(isShow ? 1 : .25f);
        showDownload = isShow;
    }

    @Override
    public void showButtonShareEmail(boolean isShow) {
        mViewEmail.setAlpha(isShow ? 1 : .25f);
        showEmail = isShow;
    }

    @Override
    public void showButtonShareSms(boolean isShow) {
        mViewShareSms.setAlpha(isShow ? 1 : .25f);
        showSms = isShow;
    }

    @Override
    public void showSampleButton(boolean isShowSample) {
        // Sample mode hides the five regular options and shows only the sample option; visibility
        // is independent of the availability flags set above.
        mViewShareSocial.setVisibility(isShowSample ? View.GONE : View.VISIBLE);
        mViewShareClipboard.setVisibility(isShowSample ? View.GONE : View.VISIBLE);
        mViewShareDownload.setVisibility(isShowSample ? View.GONE : View.VISIBLE);
        mViewEmail.setVisibility(isShowSample ? View.GONE : View.VISIBLE);
        mViewShareSms.setVisibility(isShowSample ? View.GONE : View.VISIBLE);

        mViewShareSample.setVisibility(isShowSample ? View.VISIBLE : View.GONE);
    }

    /**
     * Drip assets create a campaign instead of being shared. A contact ID is mapped to its stored
     * contact through ContactsDbHelper, and isSms adds the "drip_sms" extra.
     */
    private void launchDrips(boolean isSms) {
        Intent intent = new Intent(getContext(), AddCampaignActivity.class);
        intent.putExtra("asset", mAsset);

        if (mContactId != null)
            intent.putExtra("contacts", ContactsDbHelper.getContactById(ContactsDbHelper.getInternalContactId(mContactId)));
        if (isSms)
            intent.putExtra("drip_sms", true);

        startActivity(intent);
    }

    @OnClick(R.id.detail_share_link_layout)
    public void clickClipboard() {
        // Copying goes through performShare with type "copy"; the copied notice arrives through
        // showLinkCopied.
        if (showClipboard) {
            performShare("copy");
        } else
            ConfirmationDialog.shareTypeUnavailable(getContext(), 1).show();
    }

    @OnClick(R.id.detail_share_social_layout)
    public void clickSocial() {
        // With Facebook logged in, the primary row slides out and the secondary social row slides
        // in. Otherwise the compose screen opens with the cached image URL, the description and
        // whether the link is external. The tutorial, when the presenter asks for it, is started
        // after the compose screen.
        if (showSocial) {

            if (mPresenter.isFacebookLoggedIn()) {
                animateButtons(views, false);
            } else {
                Intent intent = new Intent(getContext(), SocialComposeActivity.class);
                intent.putExtra("url", CachedUrlFactory.getCachedUrl(getContext(), mAsset.getImageUrl(), mAsset.getType()));
                intent.putExtra("desc", mAsset.getDescription());
                intent.putExtra("link", mAsset.getLinkType().equals("external"));
                startActivityForResult(intent, SOCIAL_SHARE);

                if (mPresenter.showSocialComposeTutorial())
                    startActivity(new Intent(getContext(), SocialComposeTutorialActivity.class));
            }
        } else
            ConfirmationDialog.shareTypeUnavailable(getContext(), 0).show();
    }

    @OnClick(R.id.detail_email_share_layout)
    public void clickEmailShare() {
        if (showEmail) {
            // Drip assets skip the share screen and getFreeShares entirely and go to campaign
            // creation.
            if (mAsset.getType().equalsIgnoreCase("drip")) {
                launchDrips(false);
                return;
            }
            shareEmail();
            mPresenter.getFreeShares();
        } else
            ConfirmationDialog.shareTypeUnavailable(getContext(), 3).show();
    }

    @OnClick(R.id.detail_sms_share_layout)
    public void clickSmsShare() {
        if (showSms) {
            // Same drip routing as email, with the SMS flag set.
            if (mAsset.getType().equalsIgnoreCase("drip")) {
                launchDrips(true);
                return;
            }
            shareSms();
            mPresenter.getFreeShares();
        } else
            ConfirmationDialog.shareTypeUnavailable(getContext(), 3).show();
    }

    @OnClick(R.id.detail_sample_share_layout)
    public void clickSampleShare() {

        // A contact with missing info stops the flow here, before any loading state is shown.
        if (mContactId != null && mPresenter.isMissingInfo(mContactId)) return;

        mPresenter.refreshNewsFeed();
        mLoadingProgress.setVisibility(View.VISIBLE);

        // The callback checks getView so a destroyed view is never touched; on true it still opens
        // the sample screen even if the view is gone.
        mSharer = new Sharer(this, aBoolean -> {
            if (getView() != null) {

                mLoadingProgress.setVisibility(View.GONE);
            }

            if (aBoolean) {
                sampleShare();
            }
        });
        mSharer.doSampleShare();
    }

    @Override
    public void showMissingInfo(List<ContactsPickerViewModel.InfoMissing> list, boolean isMissing) {
        // isMissing true lists the missing contact fields; false shows the incorrect-country
        // dialog instead.
        if (isMissing)
            ConfirmationDialog.contactMissingInfo(getContext(), list, null, false).show();
        else
            ConfirmationDialog.incorrectCountry(getContext()).show();
    }

    @OnClick(R.id.download_box)
    public void clickDownload() {
        // The presenter decides between downloading and asking for removal, reporting back through
        // startDownload, showDownloaded or confirmRemoveDownload.
        if (showDownload)
            mPresenter.downloadAsset(mAsset);
        else
            ConfirmationDialog.shareTypeUnavailable(getContext(), 2).show();
    }

    private void shareEmail() {
        // The news feed is refreshed before the share screen opens; the share screen is started
        // with REQUEST_CODE_SHARE.
        mPresenter.refreshNewsFeed();
        ShareActivity.shareToContactWithEmail(getActivity(), mContactId, mAsset.getKey(), REQUEST_CODE_SHARE);
    }

    private void shareSms() {
        mPresenter.refreshNewsFeed();
        ShareActivity.shareToContactWithSms(getActivity(), mContactId, mAsset.getKey(), REQUEST_CODE_SHARE);
    }

    @OnClick(R.id.share_back)
    public void animateShareButtons(View view) {
        // Passing false slides the secondary row out; its last view's end callback then brings the
        // primary row back in.
        animateButtons(viewsAppear, false);
    }

    @OnClick(R.id.share_other)
    public void shareSocialOther(View view) {
        performShare("social");
    }

    @OnClick(R.id.share_facebook)
    public void shareToFacebook(View view) {
        performShare("facebook");
    }

    @OnClick(R.id.share_messenger)
    public void shareToMessenger(View view) {
        performShare("messenger");
    }

    private void performShare(String type) {
        mPresenter.refreshNewsFeed();
        mLoadingProgress.setVisibility(View.VISIBLE);

        // The key falls back to mAssetKey when no asset has loaded yet, such as when
        // onActivityResult triggers a share first. Each call replaces mSharer, so RESULT_OK goes
        // to the latest one. The callback hides the spinner and refreshes free shares only while
        // the view exists.
        mSharer = new Sharer(getActivity(), this, type, mAsset != null ? mAsset.getKey() : mAssetKey, aBoolean -> {
            if (getView() != null) {
                mLoadingProgress.setVisibility(View.GONE);
                mPresenter.getFreeShares();
            }
        });
        mSharer.doShare();
    }

    @Override
    public void confirmRemoveDownload() {
        // Removal happens only on the positive button; any other button just closes the dialog.
        ConfirmationDialog.confirmRemoveAsset(getContext(), (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                mPresenter.removeAsset(mAsset);
            }
        }, mAsset.getTitle()).show();
    }

    @Override
    public void showSuccess(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void checkPermissions() {
        // The request uses REQUEST_WRITE_EXTERNAL_STORAGE so that its answer is handled in
        // onRequestPermissionsResult, which starts the scan on grant.
        if (ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                    new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * true slides a row in from the right (translationX 1000 to 0, alpha 0 to 1, decelerating);
     * false slides it out to the left (translationX -1000, alpha 0, accelerating). Views start
     * 100ms apart, so in a six-view row the last starts at 500ms and ends at 800ms.
     */
    private void animateButtons(View[] views, boolean isAnimate) {
        for (int i = 0; i < views.length; i++) {
            View view = views[i];
            view.setAlpha(isAnimate ? 0 : 1);

            if (isAnimate) {
                view.setVisibility(View.VISIBLE);
                view.setTranslationX(1000);
            }

            // Copied to a final local so the listener can tell whether it belongs to the row's
            // last view.
            final int finalI = i;
            view.animate()
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Once the last view has slid out, hide the group and bring in the other one.
                            if (!isAnimate)
                                if (finalI == views.length - 1) {
                                    for (View v : views) {
                                        v.setVisibility(View.GONE);
                                    }

                                    // An identity comparison picks the other row, so one
                                    // out-animation always chains exactly one in-animation.
                                    if (views == viewsAppear) {
                                        animateButtons(AssetDetailFragment.this.views, true);
                                    } else animateButtons(viewsAppear, true);
                                }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    }).alpha(isAnimate ? 1 : 0).setStartDelay(i * 100)
                    .translationX(isAnimate ? 0 : -1000)
                    .setDuration(300)
                    .setInterpolator(isAnimate ? new DecelerateInterpolator() : new AccelerateInterpolator()).start();
        }
    }

    @Override
    public void startDownload(boolean isStart) {
        if (mImageShareDownload != null) {
            mImageShareDownload.setVisibility(isStart ? View.GONE : View.VISIBLE);
        }
        if (mDownloadingIndicator != null) {
            mDownloadingIndicator.setVisibility(isStart ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showFreeSharesDialog(String msg) {

        int color = Color.parseColor(ThemeManager.ACCENT_COLOR());
        DialogFactory.showFreeSharesCountDialog(getContext(), msg, color).show();
    }

    @Override
    public void showReviewAppDialog() {
        // Only the positive button triggers rating; the dialog is dismissed for every button.
        DialogFactory.showReviewApp(getContext(), (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                mPresenter.rateThisApp();
            }
            dialog.dismiss();
        }).show();
    }

    @Override
    @DebugLog
    public void showAsset(Asset generic) {
        // The spinner is hidden before the null check, so a null result still clears the loading
        // state.
        mLoadingProgress.setVisibility(View.GONE);

        if (generic == null) {
            return;
        }

        // The presenter's permission and last-share requests run before mAsset is stored; click
        // handlers read mAsset once this method returns.
        mPresenter.requestSharingPermissions(generic, mContactId);
        mPresenter.getLastShareApp(generic, mContactId);
        mAsset = generic;

        String type = mAsset.getType();
        boolean isLiked = mAsset.isLiked();
        boolean isDownloaded = mAsset.isDownloaded();
        String genericUrl = mAsset.getAssetUrl();
        String title = mAsset.getTitle();
        String duration = mAsset.getLength();
        String description = mAsset.getDescription();
        String logo;
        logo = mAsset.getImageUrl();

        // The FAB icon changes only when PLAYICON has an entry for this type; otherwise the
        // layout's icon stays.
        if (AssetTypes.PLAYICON.get(type) != null)
            mFab.setImageResource(AssetTypes.PLAYICON.get(type));

        if (title != null) mFirstTitle.setText(title);

        String tags = mAsset.getRealmTagsString();
        if (tags != null) {
            tags = LocalizationManager.translate(getString(R.string.tags_colon)) + " " + tags;

            tvCategories.setText(tags);
            tvCategories.setVisibility(View.VISIBLE);
            setMediaTextColor(tvCategories);
        }

        // type is dereferenced here, so an asset must have a non-null type.
        if (type.equalsIgnoreCase("video")) {
            String label = LocalizationManager.translate(getString(R.string.info)) + ": " + duration;
            tvDetailInfo.setText(label);
            tvDetailInfo.setVisibility(View.VISIBLE);
        }

        // Empty text and the literal "null" are skipped. Newlines become <br> so the HTML
        // conversion keeps line breaks; for example "a\nb" becomes "a<br>b" and displays on two
        // lines.
        if (!TextUtils.isEmpty(description) && !description.equals("null")) {
            description = description.replace("\n", "<br>");
            SpannableString string = new SpannableString(LocalizationManager.translate(getString(R.string.asset_secription)) + ": " + Utils.fromHtml(description));
            mDescription.setText(string);
        }

        // Display preview image
        downloadPreview(type, logo);
        initDownloadButton(isDownloaded);
        setupLikeButton(isLiked);

        // Only the presence of an asset URL is checked here; initTargetUrl also requires an
        // "external" link type.
        if (genericUrl != null) {
            initTargetUrl();
        }

        // Wraps the asset so initGeneric can set the toolbar title from its type.
        initGeneric(new AssetGeneric(mAsset));
    }

    /**
     * The toolbar title is the localized singular type name preceded by two spaces. With no
     * AssetGeneric, the type passed in the arguments is used instead.
     */
    private void initGeneric(AssetGeneric assetGeneric) {
        String type;

        if (assetGeneric != null)
            type = assetGeneric.getType();
        else type = mAssetType;
        String assetTypeKey = "  " + LocalizationManager.translate(getResources().getString(AssetTypes.getSingleAssetTypeResource(type)));
        updateMenu(getView(), assetTypeKey);
    }

    /**
     * Sets both the icon and the label; showDownloaded later updates only the label.
     */
    private void initDownloadButton(boolean isDownloaded) {

        if (isDownloaded) {
            mImageShareDownload.setImageResource(R.drawable.bg_download_share_delete);

            mDownloadText.setText(LocalizationManager.translate(getString(R.string.remove_download_title)));
        } else {
            mImageShareDownload.setImageResource(R.drawable.bg_download_share);
            mDownloadText.setText(LocalizationManager.translate(getString(R.string.download)));
        }
    }

    @Override
    public void showSample(Sample sample) {

        mLoadingProgress.setVisibility(View.GONE);

        if (sample == null) {
            return;
        }

        String type = sample.getType();

        Integer playicon = AssetTypes.PLAYICON.get(type);
        if (playicon != null)
            mFab.setImageResource(playicon);

        String title = sample.getTitle();
        if (title != null) mFirstTitle.setText(title);

        String tags = sample.getRealmTagsString();
        if (!tags.isEmpty()) {
            tags = LocalizationManager.translate(getString(R.string.tags_colon)) + " " + tags;
            tvCategories.setVisibility(View.VISIBLE);
            tvCategories.setText(tags);
            setMediaTextColor(tvCategories);
        }

        String description = sample.getDescription();
        if (!TextUtils.isEmpty(description) && !description.equals("null")) {
            description = description.replace("\n", "<br>");
            SpannableString string = new SpannableString(LocalizationManager.translate(getString(R.string.asset_secription)) + ": " + Utils.fromHtml(description));
            mDescription.setVisibility(View.VISIBLE);
            mDescription.setText(string);
        }

        String logo = sample.getImageUrl();
        // Display preview image
        if (URLUtil.isValidUrl(logo)) {
            downloadPreview(type, logo);
        } else mImageLoader.setVisibility(View.GONE);

        setupLikeButton(sample.isFavorited());

        String price = sample.getPrice();
        if (price != null) {

            // Example: "5" becomes "5.00", and in a comma-decimal default locale "5,00". A
            // non-numeric price such as "abc" keeps its raw text.
            try {
                price = String.format(Locale.getDefault(), "%.2f", Double.valueOf(price));
            } catch (NumberFormatException ignored) {
            }

            tvPrice.setVisibility(View.VISIBLE);
            String priceText;

            // When credits are allowed, the CREDIT_COUNT placeholder in the translated text is
            // replaced with "1" and appended in parentheses after the price.
            if (mPresenter.areCreditsAllowed()) {

                String message = LocalizationManager.translate(getString(R.string.one_credit));
                message = message.replace("CREDIT_COUNT", "1");

                priceText = LocalizationManager.translate(getString(R.string.price)) + ": $" + price + " (" + message + ")";
            } else
                priceText = LocalizationManager.translate(getString(R.string.price)) + ": $" + price;

            tvPrice.setText(priceText);
            setMediaTextColor(tvPrice);
        }

        if (sample.getDrips() != null) {
            tvDrip.setVisibility(View.VISIBLE);
            // Only the text after the "title: " prefix is underlined, so the clickable part stands
            // out.
            String substring = LocalizationManager.translate(getString(R.string.sample_drip_title)) + ": ";

            String string = substring + LocalizationManager.translate(getString(R.string.campaign_preview));
            tvDrip.setText(getUnderlinedSpannable(substring, string));
            setMediaTextColor(tvDrip);

            tvDrip.setOnClickListener((event) -> {
                Intent intent = new Intent(AssetDetailFragment.this.getContext(), DripPreviewActivity.class);
                intent.putExtra("associated_drip", sample.getDrips());
                startActivity(intent);
            });
        }

        // The letter link appears only for a non-empty letter list; opening the letter is left to
        // the presenter.
        if (sample.getRealmLetters() != null && sample.getRealmLetters().size() > 0) {
            tvLetter.setVisibility(View.VISIBLE);
            String substring = LocalizationManager.translate(getString(R.string.letter)) + ": ";

            String letterTitle = substring + LocalizationManager.translate(getString(R.string.campaign_preview));
            tvLetter.setText(getUnderlinedSpannable(substring, letterTitle));
            setMediaTextColor(tvLetter);

            tvLetter.setOnClickListener((event) -> {
                mPresenter.openLetter();
            });
        }

        initGeneric(new AssetGeneric(sample));
    }

    /**
     * When the theme gives no colour, the layout's text colour stays.
     */
    private void setMediaTextColor(TextView textView) {
        String color = ThemeManager.M_TEXT_COLOR();
        if (color != null)
            textView.setTextColor(Color.parseColor(color));
    }

    @NonNull
    private SpannableString getUnderlinedSpannable(@NonNull String substring, @NonNull String string) {
        SpannableString spannableString = new SpannableString(string);
        if (substring.length() < string.length()) {// its out of bounds without this check
            spannableString.setSpan(new UnderlineSpan(), substring.length(), string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    private void initTargetUrl() {
        // Non-external links leave the URL view hidden.
        if (!mAsset.getLinkType().equals("external"))
            return;
        String message = LocalizationManager.translate(getString(R.string.asset_target_url)) + " ";
        // The label ends with the domain of the preview URL, and a tap opens that full URL in the
        // in-app webview.
        message += Utils.getDomainName(mAsset.getPreviewUrl());

        mTargetUrl.setOnClickListener((event) -> {
            WebsiteActivity.openWebsite(getContext(), mAsset.getPreviewUrl());
        });

        setMediaTextColor(mTargetUrl);

        mTargetUrl.setVisibility(View.VISIBLE);
        mTargetUrl.setText(getUnderlinedSpannable(LocalizationManager.translate(getString(R.string.asset_target_url)) + " ", message));
    }

    /**
     * A logo URL containing ".gif" goes to Glide, loading the raw logo URL after a type fallback
     * icon is set, and the loader is hidden at once. Any other URL goes to Picasso through the
     * cached URL with a blur transform. The transform's flags come from whether the key contains
     * "myship_asset" or "video".
     */
    private void downloadPreview(String type, String logo) {
        String cachedUrl = CachedUrlFactory.getCachedUrl(getContext(), logo, type);

        if (logo.contains(".gif")) {
            isGlide = true;

            mMainImage.setImageResource(AssetTypes.getMissingResourceIcon(type));

            RequestOptions options = new RequestOptions()
                    .centerInside()
                    .placeholder(R.drawable.no_340_340)
                    .error(R.drawable.no_340_340)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

            Glide.with(getContext())
                    .load(logo)
                    .apply(options)
                    .transition(new DrawableTransitionOptions()
                            .crossFade())
                    .into(mMainImage);

            mImageLoader.setVisibility(View.GONE);
        } else {
            mPicasso = Picasso.get();
            mPicasso.load(cachedUrl)
                    .fit().centerInside()
                    .transform(new BackgroundBlurTransform(mMainImage, mAssetKey.contains("myship_asset"), mAssetKey.contains("video")))
                    .placeholder(R.drawable.no_340_340)
                    .error(R.drawable.no_340_340)
                    .into(mMainImage, new Callback() {
                        @Override
                        public void onSuccess() {
                            mImageLoader.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            mImageLoader.setVisibility(View.GONE);
                        }
                    });
        }
    }

    @Override
    public void showDownloaded(boolean isDownloaded) {

        mDownloadText.setText(LocalizationManager.translate(isDownloaded ?
                getString(R.string.remove_download_title) :
                getString(R.string.download)));
    }

    /**
     * The button shows a heart with "favorite" or "unfavorite", uses the accent colour when liked
     * and the button background otherwise. Its width is fixed at half the screen, for example
     * 540px on a 1080px-wide screen.
     */
    private void setupLikeButton(boolean isLike) {
        if (mButtonLike != null) {
            Spannable spannable = Utils.getSpannableCenteredImage(ContextCompat.getDrawable(getContext(), R.drawable.ic_heart_like), LocalizationManager.translate(getString((!isLike ? R.string.favorite : R.string.unfavorite))), Color.WHITE, 0);
            mButtonLike.setText(spannable);
            if (isLike) {
                mButtonLike.setColor(ThemeManager.ACCENT_COLOR());
            } else
                mButtonLike.setColor(ThemeManager.BACKGROUND_BUTTON_ANDROID());

            int halfWidth = Utils.getScreenWidthPixels(getActivity()) / 2;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(halfWidth, ViewGroup.LayoutParams.WRAP_CONTENT, 0);
            mButtonLike.setLayoutParams(params);
        }
    }

    @Override
    public void showLiked(boolean isLiked) {
        Toast.makeText(getContext(), LocalizationManager.translate(getString((isLiked ? R.string.liked : R.string.disliked))), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPlayedStatus(Asset generic) {
        // The flag is true when the asset reports played or its tags contain "[Played]". In that
        // case the dot is hidden, the unchecked icon is shown and the tag is "Unplayed"; otherwise
        // the dot shows, with the checked icon and "Played".
        boolean played = generic.isPLayed() || generic.getTags() != null && generic.getTags().contains("[Played]");
        mAsset = generic;
        String tag = played ? "Unplayed" : "Played";
        String contentDescription = LocalizationManager.translate(getString(played ? R.string.podcast_unplayed : R.string.podcast_played));
        mMarkedDot.setVisibility(played ? View.GONE : View.VISIBLE);

        if (mButtonMarkAsPlayed != null) {
            mButtonMarkAsPlayed.setVisibility(View.VISIBLE);
            mButtonMarkAsPlayed.setColor(ThemeManager.ACCENT_COLOR());

            Spannable spannableCenteredImage = Utils.getSpannableCenteredImage(played ? ContextCompat.getDrawable(getContext(), R.drawable.ic_radio_button_unchecked) : ContextCompat.getDrawable(getContext(), R.drawable.ic_radio_button_checked), contentDescription);
            mButtonMarkAsPlayed.setText(spannableCenteredImage);
        }

        // Replaces the asset's whole tag list with a single bracketed tag, dropping any others.
        RealmList<StringRealm> list = new RealmList<>();
        list.add(new StringRealm("[" + tag + "]"));
        mAsset.setTags(list);
    }

    @Override
    public void showError(String msg) {
        Toast. makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        animatorListener = null;
        nvScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) null);

        if (isGlide) {
            Glide.with(getContext().getApplicationContext()).clear(mMainImage);
        } else if (mPicasso != null) {
            mPicasso.cancelRequest(mMainImage);
        }

        mPresenter.detachView();
        AnimationUtils.clearAnimations(views);
        AnimationUtils.clearAnimations(viewsAppear);
        mUnbinder.unbind();
    }
}
