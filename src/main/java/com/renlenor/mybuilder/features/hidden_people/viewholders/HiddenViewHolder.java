/*
 * Shows one hidden contact: its name, a checkbox shown only in pick mode, and a photo. Checkbox
 * taps forward the contact id to the listener set by setOnCheckedListener. The photo starts as a
 * letter icon from the name. Picasso loads the photo URL only when the content provider still has
 * a row for the id and the URL is not empty.
 */
package com.renlenor.mybuilder.features.hidden_people.viewholders;

import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.database.ContactsContentProvider;
import com.renlenor.mybuilder.interfaces.ItemClickListener;
import com.renlenor.mybuilder.utils.Utils;
import com.renlenor.mybuilder.utils.transformation.CircleTransform;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class HiddenViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.people_feed_item_header)
    TextView mTitle;

    @BindView(R.id.people_feed_item_picture)
    ImageView mPhoto;

    @BindView(R.id.check_box)
    AppCompatCheckBox mCheckBox;

    /**
     * Set by the adapter after each bind; while null, checkbox taps are ignored.
     */
    private ItemClickListener.OnOneClickListener<String> mListener;

    public HiddenViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The id must be decimal text, because it is parsed to a long for the provider query.
     */
    public void bind(String id, String name, String img, boolean isEnabled, boolean isChecked) {

        mTitle.setText(name);
        mCheckBox.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
        mCheckBox.setChecked(isChecked);
        mCheckBox.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClicked(id);
            }
        });

        // Cancels any load still running for a previous contact, so a late result cannot overwrite
        // this contact's photo in a recycled view.
        Picasso.get().cancelRequest(mPhoto);
        mPhoto.setImageDrawable(Utils.iconFromName(name));
        // Queries the provider for the contact's row by appending the parsed id to
        // PEOPLE_CONTENT_URI; a null cursor leaves the letter icon.
        final Cursor cursor = itemView.getContext().getContentResolver().query(
                ContentUris.withAppendedId(ContactsContentProvider.PEOPLE_CONTENT_URI, Long.parseLong(id)),
                null, null, null, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // The cursor is only needed to learn whether the row exists, so it is closed
                // before the image load starts.
                cursor.close();

                if (!TextUtils.isEmpty(img)) {
                    Picasso.get().load(img)
                            .placeholder(Utils.iconFromName(name))
                            .transform(new CircleTransform())
                            .into(mPhoto, new Callback() {
                                @Override
                                public void onSuccess() {
                                    // Image successfully loaded
                                }

                                @Override
                                public void onError(Exception e) {
                                    // A failed load replaces the placeholder with the letter icon
                                    // for the same name.
                                    Drawable icon = Utils.iconFromName(name);
                                    mPhoto.setImageDrawable(icon);
                                }
                            });

                } else {
                    Drawable icon = Utils.iconFromName(name);
                    mPhoto.setImageDrawable(icon);
                }
            } else {
                cursor.close();
            }
        }
    }

    /**
     * Sets on checked listener.
     *
     * @param listener
     */
    public void setOnCheckedListener(ItemClickListener.OnOneClickListener<String> listener) {
        this.mListener = listener;
    }
}
