/*
 * Shows one RecyclerView row per ProfileItem, in list order. onCreateViewHolder inflates the row
 * and gives each holder the theme accent color. onBindViewHolder loads the profile picture through
 * Picasso with a circular crop, fills the name and title, turns two timestamp strings into
 * month/day/year text, and formats the PV and GV numbers. The two date formatters are built once
 * in the constructor and reused by every bind, so both timestamps must follow the same input
 * pattern.
 */
package com.renlenor.mybuilder.features.downline_reporting.adapters;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.features.downline_reporting.models.items.ProfileItem;
import com.renlenor.mybuilder.features.downline_reporting.viewholders.MyStatusViewHolder;
import com.renlenor.mybuilder.utils.LocalizationUtils;
import com.renlenor.mybuilder.utils.transformation.CircleTransform;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class MyStatusAdapter extends RecyclerView.Adapter<MyStatusViewHolder> {

    /**
     * The input must end with a numeric zone offset such as -0500 after the seconds; a string
     * without it throws ParseException and the field stays blank.
     */
    private static final String IN_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
    /**
     * Month and day print without leading zeros, so a single-digit month prints as one digit.
     */
    private static final String OUT_DATE_FORMAT = "M/d/yyyy";

    private ArrayList<ProfileItem> items;
    /**
     * Parser for the input pattern, reused by every bind; SimpleDateFormat keeps internal state,
     * so it is only touched from onBindViewHolder.
     */
    private DateFormat in;
    private DateFormat out;

    public MyStatusAdapter(ArrayList<ProfileItem> items) {
        this.items = items;

        in = new SimpleDateFormat(IN_DATE_FORMAT, Locale.getDefault());
        out = new SimpleDateFormat(OUT_DATE_FORMAT, Locale.getDefault());
    }

    @NonNull
    @Override
    public MyStatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.list_item_downline_reporting_my_status, parent, false);

        // The color is parsed once per created holder rather than on every bind; Color.parseColor
        // throws IllegalArgumentException if the theme string is not a valid color.
        int accentColor = Color.parseColor(ThemeManager.M_ACCENT_COLOR());

        return new MyStatusViewHolder(view, accentColor);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyStatusViewHolder holder, int position) {
        ProfileItem item = items.get(position);

        // A null or empty URL skips the network load and takes the placeholder branch.
        if (item.getProfileImage() != null && !item.getProfileImage().isEmpty()) {
            // The image stays hidden with the spinner showing until one of the Picasso callbacks
            // swaps them back.
            holder.userImage.setVisibility(View.INVISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
            Picasso.get()
                    .load(item.getProfileImage())
                    .noFade()
                    .transform(new CircleTransform())
                    .into(holder.userImage, new Callback() {
                        @Override
                        public void onSuccess() {
                            holder.userImage.setVisibility(View.VISIBLE);
                            holder.progressBar.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onError(Exception e) {
                            holder.userImage.setVisibility(View.VISIBLE);
                            holder.progressBar.setVisibility(View.INVISIBLE);
                            // On a failed load the placeholder icon replaces whatever the view
                            // held, so the row never shows a broken or stale picture.
                            holder.userImage.setImageResource(R.drawable.ic_person);
                        }
                    });
        } else {
            // A recycled holder may still have a pending load from its previous item; cancelling
            // it stops that image from replacing the placeholder later.
            Picasso.get().cancelRequest(holder.userImage);
            holder.userImage.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.INVISIBLE);
            holder.userImage.setImageResource(R.drawable.ic_person);
        }

        holder.name.setText(item.getFull_name());
        holder.title.setText(item.getTitle());
        // Cleared first so a recycled row does not keep the previous item's date when this item's
        // date is null or fails to parse.
        holder.enrollDate.setText("");
        try {
            if (item.getEnrollmentDate() != null) {
                holder.enrollDate.setText(out.format(in.parse(item.getEnrollmentDate())));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        holder.pv.setText(LocalizationUtils.formatNumbers(item.getPvValue()));
        holder.gv.setText(LocalizationUtils.formatNumbers(item.getGvValue()));

        // Same reset as the enrollment date: a null or unparsable last-order string leaves the
        // field empty.
        holder.lastOrder.setText("");
        try {
            if (item.getLastOrder() != null) {
                holder.lastOrder.setText(out.format(in.parse(item.getLastOrder())));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
