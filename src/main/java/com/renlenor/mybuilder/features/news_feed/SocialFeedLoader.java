/*
 * Fills a RecyclerView from several social networks through one SocialNetworksHandler and appends
 * each loaded page to a NewsFeedSocialAdapter. initList drops the sticky header decoration kept in
 * the view's tag, then installs this loader's adapter. reset empties that adapter.
 */
package com.renlenor.mybuilder.features.news_feed;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;

import com.renlenor.mybuilder.features.news_feed.networks.FacebookNetwork;
import com.renlenor.mybuilder.features.news_feed.networks.InstagramNetwork;
import com.renlenor.mybuilder.features.news_feed.networks.RssNetwork;
import com.renlenor.mybuilder.features.news_feed.networks.SocialNetworksHandler;
import com.renlenor.mybuilder.features.news_feed.networks.TwitterNetwork;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.OkHttpClient;

public class SocialFeedLoader extends FeedLoader {

    private final SocialNetworksHandler mSocialNetworksHandler;

    public SocialFeedLoader(Context context) {
        super(context);

        // One HTTP client is shared by all four networks.
        final OkHttpClient httpClient = new OkHttpClient();

        mSocialNetworksHandler = new SocialNetworksHandler()
                .addNetwork(new InstagramNetwork(context, httpClient))
                .addNetwork(new TwitterNetwork(context, httpClient))
                .addNetwork(new FacebookNetwork(context, httpClient))
                .addNetwork(new RssNetwork(context, httpClient));
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new NewsFeedSocialAdapter(mContext);
    }

    @Override
    public void initList(RecyclerView listView) {
        //Remove the sticky header decoration stored in the view's tag
        listView.removeItemDecoration((StickyRecyclerHeadersDecoration) listView.getTag());

        // loadPageObservable and reset cast mAdapter to NewsFeedSocialAdapter, so it must hold
        // one.
        listView.setAdapter(mAdapter);
    }

    @Override
    public Observable<Boolean> loadPageObservable(int offset) {
        // Asks for a page of 10 starting at offset, adds each result to the adapter on the main
        // thread, and maps the result to true.
        return mSocialNetworksHandler
                .loadPageObservable(offset, 10)
                .observeOn(AndroidSchedulers.mainThread())
                .switchMap(result -> {
                    ((NewsFeedSocialAdapter) mAdapter).add(result);
                    // switchMap drops the inner stream of an earlier result when a newer one
                    // arrives; here each inner stream is a single true.
                    return Observable.just(true);
                });
    }

    @Override
    public void reset() {
        ((NewsFeedSocialAdapter) mAdapter).reset();
    }
}
