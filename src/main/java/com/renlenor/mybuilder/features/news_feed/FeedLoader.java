package com.renlenor.mybuilder.features.news_feed;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;

/** Loads a feed page by page into its own adapter, which a list shows once initList has run. */
public abstract class FeedLoader {

    protected final Context mContext;
    protected RecyclerView.Adapter mAdapter;

    public FeedLoader(Context context) {
        mContext = context;
        mAdapter = getAdapter();
    }

    protected abstract RecyclerView.Adapter getAdapter();

    public void initList(RecyclerView listView) {
        listView.setAdapter(mAdapter);
    }

    public boolean isEmpty() {
        return mAdapter.getItemCount() == 0;
    }

    public abstract Observable<Boolean> loadPageObservable(int page);

    public abstract void reset();
}
