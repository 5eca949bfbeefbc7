/*
 * Selection is kept on the Language items themselves, so any other holder of the same list sees it
 * too.
 */
package com.renlenor.mybuilder.features.localization_settings.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.features.localization_settings.Language;

import java.util.List;

/**
 * Rows of languages: name and a check on the selected one.
 */
public class LanguageListAdapter extends ArrayAdapter<Language> {

    private final int mResource;

    public LanguageListAdapter(Context context, int resource, List<Language> languages) {
        super(context, resource, languages);
        mResource = resource;
    }

    /**
     * Checks only the row at position and clears every other; a position outside the list, such as
     * -1, clears them all.
     */
    public void setSelected(int position) {
        for (int i = 0; i < getCount(); i++) {
            getItem(i).selected = i == position;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the first checked language, or null when none is checked.
     */
    public Language getSelectedLanguage() {
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i).selected) return getItem(i);
        }
        return null;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // Reuses the recycled row when given one and inflates the constructor's layout only
        // otherwise.
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(mResource, parent, false);
        Language language = getItem(position);
        ((TextView) view.findViewById(R.id.language_label)).setText(language.name);
        // INVISIBLE rather than GONE keeps the check's space, so labels stay aligned.
        view.findViewById(R.id.checkmark).setVisibility(language.selected ? View.VISIBLE : View.INVISIBLE);
        return view;
    }
}
