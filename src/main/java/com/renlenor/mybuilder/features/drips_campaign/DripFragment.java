/*
 * Shows the preview of one drip item inside DripActivity's pager. onCreateView reads its arguments
 * and starts downloadData, which fetches all items of the campaign, picks the one whose id matches
 * the item passed in, and hands it to setData on the main thread. setData shows either an SMS
 * layout with a title and linkified text, or the item's preview page in a WebView, depending on
 * the SMS flag. Requests live in a CompositeDisposable that onDestroyView disposes before the
 * views are unbound.
 */
package com.renlenor.mybuilder.features.drips_campaign;

import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseFragment;
import com.renlenor.mybuilder.features.drips_campaign.data.DripItem;
import com.renlenor.mybuilder.features.drips_campaign.data.drip_items.DripItemsIndex;
import com.renlenor.mybuilder.features.drips_campaign.data.drip_items.index.DripDetailed;
import com.renlenor.mybuilder.features.drips_campaign.data.drip_items.index.DripNested;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class DripFragment extends BaseFragment {

    /**
     * Argument key for the contacts flag, also used by DripActivity and DripListActivity when they
     * build arguments.
     */
    public static final String EXTRA_CONTACTS = "contacts";

    private static final String TAG = "DripFragment";

    public static DripFragment newInstance(Bundle args) {
        DripFragment fragment = new DripFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.webview)
    WebView mWebview;

    @BindView(R.id.drip_sms)
    View llDripSms;

    @BindView(R.id.drip_text)
    TextView tvDripText;
    @BindView(R.id.drip_title)
    TextView tvDriptitle;

    @BindView(R.id.media_feed_loading)
    LinearLayout mLinearEmpty;
    private CompositeDisposable mDisposable;
    private boolean mHasContacts;
    private boolean mSmsCampaign;

    private Unbinder mUnbinder;
    /**
     * Item passed in the arguments; only its id is used, to select the matching entry from the
     * downloaded list.
     */
    private DripItem mDripItem;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_drip, container, false);
        mUnbinder = ButterKnife.bind(this, view);

        mDisposable = new CompositeDisposable();

        Bundle args = getArguments();
        if (args != null) { // Get drip data from open drips activity
            // downloadData starts before the SMS flag below is read. The result still sees the
            // right flag because the observer runs later on the main thread, after this method has
            // returned.
            if (args.get("drip_extra") != null) {
                downloadData(args);
            }

            if (args.get(DripFragment.EXTRA_CONTACTS) != null) {
                mHasContacts = args.getBoolean(DripFragment.EXTRA_CONTACTS, false);
            }

            if (args.get("drip_sms") != null) {
                mSmsCampaign = args.getBoolean("drip_sms", false);
            }
        }

        return view;

    }

    private void downloadData(Bundle args) {
        showProgress(true);
        mDripItem = args.getParcelable("drip_extra");
        String id = args.getString("Drip");
        // Without a campaign id nothing is requested, so the progress view shown above stays
        // visible.
        if (id != null) {
            mDisposable.add(App.getApiManager().getApiService().getDripItems(id, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<DripItemsIndex>() {
                        @Override
                        public void onNext(DripItemsIndex dripItemsIndex) {
                            // Scans the whole list and keeps the last entry whose id equals the
                            // passed item's id. When none matches, the progress view is hidden and
                            // no content is shown; a null or empty index leaves the progress view
                            // showing.
                            if (dripItemsIndex != null && dripItemsIndex.getDripItems().size() > 0) {
                                DripDetailed dripItem = null;
                                for (DripNested dripNested : dripItemsIndex.getDripItems()) {
                                    if (dripNested.getDripItem().getId().equals(mDripItem.getId())) {
                                        dripItem = dripNested.getDripItem();
                                    }
                                }
                                if (dripItem == null) {
                                    showProgress(false);
                                } else {
                                    setData(dripItem);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            showProgress(false);
                        }

                        @Override
                        public void onComplete() {

                        }
                    })
            );
        }
    }

    private void setData(DripDetailed dripItem) {
        // SMS items hide the WebView and show text. When the item has no SMS body, the text falls
        // back to the subject, a colon and the preview link; for example, a subject of Welcome
        // gives "Welcome: " followed by the URL.
        if (mSmsCampaign) {
            mWebview.setVisibility(View.GONE);
            llDripSms.setVisibility(View.VISIBLE);

            tvDriptitle.setText(dripItem.getSubject());
            if (dripItem.getSms() != null) {
                tvDripText.setText(dripItem.getSms());
            } else {
                tvDripText.setText(dripItem.getSubject() + ": " + dripItem.getPreviewUrl());
            }
            // Turns web URLs in the text, including the fallback's preview link, into clickable
            // links.
            Linkify.addLinks(tvDripText, Linkify.WEB_URLS);
        }
        else {
            // Allowing Mixed Content in WebView
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }

            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            mWebview.setWebViewClient(new WebViewClient());
            mWebview.loadUrl(dripItem.getPreviewUrl());
        }
        showProgress(false);
    }

    /**
     * Toggles only the loading view; the content views keep whatever visibility they already had.
     */
    private void showProgress(boolean show) {
        if (show) {
            mLinearEmpty.setVisibility(View.VISIBLE);
        } else {
            mLinearEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Disposing first stops a pending download from calling setData on views that unbind is
        // about to clear.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

        mUnbinder.unbind();
    }
}
