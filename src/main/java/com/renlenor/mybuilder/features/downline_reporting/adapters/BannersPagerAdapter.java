/*
 * Feeds banner images to a horizontally paged RecyclerView that can scroll endlessly. It reports
 * Integer.MAX_VALUE items whenever there is more than one banner and maps each position back into
 * the list with a modulo. Tapping a banner reads its target string and acts on it in this order:
 * an autologin link opened after a token check and an API call, a phone number sent to the dialer,
 * or any other URI opened with a view intent. A banner-click analytics event is logged on every
 * tap.
 */
package com.renlenor.mybuilder.features.downline_reporting.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.local.BannerInterface;
import com.renlenor.mybuilder.data.managers.AnalyticsManager;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.features.downline_reporting.models.server.CreateLinkResponse;
import com.renlenor.mybuilder.features.downline_reporting.presenters.BusinessPresenter;
import com.renlenor.mybuilder.features.downline_reporting.viewholders.BannersImageViewHolder;
import com.renlenor.mybuilder.utils.Utils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import io.reactivex.observers.DisposableObserver;

import java.util.Collections;
import java.util.List;

public class BannersPagerAdapter extends RecyclerView.Adapter<BannersImageViewHolder> {

    private final Context mContext;
    /**
     * The constructor never leaves this null; a null argument becomes an empty immutable list.
     */
    private List<BannerInterface> mBanners;

    /**
     * SLUG is the query parameter read from autologin targets. AUTOLOGIN is the substring that
     * selects the autologin branch.
     */
    private final static String SLUG = "slug", AUTOLOGIN = "autologin";
    public BannersPagerAdapter(Context context, List<BannerInterface> banners) {
        this.mContext = context;
        if (banners != null)
            mBanners = banners;
        else
            mBanners = Collections.emptyList();

    }

    @Override
    public @NonNull
    BannersImageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_banner, viewGroup, false);
        return new BannersImageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BannersImageViewHolder offerViewHolder, int i) {
        // positions wrap around the banner list to allow endless scrolling
        BannerInterface banner = mBanners.get(i % mBanners.size());
        // fit() and centerCrop() scale the image to the ImageView's bounds. The callback hides the
        // progress bar on both success and error, so the spinner never stays visible after a load
        // attempt.
        Picasso.get()
               .load(banner.getImageUrl())
               .fit()
               .centerCrop()
               .into(offerViewHolder.imageView,
                     new Callback() {
                         @Override
                         public void onSuccess() {
                            offerViewHolder.progressBar.setVisibility(View.GONE);
                         }

                         @Override
                         public void onError(Exception e) {
                            offerViewHolder.progressBar.setVisibility(View.GONE);
                         }
                     });

        offerViewHolder.imageView.setOnClickListener(v -> {
            String target = banner.getTarget();
            // A target is parsed only if it passes Utils.isValidString, but the analytics event
            // below fires on every tap either way.
            if (Utils.isValidString(target))
                parseTarget(target);

            AnalyticsManager.INSTANCE.bannerClick(banner.getId(), banner.getTitle());
        });
    }

    /**
     * The disposable returned by subscribeWith is not stored, and this annotation suppresses the
     * lint check on that unused result.
     */
    @SuppressLint("CheckResult")
    private void parseTarget(String target) {
        // The checks use contains on the whole string, so a target holding both markers takes the
        // autologin branch first.
        if (target.contains(AUTOLOGIN)) {
            // getQueryParameter returns null when the target has no slug parameter. In that case
            // the switchMap below throws instead of calling the API.
            String slug = Uri.parse(target).getQueryParameter(SLUG);

            // The slug is saved before the token check runs, so it is stored even when no link
            // ends up being opened.
            AppConfigManager.getInstance().setLastSlug(slug);
            // checkExpirationAndOpen emits a boolean for token validity. switchMap turns a true
            // result into the createAutologinLink request, whose CreateLinkResponse reaches
            // onNext.
            BusinessPresenter.checkExpirationAndOpen(AppConfigManager.getInstance(), mContext).switchMap(tokenValid -> {

                if (tokenValid && slug != null)
                    return App.getApiManager().getApiService().createAutologinLink(slug);

                // Throwing inside switchMap ends the stream with an error. onError only prints the
                // stack trace, so nothing opens for the user.
                throw new Exception("token has expired");
            }).subscribeWith(new DisposableObserver<CreateLinkResponse>() {
                @Override
                public void onNext(CreateLinkResponse createLinkResponse) {

                    BusinessPresenter.executeLinkResponse(mContext, createLinkResponse);
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {

                }
            });
        }
        else if (target.contains("action/call?phone=")) {
            String phone = target.substring(target.indexOf("action/call?phone=") +18);
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
            mContext.startActivity(intent);
        }
        else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
            // The view intent starts only if some activity can handle the URI; otherwise the tap
            // opens nothing.
            if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                mContext.startActivity(intent);
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty list yields 0, so onBindViewHolder is never called and the modulo never divides
        // by zero.
        int size = mBanners != null && mBanners.size() > 0 ? mBanners.size() : 0;

        // With 2 or more banners the count is Integer.MAX_VALUE. For example, with 3 banners
        // position 7 binds mBanners.get(7 % 3), which is item 1. A single banner gives a count of
        // 1, so that pager does not scroll.
        return size > 1 ? Integer.MAX_VALUE : size;
    }
}
