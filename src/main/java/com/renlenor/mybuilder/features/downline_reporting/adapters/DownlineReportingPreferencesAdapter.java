/*
 * Lists the business tiles as draggable rows, each with a switch that turns its tile on or off.
 * Each bind writes the switch state straight into that row's Widget. getItems then returns the
 * same list that was handed to the drag-and-drop base class, so the caller reads both order and
 * enabled flags from it. Row colours come from ThemeManager. The drag handle of every row is
 * registered with the base class through addHandler.
 */
package com.renlenor.mybuilder.features.downline_reporting.adapters;

import android.graphics.Color;
import android.graphics.PorterDuff;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.features.downline_reporting.models.Widget;
import com.renlenor.mybuilder.features.downline_reporting.viewholders.DownlineReportingPreferenceViewHolder;
import com.renlenor.mybuilder.interfaces.DragAndDropListener;
import com.renlenor.mybuilder.ui.DragAndDropAdapter;

import java.util.List;

/**
 * The business tiles in their order, each with a switch to show it and a handle to move it.
 */
public class DownlineReportingPreferencesAdapter extends DragAndDropAdapter<DownlineReportingPreferenceViewHolder> {

    /**
     * The same list object is given to the base class and returned by getItems, so the caller sees
     * the switch changes made through it.
     */
    private List<Widget> mItems;

    /**
     * Both colours are parsed once, when the adapter is built. A theme change after that does not
     * reach rows bound later, unlike the separator colour, which is parsed on each bind.
     */
    private int headerColor = Color.parseColor(ThemeManager.M_TITLE_TEXT());
    private int itemColor = Color.parseColor(ThemeManager.M_HEADER_BACKGROUND());

    public DownlineReportingPreferencesAdapter(List<Widget> items, DragAndDropListener dragAndDropListener) {
        super(items, dragAndDropListener);
        this.mItems = items;
    }

    public List<Widget> getItems() {
        return mItems;
    }

    @NonNull
    @Override
    public DownlineReportingPreferenceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_downline_reporting_preference, parent, false);
        return new DownlineReportingPreferenceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final DownlineReportingPreferenceViewHolder holder, int position) {
        final Widget item = mItems.get(position);

        holder.labelContentGroup.setText(item.getTitle());
        holder.rlContainer.setBackgroundColor(itemColor);
        holder.separator.setBackgroundColor(Color.parseColor(ThemeManager.APP_BACKGROUND()));
        holder.dragger.setColorFilter(headerColor, PorterDuff.Mode.SRC_ATOP);
        // A recycled holder still carries the listener of the Widget it showed before. Without
        // clearing it, setChecked would write this row's state into that other Widget.
        holder.toggle.setOnCheckedChangeListener(null);
        holder.toggle.setChecked(item.isEnabled());
        // The lambda captures this row's Widget, so toggling changes the model at once, with no
        // notify call.
        holder.toggle.setOnCheckedChangeListener((compoundButton, checked) -> item.setEnabled(checked));

        // Only the last row hides its separator. For example, with 4 items, position 3 gives 3+1
        // == 4, so the separator is GONE.
        holder.separator.setVisibility(position + 1 == mItems.size() ? View.GONE : View.VISIBLE);

        // Drag From Here
        addHandler(holder.dragger, holder);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return mItems != null ? mItems.size() : 0;
    }
}
