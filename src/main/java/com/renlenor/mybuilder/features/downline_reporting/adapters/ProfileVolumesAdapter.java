/*
 * Shows one RecyclerView row per VolumesExigo record: a circular Picasso profile picture, a name
 * built from first and last name, a title, a join date turned into month/day/year, and PV, CV and
 * OV figures from the nested Volumes object. The date formatters are created once and shared by
 * all binds. Every text field is cleared or overwritten on each bind, so recycled rows do not
 * carry over values. A null list is treated as empty.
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
import com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Volumes;
import com.renlenor.mybuilder.features.downline_reporting.models.qconnect.VolumesExigo;
import com.renlenor.mybuilder.features.downline_reporting.viewholders.ProfileVolumeViewHolder;
import com.renlenor.mybuilder.utils.LocalizationUtils;
import com.renlenor.mybuilder.utils.transformation.CircleTransform;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ProfileVolumesAdapter extends RecyclerView.Adapter<ProfileVolumeViewHolder> {

    /**
     * This pattern has no zone field, so the parser reads the timestamp in the device's default
     * time zone.
     */
    private static final String IN_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    private static final String OUT_DATE_FORMAT = "M/d/yyyy";

    private ArrayList<VolumesExigo> items;
    private DateFormat in;
    private DateFormat out;

    public ProfileVolumesAdapter(ArrayList<VolumesExigo> items) {
        this.items = items;

        in = new SimpleDateFormat(IN_DATE_FORMAT, Locale.getDefault());
        out = new SimpleDateFormat(OUT_DATE_FORMAT, Locale.getDefault());
    }

    @NonNull
    @Override
    public ProfileVolumeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.list_item_downline_reporting_profile_volumes, parent, false);

        int accentColor = Color.parseColor(ThemeManager.M_ACCENT_COLOR());

        return new ProfileVolumeViewHolder(view, accentColor);
    }

    @Override
    public void onBindViewHolder(@NonNull final ProfileVolumeViewHolder holder, int position) {
        VolumesExigo item = items.get(position);

        // A null or empty photo URL goes straight to the placeholder without any network request.
        if (item.getPhotoUrl() != null && !item.getPhotoUrl().isEmpty()) {
            // The picture stays hidden behind the spinner until a Picasso callback restores it.
            holder.userImage.setVisibility(View.INVISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
            Picasso.get()
                    .load(item.getPhotoUrl())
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
                            // A failed load falls back to the same placeholder icon used when
                            // there is no URL.
                            holder.userImage.setImageResource(R.drawable.ic_person);
                        }
                    });
        } else {
            // Cancels any load still pending from the row's previous item, so a late image cannot
            // overwrite the placeholder.
            Picasso.get().cancelRequest(holder.userImage);
            holder.userImage.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.INVISIBLE);
            holder.userImage.setImageResource(R.drawable.ic_person);
        }

        // For first name "A" and last name "B" this gives "A B". A null or empty first name gives
        // just the last name, and a null last name after a first name leaves a trailing space, as
        // in "A ".
        String fullName = "";
        if(item.getFirstName() != null && !item.getFirstName().isEmpty()) {
            fullName += item.getFirstName() + " ";
        }
        if (item.getLastName() != null) {
            fullName += item.getLastName();
        }
        holder.name.setText(fullName);
        holder.title.setText(item.getTitle());
        // Reset before parsing, so a null or unparsable join date shows as empty rather than a
        // recycled value.
        holder.enrollDate.setText("");
        try {
            if (item.getJoinDate() != null) {
                holder.enrollDate.setText(out.format(in.parse(item.getJoinDate())));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Volumes volumes = item.getVolumes();
        // Without a Volumes object all three figures are blanked together, never shown partly.
        if(volumes != null) {
            holder.pv.setText(LocalizationUtils.formatNumbers(volumes.getPV()));
            holder.cv.setText(LocalizationUtils.formatNumbers(volumes.getCV()));
            holder.ov.setText(LocalizationUtils.formatNumbers(volumes.getOV()));
        } else {
            holder.pv.setText("");
            holder.cv.setText("");
            holder.ov.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return items != null ? items.size() : 0;
    }
}
