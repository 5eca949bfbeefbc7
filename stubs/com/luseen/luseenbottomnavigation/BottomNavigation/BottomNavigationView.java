/*
 * Stand-in for Luseen's BottomNavigationView (com.luseen.luseenbottomnavigation): Maven Central does not
 * serve it. A row of tabs, one per BottomNavigationItem (the app keeps its own copy of that class in
 * ui/widgets/BottomNavigation): each shows its title under its icon, the selected one in its active colour;
 * a click selects the tab and tells the listener its index.
 */
package com.luseen.luseenbottomnavigation.BottomNavigation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renlenor.mybuilder.ui.widgets.BottomNavigation.BottomNavigationItem;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigationView extends LinearLayout {

    private final List<BottomNavigationItem> items = new ArrayList<>();
    private OnBottomNavigationItemClickListener listener;
    private int currentItem;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addTab(BottomNavigationItem item) {
        int index = items.size();
        items.add(item);
        TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setText(item.getTitle());
        Drawable icon = item.getImageDrawable() != null ? item.getImageDrawable()
                : item.getImageResource() != 0 ? ContextCompat.getDrawable(getContext(), item.getImageResource()) : null;
        tab.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        tab.setOnClickListener(v -> {
            selectTab(index);
            if (listener != null) listener.onNavigationItemClick(index);
        });
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        showSelection();
    }

    public void setOnBottomNavigationItemClickListener(OnBottomNavigationItemClickListener listener) {
        this.listener = listener;
    }

    public void selectTab(int index) {
        currentItem = index;
        showSelection();
    }

    private void showSelection() {
        for (int i = 0; i < items.size(); i++) {
            BottomNavigationItem item = items.get(i);
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == currentItem);
            tab.setTextColor(i == currentItem ? item.getActiveColor() : item.getInactiveColor());
        }
    }
}
