/*
 * Holds a list of InAppSubscription entries that only grows, and shows each one as a single line
 * of text (its title) in the platform's simple_list_item_1 row. Callers append entries through
 * add, which redraws the whole list. InAppSubscription pairs that title with a SKU and a monthly
 * flag. The flag starts false and changes only through setMonthly.
 */
package com.renlenor.mybuilder.features.settings.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The subscriptions OutOfSharesFragment offers, one row each with its price.
 */
public class SharesSubscriptionsAdapter extends RecyclerView.Adapter<SharesSubscriptionsAdapter.SubscriptionHolder> {

    private final Activity mActivity;
    /**
     * Only ever grows: add appends after the items already held, so calling it twice with the same
     * list shows every entry twice.
     */
    private final List<InAppSubscription> mItems = new ArrayList<>();

    public SharesSubscriptionsAdapter(Activity activity) {
        mActivity = activity;
    }

    public void add(List<InAppSubscription> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SubscriptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the activity given to the constructor, not the parent's context; the root
        // view of the platform row is itself the TextView that the holder keeps.
        return new SubscriptionHolder(LayoutInflater.from(mActivity).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SubscriptionHolder holder, int position) {
        holder.tvTitle.setText(mItems.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class SubscriptionHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;

        SubscriptionHolder(View itemView) {
            super(itemView);
            // The cast works because the root of simple_list_item_1 is a TextView; with a
            // different row layout this line would throw ClassCastException.
            tvTitle = (TextView) itemView;
        }
    }

    /** A subscription of the store: its title with the price, and its SKU. */
    public static class InAppSubscription {
        private final String mTitle;
        private final String mSku;
        private boolean mMonthly;

        public InAppSubscription(String title, String sku) {
            mTitle = title;
            mSku = sku;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getSku() {
            return mSku;
        }

        public boolean isMonthly() {
            return mMonthly;
        }

        public void setMonthly(boolean monthly) {
            mMonthly = monthly;
        }
    }
}
