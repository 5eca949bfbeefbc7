/*
 * Builds a list of two switch rows, each tied to one boolean under one key in the preferences
 * file. A change is written as soon as a switch is flipped; nothing is saved on leaving. The
 * toolbar's up arrow runs the same back handling as the system back button.
 */
package com.renlenor.mybuilder.features.news_feed;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.SharedPreferencesManager;
import com.renlenor.mybuilder.features.news_feed.adapters.FilterSettingsAdapter;

/**
 * The news feed's filter: which kinds of activity the feed shows, kept in the "AppPreferences"
 * flags the feed's adapter reads ("shared", "visited").
 */
public class FilterFeedActivity extends BaseActivity {

    /**
     * The preferences file that holds both keys; reads and writes both name it.
     */
    private static final String PREFERENCES = "AppPreferences";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_feed);

        Toolbar toolbar = findViewById(R.id.main_toolbar);
        toolbar.setTitle(LocalizationManager.translate(getString(R.string.news_filter)));
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because the toolbar was set just above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SharedPreferencesManager preferences = new SharedPreferencesManager(this);
        FilterSettingsAdapter adapter = new FilterSettingsAdapter();
        // The rows appear in the order of these add calls.
        adapter.add(new SwitchItem(preferences, R.string.news_filter_shared, "shared"));
        adapter.add(new SwitchItem(preferences, R.string.news_filter_visited, "visited"));

        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** A row that turns one kind of feed item on or off. */
    private static class SwitchItem implements SettingsItem {

        private final SharedPreferencesManager preferences;
        private final int title;
        private final String key;

        SwitchItem(SharedPreferencesManager preferences, int title, String key) {
            this.preferences = preferences;
            this.title = title;
            this.key = key;
        }

        @Override
        public int getViewType() {
            // Both rows report type 0, the only view type in this list.
            return 0;
        }

        @Override
        public View getView(Context context, ViewGroup parent) {
            SwitchCompat view = new SwitchCompat(context);
            // Twice the half padding, applied on every side of the switch.
            int padding = context.getResources().getDimensionPixelSize(R.dimen.padding_default_half) * 2;
            view.setPadding(padding, padding, padding, padding);
            return view;
        }

        @Override
        public void bindData(View view) {
            SwitchCompat option = (SwitchCompat) view;
            // The old listener is removed first; otherwise setChecked on a reused view would fire
            // it and write this row's value under the previous row's key.
            option.setOnCheckedChangeListener(null);
            option.setText(LocalizationManager.translate(view.getContext().getString(title)));
            option.setChecked(preferences.getBooleanTrue(PREFERENCES, key));
            // Each flip is written at once under this row's key.
            option.setOnCheckedChangeListener((button, checked) -> preferences.change(PREFERENCES, key, checked));
        }
    }
}
