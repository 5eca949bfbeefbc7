/*
 * Keeps two parallel lists, contacts and their detail items, aligned by index: addItem appends to
 * both, a tap removes the same index from both, and binding reads both at one position. In support
 * mode addItem clears both first, so the list holds at most one row. In history mode rows get no
 * click listener and cannot be removed. getContacts and getContactDetailItems return the live
 * lists, so any caller change must touch both lists and notify the adapter.
 */
package com.renlenor.mybuilder.features.drips_campaign.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.remote.ContactDetail;
import com.renlenor.mybuilder.features.drips_campaign.ContactDetailItem;
import com.renlenor.mybuilder.features.drips_campaign.interfaces.OnRemoveListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The contacts of a campaign (recipients, or the one support contact), each with the e-mail
 * address or phone number it is sent to. Outside the history a tap on a row removes it and tells
 * the listener.
 */
public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactHolder> {

    private final OnRemoveListener mListener;
    private final boolean mHistory;
    private final boolean mSupport;
    private final List<ContactDetail> mContacts = new ArrayList<>();
    private final List<ContactDetailItem> mContactDetailItems = new ArrayList<>();

    public ContactsAdapter(OnRemoveListener listener, boolean history, boolean support) {
        mListener = listener;
        mHistory = history;
        mSupport = support;
    }

    /** The support list holds one contact: a new one replaces it. */
    public void addItem(ContactDetail contact, ContactDetailItem item) {
        // A null contact is dropped and leaves both lists unchanged.
        if (contact == null) return;
        if (mSupport) {
            mContacts.clear();
            mContactDetailItems.clear();
        }
        mContacts.add(contact);
        mContactDetailItems.add(item);
        // A full refresh, since support mode may have cleared a row before adding.
        notifyDataSetChanged();
    }

    public List<ContactDetail> getContacts() {
        return mContacts;
    }

    public List<ContactDetailItem> getContactDetailItems() {
        return mContactDetailItems;
    }

    public int getContactsCount() {
        return mContacts.size();
    }

    @NonNull
    @Override
    public ContactHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContactHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_campaign_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ContactHolder holder, int position) {
        holder.mName.setText(mContacts.get(position).getFullName());
        holder.mDetail.setText(mContactDetailItems.get(position).getItem());
        // In history mode the listener is null, so taps do nothing.
        holder.itemView.setOnClickListener(mHistory ? null : v -> {
            // The position is read at click time because earlier removals shift rows without
            // rebinding: with rows 0, 1, 2, removing 0 moves the old row 2 to index 1, so a
            // captured 2 would be out of range. NO_POSITION means the holder is leaving the list,
            // and the tap is ignored.
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) return;
            mContacts.remove(index);
            mContactDetailItems.remove(index);
            notifyItemRemoved(index);
            // Called after both lists shrink, so getContactsCount already counts one fewer.
            if (mListener != null) mListener.onItemRemoved(index);
        });
    }

    @Override
    public int getItemCount() {
        return mContacts.size();
    }

    /**
     * Finds the name and detail views once per holder, so rebinding does no lookups.
     */
    static class ContactHolder extends RecyclerView.ViewHolder {
        final TextView mName;
        final TextView mDetail;

        ContactHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.contact_name);
            mDetail = itemView.findViewById(R.id.contact_detail);
        }
    }
}
