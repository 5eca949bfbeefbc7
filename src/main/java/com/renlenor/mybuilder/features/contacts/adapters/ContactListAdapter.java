/*
 * Shows a list of two-element string arrays as rows, with the first element as a label and the
 * second as a value, and adds actions chosen by the layout resource passed in. With the phone
 * layout, the SMS and dial icons launch intents built from the value. With the contact-detail
 * layout, a row tap passes the value to the listener registered through setEmailListener.
 */
package com.renlenor.mybuilder.features.contacts.adapters;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.renlenor.mybuilder.interfaces.OnEmailClicked;
import com.renlenor.mybuilder.utils.Utils;
import com.renlenor.teamneolife.R;

import java.util.List;

public class ContactListAdapter extends BaseAdapter {
    
    private final int mLayoutResId;
    /**
     * Each array needs at least two elements: index 0 is the label and index 1 is the value, used
     * both for display and for the click actions.
     */
    private final List<String[]> mData;
    /**
     * Read at click time rather than bind time, so a listener set after rows are shown still gets
     * taps; while null, taps do nothing.
     */
    private OnEmailClicked mListener;
    
    public ContactListAdapter(final List<String[]> data, final int layoutResId) {
        mData = data;
        mLayoutResId = layoutResId;
    }
    @Override
    public int getCount() {
        return mData.size();
    }
    
    @Override
    public Object getItem(final int i) {
        return mData.get(i);
    }
    
    @Override
    public long getItemId(final int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }
    
    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        // Recycled views are reused, but the listeners below are set again on each bind, so a
        // reused row never keeps the previous item's value.
        if (view == null) {
            final LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
            view = layoutInflater.inflate(mLayoutResId, viewGroup, false);
        }
        
        final String[] item = (String[]) getItem(i);
        
        ((TextView) view.findViewById(R.id.list_item_contact_type)).setText(item[0]);
        ((TextView) view.findViewById(R.id.list_item_contact_value)).setText(item[1]);
        
        // The branch depends on the layout id given at construction, so one adapter shows only one
        // kind of row; any other layout gets text and no actions.
        if (mLayoutResId == com.renlenor.mybuilder.R.layout.list_item_detail_phone) {
            
            view.findViewById(com.renlenor.mybuilder.R.id.sms_icon).setOnClickListener(v -> {
                final Intent intent;
                // When Utils.hasKitKat() is true, the number goes into an encoded smsto: URI;
                // otherwise a view intent with the messaging MIME type carries the raw number in
                // the "address" extra.
                if (Utils.hasKitKat()) {
                    intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("smsto:" + Uri.encode(item[1])));
                } else {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setType("vnd.android-dir/mms-sms");
                    intent.putExtra("address", item[1]);
                }
                // If no app can handle the intent, the exception is printed and logged to
                // Crashlytics, and the tap has no other effect.
                try {
                    v.getContext().startActivity(intent);
                } catch (final ActivityNotFoundException e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }
            });
            
            view.findViewById(com.renlenor.mybuilder.R.id.phone_icon).setOnClickListener(v -> {
                // Encoding keeps characters such as '#' or spaces intact in the URI; ACTION_DIAL
                // opens the dialer with the number filled in without placing the call.
                final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(item[1])));
                try {
                    v.getContext().startActivity(intent);
                } catch (final ActivityNotFoundException e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }
            });
            
        } else if (mLayoutResId == com.renlenor.mybuilder.R.layout.list_item_contact_detail) {
            
            // The whole row is the tap target, and index 1 of this row's array is what the
            // listener receives.
            view.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onEmailClick(item[1]);
                }
            });
        }
        
        return view;
    }
    
    public void setEmailListener(final OnEmailClicked listener) {
        mListener = listener;
    }
}
