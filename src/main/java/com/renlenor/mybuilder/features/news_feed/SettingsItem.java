/*
 * Describes a settings row: its view type, how it builds its view, and how it fills that view.
 */
package com.renlenor.mybuilder.features.news_feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface SettingsItem {

    int getViewType();

    void bindData(View view);

    View getView(Context context, ViewGroup parent);
}
