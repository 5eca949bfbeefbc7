/*
 * Feeds contact cards to a Shuffle deck; each card shows the contact's full name and either the
 * photo loaded with Picasso or an icon made from the name. Binding a card calls the first listener
 * with its contact, and tapping the card calls the second. setDataset replaces the list with a
 * copy, while getContactDetails returns that internal list itself.
 */
package com.renlenor.mybuilder.features.swipe_contacts.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meetic.shuffle.Shuffle;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.remote.ContactDetail;
import com.renlenor.mybuilder.interfaces.ItemClickListener;
import com.renlenor.mybuilder.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The cards of the contacts to sort by swiping: each shows the contact's photo (or initials) and
 * name. Showing a card tells the first listener, tapping it the second.
 */
public class SwipeAdapter extends Shuffle.Adapter<SwipeAdapter.CardViewHolder> {

    private final Context mContext;
    private final ItemClickListener.OnOneClickListener<ContactDetail> mOnShown;
    private final ItemClickListener.OnOneClickListener<ContactDetail> mOnOpen;
    private List<ContactDetail> mContactDetails = new ArrayList<>();

    public SwipeAdapter(Context context, ItemClickListener.OnOneClickListener<ContactDetail> onShown,
                        ItemClickListener.OnOneClickListener<ContactDetail> onOpen) {
        mContext = context;
        mOnShown = onShown;
        mOnOpen = onOpen;
    }

    public void setDataset(List<ContactDetail> contactDetails) {
        // Copying keeps later changes to the caller's list from altering the cards without a
        // notify.
        mContactDetails = new ArrayList<>(contactDetails);
        notifyDataSetChanged();
    }

    public List<ContactDetail> getContactDetails() {
        return mContactDetails;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_swipe_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        ContactDetail contact = mContactDetails.get(position);
        holder.mName.setText(contact.getFullName());
        // Built from the name before either branch, so it serves both as the image for a contact
        // with no photo and as Picasso's placeholder and error image.
        Drawable icon = Utils.iconFromName(contact.getFullName());
        if (TextUtils.isEmpty(contact.getPhotoUrl())) {
            holder.mPhoto.setImageDrawable(icon);
        } else {
            Picasso.get().load(contact.getPhotoUrl()).placeholder(icon).error(icon).into(holder.mPhoto);
        }
        holder.itemView.setOnClickListener(v -> mOnOpen.onItemClicked(contact));
        // Runs on every bind, so a card that is bound again, for example after
        // notifyDataSetChanged, reports its contact once more.
        mOnShown.onItemClicked(contact);
    }

    @Override
    public int getItemCount() {
        return mContactDetails.size();
    }

    static class CardViewHolder extends Shuffle.ViewHolder {
        final ImageView mPhoto;
        final TextView mName;

        CardViewHolder(View itemView) {
            super(itemView);
            // Both ids must exist in item_swipe_card; otherwise findViewById returns null and
            // binding throws.
            mPhoto = itemView.findViewById(R.id.swipe_card_photo);
            mName = itemView.findViewById(R.id.swipe_card_name);
        }
    }
}
