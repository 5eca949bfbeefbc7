/*
 * Drives the news feed list: it fetches pages of messages for the whole account or for one contact
 * and hands them to a single NewsFeedAdapter. getAdapter creates that adapter on first use, and
 * initList, filter, reset and each loaded page all go through it. initList adds sticky day headers
 * before the base FeedLoader sets up the list, and each page from loadPageObservable is appended
 * on the main thread.
 */
package com.renlenor.mybuilder.features.news_feed;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.features.news_feed.adapters.NewsFeedAdapter;
import com.renlenor.mybuilder.features.news_feed.data.MessageItem;
import com.renlenor.mybuilder.interfaces.Filterable;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** The news feed of the user, or of one contact when a contact id is given. */
public class NewsFeedLoader extends FeedLoader {

    private static final int ITEMS_PER_PAGE = 20;
    /**
     * Null asks for the whole feed and goes to the API as an empty string.
     */
    private final String mContactId;

    public NewsFeedLoader(Context context, String contactId) {
        super(context);
        mContactId = contactId;
    }

    @Override
    public NewsFeedAdapter getAdapter() {
        // Created once and cast back on each call, so pages, filters and reset all act on the same
        // rows.
        if (mAdapter == null) {
            mAdapter = new NewsFeedAdapter(mContext);
        }
        return (NewsFeedAdapter) mAdapter;
    }

    @Override
    public void initList(RecyclerView listView) {
        // the decoration of an earlier call goes first, so that a resumed list keeps one
        listView.removeItemDecoration((StickyRecyclerHeadersDecoration) listView.getTag());
        StickyRecyclerHeadersDecoration headers = new StickyRecyclerHeadersDecoration(getAdapter());
        listView.addItemDecoration(headers);
        // SocialFeedLoader takes the decoration off again through the tag
        listView.setTag(headers);
        super.initList(listView);
    }

    public void filter() {
        getAdapter().filter();
    }

    public void filter(Filterable<MessageItem> filterable) {
        getAdapter().filter(filterable);
    }

    @Override
    public Observable<Boolean> loadPageObservable(int page) {
        return App.getApiManager().getApiService()
                .getMessages(page, ITEMS_PER_PAGE, 1, mContactId == null ? "" : mContactId)
                .observeOn(AndroidSchedulers.mainThread())
                .map(list -> {
                    getAdapter().add(list.getMessages());
                    return true;
                });
    }

    @Override
    public void reset() {
        getAdapter().reset();
    }
}
