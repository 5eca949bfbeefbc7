/*
 * Binds one contact row and routes its gestures. A tap reports the contact id. A mainly sideways
 * fling reports the contact's folders, its id and the fling direction to the listener given
 * through setListener, then reports the row's adapter position to the change listener. Each bind
 * replaces the click and touch listeners, so a recycled row reports only its latest contact.
 */
package com.renlenor.mybuilder.features.people_feed.viewholders;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.database.ContactsDbHelper;
import com.renlenor.mybuilder.data.remote.ContactDetail;
import com.renlenor.mybuilder.features.people_feed.OnContactClickedListener;
import com.renlenor.mybuilder.interfaces.ItemClickListener;
import com.renlenor.mybuilder.utils.Utils;
import com.renlenor.mybuilder.utils.transformation.CircleTransform;
import com.squareup.picasso.Picasso;

/**
 * One contact of the contacts list: photo or initials, the name in the chosen order, and a flag
 * when the contact misses its e-mail or phone. A sideways fling marks it hot (right) or cold (left).
 */
public class PeopleItemViewHolder extends RecyclerView.ViewHolder {

    private final TextView mName;
    private final ImageView mPhoto;
    private final View mMissingInfo;
    private final OnContactClickedListener mOnContactClickedListener;
    private final ItemClickListener.OnOneClickListener<Integer> mOnChangedListener;
    /**
     * Not final: it is set after construction through setListener, and while it is null flings are
     * not consumed.
     */
    private ItemClickListener<String, String, Boolean> mListener;

    public PeopleItemViewHolder(View itemView, OnContactClickedListener onContactClickedListener,
                                ItemClickListener.OnOneClickListener<Integer> onChangedListener) {
        super(itemView);
        mName = itemView.findViewById(R.id.people_feed_item_header);
        mPhoto = itemView.findViewById(R.id.people_feed_item_picture);
        mMissingInfo = itemView.findViewById(R.id.missing_info);
        mOnContactClickedListener = onContactClickedListener;
        mOnChangedListener = onChangedListener;
    }

    public void bind(String id, String firstName, String lastName, String imageUrl, boolean nameFirst, boolean missingInfo) {
        // Example: first "Ann" and last "Lee" give "Ann Lee" with nameFirst and "Lee Ann" without;
        // trim drops the stray space when one part is empty.
        String name = (nameFirst ? firstName + " " + lastName : lastName + " " + firstName).trim();
        mName.setText(name);
        mMissingInfo.setVisibility(missingInfo ? View.VISIBLE : View.GONE);

        // The initials drawable fills in while the photo loads, when loading fails, and when there
        // is no URL.
        Drawable icon = Utils.iconFromName(name);
        if (TextUtils.isEmpty(imageUrl)) {
            mPhoto.setImageDrawable(icon);
        } else {
            Picasso.get().load(imageUrl).placeholder(icon).error(icon).transform(new CircleTransform()).into(mPhoto);
        }

        itemView.setOnClickListener(v -> mOnContactClickedListener.onContactClicked(id));
        GestureDetector detector = new GestureDetector(itemView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only flings faster sideways than vertically count, and none while no listener is
                // set; returning false leaves the touch unconsumed.
                if (mListener == null || Math.abs(velocityX) < Math.abs(velocityY)) return false;
                // A fling to the right marks the contact hot, to the left cold (again: unmarks it).
                ContactDetail contact = ContactsDbHelper.getContactById(id);
                // The folders string is passed as stored, or empty when the contact is unknown
                // locally or has none; true means the fling went right.
                mListener.onItemClicked(contact != null && contact.getFolders() != null ? contact.getFolders() : "", id, velocityX > 0);
                mOnChangedListener.onItemClicked(getAdapterPosition());
                return true;
            }
        });
        // SimpleOnGestureListener's onDown returns false, so ordinary touches fall through to the
        // view itself and the click listener still fires.
        itemView.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
    }

    public void setListener(ItemClickListener<String, String, Boolean> listener) {
        mListener = listener;
    }
}
