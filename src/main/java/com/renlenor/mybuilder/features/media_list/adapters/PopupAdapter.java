/*
 * Adds styling of each row's select_icon image on top of SimpleAdapter's row binding. The row at
 * position 1 shows a circular image loaded by Picasso from the configured market URL. It falls
 * back to a bundled world-flag image when that URL is null, empty or fails to load. Every other
 * row's icon is tinted with the theme accent colour.
 */
package com.renlenor.mybuilder.features.media_list.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.utils.transformation.CircleTransform;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

public class PopupAdapter extends SimpleAdapter {

    public PopupAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
        super(context, data, resource, from, to);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView inflates or reuses the row and fills it from the from/to mappings before
        // the icon is adjusted.
        View v =  super.getView(position, convertView, parent);
        // The row layout must contain select_icon; rows other than position 1 call setColorFilter
        // on it without a null check.
        final ImageView marketLocationIcon = v.findViewById(R.id.select_icon);

        // The market icon is chosen by row index alone, not by the row's data.
        if (position == 1) {
            final String marketUrl = AppConfigManager.MARKET_URL();
            if (marketUrl == null || marketUrl.isEmpty()) {
                Picasso
                        .get()
                        .load(R.drawable.ic_flag_world)
                        .transform(new CircleTransform())
                        .into(marketLocationIcon);
            } else {
                Picasso
                        .get()
                        .load(marketUrl)
                        .transform(new CircleTransform())
                        .error(R.drawable.ic_flag_world)
                        .into((marketLocationIcon), new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                                if (marketLocationIcon != null) {
                                    Picasso
                                            .get()
                                            .load(R.drawable.ic_flag_world)
                                            .transform(new CircleTransform())
                                            .into(marketLocationIcon);
                                }
                            }
                        });
            }
        } else {
            // SRC_ATOP keeps the icon's shape and paints it in the accent colour; Color.parseColor
            // throws if that theme string is not a valid colour.
            marketLocationIcon.setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);
        }
        return v;
    }
}
