/*
 * Lists every time-zone ID the runtime reports in a RecyclerView, preselects the user's stored
 * zone, and filters the list from a toolbar search field. onCreateView builds the adapter and the
 * selection. Because of setHasOptionsMenu(true), onCreateOptionsMenu then inflates the search
 * item, tints its icons with the theme accent color, and sends each query change to
 * mAdapter.filter.
 */
package com.renlenor.mybuilder.features.settings;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseFragment;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.features.settings.adapters.TimeZonesAdapter;

import java.util.Arrays;
import java.util.TimeZone;

public class TimeZonesFragment extends BaseFragment {

    private static final String TAG = "TimeZonesFragment";
    /**
     * Every length is at least 0, so every change, including clearing the text, reaches filter.
     * With a value of 2, typing "E" would return false and leave the previous filter in place.
     */
    private static final int MINIMAL_SEARCH_LENGTH = 0;

    @BindView(R.id.timezone_list)
    RecyclerView rvTimezones;

    private TimeZonesAdapter mAdapter;
    private Unbinder mUnbinder;

    public static TimeZonesFragment newInstance() {
        return new TimeZonesFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time_zones, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        setHasOptionsMenu(true);

        updateMenu(view, LocalizationManager.translate(getString(R.string.time_zone)));

        rvTimezones.setLayoutManager(new LinearLayoutManager(getContext()));

        String[] TZ = TimeZone.getAvailableIDs();
        mAdapter = new TimeZonesAdapter(TZ);
        // RecyclerView rejects this call once the adapter has observers, so it must come before
        // setAdapter.
        mAdapter.setHasStableIds(true);
        rvTimezones.setAdapter(mAdapter);

        String timezone = UserManager.getTimezone();
        if (TZ != null && timezone != null) {
            // An exact match selects that ID. A stored zone that is not in the list, such as
            // "Mars/Base", gives a negative index and falls back to TZ[0]. A null stored zone
            // leaves nothing selected.
            int index = Arrays.binarySearch(TZ, timezone);
            // binarySearch returns a negative insertion point when not found
            if (index >= 0) {
                mAdapter.setSelectedTimezone(TZ[index]);
            } else {
                if (TZ.length > 0) {
                    mAdapter.setSelectedTimezone(TZ[0]);
                }
            }

        }

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_timezone_settings_fragment, menu);
        // Color.parseColor throws IllegalArgumentException if the accent string cannot be parsed.
        // SRC_IN paints each icon's visible pixels in the accent color and keeps its transparency.
        int color = Color.parseColor(ThemeManager.ACCENT_COLOR());
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);

        // Here is the way to get searchview
        MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        myActionMenuItem.setTitle(LocalizationManager.translate(getString(R.string.search)));

        // The action view must be this SearchView class for the cast to succeed. Its inner parts
        // are then found by id, so the query text is black and all five icons share the accent
        // tint.
        SearchView searchView = (SearchView) myActionMenuItem.getActionView();
        AutoCompleteTextView searchTextView = searchView.findViewById(R.id.search_src_text);
        searchTextView.setTextColor(Color.BLACK);


        searchView.setIconifiedByDefault(true); //Iconify or expand it
        //Search Icon
        ImageView imgSearch = searchView.findViewById(R.id.search_button);
        //Close Icon:
        ImageView imgClose = searchView.findViewById(R.id.search_close_btn);
        //Go Icon:
        ImageView imgGobtn = searchView.findViewById(R.id.search_go_btn);
        //Speak Icon:
        ImageView imgSpeakbtn = searchView.findViewById(R.id.search_voice_btn);
        //Search View Icon:
        ImageView imgSearchView = searchView.findViewById(R.id.search_mag_icon);


        imgSearch.setColorFilter(colorFilter);
        imgClose.setColorFilter(colorFilter);
        imgGobtn.setColorFilter(colorFilter);
        imgSpeakbtn.setColorFilter(colorFilter);
        imgSearchView.setColorFilter(colorFilter);


        SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning true marks the change as handled; filtering happens on every
                // keystroke.
                if (newText.length() >= MINIMAL_SEARCH_LENGTH) {
                    mAdapter.filter(newText);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String t) {
                return false;
            }
        };
        searchView.setOnQueryTextListener(queryTextListener);

    }

    /**
     * Only the bindings are released; mAdapter keeps its data until the fragment itself is
     * discarded.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }
}
