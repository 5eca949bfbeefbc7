/*
 * Lists time-zone names, narrowed by a case-insensitive substring search, with the selected zone
 * shown checked. mTimezones is the full list fixed at construction, mShown is the current filter
 * result, and mSelectedTimezone is the name each row is compared against when it binds. Tapping a
 * row saves that zone at once in UserManager and sends it to the server through editUser. If the
 * request fails while that zone is still selected, the previous zone is restored locally and a
 * connection-error toast is shown.
 */
package com.renlenor.mybuilder.features.settings.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The time zones to choose from, filtered by a search text; the one picked becomes the user's time
 * zone, here and on the server.
 */
public class TimeZonesAdapter extends RecyclerView.Adapter<TimeZonesAdapter.TimeZoneHolder> {

    private final List<String> mTimezones;
    private List<String> mShown;
    private String mSelectedTimezone;

    public TimeZonesAdapter(String[] timezones) {
        // A null array gives an empty list, so getItemCount returns 0 instead of failing.
        mTimezones = timezones != null ? Arrays.asList(timezones) : Collections.emptyList();
        mShown = mTimezones;
    }

    public void setSelectedTimezone(String timezone) {
        mSelectedTimezone = timezone;
        notifyDataSetChanged();
    }

    /**
     * Both sides are lowercased with Locale.ROOT, so "lon" matches "Europe/London"; an empty text
     * matches every zone, which shows the full list again as a new copy.
     */
    public void filter(String text) {
        String query = text.toLowerCase(Locale.ROOT);
        mShown = new ArrayList<>();
        for (String timezone : mTimezones) {
            if (timezone.toLowerCase(Locale.ROOT).contains(query)) {
                mShown.add(timezone);
            }
        }
        notifyDataSetChanged();
    }

    private void saveTimezone(String timezone) {
        // Captured before the local update so that the error path can roll back to it.
        final String previous = UserManager.getTimezone();
        // The row is checked and the stored zone changed before the request returns, so the list
        // shows the new choice immediately.
        setSelectedTimezone(timezone);
        UserManager.setTimezone(timezone);
        App.getApiManager().getApiService().editUser(Collections.singletonMap("timezone", timezone))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<RequestStatus>() {
                    @Override public void onNext(RequestStatus requestStatus) {}

                    @Override public void onError(Throwable e) {
                        e.printStackTrace();
                        // Rolls back only if no later tap has replaced this selection: pick A,
                        // then B, and a failure of A's request leaves B in place.
                        if (timezone.equals(mSelectedTimezone)) {
                            UserManager.setTimezone(previous);
                            setSelectedTimezone(previous);
                        }
                        Toast.makeText(App.getInstance(), LocalizationManager.translate(
                                App.getInstance().getString(R.string.error_connection)), Toast.LENGTH_SHORT).show();
                    }

                    @Override public void onComplete() {}
                });
    }

    @NonNull
    @Override
    public TimeZoneHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TimeZoneHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TimeZoneHolder holder, int position) {
        String timezone = mShown.get(position);
        holder.tvTimezone.setText(timezone);
        holder.tvTimezone.setChecked(timezone.equals(mSelectedTimezone));
        // The listener is set again on every bind because a holder is reused for other positions.
        holder.itemView.setOnClickListener(v -> saveTimezone(timezone));
    }

    @Override
    public long getItemId(int position) {
        return mShown.get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return mShown.size();
    }

    static class TimeZoneHolder extends RecyclerView.ViewHolder {
        final CheckedTextView tvTimezone;

        TimeZoneHolder(View itemView) {
            super(itemView);
            tvTimezone = (CheckedTextView) itemView;
        }
    }
}
